/*
 * Dagger factory that builds SocialTourAdapter instances. get constructs an adapter with the
 * provided Activity and then injects the header factory, web view client and formatter that
 * AmpAdapter declares. create wraps the four providers, and newSocialTourAdapter constructs an
 * adapter without injecting those fields.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialTourMenuFragment_SocialTourAdapter_Factory
    implements Factory<SocialTourMenuFragment.SocialTourAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public SocialTourMenuFragment_SocialTourAdapter_Factory(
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
  public SocialTourMenuFragment.SocialTourAdapter get() {
    // Each get call creates a new adapter. The constructor runs before member injection, so it
    // cannot use the injected fields.
    SocialTourMenuFragment.SocialTourAdapter instance =
        new SocialTourMenuFragment.SocialTourAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  public static SocialTourMenuFragment_SocialTourAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new SocialTourMenuFragment_SocialTourAdapter_Factory(
        activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  /**
   * Callers that use this method must inject the AmpAdapter fields themselves, for example through
   * the adapter's members injector.
   */
  public static SocialTourMenuFragment.SocialTourAdapter newSocialTourAdapter(Activity activity) {
    return new SocialTourMenuFragment.SocialTourAdapter(activity);
  }
}
