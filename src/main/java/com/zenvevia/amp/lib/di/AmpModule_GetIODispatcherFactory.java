/*
 * Produces the coroutine dispatcher by calling AmpModule.getIODispatcher, which returns
 * Dispatchers.getIO() unless a subclass overrides it. A null result fails the precondition check.
 */
package com.zenvevia.amp.lib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AmpModule_GetIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AmpModule module;

  public AmpModule_GetIODispatcherFactory(AmpModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Holds no dispatcher of its own; every call asks the module again.
    return proxyGetIODispatcher(module);
  }

  public static AmpModule_GetIODispatcherFactory create(AmpModule module) {
    return new AmpModule_GetIODispatcherFactory(module);
  }

  public static CoroutineDispatcher proxyGetIODispatcher(AmpModule instance) {
    return Preconditions.checkNotNull(instance.getIODispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
