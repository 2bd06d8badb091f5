package com.zenvevia.amp.lib.map;

import android.content.Context;

/**
 * The pan-and-zoom view of a static map image, with no location layer.
 */
public class StaticMapView extends AbstractMapView {

	public StaticMapView(Context context) {
		super(context);
	}
}
