/*
 * Supplies the Context bound by ActivityModule. Each get asks the module's context method anew
 * through proxyContext, so sharing depends on what the module returns.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Context binding of ActivityModule.
 */
public final class ActivityModule_ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyContext(module);
  }

  public static ActivityModule_ContextFactory create(ActivityModule module) {
    return new ActivityModule_ContextFactory(module);
  }

  public static Context proxyContext(ActivityModule instance) {
    // A null from the module raises NullPointerException with this message, so callers never
    // receive a null Context.
    return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
