/*
 * Dagger members injector that writes ImageManager's protected httpAmpService field, so it must
 * stay in the same package. injectMembers takes one value from the provider per call and hands it
 * to the static injectHttpAmpService. ImageManager_Factory.get() uses that same method.
 */
package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageManager_MembersInjector implements MembersInjector<ImageManager> {
  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public ImageManager_MembersInjector(Provider<HttpAmpService> httpAmpServiceProvider) {
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  public static MembersInjector<ImageManager> create(
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new ImageManager_MembersInjector(httpAmpServiceProvider);
  }

  @Override
  public void injectMembers(ImageManager instance) {
    injectHttpAmpService(instance, httpAmpServiceProvider.get());
  }

  public static void injectHttpAmpService(ImageManager instance, HttpAmpService httpAmpService) {
    instance.httpAmpService = httpAmpService;
  }
}
