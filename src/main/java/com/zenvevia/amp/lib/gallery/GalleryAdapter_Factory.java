/*
 * Builds a GalleryAdapter for dependency injection. get constructs it from the activity provider,
 * then sets the header factory, web client and formatter declared on the base adapter, and stores
 * the image loader provider on the adapter itself.
 */
package com.zenvevia.amp.lib.gallery;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryAdapter_Factory
        implements Factory<GalleryAdapter> {
    private final Provider<Activity> contextProvider;
    private final Provider<HeaderFactory> headerFactoryProvider;
    private final Provider<AmpWebViewClient> webClientProvider;
    private final Provider<AdapterFormatter> formatterProvider;
    /**
     * Kept as a provider and handed over unresolved, unlike the other three, which get resolves to
     * instances.
     */
    private final Provider<ImageLoader> providerForImageLoaderProvider;

    public GalleryAdapter_Factory(Provider<Activity> contextProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<ImageLoader> providerForImageLoaderProvider) {
        this.contextProvider = contextProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.webClientProvider = webClientProvider;
        this.formatterProvider = formatterProvider;
        this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    }

    /**
     * Each call resolves the providers afresh, so whether instances are shared depends on how they
     * are bound.
     */
    public GalleryAdapter get() {
        GalleryAdapter instance = new GalleryAdapter((Activity) contextProvider.get());
        AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
        AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
        GalleryAdapter_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
        return instance;
    }

    /**
     * Static entry point that just wraps the five providers.
     */
    public static GalleryAdapter_Factory create(Provider<Activity> contextProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider, Provider<ImageLoader> providerForImageLoaderProvider) {
        return new GalleryAdapter_Factory(contextProvider, headerFactoryProvider, webClientProvider, formatterProvider, providerForImageLoaderProvider);
    }

    /**
     * Constructs with only the activity; none of the base members or the image loader provider set
     * by get are filled in here.
     */
    public static GalleryAdapter newGalleryAdapter(Activity context) {
        return new GalleryAdapter(context);
    }
}
