/*
 * Dagger members injector for ChallengeCompletionFragment, holding seven providers. injectMembers
 * first sets the inherited fields through AmpFragment_MembersInjector and then the fragment's own
 * webClient and providerForImageLoader, so the base-class fields are filled before the subclass
 * ones. All nine assignments happen in a single injectMembers call.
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

public final class ChallengeCompletionFragment_MembersInjector implements MembersInjector<ChallengeCompletionFragment> {
    private final Provider<SponsorService> sponsorServiceProvider;
    private final Provider<SalesForceManager> salesForceManagerProvider;
    private final Provider<ImageLoader> providerForImageLoaderProvider;
    private final Provider<HeaderFactory> headerFactoryProvider;
    private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
    /**
     * One provider serves both the base-class WebView client field and the fragment's own
     * webClient field.
     */
    private final Provider<AmpWebViewClient> webClientAndWebViewClientProvider;
    private final Provider<NavigationManager> navManagerProvider;

    public ChallengeCompletionFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webClientAndWebViewClientProvider, Provider<NavigationManager> navManagerProvider) {
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.salesForceManagerProvider = salesForceManagerProvider;
        this.providerForImageLoaderProvider = providerForImageLoaderProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.staticHeaderManagerProvider = staticHeaderManagerProvider;
        this.webClientAndWebViewClientProvider = webClientAndWebViewClientProvider;
        this.navManagerProvider = navManagerProvider;
    }

    /**
     * Static factory that takes the same seven providers, in the same order as the constructor.
     */
    public static MembersInjector<ChallengeCompletionFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webClientAndWebViewClientProvider, Provider<NavigationManager> navManagerProvider) {
        return new ChallengeCompletionFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webClientAndWebViewClientProvider, navManagerProvider);
    }

    @Override
    public void injectMembers(ChallengeCompletionFragment instance) {
        // Most providers are resolved with get() at injection time. The image loader provider is
        // stored as a provider, so the ImageLoader is fetched only when the fragment asks for it.
        AmpFragment_MembersInjector.injectSponsorService(instance, this.sponsorServiceProvider.get());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, this.salesForceManagerProvider.get());
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, this.providerForImageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, this.headerFactoryProvider.get());
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, this.staticHeaderManagerProvider.get());
        // get() is called twice on this provider, here and again for webClient below. Whether both
        // fields receive the same client depends on the provider's scoping.
        AmpFragment_MembersInjector.injectWebViewClient(instance, this.webClientAndWebViewClientProvider.get());
        AmpFragment_MembersInjector.injectNavManager(instance, this.navManagerProvider.get());
        injectWebClient(instance, this.webClientAndWebViewClientProvider.get());
        injectProviderForImageLoader(instance, this.providerForImageLoaderProvider);
    }

    /**
     * Assigns the field directly, which works because webClient has package access and this class
     * is in the same package.
     */
    public static void injectWebClient(ChallengeCompletionFragment instance, AmpWebViewClient webClient) {
        instance.webClient = webClient;
    }

    public static void injectProviderForImageLoader(ChallengeCompletionFragment instance, Provider<ImageLoader> providerForImageLoader) {
        instance.providerForImageLoader = providerForImageLoader;
    }
}
