/*
 * Creates AdapterFormatter instances for injection: get() calls the no-argument constructor, then
 * hands the new formatter the ImageLoader provider itself rather than a loaded ImageLoader, so the
 * loader is only obtained when the formatter calls get() on it.
 */
package com.zenvevia.amp.lib.menu;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterFormatter_Factory implements Factory<AdapterFormatter> {
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public AdapterFormatter_Factory(Provider<ImageLoader> providerForImageLoaderProvider) {
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  @Override
  public AdapterFormatter get() {
    AdapterFormatter instance = newAdapterFormatter();
    AdapterFormatter_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    return instance;
  }

  public static AdapterFormatter_Factory create(
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new AdapterFormatter_Factory(providerForImageLoaderProvider);
  }

  public static AdapterFormatter newAdapterFormatter() {
    return new AdapterFormatter();
  }
}
