/*
 * Builds SFSettingsViewModel instances from a state provider and a key-repository provider. get()
 * forwards both stored providers to provideInstance, which asks each one for a value and calls the
 * constructor, so every get() returns a new view model. Whether the state is shared depends on the
 * provider passed in.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce;

import com.zenvevia.amp.lib.screens.home.SFKeysRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SFSettingsViewModel_Factory implements Factory<SFSettingsViewModel> {
  private final Provider<SFSettingsState> stateProvider;

  private final Provider<SFKeysRepository> sfKeysRepositoryProvider;

  public SFSettingsViewModel_Factory(Provider<SFSettingsState> stateProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.sfKeysRepositoryProvider = sfKeysRepositoryProvider;
  }

  @Override
  public SFSettingsViewModel get() {
    return provideInstance(stateProvider, sfKeysRepositoryProvider);
  }

  public static SFSettingsViewModel provideInstance(Provider<SFSettingsState> stateProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider) {
    return new SFSettingsViewModel(stateProvider.get(), sfKeysRepositoryProvider.get());
  }

  public static SFSettingsViewModel_Factory create(Provider<SFSettingsState> stateProvider,
      Provider<SFKeysRepository> sfKeysRepositoryProvider) {
    return new SFSettingsViewModel_Factory(stateProvider, sfKeysRepositoryProvider);
  }

  /**
   * Uses no providers; the caller supplies a state and repository that are already built.
   */
  public static SFSettingsViewModel newSFSettingsViewModel(SFSettingsState state,
      SFKeysRepository sfKeysRepository) {
    return new SFSettingsViewModel(state, sfKeysRepository);
  }
}
