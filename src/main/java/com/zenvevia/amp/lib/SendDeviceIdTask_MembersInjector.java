/*
 * Assigns SendDeviceIdTask's public hostProvider field from a provider. Both injectMembers() and
 * the factory go through the static injectHostProvider(), which overwrites any existing value
 * without a null check.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDeviceIdTask_MembersInjector implements MembersInjector<SendDeviceIdTask> {
  private final Provider<HostProvider> hostProvider;

  public SendDeviceIdTask_MembersInjector(
      Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public void injectMembers(SendDeviceIdTask instance) {
    injectHostProvider(instance, hostProvider.get());
  }

  public static MembersInjector<SendDeviceIdTask> create(
      Provider<HostProvider> hostProvider) {
    return new SendDeviceIdTask_MembersInjector(hostProvider);
  }

  public static void injectHostProvider(SendDeviceIdTask instance,
      HostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
