/*
 * Sets the seven injectable fields of a ProfilePostModFragment through
 * AmpFragment_MembersInjector's static setters, as every one of them is inherited from the base
 * fragment. Building the injector, via create or the constructor, only keeps the seven providers.
 * Each later injectMembers call resolves six of them with get and writes the results into the
 * given instance. The ImageLoader is delivered as an unresolved provider, leaving the fragment to
 * obtain it when needed.
 */
package com.zenvevia.amp.lib.sn;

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

public final class ProfilePostModFragment_MembersInjector implements MembersInjector<ProfilePostModFragment> {
    private final Provider<SponsorService> sponsorServiceProvider;

    private final Provider<SalesForceManager> salesForceManagerProvider;

    /**
     * Held as a provider and forwarded as is; get is never called on it here.
     */
    private final Provider<ImageLoader> providerForImageLoaderProvider;

    private final Provider<HeaderFactory> headerFactoryProvider;

    private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

    private final Provider<AmpWebViewClient> webViewClientProvider;

    private final Provider<NavigationManager> navManagerProvider;

    /**
     * Only keeps references; resolution and any provider failure happen later, in injectMembers.
     */
    public ProfilePostModFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
            Provider<SalesForceManager> salesForceManagerProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<AmpWebViewClient> webViewClientProvider,
            Provider<NavigationManager> navManagerProvider) {
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.salesForceManagerProvider = salesForceManagerProvider;
        this.providerForImageLoaderProvider = imageLoaderProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.staticHeaderManagerProvider = staticHeaderManagerProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.navManagerProvider = navManagerProvider;
    }

    /**
     * Static factory that forwards to the constructor and exposes the injector only by its
     * interface type.
     */
    public static MembersInjector<ProfilePostModFragment> create(Provider<SponsorService> sponsorServiceProvider,
            Provider<SalesForceManager> salesForceManagerProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<AmpWebViewClient> webViewClientProvider,
            Provider<NavigationManager> navManagerProvider) {
        return new ProfilePostModFragment_MembersInjector(sponsorServiceProvider,
                salesForceManagerProvider,
                imageLoaderProvider,
                headerFactoryProvider,
                staticHeaderManagerProvider,
                webViewClientProvider,
                navManagerProvider);
    }

    @Override
    public void injectMembers(ProfilePostModFragment instance) {
        // Dependencies are fetched with get on every call, so separate fragments get the same
        // objects only when the providers return the same instances.
        AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
        AmpFragment_MembersInjector.injectSalesForceManager(instance,
                salesForceManagerProvider.get());
        // The fragment gets the provider, not an ImageLoader, and resolves it itself.
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance,
                staticHeaderManagerProvider.get());
        AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
        AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    }
}
