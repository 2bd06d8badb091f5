/*
 * Produces AxsManager values by taking a SettingsRepository from its provider and passing it to
 * AmpModule.axsManager. The result must not be null, or Preconditions.checkNotNull throws.
 */
package com.zenvevia.amp.lib.di;

import com.zenvevia.amp.lib.SettingsRepository;
import com.zenvevia.amp.lib.axs.AxsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmpModule_AxsManagerFactory implements Factory<AxsManager> {
  private final AmpModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AmpModule_AxsManagerFactory(AmpModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AxsManager get() {
    // Neither this class nor axsManager keeps an instance, so every get() builds a new AxsManager
    // around whatever repository the provider returns.
    return proxyAxsManager(module, settingsRepositoryProvider.get());
  }

  public static AmpModule_AxsManagerFactory create(AmpModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AmpModule_AxsManagerFactory(module, settingsRepositoryProvider);
  }

  /**
   * Static form taking the module and repository directly, with the same null check.
   */
  public static AxsManager proxyAxsManager(AmpModule instance, SettingsRepository settingsRepository) {
    return Preconditions.checkNotNull(instance.axsManager(settingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
