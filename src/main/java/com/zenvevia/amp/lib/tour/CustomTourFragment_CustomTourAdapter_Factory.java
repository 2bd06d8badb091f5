/*
 * Builds a CustomTourAdapter for Dagger. get() calls the constructor with the activity, then sets
 * the five fields the adapter inherits: first the three from AmpAdapter, then the two from
 * TourFragment.TourAdapter, each through that class's members injector. Every get() makes a new
 * adapter and asks each provider once, so the scope of those bindings decides what is shared.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.base.AmpAdapter_MembersInjector;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.tour.CustomTourFragment.CustomTourAdapter;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTourFragment_CustomTourAdapter_Factory implements Factory<CustomTourAdapter> {
  /**
   * Only the activity goes to the constructor; the other five providers feed field injection.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<HeaderFactory> headerFactoryProvider;

  private final Provider<AmpWebViewClient> webClientProvider;

  private final Provider<AdapterFormatter> formatterProvider;

  private final Provider<AmpLocationManager> locationManagerProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public CustomTourFragment_CustomTourAdapter_Factory(Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.activityProvider = activityProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.webClientProvider = webClientProvider;
    this.formatterProvider = formatterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.navManagerProvider = navManagerProvider;
  }

  @Override
  public CustomTourAdapter get() {
    // Fields are set after construction, so the constructor cannot use them.
    CustomTourAdapter instance = newCustomTourAdapter(activityProvider.get());
    AmpAdapter_MembersInjector.injectHeaderFactory(instance, headerFactoryProvider.get());
    AmpAdapter_MembersInjector.injectWebClient(instance, webClientProvider.get());
    AmpAdapter_MembersInjector.injectFormatter(instance, formatterProvider.get());
    TourFragment_TourAdapter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    TourFragment_TourAdapter_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static CustomTourFragment_CustomTourAdapter_Factory create(
      Provider<Activity> activityProvider,
      Provider<HeaderFactory> headerFactoryProvider,
      Provider<AmpWebViewClient> webClientProvider,
      Provider<AdapterFormatter> formatterProvider,
      Provider<AmpLocationManager> locationManagerProvider,
      Provider<NavigationManager> navManagerProvider) {
    // Wraps the given providers without calling them; nothing is built until get().
    return new CustomTourFragment_CustomTourAdapter_Factory(activityProvider, headerFactoryProvider, webClientProvider, formatterProvider, locationManagerProvider, navManagerProvider);
  }

  /**
   * Constructs only, so the inherited fields stay unset.
   */
  public static CustomTourAdapter newCustomTourAdapter(Activity activity) {
    return new CustomTourAdapter(activity);
  }
}
