/*
 * Supplies the HTTP logging interceptor by calling ApiModule.provideHttpLoggingInterceptor on each
 * get(). It has no dependencies, so the module is its only field. A null return raises a
 * NullPointerException with the shown message.
 */
package com.zenvevia.amp.lib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideHttpLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new BODY-level interceptor, so clients built from separate requests do not
   * share one.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return
        Preconditions.checkNotNull(
            module.provideHttpLoggingInterceptor(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideHttpLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link ApiModule#provideHttpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
