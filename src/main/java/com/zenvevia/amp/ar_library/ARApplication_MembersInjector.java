/*
 * Injects the NavigationManager into an ARApplication. It delegates to LibraryApplication's
 * injector because the injected field is declared on that superclass.
 */
package com.zenvevia.amp.ar_library;

import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARApplication_MembersInjector implements MembersInjector<ARApplication> {
  private final Provider<NavigationManager> injectedNavManagerProvider;

  public ARApplication_MembersInjector(Provider<NavigationManager> injectedNavManagerProvider) {
    this.injectedNavManagerProvider = injectedNavManagerProvider;
  }

  public static MembersInjector<ARApplication> create(Provider<NavigationManager> injectedNavManagerProvider) {
    return new ARApplication_MembersInjector(injectedNavManagerProvider);
  }

  @Override
  public void injectMembers(ARApplication instance) {
    // The provider is resolved on each injectMembers call, so every injection receives whatever
    // the provider returns at that moment.
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, injectedNavManagerProvider.get());
  }
}
