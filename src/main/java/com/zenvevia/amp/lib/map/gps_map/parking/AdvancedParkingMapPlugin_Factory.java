/*
 * Creates AdvancedParkingMapPlugin for Dagger: get() calls the no-argument constructor, then sets
 * parkingService and navManager through the members injector's static methods, taking one value
 * from each provider per call. The static create and newAdvancedParkingMapPlugin methods build the
 * factory or a bare instance.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedParkingMapPlugin_Factory implements Factory<AdvancedParkingMapPlugin> {
  private final Provider<ParkingService> parkingServiceProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public AdvancedParkingMapPlugin_Factory(Provider<ParkingService> parkingServiceProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.parkingServiceProvider = parkingServiceProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public AdvancedParkingMapPlugin get() {
    // This instance has null parkingService and navManager until the two injections below;
    // newAdvancedParkingMapPlugin alone returns it unfilled.
    AdvancedParkingMapPlugin instance = newAdvancedParkingMapPlugin();
    AdvancedParkingMapPlugin_MembersInjector.injectParkingService(
        instance, parkingServiceProvider.get());
    AdvancedParkingMapPlugin_MembersInjector.injectNavManager(
        instance, navManagerProvider.get());
    return instance;
  }

  public static AdvancedParkingMapPlugin_Factory create(
      Provider<ParkingService> parkingServiceProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new AdvancedParkingMapPlugin_Factory(parkingServiceProvider, navManagerProvider);
  }

  public static AdvancedParkingMapPlugin newAdvancedParkingMapPlugin() {
    return new AdvancedParkingMapPlugin();
  }
}
