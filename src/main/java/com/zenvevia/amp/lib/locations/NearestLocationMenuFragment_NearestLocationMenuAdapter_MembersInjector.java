/*
 * Sets the header factory, web client and formatter fields that AmpAdapter declares on a
 * NearestLocationMenuAdapter created elsewhere. It repeats the steps the adapter factory performs
 * right after construction, but it leaves the construction to the caller.
 */
package com.zenvevia.amp.lib.locations;

import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearestLocationMenuFragment_NearestLocationMenuAdapter_MembersInjector implements
    MembersInjector<NearestLocationMenuFragment.NearestLocationMenuAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public NearestLocationMenuFragment_NearestLocationMenuAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Only wraps the three providers, and no values are fetched until injectMembers runs.
   */
  public static MembersInjector<NearestLocationMenuFragment.NearestLocationMenuAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new NearestLocationMenuFragment_NearestLocationMenuAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Each call asks each provider once, so injecting two adapters can give them separate formatter
   * or web client objects unless the providers are scoped. Only these three inherited fields are
   * written.
   */
  @Override public void injectMembers(NearestLocationMenuFragment.NearestLocationMenuAdapter instance) {
    com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
