/*
 * Builds AxsManager instances for dependency injection. Each get call asks the SettingsRepository
 * provider for a repository and passes it to the AxsManager constructor through newAxsManager.
 * newAxsManager can also be called directly with a repository the caller already holds.
 */
package com.zenvevia.amp.lib.axs;

import com.zenvevia.amp.lib.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AxsManager_Factory implements Factory<AxsManager> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AxsManager_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AxsManager get() {
    return newAxsManager(settingsRepositoryProvider.get());
  }

  public static AxsManager_Factory create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AxsManager_Factory(settingsRepositoryProvider);
  }

  public static AxsManager newAxsManager(SettingsRepository settingsRepository) {
    return new AxsManager(settingsRepository);
  }
}
