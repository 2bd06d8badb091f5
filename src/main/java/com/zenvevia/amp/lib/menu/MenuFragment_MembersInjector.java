/*
 * Wires the dependencies of a MenuFragment from six Providers, filling the fields that its
 * ancestor fragment classes declare as well as its own navManager. The providers are held from
 * construction, and create is a static factory over the same constructor. In injectMembers, each
 * target field gets its own Provider.get() call, so the header factory, static header manager and
 * navigation manager providers are each asked twice: once for the AmpListFragment level and once
 * for a subclass level. Whether those calls yield the same instance depends on the provider's
 * scope.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
    private final Provider<SponsorService> sponsorServiceProvider;

    private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

    private final Provider<HeaderFactory> headerFactoryProvider;

    private final Provider<NavigationManager> navManagerProvider;

    private final Provider<MenuAdapter> adapterProvider;

    private final Provider<MenuManager> menuManagerProvider;

    public MenuFragment_MembersInjector(
            Provider<SponsorService> sponsorServiceProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<NavigationManager> navManagerProvider,
            Provider<MenuAdapter> adapterProvider,
            Provider<MenuManager> menuManagerProvider) {
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.staticHeaderManagerProvider = staticHeaderManagerProvider;
        this.headerFactoryProvider = headerFactoryProvider;
        this.navManagerProvider = navManagerProvider;
        this.adapterProvider = adapterProvider;
        this.menuManagerProvider = menuManagerProvider;
    }

    public static MembersInjector<MenuFragment> create(
            Provider<SponsorService> sponsorServiceProvider,
            Provider<StaticHeaderManager> staticHeaderManagerProvider,
            Provider<HeaderFactory> headerFactoryProvider,
            Provider<NavigationManager> navManagerProvider,
            Provider<MenuAdapter> adapterProvider,
            Provider<MenuManager> menuManagerProvider) {
        return new MenuFragment_MembersInjector(
                sponsorServiceProvider,
                staticHeaderManagerProvider,
                headerFactoryProvider,
                navManagerProvider,
                adapterProvider,
                menuManagerProvider);
    }

    /**
     * Fields are filled from the base class down: the AmpListFragment setters first, then
     * AbstractMenuFragment, then MenuFragment's own field. With this order, the last navManager
     * written is the one MenuFragment reads.
     */
    @Override public void injectMembers(MenuFragment instance) {
        AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
        AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
        AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
        AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
        AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
        AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
        AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
        injectNavManager(instance, navManagerProvider.get());
    }

    /**
     * Assigns the protected navManager field directly, which works because this class is in
     * MenuFragment's package.
     */
    public static void injectNavManager(MenuFragment instance, NavigationManager navManager) {
        instance.navManager = navManager;
    }
}
