/*
 * Supplies the Retrofit bound under the RETROFIT_SCAVENGER_URL qualifier. Each get() obtains a
 * RetrofitFactory from its provider and lets ApiModule.provideRetrofit choose the base URL: the
 * HostProvider override plus "app/" when one is set, otherwise the fixed URL.
 */
package com.zenvevia.amp.lib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  /**
   * The base URL is read during this call, so a server override set later affects only Retrofit
   * instances built after it.
   */
  @Override
  public Retrofit get() {
    return
        Preconditions.checkNotNull(
            module.provideRetrofit(retrofitFactoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, retrofitFactoryProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(RetrofitFactory)}. */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance, RetrofitFactory retrofitFactory) {
    // Uses the caller's RetrofitFactory directly, with the same null check and URL choice as
    // get().
    return Preconditions.checkNotNull(
        instance.provideRetrofit(retrofitFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
