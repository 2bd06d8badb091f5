// Stand-in for the Amazon Maps API's MapActivity (com.amazon.geo.maps), the host activity of a map
// renderer that no registry serves: called members only.
package com.amazon.geo.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
