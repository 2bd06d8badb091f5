/*
 * Dagger factory that exposes AEGAppModule's pulseDomainSettingDefaultProvider as a Provider. get
 * resolves the Application anew, calls the module method with it and rejects a null result, and
 * nothing is cached.
 */
package com.zenvevia.amp.aeg_library.di.module;

import android.app.Application;

import com.zenvevia.amp.aeg_library.wristband.util.WristbandDomainSettingDefaultProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AEGAppModule_PulseDomainSettingDefaultProviderFactory implements Factory<WristbandDomainSettingDefaultProvider> {
  private final AEGAppModule module;

  private final Provider<Application> applicationProvider;

  public AEGAppModule_PulseDomainSettingDefaultProviderFactory(AEGAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WristbandDomainSettingDefaultProvider get() {
    // Delegates to the static path shared with other callers.
    return provideInstance(module, applicationProvider);
  }

  public static WristbandDomainSettingDefaultProvider provideInstance(AEGAppModule module,
      Provider<Application> applicationProvider) {
    // The Application is resolved on every call, before the module method runs.
    return proxyPulseDomainSettingDefaultProvider(module, applicationProvider.get());
  }

  public static AEGAppModule_PulseDomainSettingDefaultProviderFactory create(AEGAppModule module,
      Provider<Application> applicationProvider) {
    // Only stores its arguments.
    return new AEGAppModule_PulseDomainSettingDefaultProviderFactory(module, applicationProvider);
  }

  public static WristbandDomainSettingDefaultProvider proxyPulseDomainSettingDefaultProvider(AEGAppModule instance,
      Application application) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.pulseDomainSettingDefaultProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
