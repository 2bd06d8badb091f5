/*
 * Dagger factory that exposes AEGAppModule's provideWristbandRegistrationManager as a Provider.
 * Each get resolves all four dependency providers again and passes the results, in the module
 * method's parameter order, through proxyProvideWristbandRegistrationManager, which rejects a null
 * result. Nothing is cached here, so every get returns whatever the module method builds on that
 * call. create and the constructor only store the module and providers.
 */
package com.zenvevia.amp.aeg_library.di.module;

import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.RetrofitFactory;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AEGAppModule_ProvideWristbandRegistrationManagerFactory implements Factory<WristbandRegistrationManager> {
  private final AEGAppModule module;

  /**
   * Must supply the RetrofitFactory bound under the name that the module method requires.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<WristbandPrefsManager> wristbandPrefsManagerProvider;

  private final Provider<SalesForceManager> salesForceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AEGAppModule_ProvideWristbandRegistrationManagerFactory(AEGAppModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.wristbandPrefsManagerProvider = wristbandPrefsManagerProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WristbandRegistrationManager get() {
    // Forwards to the static path, so the instance and static routes produce identical results.
    return provideInstance(module, retrofitFactoryProvider, wristbandPrefsManagerProvider, salesForceManagerProvider, analyticsManagerProvider);
  }

  public static WristbandRegistrationManager provideInstance(AEGAppModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are resolved left to right: Retrofit factory, prefs, SalesForce, then
    // analytics. If one of them throws, the later ones are not resolved.
    return proxyProvideWristbandRegistrationManager(module, retrofitFactoryProvider.get(), wristbandPrefsManagerProvider.get(), salesForceManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static AEGAppModule_ProvideWristbandRegistrationManagerFactory create(AEGAppModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider,
      Provider<SalesForceManager> salesForceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Stores the providers without resolving them, so no dependency is built until get is called.
    return new AEGAppModule_ProvideWristbandRegistrationManagerFactory(module, retrofitFactoryProvider, wristbandPrefsManagerProvider, salesForceManagerProvider, analyticsManagerProvider);
  }

  public static WristbandRegistrationManager proxyProvideWristbandRegistrationManager(AEGAppModule instance,
      RetrofitFactory retrofitFactory, WristbandPrefsManager wristbandPrefsManager,
      SalesForceManager salesForceManager, AnalyticsManager analyticsManager) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideWristbandRegistrationManager(retrofitFactory, wristbandPrefsManager, salesForceManager, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
