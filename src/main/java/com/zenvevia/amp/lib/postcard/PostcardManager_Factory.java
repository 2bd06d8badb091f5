/*
 * Builds PostcardManager instances for Dagger. get() calls the no-argument constructor, then sets
 * the manager's image loader provider through PostcardManager_MembersInjector, so the provider is
 * in place before init uses it.
 */
package com.zenvevia.amp.lib.postcard;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostcardManager_Factory implements Factory<PostcardManager> {
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public PostcardManager_Factory(Provider<ImageLoader> providerForImageLoaderProvider) {
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  @Override
  public PostcardManager get() {
    PostcardManager instance = new PostcardManager();
    PostcardManager_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    return instance;
  }

  public static PostcardManager_Factory create(Provider<ImageLoader> providerForImageLoaderProvider) {
    return new PostcardManager_Factory(providerForImageLoaderProvider);
  }

  /**
   * Returns a manager whose providerForImageLoader is still unset; init calls that field, so it
   * must be filled first.
   */
  public static PostcardManager newPostcardManager() {
    return new PostcardManager();
  }
}
