/*
 * Hosts a NavigationMenuFragment and asks for confirmation before Back closes the activity, but
 * only when it was opened as a tab and the prompt_exit_app resource is true.
 */
package com.zenvevia.amp.lib.menu.navigation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class NavigationMenuActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // newInstance runs on every onCreate, including recreation with saved state, and the base
        // class decides how the fragment is used.
        super.onCreate(savedInstanceState, NavigationMenuFragment.newInstance());
    }

    public int getRootId() {
        // Reads the "Id" intent extra, falling back to 0 when the extra is absent.
        return getIntent().getIntExtra("Id", 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LOG.INSTANCE.d("Back pressed");
            boolean promptUserForExit = getResources().getBoolean(R.bool.prompt_exit_app);

            // Both conditions are needed. Without the isTab extra, or with the resource set to
            // false, Back falls through to the default handling.
            if (getIntent().getBooleanExtra("isTab", false) && promptUserForExit) {
                // Get user feedback before exiting
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NavigationMenuActivity.this);
                alertDialogBuilder.setTitle("Exit?");
                alertDialogBuilder.setMessage("Are you sure you want to exit the Example Stadium app?");

                alertDialogBuilder.setNegativeButton("No",
                        (dialog, arg1) -> dialog.dismiss());

                alertDialogBuilder.setPositiveButton("Yes", (dialog, arg1) -> {
                         dialog.dismiss();
                         NavigationMenuActivity.this.finish();
                     });

                AlertDialog alert = alertDialogBuilder.create();
                // Only Yes finishes the activity, and returning true below stops the default Back
                // handling from closing it while the dialog is open.
                alert.show();

                // consume the event
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void refreshView() {
        // Hands refreshing to refreshActivityDelegate, identifying the caller by this class.
        refreshActivityDelegate.refreshView(NavigationMenuActivity.class);
    }
}
