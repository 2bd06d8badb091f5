/*
 * Fills the injected members of a GalleryFragment: seven members declared on the base fragment are
 * set through the base injector, then the gallery adapter field. Each provider is resolved with
 * get at injection time, except the image loader provider, which is stored as a provider.
 */
package com.zenvevia.amp.lib.gallery;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<SalesForceManager> salesForceManagerProvider;
  /**
   * Kept as a provider, matching the base fragment's injector, which takes the provider rather
   * than a loader.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<AmpWebViewClient> webViewClientProvider;
  private final Provider<NavigationManager> navManagerProvider;
  /**
   * Resolved once per injection, so each injected fragment receives whatever adapter this provider
   * returns at that moment.
   */
  private final Provider<GalleryAdapter> adapterProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public GalleryFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider, Provider<GalleryAdapter> adapterProvider) {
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
   * Static entry point that wraps the eight providers without resolving any of them.
   */
  public static MembersInjector<GalleryFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider, Provider<GalleryAdapter> adapterProvider) {
    return new GalleryFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider, adapterProvider);
  }

  /**
   * Base members are set first and the gallery adapter last. Any provider that fails to resolve
   * stops injection partway, leaving later members unset.
   */
  @Override
  public void injectMembers(GalleryFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, which relies on adapter being non-private and this class sharing
   * the fragment's package. Other code can call it to set an adapter without the rest of
   * injection.
   */
  public static void injectAdapter(GalleryFragment instance, GalleryAdapter adapter) {
    instance.adapter = adapter;
  }
}
