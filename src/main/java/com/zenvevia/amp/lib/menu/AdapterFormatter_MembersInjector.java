/*
 * Sets an AdapterFormatter's providerForImageLoader field to the ImageLoader provider; the same
 * static setter serves injectMembers here and AdapterFormatter_Factory. No ImageLoader is obtained
 * during injection.
 */
package com.zenvevia.amp.lib.menu;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterFormatter_MembersInjector implements MembersInjector<AdapterFormatter> {
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public AdapterFormatter_MembersInjector(Provider<ImageLoader> providerForImageLoaderProvider) {
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  public static MembersInjector<AdapterFormatter> create(
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new AdapterFormatter_MembersInjector(providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(AdapterFormatter instance) {
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  public static void injectProviderForImageLoader(AdapterFormatter instance,
      Provider<ImageLoader> providerForImageLoader) {
    // Stores the Provider object, not its value, so each later get() by the formatter asks the
    // binding again.
    instance.providerForImageLoader = providerForImageLoader;
  }
}
