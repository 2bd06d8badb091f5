/*
 * Injects the adapter fields that FilterRSSFragment.TopicArrayAdapter inherits from AmpAdapter,
 * one Provider per field. The providers are fixed at construction or through create, and
 * injectMembers takes a value from each with get() and hands it to AmpAdapter_MembersInjector's
 * static setters in this order: header factory, web client, formatter.
 */
package com.zenvevia.amp.lib.subscriptions;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterRSSFragment_TopicArrayAdapter_MembersInjector implements MembersInjector<FilterRSSFragment.TopicArrayAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public FilterRSSFragment_TopicArrayAdapter_MembersInjector(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<FilterRSSFragment.TopicArrayAdapter> create(Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {  return new FilterRSSFragment_TopicArrayAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Each call to get() happens at injection time, so whether two injected adapters share an
   * instance depends on each provider's scope.
   */
  @Override
  public void injectMembers(FilterRSSFragment.TopicArrayAdapter instance) {  
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
