/*
 * Supplies the Pulse OkHttpClient to the graph. Each get() pulls a Context and a logging
 * interceptor from their providers and passes them to ApiModule.okHttpClientPulseApi. A null
 * result becomes a NullPointerException with the shown message, so callers never receive null.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_OkHttpClientPulseApiFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public ApiModule_OkHttpClientPulseApiFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Nothing is cached: both providers are resolved again on each call, and since the module builds
   * a new client, each call returns a distinct instance.
   */
  @Override
  public OkHttpClient get() {
    return
        Preconditions.checkNotNull(
            module.okHttpClientPulseApi(contextProvider.get(), interceptorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same three arguments.
   */
  public static ApiModule_OkHttpClientPulseApiFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new ApiModule_OkHttpClientPulseApiFactory(module, contextProvider, interceptorProvider);
  }

  /** Proxies {@link ApiModule#okHttpClientPulseApi(Context, HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyOkHttpClientPulseApi(
      ApiModule instance, Context context, HttpLoggingInterceptor interceptor) {
    // For callers that already hold a Context and interceptor: bypasses the providers but keeps
    // the same null check.
    return Preconditions.checkNotNull(
        instance.okHttpClientPulseApi(context, interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
