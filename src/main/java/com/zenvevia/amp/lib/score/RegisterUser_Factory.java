/*
 * Builds RegisterUser objects for the dependency graph. get creates one and sets its hostProvider
 * from the provider passed in, while newRegisterUser returns one without that step.
 */
package com.zenvevia.amp.lib.score;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUser_Factory implements Factory<RegisterUser> {
  private final Provider<HostProvider> hostProvider;

  public RegisterUser_Factory(Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public RegisterUser get() {
    RegisterUser instance = new RegisterUser();
    // The assignment goes through the members injector's static helper.
    RegisterUser_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static RegisterUser_Factory create(Provider<HostProvider> hostProvider) {
    return new RegisterUser_Factory(hostProvider);
  }

  public static RegisterUser newRegisterUser() {
    return new RegisterUser();
  }
}
