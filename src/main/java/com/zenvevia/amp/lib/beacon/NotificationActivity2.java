/*
 * Activity with no screen of its own that opens the item whose id arrives in the "ItemIdToLoad"
 * extra. It uses the intent from NavigationManager when there is one; otherwise it starts the
 * app's loading activity and passes the id on. In both cases it then finishes itself.
 */
package com.zenvevia.amp.lib.beacon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;

import javax.inject.Inject;

public class NotificationActivity2 extends Activity implements HasActivityComponent {
	
	protected ActivityComponent component;
	
	@Inject
	NavigationManager navManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		// Injection runs first so that navManager is set before the navigation code below uses it.
		this.component = ((HasApplicationComponent)this.getApplicationContext()).provideActivityComponent(this);
		this.component.inject(this);
		
		super.onCreate(savedInstanceState);
		// A missing extra gives 0, which is passed on to navManager and to the loading activity
		// unchanged.
		int contentId = getIntent().getIntExtra("ItemIdToLoad", 0);
		Intent intent = navManager.getIntentForItemId(contentId);
		if (intent != null) {
			startActivity(intent);
		}
		else {
            intent = new Intent(this, ((LibraryApplication)LibraryApplication.context).getLoadingActivityClass());
            intent.putExtra("SHOW_VIDEO_EXTRA", false);
            // NEW_TASK with CLEAR_TOP removes activities above an existing loading activity in its
            // task instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ItemIdToLoad", contentId);
            startActivity(intent);
		}
		// Finishing in both branches keeps this activity out of the back stack.
		finish();		
	}

	@Override
	public ActivityComponent getComponent() {
		return component;
	}
}
