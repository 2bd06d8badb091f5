/*
 * Fills the dependency fields of a MultipleDaysFragment that already exists. injectMembers first
 * sets the four base fields through AmpListFragment_MembersInjector, then the four fields declared
 * on the fragment through the static setters below. MultipleDaysFragment_Factory calls the same
 * static setters when it builds a fragment itself.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment.MultipleDaysAdapter;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleDaysFragment_MembersInjector implements MembersInjector<MultipleDaysFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<MultipleDaysAdapter> adapterProvider;

  public MultipleDaysFragment_MembersInjector(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<MultipleDaysAdapter> adapterProvider) {
    // Only stores the providers; values are drawn each time injectMembers runs, so injecting the
    // same fragment twice replaces every field.
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MultipleDaysFragment> create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<MultipleDaysAdapter> adapterProvider) {
    return new MultipleDaysFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MultipleDaysFragment instance) {
    // Each field takes a new get() from its provider, so the static header manager and header
    // factory providers are called twice per injection.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectStaticHEaderManager(instance, staticHeaderManagerProvider.get());
    injectHeaderFactory(instance, headerFactoryProvider.get());
  }

  /**
   * These setters assign the fragment's package-private fields directly, which works because this
   * class is in the same package; renaming a field means changing the assignment in its setter
   * too.
   */
  public static void injectEventSvc(MultipleDaysFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }

  public static void injectAdapter(MultipleDaysFragment instance, MultipleDaysAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Sets the fragment's staticHEaderManager field as spelled there; the base-class
   * staticHeaderManager is set separately in injectMembers.
   */
  public static void injectStaticHEaderManager(MultipleDaysFragment instance,
      StaticHeaderManager staticHEaderManager) {
    instance.staticHEaderManager = staticHEaderManager;
  }

  public static void injectHeaderFactory(MultipleDaysFragment instance,
      HeaderFactory headerFactory) {
    instance.headerFactory = headerFactory;
  }
}
