/*
 * Sets the three injectable fields of an AbstractLoadingService from Dagger providers: its
 * service-to-table map, host provider and sync callable service. injectMembers fetches one value
 * per provider, in the order map, host, callable service, and passes each to a static setter.
 * LoadingService's factory and members injector reuse these setters before they set the subclass's
 * own fields.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractLoadingService_MembersInjector implements MembersInjector<AbstractLoadingService> {
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  /**
   * The field is named like the value it supplies, so hostProvider.get() yields the HostProvider
   * itself.
   */
  private final Provider<HostProvider> hostProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  public AbstractLoadingService_MembersInjector(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<HostProvider> hostProvider, Provider<SyncCallableService> callableSvcProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.hostProvider = hostProvider;
    this.callableSvcProvider = callableSvcProvider;
  }

  public static MembersInjector<AbstractLoadingService> create(
      Provider<ServiceToTableMap> serviceToTableMapProvider, Provider<HostProvider> hostProvider,
      Provider<SyncCallableService> callableSvcProvider) {
    return new AbstractLoadingService_MembersInjector(serviceToTableMapProvider, hostProvider, callableSvcProvider);
  }

  @Override
  public void injectMembers(AbstractLoadingService instance) {
    injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    injectHostProvider(instance, hostProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
  }

  public static void injectServiceToTableMap(AbstractLoadingService instance,
      ServiceToTableMap serviceToTableMap) {
    instance.serviceToTableMap = serviceToTableMap;
  }

  public static void injectHostProvider(AbstractLoadingService instance, HostProvider hostProvider) {
    // Writes the base-class field; LoadingService declares its own field of the same name, which
    // LoadingService_MembersInjector.injectHostProvider sets separately.
    instance.hostProvider = hostProvider;
  }

  public static void injectCallableSvc(AbstractLoadingService instance,
      SyncCallableService callableSvc) {
    instance.callableSvc = callableSvc;
  }
}
