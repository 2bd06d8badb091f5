/*
 * Creates MultipleDaysAdapter instances for injection. get() builds one around the provided
 * Activity, then sets the header factory, web client and formatter fields that AmpAdapter
 * declares. The adapter still has no days until the fragment calls init.
 */
package com.zenvevia.amp.lib.schedule;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.schedule.MultipleDaysFragment.MultipleDaysAdapter;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleDaysFragment_MultipleDaysAdapter_Factory implements Factory<MultipleDaysAdapter> {
  private final Provider<Activity> contextProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public MultipleDaysFragment_MultipleDaysAdapter_Factory(Provider<Activity> contextProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.contextProvider = contextProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public MultipleDaysAdapter get() {
    // The base fields are set only after the constructor returns, so the constructor can't use the
    // formatter or header factory.
    MultipleDaysAdapter instance = new MultipleDaysAdapter(contextProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static MultipleDaysFragment_MultipleDaysAdapter_Factory create(
      Provider<Activity> contextProvider, Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
    return new MultipleDaysFragment_MultipleDaysAdapter_Factory(contextProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Returns an adapter with only the Activity set; its header factory, web client and formatter
   * are left for the caller to inject.
   */
  public static MultipleDaysAdapter newMultipleDaysAdapter(Activity context) {
    return new MultipleDaysAdapter(context);
  }
}
