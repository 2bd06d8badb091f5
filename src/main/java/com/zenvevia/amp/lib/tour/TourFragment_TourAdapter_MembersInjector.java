/*
 * Assigns a TourAdapter's injected fields from five stored providers. injectMembers sets the three
 * AmpAdapter fields through AmpAdapter_MembersInjector, then locationManager and navManager
 * through this class's static setters. TourFragment_TourAdapter_Factory also calls those setters
 * directly.
 */
package com.zenvevia.amp.lib.tour;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourFragment_TourAdapter_MembersInjector implements MembersInjector<TourFragment.TourAdapter> {
  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public TourFragment_TourAdapter_MembersInjector(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TourFragment.TourAdapter> create(
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    return new TourFragment_TourAdapter_MembersInjector(
        headerFactoryProvider, 
        webClientProvider, 
        formatterProvider, 
        locationManagerProvider, 
        navManagerProvider);
  }

  @Override
  public void injectMembers(TourFragment.TourAdapter instance) {
    // Superclass fields are set before the adapter's own, with one Provider.get per field.
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * These setters write the fields directly, so locationManager and navManager must remain visible
   * within this package.
   */
  public static void injectLocationManager(TourFragment.TourAdapter instance, AmpLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNavManager(TourFragment.TourAdapter instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
