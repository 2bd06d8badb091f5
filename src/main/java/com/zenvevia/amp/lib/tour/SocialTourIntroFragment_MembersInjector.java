/*
 * Wires a SocialTourIntroFragment's injected fields from eight providers, for Dagger.
 * injectMembers calls the AmpFragment and PageFragment static injectors for the base-class fields
 * first, then sets this class's own webClient. A single AmpWebViewClient provider feeds both the
 * base WebViewClient field and webClient, and get() is called once for each. The image loader is
 * the one dependency passed on as its provider rather than as a resolved value.
 */
package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.PageFragment_MembersInjector;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialTourIntroFragment_MembersInjector implements MembersInjector<SocialTourIntroFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  /**
   * Passed on unresolved in injectMembers, so the fragment decides when, and how often, an
   * ImageLoader is obtained.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  /**
   * One provider serves two fields: the base class's WebViewClient and this fragment's webClient.
   */
  private final Provider<AmpWebViewClient> webClientAndWebViewClientProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuManager> menuManagerProvider;

  public SocialTourIntroFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webClientAndWebViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.webClientAndWebViewClientProvider = webClientAndWebViewClientProvider;
    this.navManagerProvider = navManagerProvider;
    this.menuManagerProvider = menuManagerProvider;
  }

  /**
   * Static factory that forwards its eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<SocialTourIntroFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<AmpWebViewClient> webClientAndWebViewClientProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuManager> menuManagerProvider) {  
    return new SocialTourIntroFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webClientAndWebViewClientProvider, navManagerProvider, menuManagerProvider);
  }

  /**
   * Base-class injectors run before this class's own, so the subclass field is written last.
   */
  @Override
  public void injectMembers(SocialTourIntroFragment instance) {  
    AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
    AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // Together with the webClient line below, this calls get() twice, so whether the two fields
    // share one client depends on the provider's scope.
    AmpFragment_MembersInjector.injectWebViewClient(instance, webClientAndWebViewClientProvider.get());
    AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    PageFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    injectWebClient(instance, webClientAndWebViewClientProvider.get());
  }

  /**
   * Writes the field directly, which works only because webClient is non-private and in this
   * package.
   */
  public static void injectWebClient(SocialTourIntroFragment instance, AmpWebViewClient webClient) {
    instance.webClient = webClient;
  }
}
