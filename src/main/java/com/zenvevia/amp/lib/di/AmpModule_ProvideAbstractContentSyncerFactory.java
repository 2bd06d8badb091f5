/*
 * Produces the AbstractContentSyncer by calling provideAbstractContentSyncer, which goes through
 * getContentSyncer. A null result fails the precondition check with a NullPointerException.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.sync.AbstractContentSyncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ProvideAbstractContentSyncerFactory implements Factory<AbstractContentSyncer> {
  private final AmpModule module;

  public AmpModule_ProvideAbstractContentSyncerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public AbstractContentSyncer get() {
    // Caches nothing; each call reaches getContentSyncer, which constructs a new ContentSyncer
    // unless a subclass changes it.
    return proxyProvideAbstractContentSyncer(module);
  }

  public static AmpModule_ProvideAbstractContentSyncerFactory create(AmpModule module) {
    return new AmpModule_ProvideAbstractContentSyncerFactory(module);
  }

  /**
   * Static form for callers holding only the module, with the same null check.
   */
  public static AbstractContentSyncer proxyProvideAbstractContentSyncer(AmpModule instance) {
    return Preconditions.checkNotNull(instance.provideAbstractContentSyncer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
