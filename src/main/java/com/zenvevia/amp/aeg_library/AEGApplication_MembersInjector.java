/*
 * Injects the application's two dependencies: the navigation manager through the parent class's
 * injector, then the subscription presenter by direct field assignment. Each injectMembers call
 * asks both providers for a value with get().
 */
package com.zenvevia.amp.aeg_library;

import com.zenvevia.amp.lib.LibraryApplication_MembersInjector;
import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AEGApplication_MembersInjector implements MembersInjector<AEGApplication> {
  private final Provider<NavigationManager> injectedNavManagerProvider;

  private final Provider<SubscriptionPresenter> presenterProvider;

  public AEGApplication_MembersInjector(
      Provider<NavigationManager> injectedNavManagerProvider,
      Provider<SubscriptionPresenter> presenterProvider) {
    this.injectedNavManagerProvider = injectedNavManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AEGApplication> create(
      Provider<NavigationManager> injectedNavManagerProvider,
      Provider<SubscriptionPresenter> presenterProvider) {
    return new AEGApplication_MembersInjector(injectedNavManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AEGApplication instance) {
    // The navigation manager is set first, through the parent's static helper, because that field
    // belongs to the parent class.
    LibraryApplication_MembersInjector.injectInjectedNavManager(instance, injectedNavManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this injector lives in the same
   * package as AEGApplication.
   */
  public static void injectPresenter(AEGApplication instance,
      SubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
