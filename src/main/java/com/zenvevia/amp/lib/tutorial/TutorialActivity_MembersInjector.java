/*
 * Performs Dagger member injection for TutorialActivity. Its two providers are held from
 * construction, and each injectMembers call fetches fresh values from them: the base-class helper
 * first, through AMPActivity_MembersInjector, then navManager.
 */
package com.zenvevia.amp.lib.tutorial;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<BaseActivityHelper> helperProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public TutorialActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.helperProvider = helperProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<BaseActivityHelper> helperProvider, Provider<NavigationManager> navManagerProvider) {
    return new TutorialActivity_MembersInjector(helperProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // The base-class field comes first, so the subclass injection runs after the parent's.
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the activity's
   * package.
   */
  public static void injectNavManager(TutorialActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
