/*
 * Injects the event service and the host provider into an existing ARNavigationManagerImpl. It
 * delegates to NavigationManagerImpl's static injectors because both fields belong to the
 * superclass. It sets the same two fields, in the same order, as the factory does.
 */
package com.zenvevia.amp.ar_library;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl_MembersInjector;
import com.zenvevia.amp.lib.schedule.EventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARNavigationManagerImpl_MembersInjector implements MembersInjector<ARNavigationManagerImpl> {
  private final Provider<EventService> eventSvcProvider;
  private final Provider<HostProvider> hostProvider;

  public ARNavigationManagerImpl_MembersInjector(Provider<EventService> eventSvcProvider, Provider<HostProvider> hostProvider) {
    this.eventSvcProvider = eventSvcProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<ARNavigationManagerImpl> create(Provider<EventService> eventSvcProvider, Provider<HostProvider> hostProvider) {
    return new ARNavigationManagerImpl_MembersInjector(eventSvcProvider, hostProvider);
  }

  @Override
  public void injectMembers(ARNavigationManagerImpl instance) {
    // Both providers are resolved on every injectMembers call, the event service first and then
    // the host provider.
    NavigationManagerImpl_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    NavigationManagerImpl_MembersInjector.injectHostProvider(instance, hostProvider.get());
  }
}
