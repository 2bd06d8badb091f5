/*
 * Fills the two injected fields of an AmpWebViewClient that already exists. injectMembers takes
 * one value from each provider, the location manager first, and the static setters write the
 * fields directly. This works because the fields are package-visible or protected and this class
 * is in the same package.
 */
package com.zenvevia.amp.lib.web;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpWebViewClient_MembersInjector
    implements MembersInjector<AmpWebViewClient> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public AmpWebViewClient_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<AmpWebViewClient> create(
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new AmpWebViewClient_MembersInjector(locationManagerProvider, navManagerProvider);
  }

  @Override
  public void injectMembers(AmpWebViewClient instance) {
    injectLocationManager(instance, locationManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Static so the factory can reuse the setter without holding an injector instance.
   */
  public static void injectLocationManager(
      AmpWebViewClient instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNavManager(AmpWebViewClient instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
