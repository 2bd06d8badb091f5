/*
 * Dagger factory that exposes AEGAppModule's SubscriptionPresenter method as a Provider. get
 * resolves a registration manager and a prefs manager, passes them in that order to the module
 * method and rejects a null result. Nothing is cached, so each get yields a new presenter whenever
 * the module builds one.
 */
package com.zenvevia.amp.aeg_library.di.module;

import com.zenvevia.amp.aeg_library.SubscriptionPresenter;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AEGAppModule_SubscriptionPresenterFactory implements Factory<SubscriptionPresenter> {
  private final AEGAppModule module;

  /**
   * Supplies the WristbandRegistrationManager that the presenter is built with.
   */
  private final Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider;

  /**
   * Supplies the WristbandPrefsManager passed to the presenter directly.
   */
  private final Provider<WristbandPrefsManager> wristbandPrefsManagerProvider;

  public AEGAppModule_SubscriptionPresenterFactory(AEGAppModule module,
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider) {
    this.module = module;
    this.wristbandRegistrationManagerProvider = wristbandRegistrationManagerProvider;
    this.wristbandPrefsManagerProvider = wristbandPrefsManagerProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    // Forwards to the static path.
    return provideInstance(module, wristbandRegistrationManagerProvider, wristbandPrefsManagerProvider);
  }

  public static SubscriptionPresenter provideInstance(AEGAppModule module,
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider) {
    // The two providers are resolved separately, so the presenter's prefs manager is the same
    // object as the registration manager's only if the bound provider returns a shared instance.
    return proxySubscriptionPresenter(module, wristbandRegistrationManagerProvider.get(), wristbandPrefsManagerProvider.get());
  }

  public static AEGAppModule_SubscriptionPresenterFactory create(AEGAppModule module,
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider) {
    // Only stores its arguments, so nothing is built until get is called.
    return new AEGAppModule_SubscriptionPresenterFactory(module, wristbandRegistrationManagerProvider, wristbandPrefsManagerProvider);
  }

  public static SubscriptionPresenter proxySubscriptionPresenter(AEGAppModule instance,
      WristbandRegistrationManager wristbandRegistrationManager,
      WristbandPrefsManager wristbandPrefsManager) {
    // Calls the capitalised module method by name and throws NullPointerException with this
    // message if it returns null.
    return Preconditions.checkNotNull(instance.SubscriptionPresenter(wristbandRegistrationManager, wristbandPrefsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
