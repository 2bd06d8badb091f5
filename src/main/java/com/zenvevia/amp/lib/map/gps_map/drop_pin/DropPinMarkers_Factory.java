/*
 * Supplies DropPinMarkers for dependency injection: create() always returns one shared factory,
 * and each get() builds a new object through the no-argument constructor.
 */
package com.zenvevia.amp.lib.map.gps_map.drop_pin;

import dagger.internal.Factory;

public final class DropPinMarkers_Factory implements Factory<DropPinMarkers> {
  /**
   * The factory keeps no state, so one instance serves every caller.
   */
  private static final DropPinMarkers_Factory INSTANCE = new DropPinMarkers_Factory();

  @Override
  public DropPinMarkers get() {
    return new DropPinMarkers();
  }

  public static DropPinMarkers_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link DropPinMarkers#DropPinMarkers()}. */
  public static DropPinMarkers newDropPinMarkers() { 
    return new DropPinMarkers();
  }
}
