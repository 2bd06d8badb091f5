/*
 * Sets LocationDelegate's injected locationManager field for Dagger. injectMembers pulls a value
 * from the provider on each call, while the static injectLocationManager lets the factory assign a
 * value it already has.
 */
package com.zenvevia.amp.lib.map.gps_map.locations;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationDelegate_MembersInjector implements MembersInjector<LocationDelegate> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  public LocationDelegate_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider) {  
    this.locationManagerProvider = locationManagerProvider;  
  }

  public static MembersInjector<LocationDelegate> create(
      Provider<AmpLocationManager> locationManagerProvider) {  
    return new LocationDelegate_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(LocationDelegate instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(LocationDelegate instance, AmpLocationManager locationManager) {
    // A direct field write works because locationManager has package access and this class is in
    // the same package.
    instance.locationManager = locationManager;
  }
}
