/*
 * Dagger member injector for ChallengeObjectiveDetailFragment, which fills its fields after the
 * fragment is constructed. It keeps eight providers. The fields inherited from the base fragment
 * are set first, through AmpFragment_MembersInjector. Then the two fields declared on this
 * fragment, webClient and adapter, are set. One web-client provider feeds both the base class's
 * web view client and the fragment's own webClient.
 */
package com.zenvevia.amp.lib.challenge;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeObjectiveDetailFragment_MembersInjector
    implements MembersInjector<ChallengeObjectiveDetailFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webClientAndWebViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<ChallengeDetailMenuAdapter> adapterProvider;

  /**
   * Only stores the providers. No provider is asked for a value until injectMembers runs, so
   * building the injector resolves no dependencies.
   */
  public ChallengeObjectiveDetailFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webClientAndWebViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ChallengeDetailMenuAdapter> adapterProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webClientAndWebViewClientProvider = webClientAndWebViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that passes the eight providers straight to the constructor, in the same order.
   */
  public static MembersInjector<ChallengeObjectiveDetailFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webClientAndWebViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ChallengeDetailMenuAdapter> adapterProvider) {
    return new ChallengeObjectiveDetailFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webClientAndWebViewClientProvider, navManagerProvider, adapterProvider);
  }

  /**
   * Order matters: base-class fields go in before the subclass fields, so the fragment's own
   * webClient and adapter are set last. Every provider except the image-loader one is asked for a
   * value on every call.
   */
  @Override
  public void injectMembers(ChallengeObjectiveDetailFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // Passes the Provider itself rather than an instance, so the fragment obtains the image loader
    // when it asks for it, not at injection time.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // The web-client provider is asked twice, here and for the fragment's own field below. The two
    // fields hold the same object only if that provider returns the same instance each time.
    AmpFragment_MembersInjector.injectWebViewClient(instance, webClientAndWebViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectWebClient(instance, webClientAndWebViewClientProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so webClient and adapter must be visible from this package and
   * cannot be private on the fragment.
   */
  public static void injectWebClient(ChallengeObjectiveDetailFragment instance,
      AmpWebViewClient webClient) {
    instance.webClient = webClient;
  }

  public static void injectAdapter(ChallengeObjectiveDetailFragment instance,
      ChallengeDetailMenuAdapter adapter) {
    instance.adapter = adapter;
  }
}
