/*
 * Shows a one-off alert over a transparent activity, built from the launching intent's extras
 * "Title", "Description" and "url", and signals it with vibration and the default notification
 * sound. With no url the only button closes the activity. With a url the user can decline, which
 * closes it, or view, which hands the url to handleSubItem.
 */
package com.zenvevia.amp.lib.messaging;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AlertDialog;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.util.Utils;

public class BLEPreLollipopAlertActivity extends Activity {
    NavigationManagerImpl navManager = new NavigationManagerImpl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the dialog visible above whatever was
        // already on screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.showAlert(this.getIntent().getExtras());
    }

    public void showAlert(Bundle b) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(b.getString("Title"));
        builder.setMessage(b.getString("Description"));
        // Not cancelable, so back or an outside touch cannot dismiss it; the user has to pick one
        // of the buttons.
        builder.setCancelable(false);

        String url = b.getString("url");
        if (Utils.isNullOrEmpty(url)) {
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            builder.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setPositiveButton(R.string.view, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    handleSubItem(url);
                }
            });
        }

        Vibrator v = (Vibrator)getApplication().getSystemService(getApplication().VIBRATOR_SERVICE);
        // Under the platform vibrate contract this pattern means wait 400 ms, vibrate 600 ms, then
        // pause 400 ms; the repeat index of -1 plays it once.
        long[] pattern = new long[3];
        pattern[0] = 400;
        pattern[1] = 600;
        pattern[2] = 400;
        v.vibrate(pattern, -1);

        // Any failure getting or playing the ringtone is printed and ignored, so the dialog is
        // still shown.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        builder.show();
    }

    /**
     * An empty url opens the app's loading activity on item 0 with video off, clearing the
     * activities above it; any other url goes to the navigation manager as an internal link.
     */
    private void handleSubItem(String url) {
        if (Utils.isNullOrEmpty(url)) {
            LibraryApplication app = (LibraryApplication) LibraryApplication.context;
            Intent i = new Intent(this, app.getLoadingActivityClass());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("ItemIdToLoad", 0);
            i.putExtra("SHOW_VIDEO_EXTRA", false);
            this.startActivity(i);
        } else {
            navManager.handleInternalLink(this, url);
        }
    }
}
