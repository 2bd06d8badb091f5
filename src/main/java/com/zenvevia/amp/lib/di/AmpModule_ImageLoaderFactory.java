/*
 * Produces the ImageLoader by calling AmpModule.ImageLoader, which configures and initializes the
 * library's global loader. A null result is rejected by the precondition check.
 */
package com.zenvevia.amp.lib.di;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ImageLoaderFactory implements Factory<ImageLoader> {
  private final AmpModule module;

  public AmpModule_ImageLoaderFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // Caches nothing, so each call runs the whole configuration and the init step again.
    return proxyImageLoader(module);
  }

  public static AmpModule_ImageLoaderFactory create(AmpModule module) {
    return new AmpModule_ImageLoaderFactory(module);
  }

  public static ImageLoader proxyImageLoader(AmpModule instance) {
    return Preconditions.checkNotNull(instance.ImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
