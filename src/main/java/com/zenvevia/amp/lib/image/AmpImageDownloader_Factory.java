/*
 * Dagger factory for AmpImageDownloader. Its no-argument constructor already injects itself
 * through the application component, so get() assigns httpAmpService a second time, ending with
 * the provider's value. newAmpImageDownloader() relies on the constructor alone.
 */
package com.zenvevia.amp.lib.image;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmpImageDownloader_Factory implements Factory<AmpImageDownloader> {
  private final Provider<HttpAmpService> httpAmpServiceProvider;

  public AmpImageDownloader_Factory(Provider<HttpAmpService> httpAmpServiceProvider) {
    this.httpAmpServiceProvider = httpAmpServiceProvider;
  }

  @Override
  public AmpImageDownloader get() {
    AmpImageDownloader instance = new AmpImageDownloader();
    AmpImageDownloader_MembersInjector.injectHttpAmpService(instance, httpAmpServiceProvider.get());
    return instance;
  }

  public static AmpImageDownloader_Factory create(
      Provider<HttpAmpService> httpAmpServiceProvider) {
    return new AmpImageDownloader_Factory(httpAmpServiceProvider);
  }

  public static AmpImageDownloader newAmpImageDownloader() {
    return new AmpImageDownloader();
  }
}
