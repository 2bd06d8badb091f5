/*
 * Performs field injection for FriendFinderManager, setting its hostProvider from the provider.
 * The factory uses the static helper right after construction.
 */
package com.zenvevia.amp.lib.ff;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendFinderManager_MembersInjector implements MembersInjector<FriendFinderManager> {
  private final Provider<HostProvider> hostProvider;

  public FriendFinderManager_MembersInjector(Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override 
  public void injectMembers(FriendFinderManager instance) {
    injectHostProvider(instance, hostProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why hostProvider in FriendFinderManager is
   * not private.
   */
  public static void injectHostProvider(FriendFinderManager instance, HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }

  public static MembersInjector<FriendFinderManager> create(Provider<HostProvider> hostProvider) {
    return new FriendFinderManager_MembersInjector(hostProvider);
  }
}
