/*
 * Sets the field-injected dependencies of a BaseActivityHelper that has already been constructed.
 * An instance of this class holds one Provider per dependency, and injectMembers resolves each one
 * and passes the result to a static setter. The Factory calls those same setters directly after it
 * constructs the helper, so both paths assign the fields the same way. The setters write straight
 * to the helper's fields, so those fields must not be private.
 */
package com.zenvevia.amp.lib.base;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.ServiceManager;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.messaging.MessageManager;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.weather.WeatherHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityHelper_MembersInjector implements MembersInjector<BaseActivityHelper> {
  private final Provider<WeatherHelper> weatherHelperProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ImageLoader> providerForImageLoaderProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<EventService> eventSvcProvider;

  private final Provider<NavigationManager> navManagerProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs, so each
   * injection pass gets whatever the providers return at that moment.
   */
  public BaseActivityHelper_MembersInjector(Provider<WeatherHelper> weatherHelperProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<NavigationManager> navManagerProvider) {
    this.weatherHelperProvider = weatherHelperProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.providerForImageLoaderProvider = providerForImageLoaderProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.eventSvcProvider = eventSvcProvider;
    this.navManagerProvider = navManagerProvider;
  }

  public static MembersInjector<BaseActivityHelper> create(
      Provider<WeatherHelper> weatherHelperProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ImageLoader> providerForImageLoaderProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<EventService> eventSvcProvider,
      Provider<NavigationManager> navManagerProvider) {
    return new BaseActivityHelper_MembersInjector(weatherHelperProvider, serviceManagerProvider, mapControllerProvider, providerForImageLoaderProvider, messageManagerProvider, eventSvcProvider, navManagerProvider);
  }

  /**
   * Assigns the fields in a fixed order and resolves every provider except the ImageLoader one
   * once per call. A null instance fails with NullPointerException at the first setter, and a
   * provider that returns null simply leaves that field null.
   */
  @Override
  public void injectMembers(BaseActivityHelper instance) {
    injectWeatherHelper(instance, weatherHelperProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    // The Provider itself is stored rather than its value, so the helper can obtain the
    // ImageLoader later and as often as it needs.
    injectProviderForImageLoader(instance, providerForImageLoaderProvider);
    injectMessageManager(instance, messageManagerProvider.get());
    injectEventSvc(instance, eventSvcProvider.get());
    injectNavManager(instance, navManagerProvider.get());
  }

  /**
   * Each setter overwrites its field without any null check, so calling it again replaces the
   * earlier value.
   */
  public static void injectWeatherHelper(BaseActivityHelper instance, WeatherHelper weatherHelper) {
    instance.weatherHelper = weatherHelper;
  }

  public static void injectServiceManager(BaseActivityHelper instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectMapController(BaseActivityHelper instance,
      MapController mapController) {
    instance.mapController = mapController;
  }

  /**
   * Unlike the other setters, this one takes a Provider, which matches a helper field declared
   * with a Provider type.
   */
  public static void injectProviderForImageLoader(BaseActivityHelper instance,
      Provider<ImageLoader> providerForImageLoader) {
    instance.providerForImageLoader = providerForImageLoader;
  }

  public static void injectMessageManager(BaseActivityHelper instance,
      MessageManager messageManager) {
    instance.messageManager = messageManager;
  }

  public static void injectEventSvc(BaseActivityHelper instance, EventService eventSvc) {
    instance.eventSvc = eventSvc;
  }

  public static void injectNavManager(BaseActivityHelper instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }
}
