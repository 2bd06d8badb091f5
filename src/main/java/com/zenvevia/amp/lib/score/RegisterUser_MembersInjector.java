/*
 * Assigns a HostProvider to the hostProvider field of an existing RegisterUser, either from its
 * stored provider through injectMembers or from a value given to the static helper.
 */
package com.zenvevia.amp.lib.score;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUser_MembersInjector implements MembersInjector<RegisterUser> {
  private final Provider<HostProvider> hostProvider;

  public RegisterUser_MembersInjector(Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<RegisterUser> create(Provider<HostProvider> hostProvider) {
    return new RegisterUser_MembersInjector(hostProvider);
  }

  @Override
  public void injectMembers(RegisterUser instance) {
    injectHostProvider(instance, hostProvider.get());
  }

  public static void injectHostProvider(RegisterUser instance, HostProvider hostProvider) {
    // Writes the package-visible field directly, so this class must stay in RegisterUser's
    // package.
    instance.hostProvider = hostProvider;
  }
}
