/*
 * Dagger members injector for GridMenuFragment. It keeps one Provider per dependency and, in
 * injectMembers, takes a value from each and assigns it to the fragment. Seven of the values are
 * set through AmpFragment_MembersInjector's static setters for fields declared on the superclass;
 * only the adapter is assigned here, through injectAdapter. The image loader is the exception: its
 * Provider is handed over itself rather than an instance, so the fragment can obtain loaders
 * later.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridMenuFragment_MembersInjector implements MembersInjector<GridMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<ImageMenuAdapter> adapterProvider;

  /**
   * Stores the providers without calling them. Values are requested only in injectMembers, so each
   * injection asks each provider again, and the providers' own scoping decides whether that yields
   * a new object.
   */
  public GridMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageMenuAdapter> adapterProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Superclass fields are filled first, then this class's adapter.
   */
  @Override
  public void injectMembers(GridMenuFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // Passes the Provider itself, not an instance from it.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    GridMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static factory equivalent to the constructor. The argument order must match the constructor's,
   * since all eight parameters are Providers and a mismatch of the same type would not be caught.
   */
  public static MembersInjector<GridMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ImageMenuAdapter> adapterProvider) {
    return new GridMenuFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, adapterProvider);
  }

  /**
   * Assigns the field directly, so GridMenuFragment.adapter must stay accessible from this
   * package. The value is not null-checked.
   */
  public static void injectAdapter(GridMenuFragment instance, ImageMenuAdapter adapter) {
    instance.adapter = adapter;
  }
}
