/*
 * Supplies EventService objects from AmpModule. The factory keeps only the module, and every get()
 * calls provideEventService() again through the static proxy.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.schedule.EventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the EventService binding of AmpModule.
 */
public final class AmpModule_ProvideEventServiceFactory implements Factory<EventService> {
  private final AmpModule module;

  public AmpModule_ProvideEventServiceFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public EventService get() {
    return proxyProvideEventService(module);
  }

  public static AmpModule_ProvideEventServiceFactory create(AmpModule module) {
    return new AmpModule_ProvideEventServiceFactory(module);
  }

  public static EventService proxyProvideEventService(AmpModule instance) {
    // If the module returns null, this throws a NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.provideEventService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
