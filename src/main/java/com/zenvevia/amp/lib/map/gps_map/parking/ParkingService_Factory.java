/*
 * Creates ParkingService instances for Dagger. get() calls the no-argument constructor, which
 * already injects itself through the application component, and then overwrites hostProvider and
 * injectedNavManager with values from this factory's providers. The static navManager is copied
 * inside the constructor, so it keeps the component's value, not the one set afterwards.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingService_Factory implements Factory<ParkingService> {
  private final Provider<HostProvider> hostProvider;

  private final Provider<NavigationManager> injectedNavManagerProvider;

  public ParkingService_Factory(Provider<HostProvider> hostProvider,
      Provider<NavigationManager> injectedNavManagerProvider) {
    this.hostProvider = hostProvider;
    this.injectedNavManagerProvider = injectedNavManagerProvider;
  }

  /**
   * Each call builds a new instance and asks both providers for fresh values; nothing is cached.
   */
  @Override
  public ParkingService get() {
    ParkingService instance = newParkingService();
    ParkingService_MembersInjector.injectHostProvider(instance, hostProvider.get());
    ParkingService_MembersInjector.injectInjectedNavManager(instance, injectedNavManagerProvider.get());
    return instance;
  }

  public static ParkingService_Factory create(Provider<HostProvider> hostProvider,
      Provider<NavigationManager> injectedNavManagerProvider) {
    return new ParkingService_Factory(hostProvider, injectedNavManagerProvider);
  }

  public static ParkingService newParkingService() {
    return new ParkingService();
  }
}
