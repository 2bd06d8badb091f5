/*
 * Fills the injected fields of ChallengesDirectionToolbarPlugin from Dagger providers.
 * injectMembers first sets the three fields inherited from ToolbarPlugin through
 * ToolbarPlugin_MembersInjector, then the two fields the subclass declares itself. The static
 * inject methods assign package-private fields directly, so this class has to stay in the same
 * package as the plugin.
 */
package com.zenvevia.amp.lib.map.gps_map.directions;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.gps_map.toolbar.ToolbarPlugin_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengesDirectionToolbarPlugin_MembersInjector
    implements MembersInjector<ChallengesDirectionToolbarPlugin> {
  private final Provider<AmpLocationManager> locationManagerProvider;
  private final Provider<FriendFinderManager> ffManagerProvider;
  private final Provider<NavigationManager> navManagerProvider;
  private final Provider<ChallengesDirectionsPlugin> directionsPluginProvider;

  public ChallengesDirectionToolbarPlugin_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ChallengesDirectionsPlugin> directionsPluginProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.navManagerProvider = navManagerProvider;
    this.directionsPluginProvider = directionsPluginProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<ChallengesDirectionToolbarPlugin> create(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider,
      Provider<ChallengesDirectionsPlugin> directionsPluginProvider) {
    return new ChallengesDirectionToolbarPlugin_MembersInjector(
        locationManagerProvider, ffManagerProvider, navManagerProvider, directionsPluginProvider);
  }

  @Override
  public void injectMembers(ChallengesDirectionToolbarPlugin instance) {
    // locationManagerProvider.get() is called twice, once for the inherited field and once for the
    // subclass's own locationManager field; whether both receive the same instance depends on the
    // provider's scoping.
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    ToolbarPlugin_MembersInjector.injectFfManager(instance, ffManagerProvider.get());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectDirectionsPlugin(instance, directionsPluginProvider.get());
  }

  public static void injectLocationManager(
      ChallengesDirectionToolbarPlugin instance,
      AmpLocationManager locationManager) {
    // Direct assignment, which works only because the field is package-private.
    instance.locationManager = locationManager;
  }

  public static void injectDirectionsPlugin(
      ChallengesDirectionToolbarPlugin instance,
      ChallengesDirectionsPlugin directionsPlugin) {
    instance.directionsPlugin = directionsPlugin;
  }
}
