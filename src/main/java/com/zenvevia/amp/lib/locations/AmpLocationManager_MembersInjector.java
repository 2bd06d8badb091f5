/*
 * Dagger members injector that fills AmpLocationManager's package-private hostProvider field.
 * injectMembers asks the Provider for a value on each call, and the static injectHostProvider
 * assigns a value that is already in hand.
 */
package com.zenvevia.amp.lib.locations;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmpLocationManager_MembersInjector implements MembersInjector<AmpLocationManager> {
  private final Provider<HostProvider> hostProvider;

  public AmpLocationManager_MembersInjector(Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<AmpLocationManager> create(Provider<HostProvider> hostProvider) {
    return new AmpLocationManager_MembersInjector(hostProvider);
  }

  @Override
  public void injectMembers(AmpLocationManager instance) {
    injectHostProvider(instance, hostProvider.get());
  }

  /**
   * Plain field assignment, which is why the field cannot be private.
   */
  public static void injectHostProvider(AmpLocationManager instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
