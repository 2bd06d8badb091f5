/*
 * Acts as a pass-through screen with no UI of its own. onCreate reads the ItemIdToLoad extra,
 * using 0 when it is absent, and starts the app's loading activity with that id, video off and
 * NEW_TASK plus CLEAR_TOP. It then logs a Messages_NavigateApp analytics event under the app name
 * and finishes. analyticsManager is fetched from the application first, so it is set before the
 * event is logged.
 */
package com.zenvevia.amp.lib.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.ActivityComponent;

import javax.inject.Inject;

public class NotificationActivity extends Activity {

    @Inject MessageManager messageManager;
    protected AnalyticsManager analyticsManager;
    protected ActivityComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        Intent intent = getIntent();
        int itemId = intent.getIntExtra("ItemIdToLoad", 0);

        LibraryApplication context = (LibraryApplication) LibraryApplication.context;
        Intent newIntent = new Intent(this, context.getLoadingActivityClass());
        newIntent.putExtra("SHOW_VIDEO_EXTRA", false);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.putExtra("ItemIdToLoad", itemId);

        startActivity(newIntent);

        String appName = getResources().getString(R.string.app_name);
        analyticsManager.logEvent(appName, "Messages_NavigateApp");

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
