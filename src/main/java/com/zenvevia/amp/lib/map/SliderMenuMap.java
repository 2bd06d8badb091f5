package com.zenvevia.amp.lib.map;

import android.app.Activity;
import android.view.View;

import com.zenvevia.amp.lib.locations.LocationInfoManager;

import java.util.Map;

/**
 * A map that shows a category slider (SliderMenu): it gives the slider its categories and shows or
 * hides each category's locations.
 */
public interface SliderMenuMap {

	int getMapId();

	Map<Integer, LocationInfoManager.SliderItem> getSliderItems();

	void showLocationsForSliderItem(int itemId);

	void hideLocationsForSliderItem(int itemId);

	void showAllSliderLocations();

	void setupSliderItemOverlays();

	/** The view that holds the slider (id slider_import), or null. */
	View getSliderMenuView();

	Activity getMapActivity();

	void setupSliderMapListener();
}
