/*
 * Builds a fully populated MultipleDaysFragment from six providers. get() creates the fragment and
 * sets the four base-fragment fields through AmpListFragment_MembersInjector. It then sets the
 * fragment's own four fields through MultipleDaysFragment_MembersInjector, in the same order that
 * class's injectMembers uses. create wraps the constructor, and newMultipleDaysFragment returns a
 * fragment with none of these fields set.
 */
package com.zenvevia.amp.lib.schedule;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment.MultipleDaysAdapter;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleDaysFragment_Factory implements Factory<MultipleDaysFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<MultipleDaysAdapter> adapterProvider;

  public MultipleDaysFragment_Factory(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<MultipleDaysAdapter> adapterProvider) {
    // Only stores the providers; nothing is obtained until get() runs, and each get() call draws
    // new values from them.
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MultipleDaysFragment get() {
    MultipleDaysFragment instance = new MultipleDaysFragment();
    // The static header manager and header factory providers are each read twice, once for the
    // base-class field and once for the subclass field; whether both fields get the same object
    // depends on how those providers are scoped.
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance,
        staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    MultipleDaysFragment_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    MultipleDaysFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    MultipleDaysFragment_MembersInjector.injectStaticHEaderManager(instance,
        staticHeaderManagerProvider.get());
    MultipleDaysFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    return instance;
  }

  public static MultipleDaysFragment_Factory create(
      Provider<SponsorService> sponsorServiceProvider,
      Provider<StaticHeaderManager> staticHeaderManagerProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<MultipleDaysAdapter> adapterProvider) {
    return new MultipleDaysFragment_Factory(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, eventSvcProvider, adapterProvider);
  }

  /**
   * The caller must inject this fragment, for example through
   * MultipleDaysFragment_MembersInjector, before onActivityCreated reads eventSvc.
   */
  public static MultipleDaysFragment newMultipleDaysFragment() {
    return new MultipleDaysFragment();
  }
}
