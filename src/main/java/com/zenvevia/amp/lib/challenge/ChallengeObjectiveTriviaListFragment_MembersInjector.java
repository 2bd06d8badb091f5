/*
 * Fills the dependency fields that ChallengeObjectiveTriviaListFragment inherits from AmpFragment.
 * It holds one Provider per dependency, supplied through the constructor or create, and
 * injectMembers passes each value to the matching static setter on AmpFragment_MembersInjector.
 * The fragment asks its activity's component to inject it in onCreate, before super.onCreate, so
 * these fields are set before any later callback uses navManager.
 */
package com.zenvevia.amp.lib.challenge;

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

public final class ChallengeObjectiveTriviaListFragment_MembersInjector implements MembersInjector<ChallengeObjectiveTriviaListFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<AmpWebViewClient> webViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ChallengeObjectiveTriviaListFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ChallengeObjectiveTriviaListFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webViewClientProvider,
      Provider<NavigationManager> navManagerProvider) {  
      return new ChallengeObjectiveTriviaListFragment_MembersInjector(
          sponsorServiceProvider, 
          salesForceManagerProvider, 
          providerForImageLoaderProvider, 
          headerFactoryProvider, 
          staticHeaderManagerProvider, 
          webViewClientProvider, 
          navManagerProvider);
  }

  /**
   * Each call resolves the providers again through get(), so whether instances are shared between
   * fragments depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ChallengeObjectiveTriviaListFragment instance) {
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    // The image loader is passed as its Provider rather than a resolved value, so resolving it is
    // left to the receiving field.
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
  }
}
