/*
 * Builds a NavigationManagerImpl with its no-argument constructor and then fills its event-service
 * and host-provider fields through the members injector's static setters. Each call to get() pulls
 * a value from both providers afresh, so the scope of each dependency is decided by the Provider
 * passed in.
 */
package com.zenvevia.amp.lib.nav;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.schedule.EventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationManagerImpl_Factory implements Factory<NavigationManagerImpl> {
  private final Provider<EventService> eventSvcProvider;
  private final Provider<HostProvider> hostProvider;

  public NavigationManagerImpl_Factory(Provider<EventService> eventSvcProvider,
      Provider<HostProvider> hostProvider) {  
    this.eventSvcProvider = eventSvcProvider;
    this.hostProvider = hostProvider;
  }

  @Override 
  public NavigationManagerImpl get() {
    // The instance is only complete after both inject calls, because the constructor sets neither
    // dependency.
    NavigationManagerImpl instance = new NavigationManagerImpl();
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static NavigationManagerImpl_Factory create(Provider<EventService> eventSvcProvider,
      Provider<HostProvider> hostProvider) {
    return new NavigationManagerImpl_Factory(eventSvcProvider, hostProvider);
  }

  /**
   * Returns an instance with eventSvc and hostProvider still unset, so the caller must inject
   * them.
   */
  public static NavigationManagerImpl newNavigationManagerImpl() {
    return new NavigationManagerImpl();
  }
}
