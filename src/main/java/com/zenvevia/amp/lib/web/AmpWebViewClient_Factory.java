/*
 * Builds AmpWebViewClient instances for dependency injection. get creates one with the no-argument
 * constructor, then fills its location and navigation managers from the two providers through the
 * members injector's static setters. Each provider is queried once per get, so every new instance
 * gets whatever its provider returns at that moment.
 */
package com.zenvevia.amp.lib.web;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmpWebViewClient_Factory implements Factory<AmpWebViewClient> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public AmpWebViewClient_Factory(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public AmpWebViewClient get() {
    AmpWebViewClient instance = newAmpWebViewClient();
    AmpWebViewClient_MembersInjector.injectLocationManager(
        instance, locationManagerProvider.get());
    AmpWebViewClient_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static AmpWebViewClient_Factory create(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new AmpWebViewClient_Factory(locationManagerProvider, navManagerProvider);
  }

  /**
   * Returns a client with both injected fields still null; injection or init must follow before it
   * is used.
   */
  public static AmpWebViewClient newAmpWebViewClient() {
    return new AmpWebViewClient();
  }
}
