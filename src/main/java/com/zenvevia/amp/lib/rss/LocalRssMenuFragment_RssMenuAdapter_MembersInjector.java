/*
 * Fills three AmpAdapter members of a LocalRssMenuFragment.RssMenuAdapter: the header factory, the
 * web client and the formatter. injectMembers calls get on each stored Provider and passes the
 * result to the matching AmpAdapter_MembersInjector helper. create is a static shortcut to the
 * constructor. The injector keeps only the three providers, so one instance can serve many
 * adapters.
 */
package com.zenvevia.amp.lib.rss;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalRssMenuFragment_RssMenuAdapter_MembersInjector
    implements MembersInjector<LocalRssMenuFragment.RssMenuAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public LocalRssMenuFragment_RssMenuAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {  
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<LocalRssMenuFragment.RssMenuAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {  
    return new LocalRssMenuFragment_RssMenuAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  @Override
  public void injectMembers(LocalRssMenuFragment.RssMenuAdapter instance) {
    // The writes go through the shared AmpAdapter helpers, the same ones the schedule adapter's
    // factory and injector call. The providers are queried in the order header factory, web
    // client, formatter.
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
