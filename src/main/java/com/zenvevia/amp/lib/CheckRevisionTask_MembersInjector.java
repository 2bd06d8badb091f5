/*
 * Sets the loadingService field of a CheckRevisionTask; injectMembers takes a value from the
 * provider on each call and passes it to the static injectLoadingService, which the factory also
 * calls directly.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.sync.LoadingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckRevisionTask_MembersInjector implements MembersInjector<CheckRevisionTask> {
  private final Provider<LoadingService> loadingServiceProvider;

  public CheckRevisionTask_MembersInjector(Provider<LoadingService> loadingServiceProvider) {
    this.loadingServiceProvider = loadingServiceProvider;
  }

  public static MembersInjector<CheckRevisionTask> create(Provider<LoadingService> loadingServiceProvider) {
    return new CheckRevisionTask_MembersInjector(loadingServiceProvider);
  }

  @Override
  public void injectMembers(CheckRevisionTask instance) {
    injectLoadingService(instance, loadingServiceProvider.get());
  }

  public static void injectLoadingService(CheckRevisionTask instance, LoadingService loadingService) {
    // Writes the field directly, which needs this class to share the task's package.
    instance.loadingService = loadingService;
  }
}
