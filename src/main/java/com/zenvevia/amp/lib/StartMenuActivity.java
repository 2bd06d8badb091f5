/*
 * Shows the start choice screen, where up to four buttons each pick an app domain id from an
 * integer resource. A chosen id becomes the current app domain, and the application's loading
 * activity is started again as a sub-load without video. A click on any other view opens the
 * website from a string resource in a browser.
 */
package com.zenvevia.amp.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenvevia.amp.lib.base.AMPActivity;

public class StartMenuActivity extends AMPActivity {
    private View.OnClickListener clickListener = (view) -> {

        String buttonWebsite = getResources().getString(R.string.button_website);
        // Zero means that no domain was picked; a button whose integer resource were zero would
        // start nothing.
        int appDomainId = 0;
        if (view.getId() == R.id.choiceBtn1){
            appDomainId = getResources().getInteger(R.integer.start_menu_bttn1);
        } else if (view.getId() == R.id.choiceBtn2){
            appDomainId = getResources().getInteger(R.integer.start_menu_bttn2);
        } else if (view.getId() == R.id.choiceBtn3){
            appDomainId = getResources().getInteger(R.integer.start_menu_bttn3);
        } else if (view.getId() == R.id.choiceBtn4){
            appDomainId = getResources().getInteger(R.integer.start_menu_bttn4);
        } else {
            // appDomainId stays 0 on this path, so the loading activity below is not started.
            goToUrl(buttonWebsite);
        }

        if (appDomainId != 0) {
            // Switch to the chosen app domain and restart loading.
            AppDomain.setAppDomainID(Integer.toString(appDomainId));
            // The application object decides which loading activity class to start.
            LibraryApplication libApp = (LibraryApplication)LibraryApplication.context;
            Intent intent = new Intent().setClass(getApplicationContext(), libApp.getLoadingActivityClass());
            // The loading activity is asked to skip the video and to treat this run as a sub-load.
            intent.putExtra("SHOW_VIDEO_EXTRA", false);
            intent.putExtra("is_sub_loading", true);
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_page);
        View rootView = findViewById(R.id.linearLayout);
        int defaultBkgd = R.drawable.choice_bkg;
        rootView.setBackgroundResource(defaultBkgd);

        setupButtons();
    }

    /* Launch a browser that goes to the specified URL */
    private void goToUrl (String url) {
        // Uri.parse does not validate the string; a malformed URL only fails when an activity
        // tries to handle the intent.
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    /** Assign listeners to the buttons */
    private void setupButtons() {
        findViewById(R.id.choiceBtn1).setOnClickListener(clickListener);
        findViewById(R.id.choiceBtn2).setOnClickListener(clickListener);
        findViewById(R.id.choiceBtn3).setOnClickListener(clickListener);

        // The fourth button is wired only when the boolean resource allows it, and the null check
        // lets a layout leave that button out.
        boolean hasMoreThanThree = getResources().getBoolean(R.bool.has_more_than_three);
        if(hasMoreThanThree){
            View v = findViewById(R.id.choiceBtn4);
            if(v != null){
                v.setOnClickListener(clickListener);
            }
        }

    }
}
