/*
 * Creates or fetches a PostLaunchTask through ActivityModule on each get(). The factory itself is
 * stateless apart from the module it wraps.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.PostLaunchTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the PostLaunchTask binding of ActivityModule.
 */
public final class ActivityModule_ProvidePostLaunchTaskFactory implements Factory<PostLaunchTask> {
  private final ActivityModule module;

  public ActivityModule_ProvidePostLaunchTaskFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PostLaunchTask get() {
    return proxyProvidePostLaunchTask(module);
  }

  public static ActivityModule_ProvidePostLaunchTaskFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePostLaunchTaskFactory(module);
  }

  public static PostLaunchTask proxyProvidePostLaunchTask(ActivityModule instance) {
    // Because of the null check, a module returning null fails here with a NullPointerException
    // instead of failing later when the task is used.
    return Preconditions.checkNotNull(instance.providePostLaunchTask(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
