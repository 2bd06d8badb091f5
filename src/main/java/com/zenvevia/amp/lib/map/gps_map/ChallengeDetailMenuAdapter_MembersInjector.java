/*
 * Dagger members injector that sets the header factory, web client and formatter on an adapter
 * that already exists. The three providers are held from create, and each injectMembers call asks
 * every one of them for a value and passes it to the base adapter's injector. The Activity is not
 * handled here, because it is a constructor argument.
 */
package com.zenvevia.amp.lib.map.gps_map;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ChallengeDetailMenuAdapter}
 */
public final class ChallengeDetailMenuAdapter_MembersInjector implements MembersInjector<ChallengeDetailMenuAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public ChallengeDetailMenuAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<ChallengeDetailMenuAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new ChallengeDetailMenuAdapter_MembersInjector(
        headerFactoryProvider,
        webClientProvider,
        formatterProvider);
  }

  @Override
  public void injectMembers(ChallengeDetailMenuAdapter instance) {
    // Same injection steps and order as the factory's get, so both routes leave the adapter in the
    // same state.
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
