/*
 * Dagger member injector for `KindleMapController` that fills its `locationManager` field after
 * construction. The provider passed to `create` is stored. Each `injectMembers` call asks it for a
 * location manager and hands that to the static `injectLocationManager`. Because the static method
 * writes the field directly, the field cannot be private.
 */
package com.zenvevia.amp.lib.map.gps_map.controller;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindleMapController_MembersInjector
    implements MembersInjector<KindleMapController> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  public KindleMapController_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<KindleMapController> create(
      Provider<AmpLocationManager> locationManagerProvider) {
    return new KindleMapController_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(KindleMapController instance) {
    // A new `get()` happens on every injection, so the provider's scoping decides whether
    // instances share one manager.
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(
      KindleMapController instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
