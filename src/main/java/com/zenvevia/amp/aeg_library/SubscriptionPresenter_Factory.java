package com.zenvevia.amp.aeg_library;

import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager;
import com.zenvevia.amp.aeg_library.wristband.util.WristbandRegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SubscriptionPresenter instances from a wristband registration manager and a wristband
 * prefs manager. The instance path get() pulls both dependencies from their providers on every
 * call, so each call builds a new presenter; any reuse of one presenter has to come from a scoped
 * provider wrapping this factory. The static methods build a presenter from providers or from
 * already resolved objects.
 */
public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  private final Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider;

  private final Provider<WristbandPrefsManager> wristbandPrefsManagerProvider;

  public SubscriptionPresenter_Factory(
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider) {
    this.wristbandRegistrationManagerProvider = wristbandRegistrationManagerProvider;
    this.wristbandPrefsManagerProvider = wristbandPrefsManagerProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    // Delegates to the static builder so the instance path and the static path construct the
    // presenter the same way.
    return provideInstance(wristbandRegistrationManagerProvider, wristbandPrefsManagerProvider);
  }

  public static SubscriptionPresenter provideInstance(
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider) {
    // The registration manager is fetched before the prefs manager, matching the constructor's
    // parameter order.
    return new SubscriptionPresenter(
        wristbandRegistrationManagerProvider.get(),
        wristbandPrefsManagerProvider.get());
  }

  /**
   * Only wraps the two providers; no dependency is resolved until get() is called.
   */
  public static SubscriptionPresenter_Factory create(
      Provider<WristbandRegistrationManager> wristbandRegistrationManagerProvider,
      Provider<WristbandPrefsManager> wristbandPrefsManagerProvider) {
    return new SubscriptionPresenter_Factory(
        wristbandRegistrationManagerProvider, wristbandPrefsManagerProvider);
  }

  /**
   * For callers that already hold both managers; no provider is involved.
   */
  public static SubscriptionPresenter newSubscriptionPresenter(
      WristbandRegistrationManager wristbandRegistrationManager,
      WristbandPrefsManager wristbandPrefsManager) {
    return new SubscriptionPresenter(wristbandRegistrationManager, wristbandPrefsManager);
  }
}
