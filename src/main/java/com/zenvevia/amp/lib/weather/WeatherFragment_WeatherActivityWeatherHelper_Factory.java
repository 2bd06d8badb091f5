/*
 * Dagger factory for WeatherFragment.WeatherActivityWeatherHelper: get() and
 * newWeatherActivityWeatherHelper() each build a new helper, while create() always hands out the
 * one shared factory.
 */
package com.zenvevia.amp.lib.weather;

import dagger.internal.Factory;

public final class WeatherFragment_WeatherActivityWeatherHelper_Factory
    implements Factory<WeatherFragment.WeatherActivityWeatherHelper> {
  /**
   * A single instance is enough because the factory keeps no state.
   */
  private static final WeatherFragment_WeatherActivityWeatherHelper_Factory INSTANCE =
      new WeatherFragment_WeatherActivityWeatherHelper_Factory();

  @Override
  public WeatherFragment.WeatherActivityWeatherHelper get() {
    return new WeatherFragment.WeatherActivityWeatherHelper();
  }

  public static WeatherFragment_WeatherActivityWeatherHelper_Factory create() {
    return INSTANCE;
  }

  public static Object newWeatherActivityWeatherHelper() {
    return new WeatherFragment.WeatherActivityWeatherHelper();
  }
}
