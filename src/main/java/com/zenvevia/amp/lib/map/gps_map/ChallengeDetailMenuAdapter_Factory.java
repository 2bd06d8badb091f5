/*
 * Dagger factory that builds ChallengeDetailMenuAdapter instances. get constructs the adapter from
 * the Activity provider, then sets the header factory, web client and formatter through the base
 * adapter's members injector, asking each provider once per call. create wraps four providers into
 * a factory. newChallengeDetailMenuAdapter builds an adapter without any member injection.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ChallengeDetailMenuAdapter}
 */
public final class ChallengeDetailMenuAdapter_Factory implements Factory<ChallengeDetailMenuAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public ChallengeDetailMenuAdapter_Factory(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ChallengeDetailMenuAdapter get() {
    // Each call returns a new adapter, and the three fields are set only after the constructor
    // runs.
    ChallengeDetailMenuAdapter instance = new ChallengeDetailMenuAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static ChallengeDetailMenuAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new ChallengeDetailMenuAdapter_Factory(
        activityProvider,
        headerFactoryProvider,
        webClientProvider,
        formatterProvider);
  }

  /**
   * Only the constructor runs here, so the header factory, web client and formatter stay unset
   * unless injected afterwards.
   */
  public static ChallengeDetailMenuAdapter newChallengeDetailMenuAdapter(Activity activity) {
    return new ChallengeDetailMenuAdapter(activity);
  }
}
