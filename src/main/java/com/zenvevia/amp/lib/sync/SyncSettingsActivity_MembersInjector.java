/*
 * Sets the injected fields of an already created SyncSettingsActivity. injectMembers first fills
 * the helper declared on the AMPActivity base through that class's injector, then sets
 * loadingService directly. Each call takes a fresh value from each provider, so the scope of those
 * bindings decides whether instances are shared.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncSettingsActivity_MembersInjector implements MembersInjector<SyncSettingsActivity> {
  private final Provider<BaseActivityHelper> helperProvider;
  private final Provider<LoadingService> loadingServiceProvider;

  public SyncSettingsActivity_MembersInjector(Provider<BaseActivityHelper> helperProvider,
      Provider<LoadingService> loadingServiceProvider) {
    this.helperProvider = helperProvider;
    this.loadingServiceProvider = loadingServiceProvider;
  }

  public static MembersInjector<SyncSettingsActivity> create(Provider<BaseActivityHelper> helperProvider,
      Provider<LoadingService> loadingServiceProvider) {
    return new SyncSettingsActivity_MembersInjector(helperProvider, loadingServiceProvider);
  }

  @Override
  public void injectMembers(SyncSettingsActivity instance) {
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    injectLoadingService(instance, loadingServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, with no null check, and can be called without an
   * injector instance.
   */
  public static void injectLoadingService(SyncSettingsActivity instance,
      LoadingService loadingService) {
    instance.loadingService = loadingService;
  }
}
