/*
 * Sets the seven injected fields of an AmpFragment. Six of them get one value from their provider
 * on each injectMembers call. The image loader is the exception: the fragment receives the
 * Provider itself and fetches an ImageLoader only when it calls get(). The static setters let a
 * caller fill any single field with a value it already holds.
 */
package com.zenvevia.amp.lib.base;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an AmpFragment.
 */
public final class AmpFragment_MembersInjector implements MembersInjector<AmpFragment> {
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  /**
   * Unlike the other fields, this provider is handed to the fragment rather than called here.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  public AmpFragment_MembersInjector(
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    // Providers are stored as given; nothing is fetched until injectMembers.
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.navManagerProvider = navManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  public static MembersInjector<AmpFragment> create(
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    // Every parameter is a Provider of a distinct type, so swapped arguments fail to compile.
    return new AmpFragment_MembersInjector(staticHeaderManagerProvider, providerForImageLoaderProvider, navManagerProvider, headerFactoryProvider, salesForceManagerProvider, webViewClientProvider, sponsorServiceProvider);
  }

  @Override
  public void injectMembers(AmpFragment instance) {
    // Setters run in this fixed order, and a throwing get() leaves the fields after it unset.
    injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // There is no get() here. The fragment holds the provider and asks it for an ImageLoader only
    // when it needs one, so no loader is built during injection and each later get() follows the
    // provider's own scoping.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    injectNavManager(instance, navManagerProvider.get());
    injectHeaderFactory(instance, headerFactoryProvider.get());
    injectSalesForceManager(instance, salesForceManagerProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
  }

  public static void injectStaticHeaderManager(AmpFragment instance, StaticHeaderManager staticHeaderManager) {
    // Each setter writes the field directly, so none of these fields can be private.
    instance.staticHeaderManager = staticHeaderManager;
  }

  public static void injectProviderForImageLoader(AmpFragment instance, Provider<ImageLoader> providerForImageLoader) {
    // Stores the provider, not a loader. A null provider is stored as is and fails only when the
    // fragment calls get().
    instance.providerForImageLoader = providerForImageLoader;
  }

  public static void injectNavManager(AmpFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  public static void injectHeaderFactory(AmpFragment instance, HeaderFactory headerFactory) {
    instance.headerFactory = headerFactory;
  }

  public static void injectSalesForceManager(AmpFragment instance, SalesForceManager salesForceManager) {
    instance.salesForceManager = salesForceManager;
  }

  public static void injectWebViewClient(AmpFragment instance, AmpWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void injectSponsorService(AmpFragment instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }
}
