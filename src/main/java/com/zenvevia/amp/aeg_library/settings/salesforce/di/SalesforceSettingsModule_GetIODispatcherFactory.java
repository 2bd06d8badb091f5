/*
 * Provides the coroutine dispatcher from SalesforceSettingsModule.getIODispatcher(). get() calls
 * the module every time without caching. The component wraps this factory in DoubleCheck so that
 * it keeps a single dispatcher.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class SalesforceSettingsModule_GetIODispatcherFactory implements Factory<CoroutineDispatcher> {
  private final SalesforceSettingsModule module;

  public SalesforceSettingsModule_GetIODispatcherFactory(SalesforceSettingsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideInstance(module);
  }

  public static CoroutineDispatcher provideInstance(SalesforceSettingsModule module) {
    return proxyGetIODispatcher(module);
  }

  public static SalesforceSettingsModule_GetIODispatcherFactory create(
      SalesforceSettingsModule module) {
    return new SalesforceSettingsModule_GetIODispatcherFactory(module);
  }

  public static CoroutineDispatcher proxyGetIODispatcher(SalesforceSettingsModule instance) {
    // If the module returns null, this throws a NullPointerException with this message here,
    // before the value can reach the repository.
    return Preconditions.checkNotNull(
        instance.getIODispatcher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
