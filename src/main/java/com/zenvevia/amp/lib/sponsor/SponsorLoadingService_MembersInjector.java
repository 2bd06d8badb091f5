/*
 * Sets the four injected fields of an existing SponsorLoadingService from providers. injectMembers
 * pulls a value from each provider and passes it to one static setter per field. The factory calls
 * those same setters directly after construction instead of going through an injector instance.
 */
package com.zenvevia.amp.lib.sponsor;

import com.zenvevia.amp.lib.ServiceToTableMap;
import com.zenvevia.amp.lib.SyncCallableService;
import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorLoadingService_MembersInjector implements MembersInjector<SponsorLoadingService> {
  /**
   * The providers are stored and not read until injectMembers runs.
   */
  private final Provider<ServiceToTableMap> serviceToTableMapProvider;

  private final Provider<SyncCallableService> callableSvcProvider;

  private final Provider<HostProvider> hostProvider;

  private final Provider<SponsorService> sponsorServiceProvider;

  public SponsorLoadingService_MembersInjector(Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider, Provider<HostProvider> hostProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    this.serviceToTableMapProvider = serviceToTableMapProvider;
    this.callableSvcProvider = callableSvcProvider;
    this.hostProvider = hostProvider;
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static MembersInjector<SponsorLoadingService> create(
      Provider<ServiceToTableMap> serviceToTableMapProvider,
      Provider<SyncCallableService> callableSvcProvider, Provider<HostProvider> hostProvider,
      Provider<SponsorService> sponsorServiceProvider) {
    return new SponsorLoadingService_MembersInjector(serviceToTableMapProvider, callableSvcProvider, hostProvider, sponsorServiceProvider);
  }

  @Override
  public void injectMembers(SponsorLoadingService instance) {
    // Fields are set in the same order the factory uses, and each call to injectMembers asks every
    // provider again.
    injectServiceToTableMap(instance, serviceToTableMapProvider.get());
    injectCallableSvc(instance, callableSvcProvider.get());
    injectHostProvider(instance, hostProvider.get());
    injectSponsorService(instance, sponsorServiceProvider.get());
  }

  /**
   * Each setter assigns its field directly, so the target fields must stay visible within this
   * package.
   */
  public static void injectServiceToTableMap(
      SponsorLoadingService instance, ServiceToTableMap serviceToTableMap) {
    instance.serviceToTableMap = serviceToTableMap;
  }

  public static void injectCallableSvc(
      SponsorLoadingService instance, SyncCallableService callableSvc) {
    instance.callableSvc = callableSvc;
  }

  public static void injectHostProvider(
      SponsorLoadingService instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectSponsorService(
      SponsorLoadingService instance, SponsorService sponsorService) {
    instance.sponsorService = sponsorService;
  }
}
