/*
 * Dagger factory for ToolbarPlugin: every get call makes a new instance and asks each of its three
 * providers for a value again. The static create and newToolbarPlugin methods are the entry points
 * for callers that hold no factory instance.
 */
package com.zenvevia.amp.lib.map.gps_map.toolbar;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ToolbarPlugin with the no-argument constructor and then field-injects the location
 * manager, friend finder manager and navigation manager.
 */
public final class ToolbarPlugin_Factory implements Factory<ToolbarPlugin> {
  private final Provider<AmpLocationManager> locationManagerProvider;
  private final Provider<FriendFinderManager> ffManagerProvider;
  private final Provider<NavigationManager> navManagerProvider;

  public ToolbarPlugin_Factory(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.ffManagerProvider = ffManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public ToolbarPlugin get() {
    // The managers are set only after the constructor returns, so the ToolbarPlugin constructor
    // cannot use any of them.
    ToolbarPlugin instance = newToolbarPlugin();
    // Each get asks the provider again; whether the manager is shared or new depends on that
    // provider's binding.
    ToolbarPlugin_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    ToolbarPlugin_MembersInjector.injectFfManager(instance, ffManagerProvider.get());
    ToolbarPlugin_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static ToolbarPlugin_Factory create(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<FriendFinderManager> ffManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new ToolbarPlugin_Factory(locationManagerProvider, ffManagerProvider, navManagerProvider);
  }

  /**
   * Only constructs the plugin and does not inject it, so a caller of this method must set the
   * three managers itself.
   */
  public static ToolbarPlugin newToolbarPlugin() {
    return new ToolbarPlugin();
  }
}
