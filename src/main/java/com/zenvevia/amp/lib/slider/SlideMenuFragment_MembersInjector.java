/*
 * Fills the injectable fields of a SlideMenuFragment from five providers. A caller builds the
 * injector through create or the constructor, then calls injectMembers on each fragment. That
 * method first sets the fields the fragment inherits, through AmpListFragment_MembersInjector, and
 * then the two fields declared on SlideMenuFragment itself. The ImageLoader is handed over as its
 * provider, not as a resolved instance.
 */
package com.zenvevia.amp.lib.slider;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideMenuFragment_MembersInjector implements MembersInjector<SlideMenuFragment> {
    private final Provider<SponsorService> sponsorServiceProvider;

    private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

    private final Provider<HeaderFactory> headerFactoryProvider;

    /**
     * One provider feeds two fields: the inherited navigation-manager field and the fragment's own
     * navigationManager.
     */
    private final Provider<NavigationManager> navManagerAndNavigationManagerProvider;

    /**
     * Stored and passed on as a provider; injectMembers never calls get on it.
     */
    private final Provider<ImageLoader> providerForImageLoaderProvider;

    public SlideMenuFragment_MembersInjector(
            Provider<SponsorService> sponsorServiceProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<NavigationManager> navManagerAndNavigationManagerProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.staticHeaderManagerProvider = staticHeaderManagerProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.navManagerAndNavigationManagerProvider = navManagerAndNavigationManagerProvider;
        this.providerForImageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor, returning
     * the injector by its interface type.
     */
    public static MembersInjector<SlideMenuFragment> create(
            Provider<SponsorService> sponsorServiceProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<NavigationManager> navManagerAndNavigationManagerProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        return new SlideMenuFragment_MembersInjector(
                sponsorServiceProvider,
                staticHeaderManagerProvider,
                headerFactoryProvider,
                navManagerAndNavigationManagerProvider,
                imageLoaderProvider);
    }

    @Override
    public void injectMembers(SlideMenuFragment instance) {
        // Dependencies are resolved on every injectMembers call, not once when the injector is
        // built.
        AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(
                instance, staticHeaderManagerProvider.get());
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpListFragment_MembersInjector.injectNavManager(
                instance, navManagerAndNavigationManagerProvider.get());
        // get is called a second time for the fragment's own field, so both fields hold the same
        // object only when this provider returns the same instance on repeated calls.
        injectNavigationManager(instance, navManagerAndNavigationManagerProvider.get());
        // The fragment receives the provider itself and resolves the ImageLoader whenever it calls
        // get.
        injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    }

    /**
     * Writes the field directly with no null check, so a null argument is stored as is.
     */
    public static void injectNavigationManager(
            SlideMenuFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectProviderForImageLoader(SlideMenuFragment instance, Provider<ImageLoader> providerForImageLoader) {
        instance.providerForImageLoader = providerForImageLoader;
    }
}
