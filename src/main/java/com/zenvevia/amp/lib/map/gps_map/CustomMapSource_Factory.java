/*
 * Each get() builds a new CustomMapSource with its empty constructor and then sets its location
 * manager through CustomMapSource_MembersInjector. The value is taken from the provider on every
 * call.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CustomMapSource with the no-argument constructor and then field-injects the location
 * manager.
 */
public final class CustomMapSource_Factory implements Factory<CustomMapSource> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  public CustomMapSource_Factory(Provider<AmpLocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public CustomMapSource get() {
    CustomMapSource instance = newCustomMapSource();
    // Until this line the instance's location manager is null, so calling activate before it would
    // throw a NullPointerException.
    CustomMapSource_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the provider without asking it for a value; values are taken only in get().
   */
  public static CustomMapSource_Factory create(Provider<AmpLocationManager> locationManagerProvider) {
    return new CustomMapSource_Factory(locationManagerProvider);
  }

  public static CustomMapSource newCustomMapSource() {
    return new CustomMapSource();
  }
}
