/*
 * Wraps ActivityModule.provideImageMenuAdapter() behind the Factory interface. Construction stores
 * the module, and get() delegates through the static proxy, which returns a non-null
 * ImageMenuAdapter or throws.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.menu.ImageMenuAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ImageMenuAdapter binding of ActivityModule.
 */
public final class ActivityModule_ProvideImageMenuAdapterFactory implements Factory<ImageMenuAdapter> {
  /**
   * Required by every get(); a null module fails there with a NullPointerException, not at
   * construction.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideImageMenuAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ImageMenuAdapter get() {
    return proxyProvideImageMenuAdapter(module);
  }

  public static ActivityModule_ProvideImageMenuAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideImageMenuAdapterFactory(module);
  }

  public static ImageMenuAdapter proxyProvideImageMenuAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideImageMenuAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
