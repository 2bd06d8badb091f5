/*
 * Sets SendLocationService's location manager field from a provider of AmpLocationManager. The
 * service is created elsewhere and must be passed in before the field is usable.
 */
package com.zenvevia.amp.lib.locations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendLocationService_MembersInjector implements MembersInjector<SendLocationService> {
  private final Provider<AmpLocationManager> locationManagerProvider;

  public SendLocationService_MembersInjector(Provider<AmpLocationManager> locationManagerProvider) {  
    this.locationManagerProvider = locationManagerProvider;  
  }

  public static MembersInjector<SendLocationService> create(Provider<AmpLocationManager> locationManagerProvider) {  
    return new SendLocationService_MembersInjector(locationManagerProvider);
  }

  @Override  public void injectMembers(SendLocationService instance) {  
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Writes the field directly, so locationManager cannot be private, and a null argument is stored
   * as given.
   */
  public static void injectLocationManager(SendLocationService instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
