/*
 * Supplies WeatherHelper objects for Dagger: get() and newWeatherHelper() each build a new helper,
 * while create() always returns one shared factory.
 */
package com.zenvevia.amp.lib.weather;

import dagger.internal.Factory;

public final class WeatherHelper_Factory implements Factory<WeatherHelper> {
  /**
   * The factory keeps no per-call state, so one instance can serve every caller.
   */
  private static final WeatherHelper_Factory INSTANCE = new WeatherHelper_Factory();

  @Override
  public WeatherHelper get() {  
    return new WeatherHelper();
  }

  public static WeatherHelper_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link WeatherHelper#WeatherHelper()}. */
  public static WeatherHelper newWeatherHelper() {
    return new WeatherHelper();
  }
}
