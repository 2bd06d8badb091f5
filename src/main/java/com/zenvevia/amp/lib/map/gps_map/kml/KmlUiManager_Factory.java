/*
 * Supplies KmlUiManager instances for Dagger injection. get and newKmlUiManager each build a new
 * manager with the no-argument constructor, and create returns one shared factory.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import dagger.internal.Factory;

public final class KmlUiManager_Factory implements Factory<KmlUiManager> {
  private static final KmlUiManager_Factory INSTANCE = new KmlUiManager_Factory();

  @Override
  public KmlUiManager get() {
    return new KmlUiManager();
  }

  public static KmlUiManager_Factory create() {
    return INSTANCE;
  }

  public static KmlUiManager newKmlUiManager() {
    return new KmlUiManager();
  }
}
