/*
 * Fills a NearestLocationFragment's injectable fields from providers given at construction: first
 * the fields declared by its superclasses, then the fragment's own adapter, location manager and
 * navigation manager. The constructor and create only store the eight providers; values are
 * fetched when injectMembers calls get(). Several providers feed more than one field, and each
 * field gets its own get() call.
 */
package com.zenvevia.amp.lib.locations;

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

public final class NearestLocationFragment_MembersInjector implements MembersInjector<NearestLocationFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;
  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<NavigationManager> navManagerProvider;
  /**
   * Supplies the MenuAdapter field declared in AbstractMenuFragment, not the fragment's own
   * adapter field.
   */
  private final Provider<MenuAdapter> adapterProvider;
  private final Provider<MenuManager> menuManagerProvider;
  /**
   * Supplies the fragment's own NearestLocationAdapter field.
   */
  private final Provider<NearestLocationFragment.NearestLocationAdapter> adapterProvider2;
  private final Provider<AmpLocationManager> locationManagerProvider;

  public NearestLocationFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider, Provider<NearestLocationFragment.NearestLocationAdapter> adapterProvider2, Provider<AmpLocationManager> locationManagerProvider) {  
      this.sponsorServiceProvider = sponsorServiceProvider;
      this.staticHeaderManagerProvider = staticHeaderManagerProvider;
      this.headerFactoryProvider = headerFactoryProvider;
      this.navManagerProvider = navManagerProvider;
      this.adapterProvider = adapterProvider;
      this.menuManagerProvider = menuManagerProvider;
      this.adapterProvider2 = adapterProvider2;
      this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<NearestLocationFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider, Provider<NearestLocationFragment.NearestLocationAdapter> adapterProvider2, Provider<AmpLocationManager> locationManagerProvider) {  
      return new NearestLocationFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, adapterProvider2, locationManagerProvider);
  }

  @Override
  public void injectMembers(NearestLocationFragment instance) {  
    // Superclass fields are filled first, through the superclasses' injector helpers.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    // The header factory and static header manager are set again through AbstractMenuFragment's
    // injector with separate get() calls, so whether these fields share instances depends on the
    // providers' scope.
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // This adapter is the one the fragment's getAdapter and setListAdapter use, distinct from the
    // base field filled two lines up.
    injectAdapter(instance, adapterProvider2.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * These static setters write the fragment's package-private fields directly, so they only work
   * from within this package.
   */
  public static void injectAdapter(NearestLocationFragment instance, NearestLocationFragment.NearestLocationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLocationManager(NearestLocationFragment instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNavManager(NearestLocationFragment instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
