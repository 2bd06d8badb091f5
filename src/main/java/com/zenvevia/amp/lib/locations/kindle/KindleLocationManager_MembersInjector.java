/*
 * Sets the host provider inherited from AmpLocationManager on a KindleLocationManager built
 * elsewhere. This is the same step the factory performs right after construction.
 */
package com.zenvevia.amp.lib.locations.kindle;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindleLocationManager_MembersInjector implements MembersInjector<KindleLocationManager> {
  private final Provider<HostProvider> hostProvider;

  public KindleLocationManager_MembersInjector(Provider<HostProvider> hostProvider) {  
    this.hostProvider = hostProvider;  
  }

  public static MembersInjector<KindleLocationManager> create(Provider<HostProvider> hostProvider) {  
    return new KindleLocationManager_MembersInjector(hostProvider);
  }

  /**
   * Asks the provider once per call and writes the result without any null check.
   */
  @Override  public void injectMembers(KindleLocationManager instance) {  
    com.zenvevia.amp.lib.locations.AmpLocationManager_MembersInjector.injectHostProvider(instance, hostProvider.get());
  }
}
