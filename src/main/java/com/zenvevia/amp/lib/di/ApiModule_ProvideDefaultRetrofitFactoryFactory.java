/*
 * Supplies the default RetrofitFactory. Each get() takes an OkHttpClient from its provider and
 * hands it to ApiModule.provideDefaultRetrofitFactory. Which client arrives depends on how that
 * provider was wired; the module method asks for the default client by name. A null result raises
 * a NullPointerException with the message shown.
 */
package com.zenvevia.amp.lib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideDefaultRetrofitFactoryFactory implements Factory<RetrofitFactory> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideDefaultRetrofitFactoryFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * No caching: every call fetches a client and wraps it in a new RetrofitFactory.
   */
  @Override
  public RetrofitFactory get() {
    return
        Preconditions.checkNotNull(
            module.provideDefaultRetrofitFactory(okHttpClientProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideDefaultRetrofitFactoryFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideDefaultRetrofitFactoryFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApiModule#provideDefaultRetrofitFactory(OkHttpClient)}. */
  public static RetrofitFactory proxyProvideDefaultRetrofitFactory(
      ApiModule instance, OkHttpClient okHttpClient) {
    // Takes the client directly instead of through a provider, with the same null check as get().
    return Preconditions.checkNotNull(
        instance.provideDefaultRetrofitFactory(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
