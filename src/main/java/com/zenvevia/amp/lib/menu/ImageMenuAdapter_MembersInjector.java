/*
 * Fills the injectable fields of an existing ImageMenuAdapter. The three AmpAdapter fields are set
 * through the static setters of AmpAdapter_MembersInjector, and then the adapter's own image
 * loader provider is set. The header factory, web client and formatter are resolved on each
 * injectMembers call, while the ImageLoader provider is kept as is. ImageMenuAdapter_Factory calls
 * the same static setter after constructing an adapter, so both paths fill the field the same way.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageMenuAdapter_MembersInjector implements MembersInjector<ImageMenuAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  public ImageMenuAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
  }

  public static MembersInjector<ImageMenuAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<ImageLoader> providerForImageLoaderProvider) {
    return new ImageMenuAdapter_MembersInjector(
        headerFactoryProvider, webClientProvider, formatterProvider, providerForImageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // Passes the provider unresolved, so no ImageLoader is obtained during injection.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
  }

  public static void injectProviderForImageLoader(
      ImageMenuAdapter instance, Provider<ImageLoader> providerForImageLoader) {
    // Direct assignment works because the field is protected and this class shares its package;
    // each call overwrites any earlier value.
    instance.providerForImageLoader = providerForImageLoader;
  }
}
