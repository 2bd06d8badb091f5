/*
 * Dagger factory that exposes AEGAppModule's wristbandPrefsManager method as a Provider. Each get
 * resolves the Application, builds a prefs manager through the module and rejects a null result,
 * and nothing is cached.
 */
package com.zenvevia.amp.aeg_library.di.module;

import android.app.Application;

import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AEGAppModule_WristbandPrefsManagerFactory implements Factory<WristbandPrefsManager> {
  private final AEGAppModule module;

  private final Provider<Application> applicationProvider;

  public AEGAppModule_WristbandPrefsManagerFactory(AEGAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WristbandPrefsManager get() {
    // Delegates to the static path.
    return provideInstance(module, applicationProvider);
  }

  public static WristbandPrefsManager provideInstance(AEGAppModule module,
      Provider<Application> applicationProvider) {
    // The Application is resolved before the module method is called.
    return proxyWristbandPrefsManager(module, applicationProvider.get());
  }

  public static AEGAppModule_WristbandPrefsManagerFactory create(AEGAppModule module,
      Provider<Application> applicationProvider) {
    // Only stores the module and provider.
    return new AEGAppModule_WristbandPrefsManagerFactory(module, applicationProvider);
  }

  public static WristbandPrefsManager proxyWristbandPrefsManager(AEGAppModule instance,
      Application application) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.wristbandPrefsManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
