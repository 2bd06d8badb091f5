/*
 * Dagger members injector for KmlPlugin. injectMembers pulls a fresh value from each provider and
 * writes it straight into the plugin's package-visible fields. The static inject methods are also
 * used by KmlPlugin_Factory.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KmlPlugin_MembersInjector implements MembersInjector<KmlPlugin> {
  private final Provider<KmlUiManager> gisUiManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public KmlPlugin_MembersInjector(
      Provider<KmlUiManager> gisUiManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    this.gisUiManagerProvider = gisUiManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<KmlPlugin> create(
      Provider<KmlUiManager> gisUiManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    return new KmlPlugin_MembersInjector(gisUiManagerProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(KmlPlugin instance) {  
    injectGisUiManager(instance, gisUiManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Writes the field directly, so it only works because the field is not private and both classes
   * share a package.
   */
  public static void injectGisUiManager(KmlPlugin instance, KmlUiManager gisUiManager) {
    instance.gisUiManager = gisUiManager;
  }

  public static void injectNavManager(KmlPlugin instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
