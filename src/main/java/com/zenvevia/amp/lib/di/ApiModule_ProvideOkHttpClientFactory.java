/*
 * Supplies the default OkHttpClient. Each get() takes an interceptor from its provider and passes
 * it to ApiModule.provideOkHttpClient, which builds a client with that single interceptor and
 * OkHttp's default timeouts. A null result raises a NullPointerException with the message shown.
 */
package com.zenvevia.amp.lib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Resolves the interceptor again on every call, so each new client gets whatever instance the
   * provider returns at that moment.
   */
  @Override
  public OkHttpClient get() {
    return
        Preconditions.checkNotNull(
            module.provideOkHttpClient(interceptorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideOkHttpClientFactory create(
      ApiModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  /** Proxies {@link ApiModule#provideOkHttpClient(HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance, HttpLoggingInterceptor interceptor) {
    // Gives the same result as get(), but uses the interceptor passed in by the caller instead of
    // the provider.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
