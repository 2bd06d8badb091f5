/*
 * Dagger factory for ImageFinder. get() builds a new instance, then sets its httpAmpService
 * through ImageFinder_MembersInjector using the provider's current value. create() wraps a
 * provider, and newImageFinder() returns an instance with no field assignment done here.
 */
package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFinder_Factory implements Factory<ImageFinder> {
  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public ImageFinder_Factory(Provider<HttpAmpService> httpAmpServiceProvider) {
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  @Override
  public ImageFinder get() {
    ImageFinder instance = new ImageFinder();
    ImageFinder_MembersInjector.injectHttpAmpService(instance, httpAmpServiceProvider.get());
    return instance;
  }

  public static ImageFinder_Factory create(Provider<HttpAmpService> httpAmpServiceProvider) {
    return new ImageFinder_Factory(httpAmpServiceProvider);
  }

  public static ImageFinder newImageFinder() {
    return new ImageFinder();
  }
}
