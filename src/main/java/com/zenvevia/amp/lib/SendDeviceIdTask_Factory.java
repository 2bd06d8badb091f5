/*
 * Lets Dagger build SendDeviceIdTask. get() takes an endpoint id and a provider type from two
 * providers to call the constructor, then sets hostProvider through
 * SendDeviceIdTask_MembersInjector. The constructor already asks the application component to
 * inject the task, so hostProvider can be assigned twice. Because the factory's setter runs
 * afterwards, its value is the one that remains.
 */
package com.zenvevia.amp.lib;

import com.zenvevia.amp.lib.host.HostProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendDeviceIdTask_Factory implements Factory<SendDeviceIdTask> {
  private final Provider<String> endpointIdProvider;

  private final Provider<SendDeviceIdTask.ProviderType> providerProvider;

  private final Provider<HostProvider> hostProvider;

  public SendDeviceIdTask_Factory(
      Provider<String> endpointIdProvider,
      Provider<SendDeviceIdTask.ProviderType> providerProvider,
      Provider<HostProvider> hostProvider) {
    this.endpointIdProvider = endpointIdProvider;
    this.providerProvider = providerProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public SendDeviceIdTask get() {
    SendDeviceIdTask instance =
        new SendDeviceIdTask(endpointIdProvider.get(), providerProvider.get());
    SendDeviceIdTask_MembersInjector.injectHostProvider(instance, hostProvider.get());
    return instance;
  }

  public static SendDeviceIdTask_Factory create(
      Provider<String> endpointIdProvider,
      Provider<SendDeviceIdTask.ProviderType> providerProvider,
      Provider<HostProvider> hostProvider) {
    return new SendDeviceIdTask_Factory(endpointIdProvider, providerProvider, hostProvider);
  }

  /** Proxies {@link SendDeviceIdTask#SendDeviceIdTask(String id, ProviderType provider)}. */
  public static SendDeviceIdTask newSendDeviceIdTask(
      String id, SendDeviceIdTask.ProviderType provider) {
    // Only the constructor runs here, so hostProvider holds whatever the constructor's own
    // component injection assigned.
    return new SendDeviceIdTask(id, provider);
  }
}
