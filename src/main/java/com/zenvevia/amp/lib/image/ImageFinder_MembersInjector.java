/*
 * Dagger members injector that assigns ImageFinder's httpAmpService field. injectMembers pulls one
 * value from the provider per call and hands it to the static injectHttpAmpService.
 * ImageFinder_Factory uses the same method, so both paths write the field the same way.
 */
package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFinder_MembersInjector implements MembersInjector<ImageFinder> {
  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public ImageFinder_MembersInjector(Provider<HttpAmpService> httpAmpServiceProvider) {
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  public static MembersInjector<ImageFinder> create(
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new ImageFinder_MembersInjector(httpAmpServiceProvider);
  }

  @Override
  public void injectMembers(ImageFinder instance) {
    injectHttpAmpService(instance, httpAmpServiceProvider.get());
  }

  public static void injectHttpAmpService(ImageFinder instance, HttpAmpService httpAmpService) {
    instance.httpAmpService = httpAmpService;
  }
}
