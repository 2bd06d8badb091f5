/*
 * Dagger factory for CheckRevisionTask: get() builds a new task with the no-argument constructor
 * and then sets its loadingService field from the provider, so every call returns a separate task.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.sync.LoadingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckRevisionTask_Factory implements Factory<CheckRevisionTask> {
  private final Provider<LoadingService> loadingServiceProvider;

  public CheckRevisionTask_Factory(Provider<LoadingService> loadingServiceProvider) {
    this.loadingServiceProvider = loadingServiceProvider;
  }

  @Override
  public CheckRevisionTask get() {
    CheckRevisionTask instance = newCheckRevisionTask();
    // Uses the same static helper as the members injector, so field injection runs only after the
    // constructor has returned.
    CheckRevisionTask_MembersInjector.injectLoadingService(instance, loadingServiceProvider.get());
    return instance;
  }

  public static CheckRevisionTask_Factory create(Provider<LoadingService> loadingServiceProvider) {
    return new CheckRevisionTask_Factory(loadingServiceProvider);
  }

  public static CheckRevisionTask newCheckRevisionTask() {
    return new CheckRevisionTask();
  }
}
