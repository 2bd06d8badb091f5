/*
 * Sets the three AmpAdapter fields, header factory, web client and formatter, on an adapter that
 * already exists, asking each provider once per call. The field work matches the factory's get(),
 * but no adapter is constructed here.
 */
package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourMenuFragment_TourMenuAdapter_MembersInjector implements MembersInjector<TourMenuFragment.TourMenuAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public TourMenuFragment_TourMenuAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(TourMenuFragment.TourMenuAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }

  /**
   * Static factory that takes the providers in constructor order. None of them is called until
   * injectMembers runs.
   */
  public static MembersInjector<TourMenuFragment.TourMenuAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new TourMenuFragment_TourMenuAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }
}
