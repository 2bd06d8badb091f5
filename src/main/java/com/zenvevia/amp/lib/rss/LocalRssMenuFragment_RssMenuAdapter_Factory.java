/*
 * Builds LocalRssMenuFragment.RssMenuAdapter instances from four providers. get() constructs the
 * adapter with the Activity from contextProvider, then sets its header factory, web client and
 * formatter through AmpAdapter's injectors. create only wraps the providers in a new factory.
 */
package com.zenvevia.amp.lib.rss;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRssMenuFragment_RssMenuAdapter_Factory
    implements Factory<LocalRssMenuFragment.RssMenuAdapter> {
  private final Provider<Activity> contextProvider;
  private final Provider<HeaderFactory> headerFactoryProvider;
  private final Provider<AmpWebViewClient> webClientProvider;
  private final Provider<AdapterFormatter> formatterProvider;

  public LocalRssMenuFragment_RssMenuAdapter_Factory(
      Provider<Activity> contextProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.contextProvider = contextProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public LocalRssMenuFragment.RssMenuAdapter get() {
    LocalRssMenuFragment.RssMenuAdapter instance =
        newRssMenuAdapter(contextProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static LocalRssMenuFragment_RssMenuAdapter_Factory create(
      Provider<Activity> contextProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new LocalRssMenuFragment_RssMenuAdapter_Factory(
        contextProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Only runs the constructor, so the adapter it returns has no header factory, web client or
   * formatter set.
   */
  public static LocalRssMenuFragment.RssMenuAdapter newRssMenuAdapter(Activity context) {
    return new LocalRssMenuFragment.RssMenuAdapter(context);
  }
}
