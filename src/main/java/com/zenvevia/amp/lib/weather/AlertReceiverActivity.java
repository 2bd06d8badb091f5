/*
 * Base activity that listens for weather-alert broadcasts while it is in the foreground. It shows
 * each alert as a dialog that offers to open SevereWeatherActivity with the alert details. The
 * receiver is registered in onResume and unregistered in onPause, and both steps are skipped when
 * the launching intent has isTab set to true, so the two checks must stay matched. It also gets an
 * activity-level dependency component from the application and exposes it through getComponent.
 */
package com.zenvevia.amp.lib.weather;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.util.LOG;

public class AlertReceiverActivity extends AppCompatActivity implements HasActivityComponent {

    protected ActivityComponent component;

	/**
	 * Matches only broadcasts with this action whose data URI uses the alert scheme; the instance
	 * initializer below adds the scheme while the field is set up.
	 */
	private final IntentFilter filter = new IntentFilter("com.zenvevia.amp.lib.weather.ALERT");
	{
		filter.addDataScheme("alert");
	}
	private final BroadcastReceiver mAlertsReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			LOG.INSTANCE.d("onReceive: " + intent);
			// The user preference is read on every broadcast, so turning alerts off takes effect
			// without registering again.
			if (SevereWeatherActivity.isAlertsEnabled())
			{
				showAlert(context, intent);
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so getComponent already returns it while the superclass
		// runs.
		component = ((HasApplicationComponent) LibraryApplication.context).provideActivityComponent(this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (!getIntent().getBooleanExtra("isTab", false))
		{
			// From API 33 a flag marks the receiver as not exported; on older versions, senders
			// must instead hold the package-scoped permission.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(mAlertsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(mAlertsReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (!getIntent().getBooleanExtra("isTab", false))
		{
			unregisterReceiver(mAlertsReceiver);
		}
	}
	

	private void showAlert(Context context, Intent intent)
	{
		LOG.INSTANCE.d("SHOW ALERT");
		String phenom = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_PHENOMENA");
		// The scheme-specific part of the data URI appears in the message; for alert:xyz it is
		// xyz.
		String scheme = intent.getData().getEncodedSchemeSpecificPart();
		// Declared final so the button lambda can capture it.
		final String details = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS");
		LOG.INSTANCE.d("phenom:" + phenom);
		LOG.INSTANCE.d("scheme:" + scheme);
		String message = context.getString(R.string.dialog_text_weatheralert, phenom, scheme);
		new AlertDialog.Builder(context)
								.setTitle(R.string.dialog_title_weatheralert)
								.setMessage(message)
								.setNegativeButton(R.string.dialog_button_dismiss, null)
								.setPositiveButton(R.string.dialog_button_view,
										(dialogInterface, i) -> {
						                    // Uses the activity rather than the receiver's context
						                    // to build and start the details screen.
						                    Intent intent1 = new Intent(this, SevereWeatherActivity.class);
						                    intent1.putExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS", details);
						                    startActivity(intent1);
										}
								).show();
	}

    @Override
    public ActivityComponent getComponent() {
        return component;
    }

}
