/*
 * Builds a weather screen that fetches current conditions and a five-day forecast over HTTP and
 * listens for severe-weather alert broadcasts. onCreateView reads background and color settings,
 * builds the shared no-connection dialog, starts two background tasks and prepares the alert
 * filter. Each task builds its URL from getLocationQueryString on a worker thread, then fills the
 * views on the main thread using textColor, separatorColor and useWeatherBackgrounds. onResume
 * registers the alert receiver and binds the alert service; onStop unregisters and unbinds them. A
 * singleton helper remembers the last alert shown so that repeated broadcasts do not open a dialog
 * again.
 */
package com.zenvevia.amp.lib.weather;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import com.zenvevia.amp.lib.di.HasActivityComponent;

import javax.inject.Inject;
import javax.inject.Singleton;

public class WeatherFragment extends AmpFragment
{
	
	/**
	 * Keys read from the fragment arguments through SettingsManager; each read supplies its own
	 * default.
	 */
	private static final String USE_WEATHER_IMAGES_SETTING = "UseWeatherSpecificBackgroundImages";
	private static final String USE_COLOR_SETTING = "UseBackgroundColor";
	private static final String USE_CURRENT_LOCATION_SETTING = "UseCurrentWeatherLocation";
	private static final String BACKGROUND_COLOR_SETTING = "WeatherBackgroundColor";
	private static final String BACKGROUND_IMAGE_SETTING = "WeatherBackgroundImagePath";
	private static final String TEXT_COLOR_SETTING = "WeatherTextColor";
	private static final String SEPARATOR_COLOR_SETTING = "WeatherSeparatorColor";
	private static final String LATITUDE_SETTING = "WeatherLocationLatitude";
	private static final String LONGITUDE_SETTING = "WeatherLocationLongitude";
	
	/**
	 * Appended after the lat/lon query and before the API key, so each must start with '&'.
	 */
	private static final String CURRENT_WEATHER_ARGUMENTS = "&units=imperial&APPID=";
	/**
	 * The count of five matches the five forecast slots filled in GetForecastTask.
	 */
	private static final String FORECAST_ARGUMENTS = "&units=imperial&cnt=5&APPID=";
	private static final String WEATHER_API_URL = "http://weather-data.example/data/2.5/";
	/** The weather service's base; the amp.server setting points it at this machine. */
	private static String weatherApiUrl() {
		// The override is used as a prefix, so an override ending in a slash yields override +
		// "data/2.5/".
		return HostProvider.getServerOverride() != null ? HostProvider.getServerOverride() + "data/2.5/" : WEATHER_API_URL;
	}
	/**
	 * Drawable names are built as prefix + icon + postfix, e.g. icon "rain" gives
	 * "weather_rain_big" or "weather_rain_background".
	 */
	private static final String WEATHER_RESOURCE_PREFIX = "weather_";
	private static final String WEATHER_RESOURCE_LARGE_ICON_POSTFIX = "_big";
	private static final String WEATHER_RESOURCE_BKG_POSTFIX = "_background";
	/**
	 * Used when the arguments have no background color; the markup is passed to
	 * ColorService.getColorInt.
	 */
	private static final String DEFAULT_BACKGROUND_COLOR = "0,0,0,1.0";
	/**
	 * Shared by both tasks; the isShowing check keeps a second failing task from opening it twice.
	 */
	private AlertDialog mNoConnectionDialog;
	/**
	 * Set in setupBackground and read when current weather arrives, to decide whether to swap in a
	 * weather-specific image.
	 */
	private boolean useWeatherBackgrounds;
	private int textColor;
	private int separatorColor;
	/**
	 * Cached after the first build, so both tasks reuse the same coordinates for this fragment
	 * instance.
	 */
	private String locationQueryString;
	
	@Inject
	AmpLocationManager locationManager;
	
