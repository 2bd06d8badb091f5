/*
 * Writes the two injected fields of an existing ParkingService directly, so it must stay in the
 * same package as those package-visible and protected fields. Neither injectMembers nor the static
 * helpers touch the static navManager; only the ParkingService constructor copies
 * injectedNavManager into it. Values injected here therefore do not reach the static click handler
 * in showParkingInfo.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingService_MembersInjector implements MembersInjector<ParkingService> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<NavigationManager> injectedNavManagerProvider;

  public ParkingService_MembersInjector(Provider<HostProvider> hostProvider,
      Provider<NavigationManager> injectedNavManagerProvider) {
    this.hostProvider = hostProvider;
    this.injectedNavManagerProvider = injectedNavManagerProvider;
  }

  public static MembersInjector<ParkingService> create(Provider<HostProvider> hostProvider,
      Provider<NavigationManager> injectedNavManagerProvider) {
    return new ParkingService_MembersInjector(hostProvider, injectedNavManagerProvider);
  }

  @Override
  public void injectMembers(ParkingService instance) {
    injectHostProvider(instance, hostProvider.get());
    injectInjectedNavManager(instance, injectedNavManagerProvider.get());
  }

  public static void injectHostProvider(ParkingService instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static void injectInjectedNavManager(ParkingService instance, NavigationManager injectedNavManager) {
    instance.injectedNavManager = injectedNavManager;
  }
}
