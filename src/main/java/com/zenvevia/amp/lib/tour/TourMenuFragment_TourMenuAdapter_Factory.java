/*
 * Creates TourMenuAdapter instances for Dagger. get() calls the Activity-taking constructor, then
 * sets the header factory, web client and formatter fields that AmpAdapter declares. Each get()
 * call builds a new adapter. newTourMenuAdapter builds one through the constructor alone and
 * leaves those three fields unset.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;

import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourMenuFragment_TourMenuAdapter_Factory implements Factory<TourMenuFragment.TourMenuAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  public TourMenuFragment_TourMenuAdapter_Factory(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public TourMenuFragment.TourMenuAdapter get() {
    TourMenuFragment.TourMenuAdapter instance = new TourMenuFragment.TourMenuAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    return instance;
  }

  /**
   * Wraps the four providers without calling any of them yet.
   */
  public static TourMenuFragment_TourMenuAdapter_Factory create(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider) {
    return new TourMenuFragment_TourMenuAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider);
  }

  public static TourMenuFragment.TourMenuAdapter newTourMenuAdapter(Activity act) {
    return new TourMenuFragment.TourMenuAdapter(act);
  }
}
