/*
 * Dagger factory that builds RegistrationViewModel from a WristbandRegistrationManager and a
 * WristbandDomainSettingDefaultProvider. create wraps the two providers in a factory, and each
 * get() pulls fresh values from both providers and constructs a new view model. The static helpers
 * let the same construction run either from providers or from ready instances. Both dependencies
 * are passed in the same order throughout: the registration manager first, then the default
 * provider.
 */
package com.zenvevia.amp.aeg_library.wristband.registration;

import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider;

  private final Provider<WristbandDomainSettingDefaultProvider> wristbandDomainSettingDefaultProvider;

  public RegistrationViewModel_Factory(
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandDomainSettingDefaultProvider> wristbandDomainSettingDefaultProvider) {
    this.wristbandRegistrationManagerProvider = wristbandRegistrationManagerProvider;
    this.wristbandDomainSettingDefaultProvider = wristbandDomainSettingDefaultProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Delegates to the static provideInstance so the same construction path is available without a
    // factory instance.
    return provideInstance(wristbandRegistrationManagerProvider, wristbandDomainSettingDefaultProvider);
  }

  public static RegistrationViewModel provideInstance(
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandDomainSettingDefaultProvider> wristbandDomainSettingDefaultProvider) {
    // The providers are queried here rather than in the constructor, so dependencies resolve on
    // each get() call.
    return new RegistrationViewModel(wristbandRegistrationManagerProvider.get(), wristbandDomainSettingDefaultProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandDomainSettingDefaultProvider> wristbandDomainSettingDefaultProvider) {
    return new RegistrationViewModel_Factory(wristbandRegistrationManagerProvider, wristbandDomainSettingDefaultProvider);
  }

  /**
   * Skips the providers entirely and builds the view model from instances the caller already
   * holds.
   */
  public static RegistrationViewModel newRegistrationViewModel(
      WristbandRegistrationManager wristbandRegistrationManager,
      WristbandDomainSettingDefaultProvider wristbandDomainSettingDefaultProvider) {
    return new RegistrationViewModel(wristbandRegistrationManager, wristbandDomainSettingDefaultProvider);
  }
}
