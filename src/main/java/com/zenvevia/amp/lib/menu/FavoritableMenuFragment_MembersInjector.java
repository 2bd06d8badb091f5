/*
 * A Dagger MembersInjector that fills every injectable field of a FavoritableMenuFragment across
 * its class chain. Fields are set in order from the outermost base class inward: the list fragment
 * base, then the abstract menu fragment, then MenuFragment, then this fragment's own adapter and
 * navManager. Several providers feed more than one level, so the header factory, static header
 * manager and navigation manager are each requested again for every field that takes them. The
 * fragment's onCreate invokes this injection through its activity's component.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritableMenuFragment_MembersInjector implements MembersInjector<FavoritableMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  /**
   * Feeds the base menu adapter field, which is separate from the FavoritableMenuAdapter placed in
   * the fragment's own adapter field.
   */
  private final Provider<MenuAdapter> menuAdapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<FavoritableMenuFragment.FavoritableMenuAdapter> favoritableAdapterProvider;

  public FavoritableMenuFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> menuAdapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<FavoritableMenuFragment.FavoritableMenuAdapter> favoritableAdapterProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.favoritableAdapterProvider = favoritableAdapterProvider;
  }

  public static MembersInjector<FavoritableMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> menuAdapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<FavoritableMenuFragment.FavoritableMenuAdapter> favoritableAdapterProvider) {
    return new FavoritableMenuFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, menuAdapterProvider, menuManagerProvider, favoritableAdapterProvider);
  }

  @Override
  public void injectMembers(FavoritableMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, menuAdapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    MenuFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // These two fields are declared on FavoritableMenuFragment itself and are set last, after
    // every superclass field.
    injectAdapter(instance, favoritableAdapterProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectAdapter(FavoritableMenuFragment instance,
      FavoritableMenuFragment.FavoritableMenuAdapter adapter) {
    // Direct field writes rely on adapter and navManager being package-visible from this class.
    instance.adapter = adapter;
  }

  public static void injectNavManager(FavoritableMenuFragment instance,
      NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
