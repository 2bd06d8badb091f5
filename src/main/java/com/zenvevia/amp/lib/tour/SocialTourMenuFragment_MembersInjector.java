/*
 * Dagger member injector for SocialTourMenuFragment. It holds one provider per injected
 * dependency. In injectMembers, it first fills the fields declared by AmpListFragment,
 * AbstractMenuFragment and TourFragment through those classes' own injectors, and then sets this
 * class's adapter and locationManager. create builds the injector from the nine providers, passed
 * in the same order as the constructor takes them. The two static inject methods assign the
 * package-private fields directly.
 */
package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialTourMenuFragment_MembersInjector
    implements MembersInjector<SocialTourMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Two separate adapter providers are needed: one fills TourFragment's adapter field and the
   * other fills this class's own adapter field.
   */
  private final Provider<TourFragment.TourAdapter> tourAdapterProvider;

  private final Provider<SocialTourMenuFragment.SocialTourAdapter> socialTourAdapterProvider;

  private final Provider<AmpLocationManager> locationManagerProvider;

  public SocialTourMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourFragment.TourAdapter> tourAdapterProvider,
      Provider<SocialTourMenuFragment.SocialTourAdapter> socialTourAdapterProvider,
      Provider<AmpLocationManager> locationManagerProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.tourAdapterProvider = tourAdapterProvider;
    this.socialTourAdapterProvider = socialTourAdapterProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<SocialTourMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<TourFragment.TourAdapter> tourAdapterProvider,
      Provider<SocialTourMenuFragment.SocialTourAdapter> socialTourAdapterProvider,
      Provider<AmpLocationManager> locationManagerProvider) {
    return new SocialTourMenuFragment_MembersInjector(
        sponsorServiceProvider,
        staticHeaderManagerProvider,
        headerFactoryProvider,
        navManagerProvider,
        adapterProvider,
        menuManagerProvider,
        tourAdapterProvider,
        socialTourAdapterProvider,
        locationManagerProvider);
  }

  /**
   * Base-class fields are filled first, so this class's fields are set last. The header factory
   * and static header manager providers are each called twice, once for each base class that
   * declares such a field, and whether both calls return the same object depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(SocialTourMenuFragment instance) {
    AmpListFragment_MembersInjector.injectSponsorService(
        instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(
        instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(
        instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(
        instance, navManagerProvider.get());
    // AbstractMenuFragment's adapter receives a MenuAdapter, which is a separate object from the
    // two tour adapters injected below.
    AbstractMenuFragment_MembersInjector.injectAdapter(
        instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(
        instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(
        instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(
        instance, staticHeaderManagerProvider.get());
    TourFragment_MembersInjector.injectAdapter(
        instance, tourAdapterProvider.get());
    injectAdapter(instance, socialTourAdapterProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Static, like the base-class inject methods called above, so code outside this injector can set
   * the field on any instance.
   */
  public static void injectAdapter(SocialTourMenuFragment instance,
      SocialTourMenuFragment.SocialTourAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLocationManager(SocialTourMenuFragment instance,
      AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
