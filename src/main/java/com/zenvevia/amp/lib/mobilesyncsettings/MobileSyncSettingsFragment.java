/*
 * Builds a settings screen for sync and diagnostics. initView colors each row from fragment
 * arguments, falling back to app settings, and fills read-only rows for the device id, the push
 * token and the registration status from shared preferences and the messaging classes. Tapping
 * check-for-updates or reset asks for confirmation, then starts the loading activity with
 * ForceSync and, for a reset in connected mode, a deleted database. The sync interval spinner
 * reads and writes one string preference, and the diagnostics switch hides a container behind a
 * code that must match an app-domain setting; onResume checks that code again each time. An
 * optional branding bar loads its logo on a background task, which scales it using the density
 * field set just before the task starts.
 */
package com.zenvevia.amp.lib.mobilesyncsettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.messaging.Messaging;
import com.zenvevia.amp.lib.mobile.AMPAWSMobileClient;
import com.zenvevia.amp.lib.mobile.push.AMPPinpointManager;
import com.zenvevia.amp.lib.mobile.push.TokenHelper;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.provider.DiagnosisPreferenceProvider;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PushUtils;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

public class MobileSyncSettingsFragment extends AmpFragment implements View.OnClickListener {

	/**
	 * Values stored under MobileSyncInterval. Their order in syncIntervalStrings fixes spinner
	 * positions 0 to 4, and setupSyncIntervalSpinner maps strings to positions and back by that
	 * order, so reordering the array or changing these strings means changing both mappings.
	 */
	public final static String SYNC_INTERVAL_SETTINGS_DEFAULT = "Default";
	public final static String SYNC_INTERVAL_SETTINGS_EVERYTIME = "EveryTime";
	public final static String SYNC_INTERVAL_SETTINGS_EVERYHOUR = "Every Hour";
	public final static String SYNC_INTERVAL_SETTINGS_EVERY6HOURS = "Every 6 Hours";
	public final static String SYNC_INTERVAL_SETTINGS_ONCEPERDAY = "Once Per Day";

	public Spinner spinner;
	protected ImageView avaiLogo;
	/**
	 * Set in onAttach only when the host implements MobileSyncSettingsListener; otherwise it stays
	 * null and taps on the topic rows do nothing.
	 */
	private MobileSyncSettingsListener mCallback;
	private String[] syncIntervalStrings = {SYNC_INTERVAL_SETTINGS_DEFAULT, SYNC_INTERVAL_SETTINGS_EVERYTIME, SYNC_INTERVAL_SETTINGS_EVERYHOUR, SYNC_INTERVAL_SETTINGS_EVERY6HOURS, SYNC_INTERVAL_SETTINGS_ONCEPERDAY};
	private View view;
    /**
     * Resolved in initView before the spinner is built; SpinnerAdapter.getView reads it later, so
     * every spinner item drawn after initView uses this color.
     */
    protected int cellTextColor;
    
    /**
     * Preference file and long key that hold the push registration time in milliseconds; a missing
     * value or 0 is shown as the never text.
     */
    public final static String PINPOINT_REGISTRATION_PREFS = "PINPOINT_REGISTRATION_PREFS";
    public final static String PINPOINT_REGISTRATION_LONG_PREFS = "PINPOINT_REGISTRATION_LONG_PREFS";
    
	/**
	 * Stored by setupBrandingBar and read by GetLogo on its background thread to turn the 46 dp
	 * logo height into pixels.
	 */
	protected float density;
	protected Switch enableDiagnosisSwitch;

	private LinearLayout llDiagnosticContainer;
	
	@Inject
	protected Provider<ImageLoader> providerForImageLoader;
	
	/**
	 * App-domain setting key for the expected diagnostics code. When this setting is empty,
	 * checkDiagnosticsCode always hides the diagnostic container and no code dialog is offered.
	 */
	public final static String ADS_DIAGNOSTICS_CODE = "AMPDiagnosticsCode";

