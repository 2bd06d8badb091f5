/*
 * Builds LocationDelegate instances for Dagger. get creates one with the no-argument constructor
 * and fills its locationManager from the provider through the members injector.
 * newLocationDelegate skips that injection, leaving the field to init's own inject call.
 */
package com.zenvevia.amp.lib.map.gps_map.locations;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDelegate_Factory implements Factory<LocationDelegate> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  public LocationDelegate_Factory(
      Provider<AmpLocationManager> locationManagerProvider) {  
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationDelegate get() {  
    LocationDelegate instance = new LocationDelegate();
    // The provider is queried on each get call, so each instance receives whatever the provider
    // returns at that moment.
    LocationDelegate_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  public static LocationDelegate_Factory create(
      Provider<AmpLocationManager> locationManagerProvider) {  
    return new LocationDelegate_Factory(locationManagerProvider);
  }

  public static LocationDelegate newLocationDelegate() {  
    return new LocationDelegate();
  }
}
