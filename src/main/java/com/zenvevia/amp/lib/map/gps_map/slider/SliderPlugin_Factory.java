/*
 * Dagger factory that shares one factory instance and creates a new SliderPlugin through its
 * injectable no-argument constructor on each request.
 */
package com.zenvevia.amp.lib.map.gps_map.slider;

import dagger.internal.Factory;

public final class SliderPlugin_Factory implements Factory<SliderPlugin> {
  private static final SliderPlugin_Factory INSTANCE = new SliderPlugin_Factory();

  @Override
  public SliderPlugin get() {
    return new SliderPlugin();
  }

  public static SliderPlugin_Factory create() {
    return INSTANCE;
  }

  public static SliderPlugin newSliderPlugin() {
    return new SliderPlugin();
  }
}
