/*
 * Creates a LoadingService for Dagger and then sets its fields. The three inherited ones go
 * through AbstractLoadingService_MembersInjector, then the subclass's event service and its own
 * hostProvider field go through LoadingService_MembersInjector. The constructor has already
 * injected itself through the application component, so these later assignments decide the final
 * values.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.schedule.EventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingService_Factory implements Factory<LoadingService> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<HostProvider> hostProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<EventService> eventSvcProvider;

  public LoadingService_Factory(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HostProvider> hostProvider, Provider<SyncCallableService> callableSvcProvider,
      Provider<EventService> eventSvcProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.hostProvider = hostProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.eventSvcProvider = eventSvcProvider;
  }

  @Override
  public LoadingService get() {
    LoadingService instance = newLoadingService();
    AbstractLoadingService_MembersInjector.injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    AbstractLoadingService_MembersInjector.injectHostProvider(instance, hostProvider.get());
    AbstractLoadingService_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    LoadingService_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    // hostProvider.get() is called once for the base field and again here for the subclass field;
    // unless the provider is scoped, the two fields can hold different HostProvider objects.
    LoadingService_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static LoadingService_Factory create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HostProvider> hostProvider, Provider<SyncCallableService> callableSvcProvider,
      Provider<EventService> eventSvcProvider) {
    return new LoadingService_Factory(serviceToTableMapProvider, hostProvider, callableSvcProvider, eventSvcProvider);
  }

  /**
   * LibraryApplication.context must be set first, since the constructor reads it.
   */
  public static LoadingService newLoadingService() {
    return new LoadingService();
  }
}