	@Inject
	WeatherActivityWeatherHelper weatherHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.weather);
		// Background and colors are set before the tasks start, because onPostExecute reads
		// textColor, separatorColor and useWeatherBackgrounds.
		setupBackground(view);
		setupColors();
		mNoConnectionDialog = new AlertDialog.Builder(getActivity())
		.setTitle("Could not reach weather services")
		.setMessage("Please check your internet connection.")
		.setPositiveButton("OK", (dialog, which) -> dialog.cancel())
		.create();
		// The two tasks run independently and may finish in either order; each handles its own
		// failure.
		new GetWeatherTask(view).execute();
		new GetForecastTask(view).execute();
		// Created here so it exists before onResume calls registerAlertsReceiver, which runs later
		// in the fragment lifecycle.
		filter = new IntentFilter("com.zenvevia.amp.lib.weather.ALERT");
		filter.addDataScheme("alert");
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the receiver and service binding are set up again each time the
		// screen returns.
		registerAlertsReceiver();
		startWeatherAlerts();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		getActivity().unregisterReceiver(mAlertsReceiver);
		stopWeatherAlerts();
	}

	@Override
	public void setupBackground(View view)
	{
		// Three outcomes: a solid color (the default), the base class's background with
		// per-weather images applied later, or a configured image with the color setting as
		// fallback.
		final boolean useColorBackground = SettingsManager.getBooleanSetting(getArguments(), USE_COLOR_SETTING, true);
		// Reset first so the solid-color case never applies weather images.
		useWeatherBackgrounds = false;
		if (useColorBackground){
			view.setBackgroundColor(ColorService.getColorInt(SettingsManager.getStringSetting(getArguments(), BACKGROUND_COLOR_SETTING, DEFAULT_BACKGROUND_COLOR)));
		}
		else{
			useWeatherBackgrounds = SettingsManager.getBooleanSetting(getArguments(), USE_WEATHER_IMAGES_SETTING, true);
			if (!useWeatherBackgrounds)
				setupBackground(view, BACKGROUND_IMAGE_SETTING, BACKGROUND_COLOR_SETTING);
			else
				super.setupBackground(view);
		}
	}
	
	private void setupColors(){
		String defaultTextColor = SettingsManager.getAppDomainSetting(TEXT_COLOR_SETTING);
		// Text color falls back from the argument to the app-domain WeatherTextColor, then to
		// ItemTextColor.
		defaultTextColor = defaultTextColor == null ? SettingsManager.getAppDomainSetting("ItemTextColor") : defaultTextColor;
		final String textColorMarkup = SettingsManager.getStringSetting(getArguments(), TEXT_COLOR_SETTING , defaultTextColor);
		textColor = ColorService.getColorInt(textColorMarkup);
		// With no separator setting, dividers use the same markup as the text.
		final String separatorColorMarkup = SettingsManager.getStringSetting(getArguments(), SEPARATOR_COLOR_SETTING , textColorMarkup);
		separatorColor = ColorService.getColorInt(separatorColorMarkup);
	}
	
	private String getLocationQueryString(){
		if (locationQueryString != null)
			return locationQueryString;

		boolean useCurrentLocation = SettingsManager.getBooleanSetting(getArguments(), USE_CURRENT_LOCATION_SETTING, false);

		// Stay zero when the current location is requested, which routes the next step to the
		// device location.
		double lat = 0;
		double lng = 0;
		if (!useCurrentLocation){
			lat = SettingsManager.getDoubleSetting(getArguments(), LATITUDE_SETTING, 0.0);
			lng = SettingsManager.getDoubleSetting(getArguments(), LONGITUDE_SETTING, 0.0);
		}
		// Coordinates of exactly 0,0 count as unset and also fall back to the device location.
		final AmpLocation location = (useCurrentLocation || (lat == 0 && lng == 0)) ? locationManager.getMyAmpLocation(getActivity()) : new AmpLocation(lat, lng);
		// E.g. latitude 40.5 and longitude -73.25 give "lat=40.5&lon=-73.25".
		locationQueryString = "lat=" + location.getLatitude() + "&lon=" + location.getLongitude();
		
		return locationQueryString;
	}
	
	private class GetWeatherTask extends AsyncTask<Void, Void, WeatherTO> {

		private View view;
		
		public GetWeatherTask(View view){
			this.view = view;
		}
		
		@Override
		protected WeatherTO doInBackground(Void... args) {
			// Base + "weather?" + location query + units + API key from the app-domain settings.
			String URL = weatherApiUrl()
					+ "weather?"
					+ getLocationQueryString()
					+ CURRENT_WEATHER_ARGUMENTS
					+ SettingsManager
							.getAppDomainSetting("openWeatherAPIkey");
			HttpAmpService service = new HttpAmpService(URL);
			GsonBuilder gsonBuilder = new GsonBuilder();
			// A null result is treated in onPostExecute as no network connection.
			WeatherTO weatherTO = (WeatherTO) service.getJsonForGet(WeatherTO.class, gsonBuilder.create());
			return weatherTO;
		}
		
		@Override
		protected void onPostExecute(WeatherTO weatherTO) {
			super.onPostExecute(weatherTO);
			if(weatherTO == null)
			{
				//Display a dialog to notify the user they are not currently connected to the network
				if(!mNoConnectionDialog.isShowing())
				{
					mNoConnectionDialog.show();
				}
				return;
			}
			TextView locationTextView = (TextView)view.findViewById(R.id.locationName);
			TextView temperatureTextView = (TextView)view.findViewById(R.id.currentTemperature);
			TextView weatherTextView = (TextView)view.findViewById(R.id.currentWeather);
			TextView attribution = (TextView) view.findViewById(R.id.weatherAttribution);
			locationTextView.setText(weatherTO.getName());
			locationTextView.setTextColor(textColor);
			// The integer temperature gets a degree sign, e.g. 72 becomes "72°".
			temperatureTextView.setText(Integer.toString(weatherTO.getCurrentTemperature()).concat("\u00B0"));
			temperatureTextView.setTextColor(textColor);
			weatherTextView.setText(weatherTO.getCurrentWeather());
			weatherTextView.setTextColor(textColor);
			
			ImageView image = (ImageView)view.findViewById(R.id.icon);
			int imageId = AppDomain.getResID(WEATHER_RESOURCE_PREFIX+weatherTO.getIcon()+WEATHER_RESOURCE_LARGE_ICON_POSTFIX, "drawable");
			image.setImageResource(imageId);
			
			attribution.setTextColor(textColor);
			// Applied only when setupBackground chose weather-specific images.
			if(useWeatherBackgrounds)
				setupWeatherBackground(weatherTO.getIcon());
		}
		
		private void setupWeatherBackground(String icon) {
			String resourceName = WEATHER_RESOURCE_PREFIX+icon+WEATHER_RESOURCE_BKG_POSTFIX;
			// Replaces the background of the inner layout, not of the root view passed to the
			// task.
			view.findViewById(R.id.layout).setBackgroundResource(AppDomain.getResID(resourceName, "drawable"));
		}
	}
	
	private class GetForecastTask extends AsyncTask<Void, Void, ForecastTO> {
		private View view;
		
		public GetForecastTask(View view){
			this.view = view;
		}
		
		@Override
		protected ForecastTO doInBackground(Void... args) {
			// Same structure as the current-weather URL but with the daily forecast path and the
			// five-day count.
			String URL = weatherApiUrl()
					+ "forecast/daily?"
					+ getLocationQueryString()
					+ FORECAST_ARGUMENTS
					+ SettingsManager
							.getAppDomainSetting("openWeatherAPIkey");
			HttpAmpService service = new HttpAmpService(URL);
			GsonBuilder gsonBuilder = new GsonBuilder();
			ForecastTO forecast = (ForecastTO) service
					.getJsonForGet(ForecastTO.class, gsonBuilder.create());
			return forecast;
		}
		
		@Override
		protected void onPostExecute(ForecastTO forecast) {
			if(forecast == null)
			{
				if(!mNoConnectionDialog.isShowing())
				{
					mNoConnectionDialog.show();
				}
				return;
			}
			List<ViewGroup> forecastViews = getForecastViews(view);
			List<ForecastTO.ForecastInfo> forecastInfo = forecast.getForecastInfo();
			
			// Pairs slot i with forecast entry i, so the response needs at least five entries,
			// which the cnt=5 argument asks for.
			for(int i=0; i<forecastViews.size(); i++){
				setupForecast(forecastViews.get(i), forecastInfo.get(i));
			}
			// Dividers are colored only after a successful forecast, using separatorColor from
			// setupColors.
			formatDivider(view.findViewById(R.id.horizontalLine));
			formatDivider(view.findViewById(R.id.dividerOne));
			formatDivider(view.findViewById(R.id.dividerTwo));
			formatDivider(view.findViewById(R.id.dividerThree));
			formatDivider(view.findViewById(R.id.dividerFour));
		}
		
		private List<ViewGroup> getForecastViews(View view){
			List<ViewGroup> views = new ArrayList<ViewGroup> ();
			// Order matters: slot one takes the first forecast entry, and so on.
			views.add((ViewGroup) view.findViewById(R.id.dayOneForecast));
			views.add((ViewGroup) view.findViewById(R.id.dayTwoForecast));
			views.add((ViewGroup) view.findViewById(R.id.dayThreeForecast));
			views.add((ViewGroup) view.findViewById(R.id.dayFourForecast));
			views.add((ViewGroup) view.findViewById(R.id.dayFiveForecast));
			
			return views;
		}
		
		private void formatDivider(View view){
			view.setBackgroundColor(separatorColor);
		}
		
		private void setupForecast(ViewGroup forecast, ForecastTO.ForecastInfo forecastInfo){
			TextView dayOfWeekView = (TextView)forecast.findViewById(R.id.dayOfWeek);
			dayOfWeekView.setTextColor(textColor);
			
			TextView tempView = (TextView)forecast.findViewById(R.id.highLowTemps);
			tempView.setTextColor(textColor);

			dayOfWeekView.setText(forecastInfo.getFormattedWeekDay());
			String min = Integer.toString(forecastInfo.getMinTemperature()).concat("\u00B0");
			String max = Integer.toString(forecastInfo.getMaxTemperature()).concat("\u00B0");
			// High first, then low, e.g. max 80 and min 62 give "80°/62°".
			tempView.setText(max+"/"+min);
			
			ImageView image = (ImageView)forecast.findViewById(R.id.icon);
			// Forecast icons use the small drawable name without the "_big" postfix.
			int imageId = AppDomain.getResID(WEATHER_RESOURCE_PREFIX+forecastInfo.getIcon(), "drawable");
			image.setImageResource(imageId);
			
		}
		
	}
	
	private IntentFilter filter;
	
	public void registerAlertsReceiver(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 the receiver is registered as not exported, so only broadcasts from this
			// app reach it.
			getActivity().registerReceiver(mAlertsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// On older versions, senders must hold the package-scoped permission named here to
			// reach the receiver.
			getActivity().registerReceiver(mAlertsReceiver, filter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}
	
	private final BroadcastReceiver mAlertsReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean alertsEnabled = SevereWeatherActivity.isAlertsEnabled();
			// Shows a dialog only when alerts are enabled and the helper reports the intent as
			// new, then records it so the same alert is not shown again.
			if(alertsEnabled && weatherHelper.isNewWeatherAlert(intent))
			{
				showWeatherAlert(context, intent);
				String alertDetails = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS");
				weatherHelper.setLastAlert(intent.getData(), alertDetails, intent);
			}
		}
	};
	
	@Singleton
	static class WeatherActivityWeatherHelper{
		@Inject
		WeatherActivityWeatherHelper() {}

		private Uri lastAlertData;
		private String lastAlertDetails;
		private Intent currentAlert;
		
		public void setLastAlert(Uri data, String details, Intent currentAlert)
		{
			this.lastAlertData = data;
			this.lastAlertDetails = details;
			this.currentAlert = currentAlert;
		}
		
		public boolean isNewWeatherAlert(Intent alert)
		{
			// Compares by reference, so only the exact Intent object stored earlier counts as the
			// current alert.
			boolean isCurrentAlert = (currentAlert != null) && currentAlert == alert;
			boolean isDataSame = (lastAlertData != null) && lastAlertData.equals(alert.getData());
			boolean isDetailsSame = (lastAlertDetails != null) && lastAlertDetails.equals(alert.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS"));
			
			// An alert is old only when it is the stored Intent or both its data and details match
			// the stored values; e.g. same data with new details counts as new, and with nothing
			// stored every alert is new.
			return (!isCurrentAlert) &&  (!isDataSame || !isDetailsSame);
		}
	}
	
	private void showWeatherAlert(Context context, Intent intent) {
		String details = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS");
		String phenomena = intent.getStringExtra("com.zenvevia.amp.lib.weather.ALERT_PHENOMENA");
		
		// The alert's title is the part of the data URI after the "alert" scheme.
		String title = intent.getData().getEncodedSchemeSpecificPart();
		String message = context.getString(R.string.dialog_text_weatheralert, phenomena, title);
		new AlertDialog.Builder(context).setTitle(R.string.dialog_title_weatheralert)
		.setMessage(message).setNegativeButton(R.string.dialog_button_dismiss, null)
		.setPositiveButton(R.string.dialog_button_view, (dialog, which) -> {
			// The View button opens SevereWeatherActivity and passes the alert details on.
			Intent alertsIntent = new Intent(getActivity(), SevereWeatherActivity.class);
			alertsIntent.putExtra("com.zenvevia.amp.lib.weather.ALERT_DETAILS", details);
			getActivity().startActivity(alertsIntent);
		}).show();
	}
	
	/**
	 * Static, so the service intent and connection are created once and reused by every fragment
	 * instance; weatherStarted stays per instance.
	 */
	private static Intent weatherIntent;
	private boolean weatherStarted = false;
	private static ServiceConnection mConnection;
	private boolean isWeatherAlertsEnabled()
	{
		
		SevereWeatherActivity.isAlertsEnabled();
		// The DisplayWeatherAlertPrompts app-domain setting, false when absent, decides whether
		// the alert service is bound.
		return SettingsManager.getAppDomainSettingBoolean("DisplayWeatherAlertPrompts", false);
	}
	
	public void startWeatherAlerts() {
		if (this.isWeatherAlertsEnabled()) {
			if (mConnection == null) {
				// Callbacks are empty; the binding with BIND_AUTO_CREATE only keeps the alert
				// service running while bound.
				mConnection = new ServiceConnection() {
					public void onServiceConnected(ComponentName className,
							IBinder service) {
					}

					public void onServiceDisconnected(ComponentName className) {
					}
				};
			}
			if (weatherIntent == null) {
				weatherIntent = new Intent(getActivity(),
						WeatherAlertService.class);
			}
			// the host activity's own bindService binds nothing, so the application binds the service
			getActivity().getApplicationContext().bindService(weatherIntent, mConnection, Context.BIND_AUTO_CREATE);
			// Records that a binding was made, so stopWeatherAlerts only unbinds after a start
			// that actually bound.
			weatherStarted = true;
		} else {
			weatherStarted = false;
		}
	}
	
	public void stopWeatherAlerts() {
		if (weatherStarted) {
			try {
				// Stops the service as well as dropping this binding.
				getActivity().stopService(weatherIntent);
				getActivity().getApplicationContext().unbindService(mConnection);
				
			} catch (IllegalArgumentException e) {
				// unbindService throws IllegalArgumentException when the connection is not bound;
				// that case is logged and ignored.
				LOG.INSTANCE.e("nothing to unbind", e);
			}
		}
		
	}
}
