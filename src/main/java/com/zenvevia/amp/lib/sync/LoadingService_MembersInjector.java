/*
 * Injects an existing LoadingService with the same five assignments, in the same order, as
 * LoadingService_Factory.get, but without constructing it. The three inherited fields go through
 * AbstractLoadingService_MembersInjector, then eventSvc and the subclass hostProvider through the
 * setters here. One provider serves both host fields.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.schedule.EventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingService_MembersInjector implements MembersInjector<LoadingService> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<HostProvider> hostProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<EventService> eventSvcProvider;

  public LoadingService_MembersInjector(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HostProvider> hostProvider, Provider<SyncCallableService> callableSvcProvider,
      Provider<EventService> eventSvcProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.hostProvider = hostProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  public static MembersInjector<LoadingService> create(
      Provider<ServiceToTableMap> serviceToTableMapProvider, Provider<HostProvider> hostProvider,
      Provider<SyncCallableService> callableSvcProvider,
      Provider<EventService> eventSvcProvider) {
    return new LoadingService_MembersInjector(serviceToTableMapProvider, hostProvider, callableSvcProvider, eventSvcProvider);
  }

  @Override
  public void injectMembers(LoadingService instance) {
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, hostProvider.get());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
    // Sets LoadingService's own hostProvider, which hides the base-class field of the same name;
    // setContentStrings reads this one.
    injectHostProvider(instance, hostProvider.get());
  }

  public static void injectEventSvc(LoadingService instance, EventService eventSvc) {
    // Direct assignment works because eventSvc is package-private; getEventService returns exactly
    // this value.
    instance.eventSvc = eventSvc;
  }

  public static void injectHostProvider(LoadingService instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
