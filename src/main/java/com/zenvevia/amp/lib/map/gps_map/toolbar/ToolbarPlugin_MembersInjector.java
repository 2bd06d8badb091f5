/*
 * Injector that writes the three manager fields of a ToolbarPlugin built elsewhere. injectMembers
 * takes one value from each provider and passes it to the static setters, which assign the
 * package-visible fields directly. The factory calls the same setters right after construction.
 * Each setter writes a different field, so the calls do not depend on one another's order.
 */
package com.zenvevia.amp.lib.map.gps_map.toolbar;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on an already constructed ToolbarPlugin. The directions toolbars'
 * injectors reuse its static helpers.
 */
public final class ToolbarPlugin_MembersInjector implements MembersInjector<ToolbarPlugin> {
  private final Provider<AmpLocationManager> locationManagerProvider;
  private final Provider<FriendFinderManager> ffManagerProvider;
  private final Provider<NavigationManager> navManagerProvider;

  public ToolbarPlugin_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * The declared return type is the MembersInjector interface, so callers see only injectMembers.
   * The static setters stay reachable through the class name.
   */
  public static MembersInjector<ToolbarPlugin> create(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new ToolbarPlugin_MembersInjector(
        locationManagerProvider, ffManagerProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(ToolbarPlugin instance) {
    // Every call takes a fresh value from each provider, so injecting the same instance twice may
    // replace its managers with other objects.
    injectLocationManager(instance, locationManagerProvider.get());
    injectFfManager(instance, ffManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * A null instance throws NullPointerException. A null manager is stored as given, with no check.
   */
  public static void injectLocationManager(ToolbarPlugin instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectFfManager(ToolbarPlugin instance, FriendFinderManager ffManager) {
    instance.ffManager = ffManager;
  }

  public static void injectNavManager(ToolbarPlugin instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
