/*
 * Builds a SponsorLoadingService for Dagger: get creates a new instance through its
 * package-private constructor, then sets its four injected fields through the static methods of
 * SponsorLoadingService_MembersInjector. The providers are only stored at construction and are
 * queried once each per get call.
 */
package com.zenvevia.amp.lib.sponsor;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorLoadingService_Factory implements Factory<SponsorLoadingService> {
  /**
   * One provider per injected field of the service.
   */
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<HostProvider> hostProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  public SponsorLoadingService_Factory(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider, Provider<HostProvider> hostProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.hostProvider = hostProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  @Override
  public SponsorLoadingService get() {
    // The constructor leaves the injected fields null, so the instance is usable only after these
    // four assignments.
    SponsorLoadingService instance = newSponsorLoadingService();
    SponsorLoadingService_MembersInjector.injectServiceToTableMap(
        instance, serviceToTableMapProvider.get());
    SponsorLoadingService_MembersInjector.injectCallableSvc(instance, callableSvcProvider.get());
    SponsorLoadingService_MembersInjector.injectHostProvider(instance, hostProvider.get());
    SponsorLoadingService_MembersInjector.injectSponsorService(instance, sponsorServiceProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static SponsorLoadingService_Factory create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider, Provider<HostProvider> hostProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    return new SponsorLoadingService_Factory(serviceToTableMapProvider, callableSvcProvider, hostProvider, sponsorServiceProvider);
  }

  /**
   * Bare construction with no fields injected; get adds them afterwards.
   */
  public static SponsorLoadingService newSponsorLoadingService() {
    return new SponsorLoadingService();
  }
}
