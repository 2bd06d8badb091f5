/*
 * Sets the image loader provider field of an existing PostcardManager. Both injectMembers and the
 * static method store the Provider itself rather than an ImageLoader, so PostcardManager asks it
 * for the loader on each load.
 */
package com.zenvevia.amp.lib.postcard;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostcardManager_MembersInjector implements MembersInjector<PostcardManager> {
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public PostcardManager_MembersInjector(Provider<ImageLoader> providerForImageLoaderProvider) {
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  public static MembersInjector<PostcardManager> create(
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new PostcardManager_MembersInjector(providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(PostcardManager instance) {
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  /**
   * Static, so PostcardManager_Factory can call it without an injector instance; it writes the
   * package-visible field directly, which needs this class in the same package.
   */
  public static void injectProviderForImageLoader(PostcardManager instance,
      Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }
}
