/*
 * Supplies TasksApi. Each get() takes a Retrofit from its provider and has
 * ApiModule.provideTasksApi create the interface proxy from it. A null result raises a
 * NullPointerException with the shown message.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.api.TasksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTasksApiFactory implements Factory<TasksApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTasksApiFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Builds a new proxy on each call; the Retrofit, and so the base URL it carries, is resolved
   * fresh every time.
   */
  @Override
  public TasksApi get() {
    return
        Preconditions.checkNotNull(
            module.provideTasksApi(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideTasksApiFactory create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTasksApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideTasksApi(Retrofit)}. */
  public static TasksApi proxyProvideTasksApi(ApiModule instance, Retrofit retrofit) {
    // Skips the provider and creates the proxy from the given Retrofit.
    return Preconditions.checkNotNull(
        instance.provideTasksApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
