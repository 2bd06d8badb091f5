/*
 * Creates WristbandRegistrationManager objects for Dagger from four providers: a Retrofit factory,
 * the wristband prefs manager, a SalesForce manager and an analytics manager. The factory stores
 * the providers unresolved and resolves all four only when get() runs, then passes them to the
 * constructor in a fixed order. create() wraps providers in a new factory, while
 * newWristbandRegistrationManager takes ready instances and uses no providers.
 */
package com.zenvevia.amp.aeg_library.wristband.util;

import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.RetrofitFactory;
import com.zenvevia.amp.lib.screens.home.SalesForceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WristbandRegistrationManager_Factory implements Factory<WristbandRegistrationManager> {
  /**
   * The providers are held rather than their values, so each dependency is fetched on every get()
   * call, not once when the factory is built.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;
  private final Provider<WristbandPrefsManager> wristbandPrefsManagerProvider;
  private final Provider<SalesForceManager> salesForceManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WristbandRegistrationManager_Factory(Provider<RetrofitFactory> retrofitFactoryProvider, Provider<WristbandPrefsManager> wristbandPrefsManagerProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.wristbandPrefsManagerProvider = wristbandPrefsManagerProvider;
    this.salesForceManagerProvider = salesForceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WristbandRegistrationManager get() {  
    // get() routes through the static provideInstance, so the same construction path is also
    // available without a factory instance.
    return provideInstance(retrofitFactoryProvider, wristbandPrefsManagerProvider, salesForceManagerProvider, analyticsManagerProvider);
  }

  public static WristbandRegistrationManager provideInstance(Provider<RetrofitFactory> retrofitFactoryProvider, Provider<WristbandPrefsManager> wristbandPrefsManagerProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    // Java evaluates the arguments left to right, so the Retrofit factory is resolved first and
    // the analytics manager last. The argument order must match the WristbandRegistrationManager
    // constructor.
    return new WristbandRegistrationManager(retrofitFactoryProvider.get(), wristbandPrefsManagerProvider.get(), salesForceManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static WristbandRegistrationManager_Factory create(Provider<RetrofitFactory> retrofitFactoryProvider, Provider<WristbandPrefsManager> wristbandPrefsManagerProvider, Provider<SalesForceManager> salesForceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WristbandRegistrationManager_Factory(retrofitFactoryProvider, wristbandPrefsManagerProvider, salesForceManagerProvider, analyticsManagerProvider);
  }

  /**
   * Use this when the four dependencies are already at hand.
   */
  public static WristbandRegistrationManager newWristbandRegistrationManager(RetrofitFactory retrofitFactory, WristbandPrefsManager wristbandPrefsManager, SalesForceManager salesForceManager, AnalyticsManager analyticsManager) {
    return new WristbandRegistrationManager(retrofitFactory, wristbandPrefsManager, salesForceManager, analyticsManager);
  }
}
