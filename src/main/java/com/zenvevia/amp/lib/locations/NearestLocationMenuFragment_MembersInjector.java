/*
 * Fills the injectable fields of a NearestLocationMenuFragment from seven Dagger providers. The
 * constructor or create only stores the providers, and nothing is requested from them until
 * injectMembers runs. That method writes the AmpListFragment fields first, then the
 * AbstractMenuFragment fields, and the fragment's own adapter and navigation manager last. The
 * header factory, static header manager and navigation manager providers are each asked twice per
 * injection. Whether those fields end up holding one shared object or separate ones therefore
 * depends on how each provider is scoped.
 */
package com.zenvevia.amp.lib.locations;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearestLocationMenuFragment_MembersInjector implements
    MembersInjector<NearestLocationMenuFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  /**
   * Supplies the location-specific adapter type, kept apart from adapterProvider, which supplies
   * the plain MenuAdapter for the abstract menu fragment.
   */
  private final Provider<NearestLocationMenuFragment.NearestLocationMenuAdapter> adapterProvider2;

  public NearestLocationMenuFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<NearestLocationMenuFragment.NearestLocationMenuAdapter> adapterProvider2) {
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.adapterProvider2 = adapterProvider2;
  }

  /**
   * Only wraps the providers, so an injector can be built before any dependency is ready, as long
   * as it is ready when injectMembers is called.
   */
  public static MembersInjector<NearestLocationMenuFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<MenuAdapter> adapterProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<NearestLocationMenuFragment.NearestLocationMenuAdapter> adapterProvider2) {
    return new NearestLocationMenuFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, adapterProvider2);
  }

  /**
   * Superclass fields come before subclass fields, so the fragment's own setters run last. Every
   * get() here is a fresh request, with nine provider calls for seven providers.
   */
  @Override public void injectMembers(NearestLocationMenuFragment instance) {
    com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // Fills the AbstractMenuFragment adapter with a MenuAdapter. This is a different value from
    // the NearestLocationMenuAdapter written at the end of injection.
    com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // Writes the fragment's own adapter field from the second adapter provider.
    injectAdapter(instance, adapterProvider2.get());
    // The navigation manager provider was already queried for the AmpListFragment field, and this
    // separate get() fills the fragment's own navManager field.
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Writes the field directly, so adapter cannot be private in NearestLocationMenuFragment. No
   * null check is made on either argument.
   */
  public static void injectAdapter(
      NearestLocationMenuFragment instance,
      NearestLocationMenuFragment.NearestLocationMenuAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNavManager(
      NearestLocationMenuFragment instance,
      NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
