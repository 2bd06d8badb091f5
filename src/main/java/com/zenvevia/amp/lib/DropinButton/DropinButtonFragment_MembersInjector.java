/*
 * Dagger members injector that fills the AmpFragment base-class fields of a DropinButtonFragment.
 * The seven providers are captured at construction, usually through create. injectMembers resolves
 * them on each call and hands each assignment to AmpFragment_MembersInjector, so the fragment's
 * own fields are not touched here.
 */
package com.zenvevia.amp.lib.DropinButton;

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

public final class DropinButtonFragment_MembersInjector implements MembersInjector<DropinButtonFragment> {
    private final Provider<SponsorService> sponsorServiceProvider;
    private final Provider<SalesForceManager> salesForceManagerProvider;
    private final Provider<ImageLoader> providerForImageLoaderProvider;
    private final Provider<HeaderFactory> headerFactoryProvider;
    private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
    private final Provider<AmpWebViewClient> webViewClientProvider;
    private final Provider<NavigationManager> navManagerProvider;

    public DropinButtonFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider,
                                                Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider) {
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.salesForceManagerProvider = salesForceManagerProvider;
        this.providerForImageLoaderProvider = providerForImageLoaderProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.staticHeaderManagerProvider = staticHeaderManagerProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.navManagerProvider = navManagerProvider;
    }

    /**
     * Static factory that takes its arguments in the same order as the constructor.
     */
    public static MembersInjector<DropinButtonFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<ImageLoader> providerForImageLoaderProvider, Provider<HeaderFactory> headerFactoryProvider,
                                                              Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<AmpWebViewClient> webViewClientProvider, Provider<NavigationManager> navManagerProvider) {
        return new DropinButtonFragment_MembersInjector(sponsorServiceProvider, salesForceManagerProvider, providerForImageLoaderProvider, headerFactoryProvider, staticHeaderManagerProvider, webViewClientProvider, navManagerProvider);
    }

    @Override
    public void injectMembers(DropinButtonFragment instance) {
        // Each provider except the image loader is resolved with get() at injection time, so
        // whether the instance is new or shared depends on how the component binds it.
        AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
        // The ImageLoader provider itself is injected rather than an instance, which lets the
        // fragment resolve it later.
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
        AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
        AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    }
}
