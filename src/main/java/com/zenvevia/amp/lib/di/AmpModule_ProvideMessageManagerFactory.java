/*
 * Gives the graph access to AmpModule.provideMessageManager(). The factory's only field is the
 * module, and get() defers to the static proxy.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.messaging.MessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MessageManager binding of AmpModule.
 */
public final class AmpModule_ProvideMessageManagerFactory implements Factory<MessageManager> {
  private final AmpModule module;

  public AmpModule_ProvideMessageManagerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public MessageManager get() {
    return proxyProvideMessageManager(module);
  }

  /**
   * Static alternative to the constructor.
   */
  public static AmpModule_ProvideMessageManagerFactory create(AmpModule module) {
    return new AmpModule_ProvideMessageManagerFactory(module);
  }

  public static MessageManager proxyProvideMessageManager(AmpModule instance) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideMessageManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
