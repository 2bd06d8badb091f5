/*
 * Builds SliderMenu instances for Dagger from a SliderMenuMap provider and one Integer provider.
 */
package com.zenvevia.amp.lib.map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderMenu_Factory implements Factory<SliderMenu> {
  private final Provider<SliderMenuMap> mapProvider;
  private final Provider<Integer> bgColorAndIconHeightProvider;
  
  public SliderMenu_Factory(
        Provider<SliderMenuMap> mapProvider,
        Provider<Integer> bgColorAndIconHeightProvider
        ) {
        this.mapProvider = mapProvider;
        this.bgColorAndIconHeightProvider = bgColorAndIconHeightProvider;
        
    }
  
  @Override
  public SliderMenu get()  {
	  // The one Integer provider is called twice, once for each int argument; newSliderMenu names
	  // those arguments iconHeight and bgColor, in that order.
	  return new SliderMenu(mapProvider.get(), bgColorAndIconHeightProvider.get(), bgColorAndIconHeightProvider.get());
  }
  
  
  
  public static SliderMenu_Factory create(
	        Provider<SliderMenuMap> mapProvider,
	        Provider<Integer> bgColorAndIconHeightProvider
	        ) {
	        return new SliderMenu_Factory(mapProvider, bgColorAndIconHeightProvider);
	    }
  
  /**
   * Builds a SliderMenu without providers, from values the caller already has.
   */
  public static SliderMenu newSliderMenu(SliderMenuMap map, int iconHeight, int bgColor) {
	  return new SliderMenu(map, iconHeight, bgColor);
  }
}
