/*
 * Dagger members injector for AbstractParkingMapActivity: injectMembers fills the fields declared
 * up the class chain through the AMPActivity and AmpMapActivity injectors, then sets
 * parkingService directly, taking one value from each provider per call. create is the factory
 * entry point, and injectParkingService sets that single field for callers that supply the value
 * themselves.
 */
package com.zenvevia.amp.lib.map.parking;

import com.zenvevia.amp.lib.base.AMPActivity_MembersInjector;
import com.zenvevia.amp.lib.base.BaseActivityHelper;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.AmpMapActivity_MembersInjector;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractParkingMapActivity_MembersInjector implements
    MembersInjector<AbstractParkingMapActivity> {
  private final Provider<BaseActivityHelper> helperProvider;
  private final Provider<AmpLocationManager> locationManagerProvider;
  private final Provider<FriendFinderManager> ffManagerProvider;
  private final Provider<HostProvider> hostProvider;
  private final Provider<ParkingService> parkingServiceProvider;

  /**
   * Providers are only stored here; nothing is obtained from them until injectMembers runs.
   */
  public AbstractParkingMapActivity_MembersInjector(
      Provider<BaseActivityHelper> helperProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<HostProvider> hostProvider,
      Provider<ParkingService> parkingServiceProvider) {  
    this.helperProvider = helperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.hostProvider = hostProvider;
    this.parkingServiceProvider = parkingServiceProvider;
  }

  public static MembersInjector<AbstractParkingMapActivity> create(
      Provider<BaseActivityHelper> helperProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<HostProvider> hostProvider,
      Provider<ParkingService> parkingServiceProvider) {  
    return new AbstractParkingMapActivity_MembersInjector(helperProvider, locationManagerProvider, ffManagerProvider, hostProvider, parkingServiceProvider);
  }

  /**
   * Order follows the class chain: the base helper first, then the map activity's three fields,
   * then this class's own parkingService.
   */
  @Override
  public void injectMembers(AbstractParkingMapActivity instance) {
    // Each get runs at injection time, so an unscoped binding gives every activity instance its
    // own object.
    AMPActivity_MembersInjector.injectHelper(instance, helperProvider.get());
    AmpMapActivity_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    AmpMapActivity_MembersInjector.injectFfManager(instance, ffManagerProvider.get());
    AmpMapActivity_MembersInjector.injectHostProvider(instance, hostProvider.get());
    instance.parkingService = parkingServiceProvider.get();
  }

  /**
   * Sets only parkingService; the inherited fields are left as they are.
   */
  public static void injectParkingService(AbstractParkingMapActivity instance,
      ParkingService parkingService) {
    instance.parkingService = parkingService;
  }
}
