package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for KmlPlugin. get builds a new plugin with the no-argument constructor and then
 * sets its two injected fields from the providers, in the same way the members injector does.
 */
public final class KmlPlugin_Factory implements Factory<KmlPlugin> {
  private final Provider<KmlUiManager> gisUiManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public KmlPlugin_Factory(
      Provider<KmlUiManager> gisUiManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    this.gisUiManagerProvider = gisUiManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public KmlPlugin get() {    
    KmlPlugin instance = new KmlPlugin();
    // Both fields are set right after construction, so the plugin returned by get is ready for
    // init.
    KmlPlugin_MembersInjector.injectGisUiManager(instance, gisUiManagerProvider.get());
    KmlPlugin_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static KmlPlugin_Factory create(
      Provider<KmlUiManager> gisUiManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    return new KmlPlugin_Factory(gisUiManagerProvider, navManagerProvider);
  }

  /**
   * Returns a plugin with gisUiManager and navManager still null; they must be injected before
   * use.
   */
  public static KmlPlugin newKmlPlugin() {  
    return new KmlPlugin();
  }
}
