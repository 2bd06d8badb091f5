/*
 * Fills a GoogleMapFragment's injected fields from Dagger providers. injectMembers sets the fields
 * inherited from AmpFragment through AmpFragment_MembersInjector, then sets lifecycleHelper. The
 * fragment triggers this through its component's inject call in onCreate. Each provider's get is
 * called once per injection, except for the image loader, whose provider is passed on as it is.
 */
package com.zenvevia.amp.lib.map.gps_map;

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

public final class GoogleMapFragment_MembersInjector
  implements MembersInjector<GoogleMapFragment> {
  /**
   * One provider for each injected field, held for the injector's lifetime; whether get returns a
   * new or a shared instance is up to the binding behind it.
   */
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<SalesForceManager> salesForceManagerProvider;
  private final Provider<ImageLoader> providerForImageLoaderProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<AmpWebViewClient> webViewClientProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<MapLifecycleHelper> lifecycleHelperProvider;

  public GoogleMapFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MapLifecycleHelper> lifecycleHelperProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.lifecycleHelperProvider = lifecycleHelperProvider;
  }

  /**
   * Does the same as the constructor; the eight providers match the fragment's injected fields one
   * for one.
   */
  public static MembersInjector<GoogleMapFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MapLifecycleHelper> lifecycleHelperProvider) {
    return new GoogleMapFragment_MembersInjector(
        sponsorServiceProvider,
        salesForceManagerProvider,
        providerForImageLoaderProvider,
        headerFactoryProvider,
        staticHeaderManagerProvider,
        webViewClientProvider,
        navManagerProvider,
        lifecycleHelperProvider);
  }

  @Override
  public void injectMembers(GoogleMapFragment instance) {
    // Superclass fields are set before lifecycleHelper, so all of them are in place when the
    // inject call in onCreate returns.
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // The provider itself is handed over instead of an instance, so the loader is only obtained
    // when the fragment asks for it.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectLifecycleHelper(instance, lifecycleHelperProvider.get());
  }

  /**
   * Writes the protected field directly, which needs package access, so this class has to stay in
   * the fragment's package.
   */
  public static void injectLifecycleHelper(GoogleMapFragment instance,
      MapLifecycleHelper lifecycleHelper) {
    instance.lifecycleHelper = lifecycleHelper;
  }
}
