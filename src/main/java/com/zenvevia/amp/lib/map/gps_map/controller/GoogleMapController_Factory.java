/*
 * Dagger factory for `GoogleMapController` with no dependencies: `create` returns a single shared
 * factory, and each `get` builds a new controller.
 */
package com.zenvevia.amp.lib.map.gps_map.controller;

import dagger.internal.Factory;

public final class GoogleMapController_Factory implements Factory<GoogleMapController> {
  private static final GoogleMapController_Factory INSTANCE = new GoogleMapController_Factory();

  @Override
  public GoogleMapController get() {
    return new GoogleMapController();
  }

  public static GoogleMapController_Factory create() {
    return INSTANCE;
  }

  public static GoogleMapController newGoogleMapController() {
    return new GoogleMapController();
  }
}
