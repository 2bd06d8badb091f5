/*
 * Writes the location manager into CustomMapSource's package-visible field. This happens either
 * through injectMembers, which takes a value from the provider, or through the static
 * injectLocationManager, which the factory calls directly.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected location manager on an already constructed CustomMapSource.
 */
public final class CustomMapSource_MembersInjector implements MembersInjector<CustomMapSource> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  public CustomMapSource_MembersInjector(Provider<AmpLocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<CustomMapSource> create(
      Provider<AmpLocationManager> locationManagerProvider) {
    return new CustomMapSource_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(CustomMapSource instance) {
    // Asks the provider on each call, so each instance gets whatever the provider returns at that
    // moment.
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(CustomMapSource instance, AmpLocationManager locationManager) {
    // A direct field write; it compiles because the field is not private and both classes share a
    // package.
    instance.locationManager = locationManager;
  }
}
