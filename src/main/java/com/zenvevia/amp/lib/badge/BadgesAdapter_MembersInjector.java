/*
 * Sets the header factory, web client and formatter fields that BadgesAdapter inherits, on an
 * adapter that already exists, by calling get() on three stored providers and passing each result
 * to the base adapter injector's static setters. create is a static alternative to the
 * constructor. Calling injectMembers again replaces all three fields with new provider results.
 */
package com.zenvevia.amp.lib.badge;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BadgesAdapter_MembersInjector implements MembersInjector<BadgesAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public BadgesAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<BadgesAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new com.zenvevia.amp.lib.badge.BadgesAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Runs the same three setters, in the same order, that BadgesAdapter_Factory applies after
   * construction, but leaves the activity passed to the constructor untouched.
   */
  @Override
  public void injectMembers(BadgesAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
