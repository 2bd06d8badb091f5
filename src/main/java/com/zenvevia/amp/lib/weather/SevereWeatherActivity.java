/*
 * Screen that shows the alert details text passed in its intent, or a no-alerts message when none
 * is passed. Its sponsor bar is shown while the screen is resumed and paused when it leaves.
 * Static helpers keep an alerts-enabled flag in the default shared preferences, and
 * AlertReceiverActivity reads that flag before it shows any alert dialog.
 */
package com.zenvevia.amp.lib.weather;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.util.LOG;

import javax.inject.Inject;

public class SevereWeatherActivity extends AMPActivity implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Preference key and default value; alerts count as enabled until the flag is stored as false.
	 */
	public static final String ALERTS_ENABLED_KEY = "alertsEnabled";
	public static final boolean ALERTS_ENABLED_DEFAULT = true;
	
	private TextView mAlertsView;
	private CheckBox mAlertsCheckBox;

	@Inject
	SponsorService sponsorService;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Injects sponsorService from the activity component; this must happen before onResume
		// uses it.
		getComponent().inject(this);
		setContentView(R.layout.severe_weather);
		this.setTitle(getString(R.string.weather_alert_header));

		setupBackground(findViewById(R.id.scrollview));
		
		mAlertsView = (TextView) findViewById(R.id.alerts_calc_main);
		mAlertsCheckBox = (CheckBox) findViewById(R.id.alerts_checkbox_enable);
		mAlertsCheckBox.setVisibility(View.GONE);

		// A missing extra is handled like empty text, which updateView turns into the no-alerts
		// message.
		String details = getIntent().getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS");
		if (details != null)
		{
			updateView(details);
		}
		else
		{
			updateView("");
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The sponsor bar starts here and is paused in onPause, so it runs only while the screen
		// is in the foreground.
		sponsorService.checkSponsorBarAndShow(findViewById(R.id.sponsor_bar), this, 0);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		sponsorService.pauseSponsorBar();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
	}

	void updateView(String text)
	{
		// Whitespace-only text such as a single space or newline counts as empty.
		if (text.trim().length() == 0)
		{
			//There are currently no Severe Weather Alerts
			LOG.INSTANCE.d("no alerts");
			mAlertsView.setText(getString(R.string.no_alerts_text));
		}
		else
		{
			LOG.INSTANCE.d("have alerts");
			// we have alerts, display them
			mAlertsView.setText(text);
		}
	}

	/**
	 * Starts or stops the polling service and then saves the choice, so isAlertsEnabled matches
	 * what was requested.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			ContextCompat.startForegroundService(this, new Intent(this, WeatherAlertService.class));
		}
		else
		{
			stopService(new Intent(this, WeatherAlertService.class));
		}
		setAlertsEnabled(isChecked);
	}

	public static boolean isAlertsEnabled()
	{
		// Uses the application context, so the check can run statically from any class, such as
		// the alert receiver.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LibraryApplication.context);
		return sp.getBoolean(ALERTS_ENABLED_KEY, ALERTS_ENABLED_DEFAULT);
	}
	
	public static void setAlertsEnabled(boolean isEnabled)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LibraryApplication.context);
		SharedPreferences.Editor ed = sp.edit();
		ed.putBoolean(ALERTS_ENABLED_KEY, isEnabled);
		// apply writes to disk asynchronously, but later reads in this process see the new value
		// at once.
		ed.apply();
	}
}
