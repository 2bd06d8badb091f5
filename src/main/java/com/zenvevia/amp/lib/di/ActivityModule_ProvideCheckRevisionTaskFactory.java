/*
 * Supplies CheckRevisionTask objects on request: get() forwards to the static proxy, which calls
 * the module and rejects a null result. Callers therefore either receive a non-null task or an
 * exception.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.CheckRevisionTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CheckRevisionTask binding of ActivityModule.
 */
public final class ActivityModule_ProvideCheckRevisionTaskFactory implements Factory<CheckRevisionTask> {
  private final ActivityModule module;

  public ActivityModule_ProvideCheckRevisionTaskFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CheckRevisionTask get() {
    return proxyProvideCheckRevisionTask(module);
  }

  public static ActivityModule_ProvideCheckRevisionTaskFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCheckRevisionTaskFactory(module);
  }

  public static CheckRevisionTask proxyProvideCheckRevisionTask(ActivityModule instance) {
    // A null from provideCheckRevisionTask() becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideCheckRevisionTask(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
