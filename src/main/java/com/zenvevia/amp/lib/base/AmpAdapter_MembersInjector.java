/*
 * Sets the header factory, web client and formatter of an AmpAdapter, each from its provider on
 * every injectMembers call. AmpAdapter.injectIfNeeded treats a null formatter as not yet injected
 * and then asks the activity's component to inject the adapter. So once this runs with a non-null
 * formatter from the provider, later checks skip injection.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the header factory, web client and formatter of an AmpAdapter.
 */
public final class AmpAdapter_MembersInjector implements MembersInjector<AmpAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public AmpAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<AmpAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new AmpAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  @Override
  public void injectMembers(AmpAdapter instance) {
    injectHeaderFactory(instance, headerFactoryProvider.get());
    injectWebClient(instance, webClientProvider.get());
    // Formatter is set last. If an earlier get() throws, formatter stays null and AmpAdapter tries
    // to inject again on its next use.
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectHeaderFactory(AmpAdapter instance, HeaderFactory headerFactory) {
    instance.headerFactory = headerFactory;
  }

  public static void injectWebClient(AmpAdapter instance, AmpWebViewClient webClient) {
    instance.webClient = webClient;
  }

  public static void injectFormatter(AmpAdapter instance, AdapterFormatter formatter) {
    // No null check: a null formatter stored here keeps AmpAdapter's injection check firing.
    instance.formatter = formatter;
  }
}
