/*
 * Dagger members injector for WeatherAlertService that sets its location manager and weather
 * helper fields from their providers.
 */
package com.zenvevia.amp.lib.weather;

import com.zenvevia.amp.lib.locations.AmpLocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherAlertService_MembersInjector implements MembersInjector<WeatherAlertService> {
  private final Provider<AmpLocationManager> mLocationManagerProvider;

  private final Provider<WeatherHelper> weatherHelperProvider;

  public WeatherAlertService_MembersInjector(Provider<AmpLocationManager> mLocationManagerProvider, Provider<WeatherHelper> weatherHelperProvider) {  
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.weatherHelperProvider = weatherHelperProvider;
  }

  public static MembersInjector<WeatherAlertService> create(Provider<AmpLocationManager> mLocationManagerProvider, Provider<WeatherHelper> weatherHelperProvider) {  
      return new WeatherAlertService_MembersInjector(mLocationManagerProvider, weatherHelperProvider);
  }

  @Override
  public void injectMembers(WeatherAlertService instance) {  
    // The fields are set in declaration order, and neither setter depends on the other.
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectWeatherHelper(instance, weatherHelperProvider.get());
  }

  /**
   * Static setters let the component inject a single field without an injector instance; they
   * write the package-visible fields directly.
   */
  public static void injectMLocationManager(WeatherAlertService instance, AmpLocationManager mLocationManager) {  
    instance.mLocationManager = mLocationManager;
  }

  public static void injectWeatherHelper(WeatherAlertService instance, WeatherHelper weatherHelper) {  
    instance.weatherHelper = weatherHelper;
  }
}
