/*
 * Creates MessageInboxFragment.MessageAdapter for Dagger. get() builds the adapter from the
 * current Activity through its one-argument constructor. It then sets the header factory, web view
 * client and formatter fields the adapter inherits, using the base adapter's static injectors.
 * Every get() reads all four providers and returns a new adapter.
 */
package com.zenvevia.amp.lib.messaging;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageInboxFragment_MessageAdapter_Factory implements Factory<MessageInboxFragment.MessageAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public MessageInboxFragment_MessageAdapter_Factory(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public MessageInboxFragment.MessageAdapter get() {
    // The activity is the only constructor argument; the other three values are set after
    // construction, so they are still unset while the constructor runs.
    MessageInboxFragment.MessageAdapter instance = newMessageAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static MessageInboxFragment_MessageAdapter_Factory create(
      Provider<Activity> activityProvider, Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider, Provider<AdapterFormatter> formatterProvider) {
    return new MessageInboxFragment_MessageAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Plain construction with the given activity and no field injection, used by get() before the
   * injectors run.
   */
  public static MessageInboxFragment.MessageAdapter newMessageAdapter(Activity activity) {
    return new MessageInboxFragment.MessageAdapter(activity);
  }
}
