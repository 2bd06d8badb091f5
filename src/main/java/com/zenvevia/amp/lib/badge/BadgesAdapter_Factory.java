/*
 * Creates BadgesAdapter instances for the injection graph from four providers. get builds each
 * adapter through newBadgesAdapter with the activity from activityProvider, then sets the header
 * factory, web client and formatter that BadgesAdapter inherits, through the base adapter
 * injector's static setters. Each get call constructs a new adapter, and all four providers are
 * resolved again on every call. The fields are set in the same order BadgesAdapter_MembersInjector
 * uses.
 */
package com.zenvevia.amp.lib.badge;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesAdapter_Factory implements Factory<BadgesAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public BadgesAdapter_Factory(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public BadgesAdapter get() {
    // The activity is the only constructor argument; the other three dependencies are field-set
    // afterwards, so they are not yet available while the constructor runs.
    BadgesAdapter instance = newBadgesAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static BadgesAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new com.zenvevia.amp.lib.badge.BadgesAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Kept as a separate static method so the constructor call can be made without going through get
   * and its field injection.
   */
  public static BadgesAdapter newBadgesAdapter(Activity context) {
    return new BadgesAdapter(context);
  }
}
