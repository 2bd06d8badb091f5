/*
 * Builds a FilterRSSFragment.TopicArrayAdapter on each get(). It first calls the constructor with
 * the activity from activityProvider, then sets the header factory, web client and formatter
 * fields through AmpAdapter_MembersInjector. Those three fields are assigned only after
 * construction, so the adapter's constructor cannot rely on them.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRSSFragment_TopicArrayAdapter_Factory implements Factory<FilterRSSFragment.TopicArrayAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public FilterRSSFragment_TopicArrayAdapter_Factory(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Every call creates a new adapter and resolves all four providers again. No instance is cached.
   */
  @Override
  public FilterRSSFragment.TopicArrayAdapter get() {
    FilterRSSFragment.TopicArrayAdapter instance = newTopicArrayAdapter(activityProvider.get());
    // The three fields are set in this order. A provider that throws leaves the new adapter
    // unreturned.
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  /**
   * Forwards to the constructor. Each call returns a separate factory.
   */
  public static FilterRSSFragment_TopicArrayAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new FilterRSSFragment_TopicArrayAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Constructs the adapter without setting the three AmpAdapter fields. Only get() fills those.
   */
  public static FilterRSSFragment.TopicArrayAdapter newTopicArrayAdapter(Activity activity) {
    return new FilterRSSFragment.TopicArrayAdapter(activity);
  }
}
