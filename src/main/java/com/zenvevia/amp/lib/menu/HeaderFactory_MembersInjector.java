/*
 * Fills the webClient, providerForImageLoader and navManager fields of a HeaderFactory that
 * already exists. The static setters assign the fields directly, so those fields cannot be
 * private. HeaderFactory_Factory calls the same setters after constructing its own instance, so
 * both paths assign the fields in the same way. The web client and navigation manager are resolved
 * when injectMembers runs, while the ImageLoader provider is stored as is.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderFactory_MembersInjector implements MembersInjector<HeaderFactory> {
  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public HeaderFactory_MembersInjector(
      Provider<AmpWebViewClient> webClientProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.webClientProvider = webClientProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<HeaderFactory> create(
      Provider<AmpWebViewClient> webClientProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new HeaderFactory_MembersInjector(
        webClientProvider, providerForImageLoaderProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(HeaderFactory instance) {
    // Every call reassigns all three fields, so injecting the same instance twice leaves the
    // values from the second call.
    injectWebClient(instance, webClientProvider.get());
    // Stores the provider, not an ImageLoader, so no image loader is created during injection.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectWebClient(HeaderFactory instance, AmpWebViewClient webClient) {
    instance.webClient = webClient;
  }

  public static void injectProviderForImageLoader(
      HeaderFactory instance, Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }

  public static void injectNavManager(HeaderFactory instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
