/*
 * Fills a TourMenuFragment's injected fields from providers in three steps: first the
 * list-fragment base fields, then the menu-fragment base fields, then the fragment's own tour
 * adapter. Each provider.get() call supplies one field. Because of this, the header factory and
 * static header manager providers are each asked twice, once for the field of each base class. The
 * two adapter providers feed different fields: the MenuAdapter goes to the menu base class and the
 * TourMenuAdapter goes to this fragment.
 */
package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourMenuFragment_MembersInjector implements MembersInjector<TourMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Supplies the fragment's own adapter field. It is kept apart from adapterProvider, which serves
   * the base class's field.
   */
  private final Provider<TourMenuFragment.TourMenuAdapter> adapterProvider2;

  public TourMenuFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourMenuFragment.TourMenuAdapter> adapterProvider2) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.adapterProvider2 = adapterProvider2;
  }

  @Override
  public void injectMembers(TourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    injectAdapter(instance, adapterProvider2.get());
  }

  /**
   * Static factory that takes its arguments in the same order as the constructor. No provider is
   * called until injectMembers runs.
   */
  public static MembersInjector<TourMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourMenuFragment.TourMenuAdapter> adapterProvider2) {
    return new TourMenuFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, adapterProvider2);
  }

  /**
   * Writes the package-private field directly, which is only possible because this class shares
   * the fragment's package.
   */
  public static void injectAdapter(TourMenuFragment instance, TourMenuFragment.TourMenuAdapter adapter) {
    instance.adapter = adapter;
  }
}
