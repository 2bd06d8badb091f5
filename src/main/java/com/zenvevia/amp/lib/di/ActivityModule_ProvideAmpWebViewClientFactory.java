/*
 * Supplies the AmpWebViewClient bound by ActivityModule. Each get calls provideAmpWebViewClient on
 * the stored module through the static proxy, so whether callers share one client depends on how
 * the module builds it.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the AmpWebViewClient binding of ActivityModule.
 */
public final class ActivityModule_ProvideAmpWebViewClientFactory implements Factory<AmpWebViewClient> {
  private final ActivityModule module;

  public ActivityModule_ProvideAmpWebViewClientFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AmpWebViewClient get() {
    return proxyProvideAmpWebViewClient(module);
  }

  public static ActivityModule_ProvideAmpWebViewClientFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAmpWebViewClientFactory(module);
  }

  public static AmpWebViewClient proxyProvideAmpWebViewClient(ActivityModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get never returns null.
    return Preconditions.checkNotNull(instance.provideAmpWebViewClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
