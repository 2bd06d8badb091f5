/*
 * Fills a PostcardFragment's injected fields. It holds one Provider per dependency, and
 * injectMembers sets the AmpFragment base fields through AmpFragment_MembersInjector's static
 * helpers, then sets postcardManager. Each call to injectMembers asks the providers again.
 */
package com.zenvevia.amp.lib.postcard;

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

public final class PostcardFragment_MembersInjector implements MembersInjector<PostcardFragment> {
    /**
     * Declared first but passed last to the constructor and to create; the constructor maps each
     * parameter by name, so the order difference is harmless.
     */
    private final Provider<PostcardManager> postcardManagerProvider;
    private final Provider<SponsorService> sponsorServiceProvider;
    private final Provider<SalesForceManager> salesForceManagerProvider;
    private final Provider<ImageLoader> providerForImageLoaderProvider;
    private final Provider<HeaderFactory> headerFactoryProvider;
    private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
    private final Provider<AmpWebViewClient> webViewClientProvider;
    private final Provider<NavigationManager> navManagerProvider;
    /**
     * Parameter order must match the order in which create forwards its arguments, since every
     * type differs and a swap would not compile.
     */
    public PostcardFragment_MembersInjector(
            Provider<SponsorService> sponsorServiceProvider,
            Provider<SalesForceManager> salesForceManagerProvider,
            Provider<ImageLoader> providerForImageLoaderProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<AmpWebViewClient> webViewClientProvider,
            Provider<NavigationManager> navManagerProvider,
            Provider<PostcardManager> postcardManagerProvider) {
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.salesForceManagerProvider = salesForceManagerProvider;
        this.providerForImageLoaderProvider = providerForImageLoaderProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.staticHeaderManagerProvider = staticHeaderManagerProvider;
        this.webViewClientProvider = webViewClientProvider;
        this.navManagerProvider = navManagerProvider;
        this.postcardManagerProvider = postcardManagerProvider;
    }

    /**
     * Only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<PostcardFragment> create(
            Provider<SponsorService> sponsorServiceProvider,
            Provider<SalesForceManager> salesForceManagerProvider,
            Provider<ImageLoader> providerForImageLoaderProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<AmpWebViewClient> webViewClientProvider,
            Provider<NavigationManager> navManagerProvider,
            Provider<PostcardManager> postcardManagerProvider) {
        return new PostcardFragment_MembersInjector(
            sponsorServiceProvider,
            salesForceManagerProvider,
            providerForImageLoaderProvider,
            headerFactoryProvider,
            staticHeaderManagerProvider,
            webViewClientProvider,
            navManagerProvider,
            postcardManagerProvider);
    }

    @Override
    public void injectMembers(PostcardFragment instance) {
        AmpFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
        AmpFragment_MembersInjector.injectSalesForceManager(instance, salesForceManagerProvider.get());
        // Unlike the other helpers, this one gets the Provider itself rather than a value from
        // get(), so the fragment can obtain the ImageLoader when it needs it.
        AmpFragment_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
        AmpFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
        AmpFragment_MembersInjector.injectWebViewClient(instance, webViewClientProvider.get());
        AmpFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
        // postcardManager is set last, after all base-class fields.
        injectPostcardManager(instance, postcardManagerProvider.get());
    }

    public static void injectPostcardManager(PostcardFragment instance, PostcardManager postcardManager) {
        // Writes the package-visible field directly, which works because this class is in the
        // fragment's package.
        instance.postcardManager = postcardManager;
    }
}
