/*
 * Fills the injected members of an existing GalleryAdapter. The three base adapter members are
 * resolved from their providers and set through the base injector, and the image loader provider
 * is stored unresolved.
 */
package com.zenvevia.amp.lib.gallery;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryAdapter_MembersInjector
        implements MembersInjector<GalleryAdapter> {
    private final Provider<HeaderFactory> headerFactoryProvider;
    private final Provider<AmpWebViewClient> webClientProvider;
    private final Provider<AdapterFormatter> formatterProvider;
    private final Provider<ImageLoader> providerForImageLoaderProvider;

    public GalleryAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<ImageLoader> providerForImageLoaderProvider) {
        this.headerFactoryProvider = headerFactoryProvider;
        this.webClientProvider = webClientProvider;
        this.formatterProvider = formatterProvider;
        this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    }

    /**
     * Static entry point that wraps the four providers without resolving any of them.
     */
    public static MembersInjector<GalleryAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<ImageLoader> providerForImageLoaderProvider) {
        return new GalleryAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider, providerForImageLoaderProvider);
    }

    /**
     * Base members are set before the adapter's own field, the same order the factory uses after
     * construction.
     */
    @Override
    public void injectMembers(GalleryAdapter instance) {
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
        AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
        injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    }

    /**
     * Also called by GalleryAdapter_Factory, so both paths store the provider itself rather than a
     * resolved loader. The field is assigned directly, which needs this class to share the
     * adapter's package.
     */
    public static void injectProviderForImageLoader(GalleryAdapter instance, Provider<ImageLoader> providerForImageLoader) {
        instance.providerForImageLoader = providerForImageLoader;
    }
}
