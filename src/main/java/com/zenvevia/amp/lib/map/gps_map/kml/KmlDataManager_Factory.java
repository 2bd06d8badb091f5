/*
 * Dagger factory for KmlDataManager; the single stateless factory instance returns a new manager,
 * with its own style cache and request list, on every get.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import dagger.internal.Factory;

public final class KmlDataManager_Factory implements Factory<KmlDataManager> {
  private static final KmlDataManager_Factory INSTANCE = new KmlDataManager_Factory();

  @Override
  public KmlDataManager get() {
    return new KmlDataManager();
  }

  public static KmlDataManager_Factory create() {
    return INSTANCE;
  }

  public static KmlDataManager newKmlDataManager() {
    return new KmlDataManager();
  }
}
