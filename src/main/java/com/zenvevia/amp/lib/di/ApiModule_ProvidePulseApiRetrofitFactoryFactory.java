/*
 * Supplies the Pulse RetrofitFactory. Each get() takes an OkHttpClient from its provider and
 * passes it to ApiModule.providePulseApiRetrofitFactory. The module method requests the client
 * with the 60-second timeouts by name. A null result raises a NullPointerException with the shown
 * message.
 */
package com.zenvevia.amp.lib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePulseApiRetrofitFactoryFactory implements Factory<RetrofitFactory> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidePulseApiRetrofitFactoryFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Builds a new RetrofitFactory around a freshly resolved client on each call; nothing is held
   * between calls.
   */
  @Override
  public RetrofitFactory get() {
    return
        Preconditions.checkNotNull(
            module.providePulseApiRetrofitFactory(okHttpClientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidePulseApiRetrofitFactoryFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidePulseApiRetrofitFactoryFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApiModule#providePulseApiRetrofitFactory(OkHttpClient)}. */
  public static RetrofitFactory proxyProvidePulseApiRetrofitFactory(
      ApiModule instance, OkHttpClient okHttpClient) {
    // Uses the client given by the caller, skipping the provider, and applies the same null check.
    return Preconditions.checkNotNull(
        instance.providePulseApiRetrofitFactory(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
