/*
 * Dagger factory for ARNavigationManagerImpl. The constructor takes no arguments, so
 * provideInstance builds the object first and then sets the event service and host provider
 * through NavigationManagerImpl's injector, because those fields belong to the superclass.
 */
package com.zenvevia.amp.ar_library;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ARNavigationManagerImpl_Factory implements Factory<ARNavigationManagerImpl> {
  private final Provider<EventService> eventSvcProvider;
  private final Provider<HostProvider> hostProvider;

  public ARNavigationManagerImpl_Factory(Provider<EventService> eventSvcProvider, Provider<HostProvider> hostProvider) {
    this.eventSvcProvider = eventSvcProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public ARNavigationManagerImpl get() {  
    return provideInstance(eventSvcProvider, hostProvider);
  }

  public static ARNavigationManagerImpl provideInstance(Provider<EventService> eventSvcProvider, Provider<HostProvider> hostProvider) {
    // Injection happens after construction, so the constructor cannot rely on either field.
    ARNavigationManagerImpl instance = new ARNavigationManagerImpl();
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static ARNavigationManagerImpl_Factory create(Provider<EventService> eventSvcProvider, Provider<HostProvider> hostProvider) {
    return new ARNavigationManagerImpl_Factory(eventSvcProvider, hostProvider);
  }

  /**
   * The object returned here has neither the event service nor the host provider set; the caller
   * must inject both before use.
   */
  public static ARNavigationManagerImpl newARNavigationManagerImpl() {
    return new ARNavigationManagerImpl();
  }
}
