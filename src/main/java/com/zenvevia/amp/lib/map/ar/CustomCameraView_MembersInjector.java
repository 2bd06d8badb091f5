/*
 * Injects a NavigationManager into the navManager field of CustomCameraView through Dagger's
 * MembersInjector interface. The constructor or create stores the provider. Each injectMembers
 * call resolves it with get() and writes the field directly. injectNavManager does the same write
 * with an instance the caller already holds.
 */
package com.zenvevia.amp.lib.map.ar;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCameraView_MembersInjector implements MembersInjector<CustomCameraView> {
  private final Provider<NavigationManager> navManagerProvider;

  public CustomCameraView_MembersInjector(Provider<NavigationManager> navManagerProvider) {
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<CustomCameraView> create(
      Provider<NavigationManager> navManagerProvider) {
    return new CustomCameraView_MembersInjector(navManagerProvider);
  }

  @Override
  public void injectMembers(CustomCameraView instance) {
    instance.navManager = navManagerProvider.get();
  }

  public static void injectNavManager(
      CustomCameraView instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
