/*
 * Produces DownloadMessagesCallable values through
 * ActivityModule.provideDownloadMessageCallable(), one module call per get(). Nothing is cached
 * here, so whether callers share one callable depends only on what that module method returns.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.messaging.DownloadMessagesCallable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the DownloadMessagesCallable binding of ActivityModule.
 */
public final class ActivityModule_ProvideDownloadMessageCallableFactory implements Factory<DownloadMessagesCallable> {
  private final ActivityModule module;

  public ActivityModule_ProvideDownloadMessageCallableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DownloadMessagesCallable get() {
    return proxyProvideDownloadMessageCallable(module);
  }

  public static ActivityModule_ProvideDownloadMessageCallableFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDownloadMessageCallableFactory(module);
  }

  /**
   * Usable without a factory instance; the null check turns a null from the module into a
   * NullPointerException with the message below.
   */
  public static DownloadMessagesCallable proxyProvideDownloadMessageCallable(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideDownloadMessageCallable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
