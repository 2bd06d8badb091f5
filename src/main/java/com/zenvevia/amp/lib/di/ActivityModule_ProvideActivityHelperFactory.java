/*
 * Supplies the BaseActivityHelper bound by ActivityModule. Each get calls provideActivityHelper on
 * the stored module through the static proxy, so whether callers receive the same helper depends
 * entirely on the module's method.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.base.BaseActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the BaseActivityHelper binding of ActivityModule.
 */
public final class ActivityModule_ProvideActivityHelperFactory implements Factory<BaseActivityHelper> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityHelperFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivityHelper get() {
    return proxyProvideActivityHelper(module);
  }

  public static ActivityModule_ProvideActivityHelperFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityHelperFactory(module);
  }

  public static BaseActivityHelper proxyProvideActivityHelper(ActivityModule instance) {
    // A null helper from the module raises NullPointerException carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(instance.provideActivityHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
