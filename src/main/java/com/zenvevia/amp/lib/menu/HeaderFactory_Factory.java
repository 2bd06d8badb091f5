/*
 * Supplies HeaderFactory instances for Dagger. Each get() call builds a new HeaderFactory with its
 * no-argument constructor and then fills three fields through the static setters of
 * HeaderFactory_MembersInjector. The web client and navigation manager are resolved from their
 * providers on every get(). The image loader provider is handed over unresolved, so the
 * HeaderFactory decides when an ImageLoader is obtained.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderFactory_Factory implements Factory<HeaderFactory> {
  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public HeaderFactory_Factory(
      Provider<AmpWebViewClient> webClientProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.webClientProvider = webClientProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public HeaderFactory get() {
    HeaderFactory instance = newHeaderFactory();
    HeaderFactory_MembersInjector.injectWebClient(instance, webClientProvider.get());
    // Passes the Provider itself rather than calling get(), matching the Provider<ImageLoader>
    // field type.
    HeaderFactory_MembersInjector.injectProviderForImageLoader(
        instance, providerForImageLoaderProvider);
    HeaderFactory_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static HeaderFactory_Factory create(
      Provider<AmpWebViewClient> webClientProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new HeaderFactory_Factory(
        webClientProvider, providerForImageLoaderProvider, navManagerProvider);
  }

  /**
   * Returns a bare HeaderFactory; a caller using this directly must set the three fields itself.
   */
  public static HeaderFactory newHeaderFactory() {
    return new HeaderFactory();
  }
}
