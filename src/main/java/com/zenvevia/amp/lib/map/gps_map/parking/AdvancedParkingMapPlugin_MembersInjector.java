/*
 * Fills the two injected fields of an existing AdvancedParkingMapPlugin. injectMembers reads one
 * value from each stored provider and passes it to the matching static method, which assigns the
 * field directly. The factory calls those static methods after construction, and the plugin's init
 * fills the same fields through the activity's component.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedParkingMapPlugin_MembersInjector
    implements MembersInjector<AdvancedParkingMapPlugin> {
  private final Provider<ParkingService> parkingServiceProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public AdvancedParkingMapPlugin_MembersInjector(Provider<ParkingService> parkingServiceProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.parkingServiceProvider = parkingServiceProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<AdvancedParkingMapPlugin> create(
      Provider<ParkingService> parkingServiceProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new AdvancedParkingMapPlugin_MembersInjector(parkingServiceProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(AdvancedParkingMapPlugin instance) {
    injectParkingService(instance, parkingServiceProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  public static void injectParkingService(
      AdvancedParkingMapPlugin instance, ParkingService parkingService) {
    // Each assignment overwrites any earlier value, so injecting an already-initialised plugin
    // replaces its services.
    instance.parkingService = parkingService;
  }

  public static void injectNavManager(
      AdvancedParkingMapPlugin instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
