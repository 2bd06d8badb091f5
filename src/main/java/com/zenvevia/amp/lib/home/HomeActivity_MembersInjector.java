/*
 * Fills the injected fields of a HomeActivity from two providers. injectMembers first sets the
 * base activity's helper through the base injector, then sets the navigation manager, taking a
 * value from each provider on every call.
 */
package com.zenvevia.amp.lib.home;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public HomeActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.helperProvider = helperProvider;
    this.navManagerProvider = navManagerProvider;
  }

  // Static factory that only wraps the two providers in a new injector.
  public static MembersInjector<HomeActivity> create(Provider<BaseActivityHelper> helperProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new HomeActivity_MembersInjector(helperProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  // Writes the field directly, which works because navManager has package access and this class is
  // in HomeActivity's package.
  public static void injectNavManager(HomeActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
