package com.zenvevia.amp.lib.weather;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpClientHelper;
import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class helps parse NDFD weather data.
 * Call {@link #findAlert(String)} and it will return an Intent representing the first weather alert found in
 * the NDFD data.  If no weather alerts are found, this function will return null.
 * 
 * There is a static field that will return the standard URL for the NOAA website, as well as directions on building
 * the parameters for requesting the standard NDFD data.
 */
public class WeatherHelper{

	public static final String	NDFD_BASE_URL			= "http://www.weather.gov/forecasts/xml/sample_products/browser_interface/ndfdXMLclient.php?product=time-series&wwa=wwa&";
	public static final String	NDFD_PARAM_LATITUTDE	= "lat=";
	public static final String	NDFD_PARAM_LONGITUDE	= "lon=";
	public static final String	NDFD_PARAM_BEGIN		= "begin=";
	public static final String	NDFD_PARAM_END			= "end=";
	public static final String	NOAA_WEBSITE			= "http://www.weather.gov/";
	public static final String NOAA_FORECAST = "http://forecast.weather.gov/MapClick.php?";
	
	public static final String ACTION_WEATHER_ALERT = "com.zenvevia.amp.lib.weather.ALERT";
	public static final String EXTRA_PHENOMENA = "com.zenvevia.amp.lib.weather.ALERT_PHENOMENA";
	public static final String EXTRA_DETAILS = "com.zenvevia.amp.lib.weather.ALERT_DETAILS";
	public static final String WEATHER_ALERT_SCHEME = "alert";
	
	/**
	 * The Z pattern writes the offset without a colon, such as "-0500", in the device's default
	 * time zone. The formatter is shared by every instance and every call.
	 */
	public static final DateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
	
	private Uri lastAlertData;
	private String lastAlertDetails;
	private Intent currentAlert;
	
	@Inject
	public WeatherHelper(){}
	
	/**
	 * Builds the NDFD weather url with the given latitude and longitude.
	 * @param mLat The latitude you will be finding weather alerts for.
	 * @param mLon The longitude you will be finding weather alerts for.
	 * @return a String that is the URL you should request weather alert data from.
	 */
	public String buildNdfdUrl(String mLat, String mLon){
		// Parameters go in the order lat, lon, begin, end. Coordinates are appended as given; the
		// dates are URL encoded.
		return new StringBuilder()
		// the amp.server setting points the NDFD host at this machine
		.append(HostProvider.getServerOverride() != null ? NDFD_BASE_URL.replace(NOAA_WEBSITE, HostProvider.getServerOverride()) : NDFD_BASE_URL)
		.append(NDFD_PARAM_LATITUTDE)
		.append(mLat)
		.append("&")
		.append(NDFD_PARAM_LONGITUDE)
		.append(mLon)
		.append("&")
		.append(NDFD_PARAM_BEGIN)
		.append(Uri.encode(getStartDate()))
		.append("&")
		.append(NDFD_PARAM_END)
		.append(Uri.encode(getEndDate()))
		.toString();
	}
	/**
	 * String.valueOf gives the plain decimal form of each coordinate, such as "38.9".
	 */
	public String buildNdfdUrl(double mLat, double mLon){
		return buildNdfdUrl(String.valueOf(mLat), String.valueOf(mLon));
	}
	public String buildNdfdUrl(Location location){
		return buildNdfdUrl(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
	}
	
	public String getWeatherUrlForLocation(Location location){
		return new StringBuilder()
		.append(NOAA_FORECAST)
		.append("lat=")
		.append(location.getLatitude())
		.append("&lon=")
		.append(location.getLongitude())
		.toString();
	}
	
	/**
	 * Gets the current date.
	 * @return A String representing the current time.
	 */
	public String getStartDate(){

		// The request window starts at the current device time.
		return DATE_FORMATTER.format(Calendar.getInstance().getTime());
	}
	
	/**
	 * Gets the time that lies the configured number of hours of alerts to display from now.
	 * @return A String representing the end date for the NDFD weather data request.
	 */
	public String getEndDate(){

		// Get the current start date...
		Calendar endDate = Calendar.getInstance();
		// Add the hours of alerts to display
		endDate.add(Calendar.HOUR, LibraryApplication.context.getResources().getInteger(R.integer.hours_of_alerts_to_display));
		// parse that value as the end date
		return DATE_FORMATTER.format(endDate.getTime());
	}
	
	/**
	 * This method will parse through the XML data from the NDFD database returned at buildNdfdUrl(Location).
	 * @return the Intent tracking the alert
	 */
	public Intent findAlert(String response) throws IOException{
		// Stays null when the marker text is absent, when the parser cannot be created, or when no
		// hazard carries a significance attribute.
		Intent alert = null;
		// check to see if there is an alert
		if(response.contains("<hazardTextURL>")){
			StringBuilder details = new StringBuilder();
			// initialize parser types
			boolean done = false;
			// This is the fallback if getEventType throws, so the loop still begins rather than
			// skipping the document.
			int eventType = XmlPullParser.START_DOCUMENT;
			XmlPullParser xpp = createParser(response);
			if(xpp == null){
				return null;
			}
			// start parsing the XML
			try{
				eventType = xpp.getEventType();
			} catch(XmlPullParserException e){
				LOG.INSTANCE.e("Problem parsing weather data: " + e.getMessage(), e);
			}
			
			// Remembers fetched hazard URLs, so a page shared by several hazards is downloaded and
			// appended only once.
			List<String> urls = new ArrayList<String>();
			while(eventType != XmlPullParser.END_DOCUMENT){
				done = false;
				if(eventType == XmlPullParser.START_TAG){
					// The first hazard that yields an alert wins. A hazard without significance
					// leaves alert null, so the next hazard is tried.
					if(alert == null && xpp.getName().equals("hazard")){
						alert = buildAlert(xpp);
					} else if(xpp.getName().equals("hazardTextURL")){
						try{
							String url = xpp.nextText();
							if(!urls.contains(url)){
								details.append(buildDetails(url));
								urls.add(url);
							}
						} catch(XmlPullParserException e){
							LOG.INSTANCE.e("Error getting URL: " + e.getMessage(), e);
						}
					}
				}
				// Calls next(). A failure is logged and ends the parse, since the parser cannot
				// move past it.
				while(!done){
					try{
						eventType = xpp.next();
						done = true;
					} catch(XmlPullParserException e){
						LOG.INSTANCE.e("Error parsing weather data: " + e.getMessage(), e);
						eventType = XmlPullParser.END_DOCUMENT;
						done = true;
					}
				}

			}
			
			// If we found an alert, concatenate the URL text data extracted to it.
			if(alert != null){
				// Details are attached only after the whole document is read, so they hold text
				// from every distinct URL. The text may be empty.
				alert.putExtra(EXTRA_DETAILS, details.toString());
			}
		}
		return alert;
	}
	
	/**
	 * Returns null if the factory or setInput fails. The caller treats that as no alert.
	 */
	private XmlPullParser createParser(String response){
		XmlPullParser p = null;
		// Start the XmlPullParser
		try{
			XmlPullParserFactory pf = XmlPullParserFactory.newInstance();
			// With namespaces off, getName() returns the tag as written, so comparisons use plain
			// names like "hazard".
			pf.setNamespaceAware(false);
			p = pf.newPullParser();
			p.setInput(new StringReader(response));
		} catch(XmlPullParserException e){
			LOG.INSTANCE.e("Could not create parser for XML", e);
		}
		return p;
	}
	
	/**
	 * Returns null when significance is missing. Otherwise the data URI is "alert:" followed by
	 * the significance, so significance "abc" gives "alert:abc".
	 */
	private Intent buildAlert(XmlPullParser xpp){
		Intent alert = null;
		String significance = xpp.getAttributeValue(null, "significance");
		if(significance != null){
			Uri alertData = Uri.parse(WEATHER_ALERT_SCHEME + ":" + significance);
			alert = new Intent(ACTION_WEATHER_ALERT, alertData);
			String phenomena = xpp.getAttributeValue(null, "phenomena");
			if(phenomena != null){
				alert.putExtra(EXTRA_PHENOMENA, phenomena);
			}
		}
		
		return alert;
	}
	
	/**
	 * Concatenates the text between each "<pre>" and the next "</pre>", in order. For example,
	 * "<pre>a</pre>x<pre>b</pre>" gives "ab". The tag match is case-sensitive.
	 */
	public String buildDetails(String url) throws ClientProtocolException, IOException{
		String htmlString = HttpClientHelper.callHttpGET(url);

		StringBuilder details = new StringBuilder();
		int next = htmlString.indexOf("<pre>");
		int end = 0;
		while(next >= 0){
			end = htmlString.indexOf("</pre>", next);
			if(end < 0){
				break;
			}
			next += "<pre>".length();
			details.append(htmlString.substring(next, end));
			
			next = htmlString.indexOf("<pre>", end);
		}

		return details.toString();
	}
	
	/**
	 * Returns null on a network error, a null response or no alert. Otherwise it returns the
	 * details extra, which may be empty.
	 */
	public String getCurrentAlertDetails(Location location){
		String result = null;
		String url = buildNdfdUrl(location);
		Intent weatherAlert = null;
		try{
			String response = HttpClientHelper.callHttpGET(url);
			if(response != null){
				weatherAlert = findAlert(response);
			}
		} catch(ClientProtocolException e){
			e.printStackTrace();
		} catch(IOException e){
			e.printStackTrace();
		}
		if(weatherAlert != null){
			result = weatherAlert.getStringExtra(EXTRA_DETAILS);
		}
		return result;
	}
	
	/**
	 * Stores the state that isNewWeatherAlert compares against.
	 */
	public void setLastAlert(Uri alertUri, String details, Intent newAlert){
		lastAlertData = alertUri;
		lastAlertDetails = details;
		currentAlert = newAlert;
	}
	
	public boolean isNewWeatherAlert(Intent alert){
		boolean isNew = false;
		boolean uriMatch = (currentAlert != null && currentAlert.getData().equals(alert.getData()));
		boolean prevUriMatch = (lastAlertData != null && lastAlertData.equals(alert.getData()));
		boolean descriptionMatch = (lastAlertDetails != null && lastAlertDetails.equals(alert.getStringExtra(EXTRA_DETAILS)));
		// The alert is not new if its URI equals the current alert's URI, or if both its URI and
		// its details equal the last stored ones.
		if(!uriMatch && !(prevUriMatch && descriptionMatch)){
			isNew = true;
		}
		return isNew;
	}


}
