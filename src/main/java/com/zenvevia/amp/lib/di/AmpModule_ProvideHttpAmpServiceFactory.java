/*
 * Turns AmpModule.provideHttpAmpService() into an injectable Factory. get() hands the module to
 * the static proxy, which invokes the provide method and checks for null.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.http.HttpAmpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the HttpAmpService binding of AmpModule.
 */
public final class AmpModule_ProvideHttpAmpServiceFactory implements Factory<HttpAmpService> {
  /**
   * Fixed at construction; a null module makes each get() throw NullPointerException.
   */
  private final AmpModule module;

  public AmpModule_ProvideHttpAmpServiceFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public HttpAmpService get() {
    return proxyProvideHttpAmpService(module);
  }

  public static AmpModule_ProvideHttpAmpServiceFactory create(AmpModule module) {
    return new AmpModule_ProvideHttpAmpServiceFactory(module);
  }

  public static HttpAmpService proxyProvideHttpAmpService(AmpModule instance) {
    // Non-null results pass through unchanged.
    return Preconditions.checkNotNull(instance.provideHttpAmpService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
