/*
 * Fills FriendFinderService's two injected fields from Dagger providers. injectMembers takes one
 * instance from each provider and assigns it directly through the static setters, which works
 * because the fields are package-private.
 */
package com.zenvevia.amp.lib.ff;

import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendFinderService_MembersInjector implements MembersInjector<FriendFinderService> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<HostProvider> hostProvider;

  public FriendFinderService_MembersInjector(
      Provider<AmpLocationManager> locationManagerProvider, Provider<HostProvider> hostProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<FriendFinderService> create(
      Provider<AmpLocationManager> locationManagerProvider, Provider<HostProvider> hostProvider) {
    return new FriendFinderService_MembersInjector(locationManagerProvider, hostProvider);
  }

  @Override
  public void injectMembers(FriendFinderService instance) {
    // Calls get() on each provider every time a service is injected.
    injectLocationManager(instance, locationManagerProvider.get());
    injectHostProvider(instance, hostProvider.get());
  }

  public static void injectLocationManager(
      FriendFinderService instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectHostProvider(FriendFinderService instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
