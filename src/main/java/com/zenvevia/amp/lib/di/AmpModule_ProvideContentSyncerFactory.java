/*
 * Produces the ContentSyncer by calling provideContentSyncer, which goes through getContentSyncer.
 * A null result fails Preconditions.checkNotNull.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.sync.ContentSyncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmpModule_ProvideContentSyncerFactory implements Factory<ContentSyncer> {
  private final AmpModule module;

  public AmpModule_ProvideContentSyncerFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public ContentSyncer get() {
    // Caches nothing, so each call reaches getContentSyncer again, and by default a new
    // ContentSyncer is built each time.
    return proxyProvideContentSyncer(module);
  }

  public static AmpModule_ProvideContentSyncerFactory create(AmpModule module) {
    return new AmpModule_ProvideContentSyncerFactory(module);
  }

  /**
   * Static form for callers that hold only the module.
   */
  public static ContentSyncer proxyProvideContentSyncer(AmpModule instance) {
    return Preconditions.checkNotNull(instance.provideContentSyncer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
