/*
 * Hosts a FriendFinderFragment. When the location permission request that fragment starts comes
 * back granted, it starts FriendFinderService in the foreground, passing the stored pin as its
 * session id.
 */
package com.zenvevia.amp.lib.ff;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.util.LOG;

public class FriendFinderActivity extends AmpFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new FriendFinderFragment());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LOG.INSTANCE.d("onRequestPermissionsResult requestCode=" + requestCode);

        if (requestCode == FriendFinderFragment.PERMISSION_LOCATION_FF) {
            // Check if the only required permission has been granted
            boolean granted = false;
            // Each pass overwrites granted, so only the last entry decides the result. An empty
            // grantResults array leaves it false, and no service starts.
            for (int i = 0; i < grantResults.length; i++) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }

            if (granted) {
                // permission granted... start FF service
                int pin = this.getSharedPreferences(getResources().getString(R.string.prefs_file_name),
                        Context.MODE_PRIVATE).getInt("FriendFinderPin", 0);
                Intent friendFinderService = new Intent(this, FriendFinderService.class);
                friendFinderService.putExtra("sessionId", pin);
                // ContextCompat calls startForegroundService on API 26 and later, and plain
                // startService below that.
                ContextCompat.startForegroundService(this, friendFinderService);
            }
        }
    }

    @Override
    protected void refreshView() {
        refreshActivityDelegate.refreshView(FriendFinderActivity.class);
    }
}
