/*
 * Supplies FriendFinderManager instances to the injection graph. Each get call builds one with the
 * no-argument constructor and then sets hostProvider through the members injector, taking a value
 * from the provider every time.
 */
package com.zenvevia.amp.lib.ff;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendFinderManager_Factory implements Factory<FriendFinderManager> {
  private final Provider<HostProvider> hostProvider;

  public FriendFinderManager_Factory(Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override 
  public FriendFinderManager get() {
    FriendFinderManager instance = new FriendFinderManager();
    FriendFinderManager_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static FriendFinderManager_Factory create(Provider<HostProvider> hostProvider) {
    return new FriendFinderManager_Factory(hostProvider);
  }

  /**
   * Returns an instance with hostProvider unset, so it needs member injection before its network
   * methods are used.
   */
  public static FriendFinderManager newFriendFinderManager() {
    return new FriendFinderManager();
  }
}
