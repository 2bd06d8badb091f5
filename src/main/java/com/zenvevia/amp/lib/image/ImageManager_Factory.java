/*
 * Dagger factory for ImageManager. Its constructor already injects through the application
 * component, so get() sets httpAmpService twice, ending with the provider's value.
 * newImageManager() returns an instance injected only by its constructor.
 */
package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageManager_Factory implements Factory<ImageManager> {
  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public ImageManager_Factory(Provider<HttpAmpService> httpAmpServiceProvider) {
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  @Override
  public ImageManager get() {
    ImageManager instance = new ImageManager();
    ImageManager_MembersInjector.injectHttpAmpService(instance, httpAmpServiceProvider.get());
    return instance;
  }

  public static ImageManager_Factory create(Provider<HttpAmpService> httpAmpServiceProvider) {
    return new ImageManager_Factory(httpAmpServiceProvider);
  }

  public static ImageManager newImageManager() {
    return new ImageManager();
  }
}
