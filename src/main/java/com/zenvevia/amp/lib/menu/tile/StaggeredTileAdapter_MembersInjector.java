/*
 * Fills the injectable fields of a StaggeredTileAdapter through Dagger's MembersInjector contract.
 * The three providers are captured once, either by the constructor or by create. Each
 * injectMembers call draws one value from every provider and hands it to the base adapter's static
 * injection helpers.
 */
package com.zenvevia.amp.lib.menu.tile;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaggeredTileAdapter_MembersInjector
    implements MembersInjector<StaggeredTileAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public StaggeredTileAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same argument order.
   */
  public static MembersInjector<StaggeredTileAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new StaggeredTileAdapter_MembersInjector(
        headerFactoryProvider, webClientProvider, formatterProvider);
  }

  @Override
  public void injectMembers(StaggeredTileAdapter instance) {
    // The fields set here are declared on the base adapter, so that class's injector does the
    // assignment. Each provider is resolved with get exactly once per call.
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
