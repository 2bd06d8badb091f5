package com.zenvevia.amp.lib.badge;

import android.os.Bundle;

import com.zenvevia.amp.lib.menu.tile.StaggeredTileActivity;
import com.zenvevia.amp.lib.util.LOG;

/**
 * Class to describe an Activity implementation which will display a badges grid view
 */
public class AMPBadgesActivity extends StaggeredTileActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LOG.INSTANCE.d("onCreate: ");
		// Hosts the badges fragment inside the staggered tile activity's layout.
		super.onCreate(savedInstanceState, new AMPBadgesFragment());
	}

    @Override
    protected void refreshView() {
        // Passes this class so that a refresh targets the badges screen.
        refreshActivityDelegate.refreshView(AMPBadgesActivity.class);
    }
}
