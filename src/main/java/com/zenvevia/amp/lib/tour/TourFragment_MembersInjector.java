/*
 * Fills a TourFragment's injected fields from Dagger providers. create and the constructor only
 * store the seven providers. injectMembers then calls get on each one and assigns the results in
 * order: first the AmpListFragment fields, then the AbstractMenuFragment fields, and last the
 * fragment's own TourAdapter field.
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

public final class TourFragment_MembersInjector implements MembersInjector<TourFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Kept separate from adapterProvider: that one supplies the MenuAdapter handed to
   * AbstractMenuFragment_MembersInjector, while this one supplies the TourAdapter for
   * TourFragment's own adapter field.
   */
  private final Provider<TourFragment.TourAdapter> adapterProvider2;

  public TourFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourFragment.TourAdapter> adapterProvider2) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.adapterProvider2 = adapterProvider2;
  }

  public static MembersInjector<TourFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourFragment.TourAdapter> adapterProvider2) {  
    return new TourFragment_MembersInjector(
        sponsorServiceProvider, 
        staticHeaderManagerProvider, 
        headerFactoryProvider, 
        navManagerProvider, 
        adapterProvider, 
        menuManagerProvider, 
        adapterProvider2);
  }

  @Override
  public void injectMembers(TourFragment instance) {
    // Provider.get is called once per assignment, so whether two assignments share an instance
    // depends on how the providers are scoped.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // headerFactory and staticHeaderManager are assigned once for AmpListFragment and again here
    // for AbstractMenuFragment, each time with a new get call.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // The TourAdapter is assigned last, after every superclass field.
    injectAdapter(instance, adapterProvider2.get());
  }

  /**
   * Writes the field directly, so TourFragment.adapter must remain visible within this package.
   */
  public static void injectAdapter(TourFragment instance, TourFragment.TourAdapter adapter) {
    instance.adapter = adapter;
  }
}