	/**
	 * Used both as the preference file name and as the boolean key inside that file for the AR
	 * diagnostics switch.
	 */
	public final static String ENABLE_DIAGNOSTICS_AR_LOGS_PREFS = "enableDiagnosisAR";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Opts into the options menu; the diagnostics switch later calls invalidateOptionsMenu so
        // the menu is rebuilt after logs are toggled.
        setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass inflates the given layout; the result is kept in the view field and
		// filled by initView before it is returned.
		view = super.onCreateView(inflater, container, savedInstanceState, R.layout.mobile_sync_settings_layout);
		this.initView(view);
		return view;
	}

	@SuppressLint("RestrictedApi")
	protected void initView(View view) {
		LOG.INSTANCE.d("getArguments()=" + getArguments());

		// getArguments() must be non-null here, because every color lookup below reads it without
		// a check.
		String itemType = getArguments().getString("ItemType");
		LOG.INSTANCE.d("itemType=" + itemType);
		
		// set color fields
		String cellBackgroundColor = getArguments().getString("cellbackgroundcolor");
		// Fallback chain: the cellbackgroundcolor argument, then childrencellbackgroundcolor, then
		// the item color helper. The resolved value is applied only to the spinner background.
		if (cellBackgroundColor == null) {
			cellBackgroundColor = getArguments().getString("childrencellbackgroundcolor");
			if (cellBackgroundColor == null) {
				cellBackgroundColor = Utils.getItemColor("cellbackgroundcolor", "");
			}
		}
		int cellBackgroundColor2 = ColorService.getColorInt(cellBackgroundColor);

		String backgroundColor = getArguments().getString("backgroundcolor");
		// When the argument is absent, the item color helper resolves the color from the
		// backgroundcolor and childrencellbackgroundcolor names.
		if (backgroundColor == null) {
			backgroundColor = Utils.getItemColor("backgroundcolor", "childrencellbackgroundcolor");
		}
		int backgroundColor2 = ColorService.getColorInt(backgroundColor);
		LOG.INSTANCE.d("backgroundColor hex=" + ColorService.getColorHex(backgroundColor2));

		int buttonColor = ColorService.getColorInt(getArguments().getString("buttoncolor"));
		LOG.INSTANCE.d("buttonColor hex=" + ColorService.getColorHex(buttonColor));

		// This local string shadows the field. The resolved int goes into the field and is reused
		// for every row's text, the icon tints and the spinner items.
		String cellTextColor = getArguments().getString("celltextcolor");
		if (cellTextColor == null) {
			cellTextColor = Utils.getItemColor("celltextcolor", "buttonpressedcolor");
		}
		this.cellTextColor = ColorService.getColorInt(cellTextColor);
		LOG.INSTANCE.d("cellTextColor hex=" + ColorService.getColorHex(this.cellTextColor));

		int itemTextColor = ColorService.getColorInt(getArguments().getString("itemtextcolor"));
		LOG.INSTANCE.d("itemTextColor hex=" + ColorService.getColorHex(itemTextColor));

		int separatorColor = ColorService.getColorInt(getArguments().getString("separatorcolor"));
		LOG.INSTANCE.d("separatorColor hex=" + ColorService.getColorHex(separatorColor));

		((TextView) view.findViewById(R.id.mobilesync_lastsync)).setTextColor(this.cellTextColor);
		((TextView) view.findViewById(R.id.mobilesync_check_updates)).setTextColor(this.cellTextColor);
		((TextView) view.findViewById(R.id.mobilesync_app_update_settings_text)).setTextColor(this.cellTextColor);
		((TextView) view.findViewById(R.id.mobilesync_reset_app_data)).setTextColor(this.cellTextColor);
		((TextView) view.findViewById(R.id.mobilesync_enable_diagnostics)).setTextColor(this.cellTextColor);
		((TextView) view.findViewById(R.id.mobilesync_enable_diagnostics_ar)).setTextColor(this.cellTextColor);
        ((TextView) view.findViewById(R.id.mobilesync_device_id_text)).setTextColor(this.cellTextColor);
        ((TextView) view.findViewById(R.id.mobilesync_device_token_text)).setTextColor(this.cellTextColor);
        ((TextView) view.findViewById(R.id.mobilesync_pinpoint_text)).setTextColor(this.cellTextColor);
        ((TextView) view.findViewById(R.id.mobilesync_pinpoint_status_text)).setTextColor(this.cellTextColor);
        ((TextView) view.findViewById(R.id.mobilesync_pinpoint_endpoint_id_text)).setTextColor(this.cellTextColor);

		TextView tvHiddenTopics = (TextView) view.findViewById(R.id.tvHiddenTopics);
		tvHiddenTopics.setTextColor(this.cellTextColor);
		tvHiddenTopics.setOnClickListener(this);

		TextView tvSubscribedTopics = (TextView) view.findViewById(R.id.tvSubscribedTopics);
		tvSubscribedTopics.setTextColor(this.cellTextColor);
		tvSubscribedTopics.setOnClickListener(this);
		
        TextView deviceIdTv = (TextView) view.findViewById(R.id.mobilesync_device_id_value);
        TextView deviceTokenTv = (TextView) view.findViewById(R.id.mobilesync_device_token_value);
        TextView pinpointTv = (TextView) view.findViewById(R.id.mobilesync_pinpoint_value);
        TextView pinpointStatusTv = (TextView) view.findViewById(R.id.mobilesync_pinpoint_status_value);
        TextView pinpointEndptIdTv = (TextView) view.findViewById(R.id.mobilesync_pinpoint_endpoint_id_value);

        deviceIdTv.setTextColor(this.cellTextColor);
        deviceTokenTv.setTextColor(this.cellTextColor);
        pinpointTv.setTextColor(this.cellTextColor);
        pinpointStatusTv.setTextColor(this.cellTextColor);
        pinpointEndptIdTv.setTextColor(this.cellTextColor);
        
        // Get the device ID if applicable
        deviceIdTv.setText(Messaging.getDeviceId());

        // Check the pinpoint registration time
        String never = getResources().getString(R.string.pinpoint_registration_never_text);
        SharedPreferences prefs = getActivity().getSharedPreferences(PINPOINT_REGISTRATION_PREFS, Context.MODE_PRIVATE);
        
        // The 0 default means no registration time was ever written; only a positive value is
        // formatted as a calendar string, otherwise the never text stays.
        long registrationTime = prefs.getLong(PINPOINT_REGISTRATION_LONG_PREFS, 0);
        
        String pinpointRegText = never;
        
        if (registrationTime > 0) {
        	pinpointRegText = Utils.getCalendarStringInFormat(registrationTime);
        }
        
        pinpointTv.setText(pinpointRegText);

        NotificationManagerCompat notifMgr = NotificationManagerCompat.from(getActivity().getApplicationContext());

        String pinpointStatusText = getResources().getString(R.string.pinpoint_status_not_registered_text);
        // Three outcomes: disabled when the system blocks notifications, registered when the push
        // type is enabled and the default mobile client exists, and not registered in every other
        // case. The endpoint id row is filled only in the registered case.
        boolean notificationsEnabled = notifMgr.areNotificationsEnabled();
        LOG.INSTANCE.d("areNotificationsEnabled=" + notificationsEnabled);
        if (!notificationsEnabled) {
            pinpointStatusText = getResources().getString(R.string.pinpoint_status_disabled_text);
        }
        else if (PushUtils.isPinpointPushTypeAndEnabled()) {
            if (AMPAWSMobileClient.defaultMobileClient() != null) {
            	// Reads the id of the targeting client's current endpoint, and relies on the
            	// manager being available whenever the default client is non-null.
            	String endpointId = AMPPinpointManager.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId();
    			LOG.INSTANCE.d("getEndpointId=" + endpointId);
    			pinpointEndptIdTv.setText(endpointId);
            	pinpointStatusText = getResources().getString(R.string.pinpoint_status_registered_text);
            }
		}
        
        pinpointStatusTv.setText(pinpointStatusText);
        
        SharedPreferences tokenPrefs = getActivity().getSharedPreferences(TokenHelper.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Shows the never text when no token has been stored under deviceToken.
        String deviceToken = tokenPrefs.getString("deviceToken", never);

        LOG.INSTANCE.d("deviceToken=" + deviceToken);
        
        deviceTokenTv.setText(deviceToken);
        
		// set background colors
		this.setupBackground(view.findViewById(R.id.mobilesync_lastsync_layout), "cellbackgroundimage", "backgroundcolor");
		this.setupBackground(view.findViewById(R.id.mobilesync_check_updates_layout), "cellbackgroundimage", "backgroundcolor");
		this.setupBackground(view.findViewById(R.id.mobilesync_app_update_settings_layout), "cellbackgroundimage", "backgroundcolor");
		// The spinner takes the resolved cell background color directly instead of going through
		// setupBackground like the other rows.
		view.findViewById(R.id.mobilesync_app_update_settings_spinner).setBackgroundColor(cellBackgroundColor2);
		this.setupBackground(view.findViewById(R.id.mobilesync_reset_app_data_layout), "cellbackgroundimage", "backgroundcolor");
		this.setupBackground(view.findViewById(R.id.mobilesync_enable_diagnostics_layout), "cellbackgroundimage", "backgroundcolor");
		this.setupBackground(view.findViewById(R.id.mobilesync_enable_diagnostics_ar_layout), "cellbackgroundimage", "backgroundcolor");
        this.setupBackground(view.findViewById(R.id.mobilesync_device_id_layout), "cellbackgroundimage", "backgroundcolor");
        this.setupBackground(view.findViewById(R.id.mobilesync_device_token_layout), "cellbackgroundimage", "backgroundcolor");
        this.setupBackground(view.findViewById(R.id.mobilesync_pinpoint_layout), "cellbackgroundimage", "backgroundcolor");
        this.setupBackground(view.findViewById(R.id.mobilesync_pinpoint_status_layout), "cellbackgroundimage", "backgroundcolor");
        this.setupBackground(view.findViewById(R.id.mobilesync_pinpoint_endpoint_id_layout), "cellbackgroundimage", "backgroundcolor");
        
		// set border colors
		view.findViewById(R.id.mobilesync_lastsync_divider).setBackgroundColor(separatorColor);
		view.findViewById(R.id.mobilesync_check_updates_divider).setBackgroundColor(separatorColor);
		view.findViewById(R.id.mobilesync_app_update_settings_spinner_divider).setBackgroundColor(separatorColor);
		view.findViewById(R.id.mobilesync_enable_diagnostics_divider).setBackgroundColor(separatorColor);
		view.findViewById(R.id.mobilesync_enable_diagnostics_ar_divider).setBackgroundColor(separatorColor);
        view.findViewById(R.id.mobilesync_device_id_divider).setBackgroundColor(separatorColor);
        view.findViewById(R.id.mobilesync_device_token_divider).setBackgroundColor(separatorColor);
        view.findViewById(R.id.mobilesync_pinpoint_divider).setBackgroundColor(separatorColor);
        view.findViewById(R.id.mobilesync_pinpoint_status_divider).setBackgroundColor(separatorColor);
        view.findViewById(R.id.mobilesync_pinpoint_endpoint_id_divider).setBackgroundColor(separatorColor);
        view.findViewById(R.id.mobilesync_pinpoint_endpoint_arn_divider).setBackgroundColor(separatorColor);

        // Only these two rows and the two topic labels send clicks to onClick.
        view.findViewById(R.id.mobilesync_check_updates_layout).setOnClickListener(this);
		view.findViewById(R.id.mobilesync_reset_app_data_layout).setOnClickListener(this);

		ImageView checkUpdates = ((ImageView) view.findViewById(R.id.mobilesync_check_updates_iv));
		Drawable refreshDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_refresh);
		// SRC_IN paints the icon's opaque pixels in the cell text color and keeps its shape.
		refreshDrawable.setColorFilter(this.cellTextColor, PorterDuff.Mode.SRC_IN);
		checkUpdates.setImageDrawable(refreshDrawable);

		ImageView resetAppData = ((ImageView) view.findViewById(R.id.mobilesync_reset_app_data_iv));
		// The reset row shows the same refresh icon, tinted the same way.
		Drawable resetDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_refresh);
		resetDrawable.setColorFilter(this.cellTextColor, PorterDuff.Mode.SRC_IN);
		resetAppData.setImageDrawable(resetDrawable);

		llDiagnosticContainer = view.findViewById(R.id.llDiagnosticContainer);
		enableDiagnosisSwitch = view.findViewById(R.id.mobilesync_enable_diagnostics_switch);
		boolean isDiagnosisLogsEnabled = DiagnosisPreferenceProvider.INSTANCE.isEnableLogs();
		// The stored state is applied before the listener is attached, so restoring it does not
		// run the listener.
		enableDiagnosisSwitch.setChecked(isDiagnosisLogsEnabled);
		enableDiagnosisSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			LOG.INSTANCE.d("Switch "+isChecked);
			if (buttonView.isPressed()) {//Needed to check user clicked switch
				DiagnosisPreferenceProvider.INSTANCE.setEnableLogs(isChecked);
				if (isChecked) {
					// Turning logs on with no configured code clears the stored code and shows
					// nothing; with a configured code, the dialog must accept the code before the
					// container appears.
					String originalDiagnosticCode = SettingsManager.getAppDomainSetting(ADS_DIAGNOSTICS_CODE, "");
					if (originalDiagnosticCode.isEmpty()) {
						DiagnosisPreferenceProvider.INSTANCE.setDiagnosticsCode("");
					} else {
						showDiagnosticCodeDialog();
					}
				} else {
					// Turning logs off clears any accepted code and hides the container, so
					// turning them on again requires entering the code again.
					DiagnosisPreferenceProvider.INSTANCE.setDiagnosticsCode("");
					llDiagnosticContainer.setVisibility(View.GONE);
				}
				getActivity().invalidateOptionsMenu();
			}
		});

		// The AR switch keeps its own boolean in a separate preference file and does not affect
		// the diagnostic container.
		SharedPreferences enableDiagnosisARSharedPrefs = getActivity().getSharedPreferences(ENABLE_DIAGNOSTICS_AR_LOGS_PREFS, Context.MODE_PRIVATE);
		Switch enableDiagnosisARSwitch = view.findViewById(R.id.mobilesync_enable_diagnostics_ar_switch);
		enableDiagnosisARSwitch.setChecked(enableDiagnosisARSharedPrefs.getBoolean(ENABLE_DIAGNOSTICS_AR_LOGS_PREFS,false));
		// Unlike the main diagnostics switch, this listener has no isPressed check, so every
		// change is written, including programmatic ones.
		enableDiagnosisARSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			LOG.INSTANCE.d("enableDiagnosisARSwitch Switch "+isChecked);
			enableDiagnosisARSharedPrefs.edit().putBoolean(ENABLE_DIAGNOSTICS_AR_LOGS_PREFS, isChecked).apply();
		});

		// setup the background for the view
		this.setupBackground(view);
        
        // Runs after setupBackground(view), so the last-sync label is set on the finished layout.
        this.setLastSync(view);
        
        this.setupSyncIntervalSpinner(view);
        
        // The branding bar stays hidden unless the brandingbarenabled app setting is true.
        Boolean brandingBarEnabled = SettingsManager.getAppDomainSettingBoolean("brandingbarenabled", false);
        if(brandingBarEnabled) {
        	setupBrandingBar(view);
        }
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Hosts that don't implement the listener leave mCallback null.
		if (activity instanceof MobileSyncSettingsListener) {
			mCallback = (MobileSyncSettingsListener) activity;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Recomputes the container visibility from the stored code and the app setting each time
		// the screen comes back, and may show the code dialog again.
		checkDiagnosticsCode();
	}
	
	@Override
	public void onClick(View view) {
		// Each branch compares against a different resource id, so a click runs at most one
		// action.
		int id = view.getId();
		if (id == R.id.mobilesync_check_updates_layout) {
			showCheckForUpdatesAlert();
		}
		if (id == R.id.mobilesync_reset_app_data_layout) {
			showResetAlert();
		}
		if(id == R.id.tvHiddenTopics) {
			if(mCallback != null)
				mCallback.openHiddenTopics();
		}
		if(id == R.id.tvSubscribedTopics) {
			if(mCallback != null)
				mCallback.openSubscribedTopics();
		}
	}
	
	protected void checkDiagnosticsCode() {
		String userEnteredDiagnosticsCode = DiagnosisPreferenceProvider.INSTANCE.getDiagnosticsCode();
		String originalDiagnosticCode = SettingsManager.getAppDomainSetting(ADS_DIAGNOSTICS_CODE, "");
		
		// The container is shown only when a code is configured and the stored user code equals
		// it. For example, with 1234 configured, a stored 1234 shows it and a stored 999 hides it.
		if (!originalDiagnosticCode.isEmpty() && originalDiagnosticCode.equals(userEnteredDiagnosticsCode)) {
			llDiagnosticContainer.setVisibility(View.VISIBLE);
		} else {
			llDiagnosticContainer.setVisibility(View.GONE);
		}
		
		boolean isDiagnosisLogsEnabled = DiagnosisPreferenceProvider.INSTANCE.isEnableLogs();
		// Prompts again only when logs are on, a code is configured, and a non-empty stored code
		// differs from it. A wrong entry stores an empty code, so it is not prompted again on
		// every resume.
		if (isDiagnosisLogsEnabled && !originalDiagnosticCode.isEmpty() && !userEnteredDiagnosticsCode.equals(originalDiagnosticCode) && !userEnteredDiagnosticsCode.isEmpty()) {
			showDiagnosticCodeDialog();
		}
	}
	
	private void showCheckForUpdatesAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle(R.string.mobilesync_settings_check_for_updates_title);
		alertDialog.setMessage(R.string.mobilesync_settings_check_for_updates_message);
		alertDialog.setPositiveButton(
				R.string.continue_dialog,
				(dialog, which) -> {
					LOG.INSTANCE.d("CheckForUpdates and starting loading activity");

					// set first launch check for sync
					LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE)
							.edit()
							.putBoolean("firstLaunchCheckForSync", true)
							.apply();
					LibraryApplication context = (LibraryApplication) LibraryApplication.context;
					Intent loadingIntent = new Intent(getActivity(), context.getLoadingActivityClass());
					loadingIntent.putExtra("ForceSync", true);
					startActivity(loadingIntent);
					getActivity().finish();
				});
		alertDialog.setNegativeButton(
				R.string.no,
				(dialog, which) -> dialog.dismiss());

		alertDialog.show();
	}

	private void showResetAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle(R.string.mobilesync_settings_restore_content_title);
		alertDialog.setMessage(R.string.mobilesync_settings_restore_content_message);
		alertDialog
				.setPositiveButton(R.string.continue_dialog, (dialog, which) -> {
					LibraryApplication context = (LibraryApplication) LibraryApplication.context;
					Intent loadingIntent = new Intent(getActivity(), context.getLoadingActivityClass());
					// The flag, the database deletion and the ForceSync and ResetDatabase extras
					// apply only in connected mode; otherwise the loading activity starts with no
					// extras. Unlike check-for-updates, this path does not finish the host
					// activity.
					if(ConnectionModeService.isConnectedMode()) {
						// set first launch check for sync
						LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE)
								.edit()
								.putBoolean("firstLaunchCheckForSync", true)
								.apply();
						String dbName;
						dbName = DatabaseManager.getDBName();
						// Deletes the database named by DatabaseManager before the loading
						// activity starts, and signals this through the ResetDatabase extra.
						requireContext().deleteDatabase(dbName);
						LOG.INSTANCE.d("deleting database and starting loading activity");

						loadingIntent.putExtra("ForceSync", true);
						loadingIntent.putExtra("ResetDatabase", true);
					}

					startActivity(loadingIntent);
				});
		alertDialog.setNegativeButton(
				R.string.no,
				(dialog, which) -> dialog.dismiss());
		alertDialog.show();
	}

	/**
	 * Sets up the TextView with the lastsync date formatted
	 * 
	 * @param view
	 */
	private void setLastSync(View view) {
		// A stored 0 means no sync was recorded and leaves the layout's text. Otherwise the
		// milliseconds follow the lastsync label as month/day/year and 12-hour time with an AM/PM
		// marker, in the default locale.
		SharedPreferences LaunchPrefs = getActivity().getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE);
		long ticks = LaunchPrefs.getLong("LastSync", 0);
		if (ticks != 0) {
			TextView tvTemp = (TextView) view.findViewById(R.id.mobilesync_lastsync);
			SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mm aa");
			Date lastSync = new Date(ticks);	
			tvTemp.setText(getString(R.string.mobilesync_settings_lastsync) + " " + sdf.format(lastSync));
		}
	}

	/**
	 * Sets up the sync interval Spinner and its interaction
	 * 
	 * @param view
	 */
	@SuppressLint("ResourceAsColor")	
	private void setupSyncIntervalSpinner(View view) {
		spinner = (Spinner) view.findViewById(R.id.mobilesync_app_update_settings_spinner);
		spinner.setVisibility(View.VISIBLE);
		
		
		ArrayAdapter<String> adapter = new SpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, syncIntervalStrings);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spinner.setAdapter(adapter);
		
		SharedPreferences mobileSyncSettingsPrefs = LibraryApplication.context.getSharedPreferences("MobileSyncIntervalSettings", Context.MODE_PRIVATE);
        // Stored strings are compared ignoring case, and an unrecognized value keeps position 0;
        // for example, a stored every hour in lower case selects position 2.
        String mobileSyncInterval = mobileSyncSettingsPrefs.getString("MobileSyncInterval", SYNC_INTERVAL_SETTINGS_DEFAULT);
        int mobileSyncIntervalPosition = 0;

        if(!mobileSyncInterval.equalsIgnoreCase(SYNC_INTERVAL_SETTINGS_DEFAULT)) {
        	if(mobileSyncInterval.equalsIgnoreCase(SYNC_INTERVAL_SETTINGS_EVERYTIME)) {
        		mobileSyncIntervalPosition = 1;
        	} else if(mobileSyncInterval.equalsIgnoreCase(SYNC_INTERVAL_SETTINGS_EVERYHOUR)) {
        		mobileSyncIntervalPosition = 2;
        	} else if(mobileSyncInterval.equalsIgnoreCase(SYNC_INTERVAL_SETTINGS_EVERY6HOURS)) {
        		mobileSyncIntervalPosition = 3;
        	} else if(mobileSyncInterval.equalsIgnoreCase(SYNC_INTERVAL_SETTINGS_ONCEPERDAY)) {
        		mobileSyncIntervalPosition = 4;
        	}
        }
        
        if(mobileSyncIntervalPosition > 0) {
        	// The selection is applied before the listener below is attached, without animation.
        	spinner.setSelection(mobileSyncIntervalPosition, false);
        } else {
        	spinner.setSelection(mobileSyncIntervalPosition, false);
        }

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
				LOG.INSTANCE.d("SyncInterval item selected:" + position);
				String interval;
				// Maps the position back to the stored string; any position above 3 falls to
				// ONCEPERDAY, the last array entry.
				if(position == 0) {
					interval = SYNC_INTERVAL_SETTINGS_DEFAULT;
				} else if(position == 1) {
					interval = SYNC_INTERVAL_SETTINGS_EVERYTIME;
				} else if(position == 2) {
					interval = SYNC_INTERVAL_SETTINGS_EVERYHOUR;
				} else if(position == 3) {
					interval = SYNC_INTERVAL_SETTINGS_EVERY6HOURS;
				} else {
					interval = SYNC_INTERVAL_SETTINGS_ONCEPERDAY;
				}
				// The choice is saved through LoadingActivity.setMobileSyncSettingsPrefs rather
				// than written to the preferences here.
				LoadingActivity.setMobileSyncSettingsPrefs(interval);
			}		        

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * @param view
	 */
	@SuppressLint("ResourceAsColor")
	protected void setupBrandingBar(View view) {

		// Must be set before GetLogo executes, because doInBackground multiplies by this value.
		density = LibraryApplication.getScreenDensity();
		
		int buttonTextColor = ColorService.getColorInt(SettingsManager
				.getAppDomainSetting("buttontextcolor"));
		int buttonColor = ColorService.getColorInt(SettingsManager
				.getAppDomainSetting("buttoncolor"));

		// Keeps only the text before the first space, so a version name of 2.1.0 (45) becomes
		// 2.1.0; a null name gives an empty version.
		String fullVersion = LibraryApplication.getAppVersionName();
		String version;

		if (fullVersion != null)
			version = fullVersion.split(" ")[0];
		else
			version = "";

		// Both settings have built-in defaults that apply when the app domain does not define
		// them.
		String brandingLogoImage = SettingsManager
				.getAppDomainSetting("brandingbarimageurl","http://media.example/13/generic-icon.png");
		String brandingNavigateUrl = SettingsManager
				.getAppDomainSetting("brandingbarnavigateurl","https://brand.example");

		RelativeLayout bb = (RelativeLayout) view.findViewById(R.id.branding_bar_rl);

		bb.setBackgroundColor(buttonColor);

		bb.setVisibility(View.VISIBLE);

		Button brandingBar = (Button) view.findViewById(R.id.branding_bar);
		brandingBar.setTextColor(buttonTextColor);
		brandingBar.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
		brandingBar.setVisibility(View.VISIBLE);

		LOG.INSTANCE.d("setupBrandingBar Version=" + version);

		brandingBar.setText("Version " + version);

		avaiLogo = (ImageView) view.findViewById(R.id.logo);
		// Loads the logo asynchronously; avaiLogo must be assigned first, because onPostExecute
		// writes into it.
		new GetLogo().execute(brandingLogoImage);

		// Tapping the logo opens the configured navigate URL in UrlActivity.
		avaiLogo.setOnClickListener(v -> {
            Intent avaiSiteIntent = new Intent(getActivity(), UrlActivity.class);
            avaiSiteIntent.putExtra("Name", "Sample App");
            avaiSiteIntent.putExtra("Content", brandingNavigateUrl);
            startActivity(avaiSiteIntent);
        });
	}
	
	private void showDiagnosticCodeDialog() {
		AlertDialog.Builder builder = null;

		builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with a null parent because the dialog supplies its own container.
		@SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_diagnostic_code, null);
		final EditText editText = dialogView.findViewById(R.id.etCode);

		// The positive slot carries the cancel label and the negative slot the enter label. Cancel
		// only hides the container and leaves the stored code and the switch unchanged.
		builder.setView(dialogView)
				.setPositiveButton(R.string.cancel,
						(dialog, id) -> {
							dialog.dismiss();
							llDiagnosticContainer.setVisibility(View.GONE);
						}
				).setNegativeButton(R.string.enter
				, (dialog, id) -> {
					// A matching entry stores the configured code, so later resumes keep the
					// container visible; any other entry stores an empty code and hides it.
					String originalDiagnosticCode = SettingsManager.getAppDomainSetting(ADS_DIAGNOSTICS_CODE);
					if (editText.getText().toString().equals(originalDiagnosticCode)) {
						DiagnosisPreferenceProvider.INSTANCE.setDiagnosticsCode(originalDiagnosticCode);
						llDiagnosticContainer.setVisibility(View.VISIBLE);
					} else {
						DiagnosisPreferenceProvider.INSTANCE.setDiagnosticsCode("");
						llDiagnosticContainer.setVisibility(View.GONE);
					}
				}).setTitle(R.string.diagnostics_code);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Downloads the branding logo off the main thread, scales it to a 46 dp height with its aspect
	 * ratio kept, and shows it in avaiLogo.
	 */
	public class GetLogo extends AsyncTask<String, Integer, Bitmap> {

		URL logoUrl = null;

		InputStream in;

		@Override
		protected void onPreExecute() {
			// Close any InputStream left over from a previous run
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			try {
				logoUrl = new URL(params[0]);
			} catch (MalformedURLException e) {
				System.out.println("Error: " + e.getMessage());
				e.printStackTrace();
			}
			Bitmap resized = null;
			// Any failure while opening, decoding or scaling is caught below and leaves resized
			// null.
			try {
				in = logoUrl.openStream();
				Bitmap logo = BitmapFactory.decodeStream(in);

				int height = logo.getHeight();
				float width = logo.getWidth();
				int integerHeight = 46;
				// For example, a 200x100 logo at density 2 gives a width of 200 * 46 / 100 * 2 =
				// 184 and a height of 46 * 2 = 92 pixels.
				int integerWidth = (int) (width * integerHeight / (float) height * density);
				int integerHeightMax = (int) (integerHeight * density);

				// With filter set to false, the scale uses no bilinear filtering.
				resized = Bitmap.createScaledBitmap(logo, integerWidth, integerHeightMax, false);

			} catch (Exception e) {
				System.out.println("Error: " + e.getMessage());
				e.printStackTrace();
			} finally {
				// The stream is closed here whether decoding succeeded or failed.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return resized;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// Runs on the main thread; a null result clears the image while the view is still made
			// visible.
			avaiLogo.setImageBitmap(result);
			avaiLogo.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Overrides only the closed spinner view so its text uses cellTextColor; drop-down rows use
	 * the dropdown layout set on the adapter.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {

		String[] items = new String[] {};
		Context context;
		
		public SpinnerAdapter(final Context context,
				final int textViewResourceId, final String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			
			// Reuses convertView when one is passed and otherwise inflates the platform simple
			// spinner item layout.
			if(view == null){
	            LayoutInflater inflater = LayoutInflater.from(context);
	            view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
	        }
			
			TextView tv = (TextView) view.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setTextColor(cellTextColor);

			return view;
		}
	}

}
