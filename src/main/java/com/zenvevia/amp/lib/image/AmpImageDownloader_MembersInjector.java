/*
 * Dagger members injector for AmpImageDownloader's protected httpAmpService field, so it must stay
 * in the same package. injectMembers takes one value from the provider per call and passes it to
 * the static injectHttpAmpService. AmpImageDownloader_Factory also calls that static method
 * directly.
 */
package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpImageDownloader_MembersInjector
    implements MembersInjector<AmpImageDownloader> {
  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public AmpImageDownloader_MembersInjector(Provider<HttpAmpService> httpAmpServiceProvider) {
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  public static MembersInjector<AmpImageDownloader> create(
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new AmpImageDownloader_MembersInjector(httpAmpServiceProvider);
  }

  @Override
  public void injectMembers(AmpImageDownloader instance) {
    injectHttpAmpService(instance, httpAmpServiceProvider.get());
  }

  public static void injectHttpAmpService(
      AmpImageDownloader instance, HttpAmpService httpAmpService) {
    instance.httpAmpService = httpAmpService;
  }
}
