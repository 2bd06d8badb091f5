/*
 * Dagger members injector that fills a DirectionToolbarPlugin's injected fields from four
 * providers. The three fields declared in ToolbarPlugin are set first through that class's
 * injector, then this class's own location manager and directions plugin fields.
 */
package com.zenvevia.amp.lib.map.gps_map.directions;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectionToolbarPlugin_MembersInjector implements MembersInjector<DirectionToolbarPlugin> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<FriendFinderManager> ffManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<DirectionsPlugin> directionsPluginProvider;

  public DirectionToolbarPlugin_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<DirectionsPlugin> directionsPluginProvider) {  
    this.locationManagerProvider = locationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.navManagerProvider = navManagerProvider;
    this.directionsPluginProvider = directionsPluginProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<DirectionToolbarPlugin> create(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<DirectionsPlugin> directionsPluginProvider) {  
    return new DirectionToolbarPlugin_MembersInjector(locationManagerProvider, ffManagerProvider, navManagerProvider, directionsPluginProvider);
  }

  @Override
  public void injectMembers(DirectionToolbarPlugin instance) {
    // Superclass fields are filled before the subclass fields.
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    ToolbarPlugin_MembersInjector.injectFfManager(instance, ffManagerProvider.get());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    // The location manager is fetched again and written to the field declared in
    // DirectionToolbarPlugin, separate from the ToolbarPlugin field set above; each get() is its
    // own request to the provider.
    injectLocationManager(instance, locationManagerProvider.get());
    injectDirectionsPlugin(instance, directionsPluginProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, which is why those fields are
   * not private.
   */
  public static void injectLocationManager(DirectionToolbarPlugin instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDirectionsPlugin(DirectionToolbarPlugin instance, DirectionsPlugin directionsPlugin) {
    instance.directionsPlugin = directionsPlugin;
  }
}
