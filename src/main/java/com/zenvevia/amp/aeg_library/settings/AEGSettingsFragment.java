/*
 * Builds the settings list on top of the shared subscription settings fragment. It adds a
 * Salesforce row to the view that the base onCreateView returns and sends the mobile-sync entry to
 * an app-specific activity. Each click handler starts its own settings activity.
 */
package com.zenvevia.amp.aeg_library.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.aeg_library.settings.salesforce.SalesforceSettingsActivity;
import com.zenvevia.amp.lib.subscriptions.SubscribeFragment;

public class AEGSettingsFragment extends SubscribeFragment {
	public static AEGSettingsFragment newInstance() {
		Bundle args = new Bundle();
		AEGSettingsFragment fragment = new AEGSettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Uses the Salesforce string for both arguments, and adds the row only after
		// super.onCreateView has built the view.
		addSettingAndClickHandler(
				getString(com.zenvevia.amp.aeg_library.R.string.settings_salesforce_text),
				getString(com.zenvevia.amp.aeg_library.R.string.settings_salesforce_text),
				() -> {
					startActivity(new Intent(getContext(), SalesforceSettingsActivity.class));
				}
		);

		return view;
	}

	@Override
	protected void addSettingHandlers() {
		super.addSettingHandlers();

		// This runs after super.addSettingHandlers() and is keyed by a library string resource, so
		// the mobile-sync entry opens AEGMobileSyncSettingsActivity.
		settingsClickedHandlers.put(
				getResources().getString(com.zenvevia.amp.lib.R.string.settings_mobilesync_settings_text),
				() -> {
					startActivity(new Intent(getActivity(), AEGMobileSyncSettingsActivity.class));
				}
		);
	}
}
