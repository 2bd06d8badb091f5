/*
 * Wires a CustomTourFragment's injected fields from eight providers, for Dagger. The constructor
 * and the static create factory only store the providers. injectMembers then calls get() on each
 * one and passes the result to the static injectors of each class in the fragment's chain, base
 * classes first: AmpListFragment, then AbstractMenuFragment, then TourFragment, and last this
 * class's own adapter field. The header factory and static header manager providers are each read
 * twice, once for AmpListFragment's injector and once for AbstractMenuFragment's injector.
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

public final class CustomTourFragment_MembersInjector implements MembersInjector<CustomTourFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> menuAdapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<TourFragment.TourAdapter> tourAdapterProvider;

  private final Provider<CustomTourFragment.CustomTourAdapter> customTourAdapterProvider;

  /**
   * The parameter order is the order the static create factory passes its arguments in, so
   * reordering one means reordering the other.
   */
  public CustomTourFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> menuAdapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourFragment.TourAdapter> tourAdapterProvider,
      Provider<CustomTourFragment.CustomTourAdapter> customTourAdapterProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.tourAdapterProvider = tourAdapterProvider;
    this.customTourAdapterProvider = customTourAdapterProvider;
  }

  /**
   * Static factory with the same eight parameters in the same order as the constructor; it adds no
   * checks or caching, so a null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<CustomTourFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> menuAdapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourFragment.TourAdapter> tourAdapterProvider,
      Provider<CustomTourFragment.CustomTourAdapter> customTourAdapterProvider) {  
    return new CustomTourFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, menuAdapterProvider, menuManagerProvider, tourAdapterProvider, customTourAdapterProvider);
  }

  /**
   * Base-class fields are written before subclass fields, so if two injectors write the same
   * field, the later, more specific value stays.
   */
  @Override
  public void injectMembers(CustomTourFragment instance) {  
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, menuAdapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // The header factory is fetched a second time rather than reused from the AmpListFragment
    // step, so whether both fields hold the same object depends on the provider's scope.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // TourFragment's adapter comes from the TourAdapter provider, and the next line then sets this
    // class's own adapter from the CustomTourAdapter provider.
    TourFragment_MembersInjector.injectAdapter(instance, tourAdapterProvider.get());
    injectAdapter(instance, customTourAdapterProvider.get());
  }

  /**
   * Static and public so it can be called without an injector instance; the direct assignment
   * compiles only because the fragment's adapter field is visible from this package.
   */
  public static void injectAdapter(CustomTourFragment instance, CustomTourFragment.CustomTourAdapter adapter) {
    instance.adapter = adapter;
  }
}
