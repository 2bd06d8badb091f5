/*
 * Sets the three base-adapter fields (header factory, web view client and formatter) on a
 * MessageAdapter that already exists, for Dagger. It reuses the base adapter's static injectors,
 * so it fills the same fields as the adapter factory without constructing anything. Each
 * injectMembers call reads all three providers anew.
 */
package com.zenvevia.amp.lib.messaging;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.messaging.MessageInboxFragment.MessageAdapter;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInboxFragment_MessageAdapter_MembersInjector implements MembersInjector<MessageAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public MessageInboxFragment_MessageAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider, Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<MessageAdapter> create(Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
    return new MessageInboxFragment_MessageAdapter_MembersInjector(headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Same order as in the factory, so an adapter ends up with the same fields whichever path built
   * it.
   */
  @Override
  public void injectMembers(MessageAdapter instance) {
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
  }
}
