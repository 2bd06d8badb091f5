/*
 * Sets the eventSvc and hostProvider fields on an existing NavigationManagerImpl. injectMembers
 * pulls both values from the stored providers, while the static setters take values directly and
 * are also used by the factory after construction.
 */
package com.zenvevia.amp.lib.nav;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.schedule.EventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationManagerImpl_MembersInjector implements MembersInjector<NavigationManagerImpl> {
  private final Provider<EventService> eventSvcProvider;
  private final Provider<HostProvider> hostProvider;

  public NavigationManagerImpl_MembersInjector(Provider<EventService> eventSvcProvider,
      Provider<HostProvider> hostProvider) {  
    this.eventSvcProvider = eventSvcProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<NavigationManagerImpl> create(
      Provider<EventService> eventSvcProvider, Provider<HostProvider> hostProvider) {
    return new NavigationManagerImpl_MembersInjector(eventSvcProvider, hostProvider);
  }

  @Override 
  public void injectMembers(NavigationManagerImpl instance) {
    // Each call fetches new values from the providers and overwrites whatever the fields held
    // before.
    injectEventSvc(instance, eventSvcProvider.get());
    injectHostProvider(instance, hostProvider.get());
  }

  public static void injectEventSvc(NavigationManagerImpl instance, EventService eventSvc) {
    // Writes the field directly, so the field must stay visible within this package, and a null
    // value is stored as is.
    instance.eventSvc = eventSvc;
  }

  public static void injectHostProvider(NavigationManagerImpl instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
