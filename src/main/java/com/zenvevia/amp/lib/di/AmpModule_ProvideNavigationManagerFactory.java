/*
 * Obtains a NavigationManager from AmpModule each time get() runs. The static proxy performs both
 * the module call and the null check, so get() and direct callers of the proxy behave the same.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the NavigationManager binding of AmpModule.
 */
public final class AmpModule_ProvideNavigationManagerFactory implements Factory<NavigationManager> {
  private final AmpModule module;

  public AmpModule_ProvideNavigationManagerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public NavigationManager get() {
    return proxyProvideNavigationManager(module);
  }

  public static AmpModule_ProvideNavigationManagerFactory create(AmpModule module) {
    return new AmpModule_ProvideNavigationManagerFactory(module);
  }

  public static NavigationManager proxyProvideNavigationManager(AmpModule instance) {
    // A null NavigationManager becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNavigationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
