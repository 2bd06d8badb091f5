/*
 * Builds BaseActivityHelper instances for Dagger. The constructor stores one javax.inject Provider
 * per dependency. Each get() call resolves those providers, constructs the helper from the
 * Activity, and then hands every remaining dependency to the static setters in
 * BaseActivityHelper_MembersInjector. Because those assignments happen after construction, the
 * helper's constructor runs before any injected field is set. The static create and
 * newBaseActivityHelper methods let callers build the factory, or a bare helper, without calling a
 * constructor directly.
 */
package com.zenvevia.amp.lib.base;

import android.app.Activity;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseActivityHelper_Factory implements Factory<BaseActivityHelper> {
  private final Provider<Activity> activityProvider;

  private final Provider<WeatherHelper> weatherHelperProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  /**
   * Kept as a Provider and passed through unresolved, so building a helper never asks for an
   * ImageLoader; the helper decides when to call get() on it.
   */
  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<NavigationManager> navManagerProvider;

  public BaseActivityHelper_Factory(Provider<Activity> activityProvider,
      Provider<WeatherHelper> weatherHelperProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.activityProvider = activityProvider;
    this.weatherHelperProvider = weatherHelperProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Each call resolves the providers again and returns a new helper; nothing here caches the
   * instance, so any reuse depends on what the providers themselves return.
   */
  @Override
  public BaseActivityHelper get() {
    BaseActivityHelper instance = new BaseActivityHelper(activityProvider.get());
    BaseActivityHelper_MembersInjector.injectWeatherHelper(instance, weatherHelperProvider.get());
    BaseActivityHelper_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
    BaseActivityHelper_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    BaseActivityHelper_MembersInjector.injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    BaseActivityHelper_MembersInjector.injectMessageManager(instance, messageManagerProvider.get());
    BaseActivityHelper_MembersInjector.injectEventSvc(instance, eventSvcProvider.get());
    BaseActivityHelper_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    return instance;
  }

  public static BaseActivityHelper_Factory create(Provider<Activity> activityProvider,
      Provider<WeatherHelper> weatherHelperProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new BaseActivityHelper_Factory(activityProvider, weatherHelperProvider, serviceManagerProvider, mapControllerProvider, providerForImageLoaderProvider, messageManagerProvider, eventSvcProvider, navManagerProvider);
  }

  /**
   * Builds a helper from the Activity alone, with none of the injected fields set; the caller must
   * run injectMembers or the static inject methods before the helper uses those fields.
   */
  public static BaseActivityHelper newBaseActivityHelper(Activity activity) {
    return new BaseActivityHelper(activity);
  }
}
