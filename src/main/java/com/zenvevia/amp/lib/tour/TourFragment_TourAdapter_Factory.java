/*
 * Builds injected TourAdapter instances for Dagger. get constructs the adapter with the Activity
 * from its provider. It then assigns the AmpAdapter fields, and the adapter's own locationManager
 * and navManager, through static setter methods. The TourAdapter constructor already injects
 * itself through the activity's component, so get overwrites those fields with values from its own
 * providers.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourFragment_TourAdapter_Factory implements Factory<TourFragment.TourAdapter> {
  private final Provider<Activity> contextProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public TourFragment_TourAdapter_Factory(
      Provider<Activity> contextProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    this.contextProvider = contextProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public TourFragment.TourAdapter get() {    
    // The constructor casts the Activity to HasActivityComponent and injects there, so the
    // provided Activity must implement it.
    TourFragment.TourAdapter instance = new TourFragment.TourAdapter(contextProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    // Reuses the static setters of TourFragment_TourAdapter_MembersInjector instead of creating an
    // injector instance.
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static TourFragment_TourAdapter_Factory create(
      Provider<Activity> contextProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {  
    return new TourFragment_TourAdapter_Factory(
        contextProvider, 
        headerFactoryProvider, 
        webClientProvider, 
        formatterProvider, 
        locationManagerProvider, 
        navManagerProvider);
  }

  /**
   * Builds an adapter without the provider assignments that get performs; its fields come only
   * from the constructor's own component injection.
   */
  public static TourFragment.TourAdapter newTourAdapter(Activity context) {    
    return new TourFragment.TourAdapter(context);
  }
}
