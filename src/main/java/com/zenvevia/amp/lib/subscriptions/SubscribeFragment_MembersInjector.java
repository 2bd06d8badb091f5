/*
 * Fills in every injectable field of a SubscribeFragment from nine providers supplied at
 * construction or through create. injectMembers first sets the fields declared in AmpListFragment,
 * then those in AbstractMenuFragment, then the three declared on SubscribeFragment itself through
 * the static inject methods at the end of the class. Those static setters write the
 * package-visible fields directly, so they can also be called alone to set a single field. Each
 * provider's get() runs at injection time, not at construction.
 */
package com.zenvevia.amp.lib.subscriptions;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.base.AmpListFragment_MembersInjector;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment_MembersInjector;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.menu.MenuManager;
import com.zenvevia.amp.lib.menu.StaticHeaderManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeFragment_MembersInjector implements MembersInjector<SubscribeFragment> {
  private final Provider<SponsorService> sponsorServiceProvider;

  private final Provider<StaticHeaderManager> staticHeaderManagerProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<HostProvider> hostProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  public SubscribeFragment_MembersInjector(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider, Provider<HostProvider> hostProvider, Provider<EventService> eventSvcProvider, Provider<SyncCallableService> callableSvcProvider) {  
    this.sponsorServiceProvider = sponsorServiceProvider;
    this.staticHeaderManagerProvider = staticHeaderManagerProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.navManagerProvider = navManagerProvider;
    this.adapterProvider = adapterProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.hostProvider = hostProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.callableSvcProvider = callableSvcProvider;
  }

  public static MembersInjector<SubscribeFragment> create(Provider<SponsorService> sponsorServiceProvider, Provider<StaticHeaderManager> staticHeaderManagerProvider, Provider<HeaderFactory> headerFactoryProvider, Provider<NavigationManager> navManagerProvider, Provider<MenuAdapter> adapterProvider, Provider<MenuManager> menuManagerProvider, Provider<HostProvider> hostProvider, Provider<EventService> eventSvcProvider, Provider<SyncCallableService> callableSvcProvider) {  return new SubscribeFragment_MembersInjector(sponsorServiceProvider, staticHeaderManagerProvider, headerFactoryProvider, navManagerProvider, adapterProvider, menuManagerProvider, hostProvider, eventSvcProvider, callableSvcProvider);
  }

  /**
   * The header factory and static header manager providers are each called twice, once for the
   * AmpListFragment field and once for the AbstractMenuFragment field. The two fields receive the
   * same object only if the provider returns the same instance, which depends on its binding
   * scope.
   */
  @Override
  public void injectMembers(SubscribeFragment instance) {  
    AmpListFragment_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    AmpListFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    AmpListFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpListFragment_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // Menu-fragment fields are set after the list-fragment ones. Each setter is an independent
    // assignment, so the order does not change the final values.
    AbstractMenuFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    AbstractMenuFragment_MembersInjector.injectMenuManager(instance, menuManagerProvider.get());
    AbstractMenuFragment_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AbstractMenuFragment_MembersInjector.injectStaticHeaderManager(instance, staticHeaderManagerProvider.get());
    // SubscribeFragment's own fields are set last, after all inherited ones.
    injectHostProvider(instance, hostProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
  }

  /**
   * This setter and the two below are plain assignments with no checks.
   */
  public static void injectHostProvider(SubscribeFragment instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectEventSvc(SubscribeFragment instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }

  public static void injectCallableSvc(SubscribeFragment instance, SyncCallableService callableSvc) {
    instance.callableSvc = callableSvc;
  }
}
