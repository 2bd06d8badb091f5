/*
 * Fills SubmitFormTask's host field from a Provider, calling get once per injectMembers call.
 * injectHost writes the field directly, which is why host in SubmitFormTask is package-visible
 * rather than private.
 */
package com.zenvevia.amp.lib.datacollection;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitFormTask_MembersInjector implements MembersInjector<SubmitFormTask> {
  private final Provider<HostProvider> hostProvider;

  public SubmitFormTask_MembersInjector(Provider<HostProvider> hostProvider) {
    this.hostProvider = hostProvider;
  }

  public static MembersInjector<SubmitFormTask> create(Provider<HostProvider> hostProvider) {
    return new SubmitFormTask_MembersInjector(hostProvider);
  }

  @Override
  public void injectMembers(SubmitFormTask instance) {
    injectHost(instance, hostProvider.get());
  }

  public static void injectHost(SubmitFormTask instance, HostProvider host) {
    instance.host = host;
  }
}
