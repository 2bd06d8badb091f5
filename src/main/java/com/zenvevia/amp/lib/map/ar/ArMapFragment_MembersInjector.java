/*
 * Fills the dependencies of an ArMapFragment through Dagger's MembersInjector interface. The
 * constructor or create stores eight providers, and nothing is resolved until injectMembers is
 * called with a fragment. That call first sets the members ArMapFragment inherits, using the
 * static helpers of AmpFragment_MembersInjector. It then writes locMan, the one member handled
 * here for ArMapFragment itself. injectLocMan does that last write alone, with a value the caller
 * already holds.
 */
package com.zenvevia.amp.lib.map.ar;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArMapFragment_MembersInjector implements MembersInjector<ArMapFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * Unlike the other seven providers, this one is passed to the fragment unresolved; see
   * injectMembers.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<AmpLocationManager> locManProvider;

  /**
   * Only stores the providers. No dependency is obtained here, so building the injector does not
   * touch the objects it will later supply.
   */
  public ArMapFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<AmpLocationManager> locManProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.locManProvider = locManProvider;
  }

  /**
   * Static factory that is the same as calling the constructor, with the parameters in the same
   * order.
   */
  public static MembersInjector<ArMapFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<AmpLocationManager> locManProvider) {
    return new ArMapFragment_MembersInjector(
        sponsorServiceProvider,
        salesForceManagerProvider,
        providerForImageLoaderProvider,
        headerFactoryProvider,
        staticHeaderManagerProvider,
        webViewClientProvider,
        navManagerProvider,
        locManProvider);
  }

  @Override
  public void injectMembers(ArMapFragment instance) {
    // Each get() runs once per injectMembers call. Whether two fragments receive the same object
    // depends on how the provider is bound.
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // Hands over the Provider itself rather than get(), so the fragment receives the provider and
    // resolving the ImageLoader is left to it.
    AmpFragment_MembersInjector.injectProviderForImageLoader(
        instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // Written directly after the inherited members, so locMan has to be accessible from this
    // package.
    instance.locMan = locManProvider.get();
  }

  /**
   * Performs the same single field write as the last step of injectMembers, but with an
   * AmpLocationManager supplied by the caller instead of one from the provider.
   */
  public static void injectLocMan(ArMapFragment instance, AmpLocationManager locMan) {
    instance.locMan = locMan;
  }
}
