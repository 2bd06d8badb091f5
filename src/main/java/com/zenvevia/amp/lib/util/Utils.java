/*
 * Static helpers for the rest of the library: date and time formatting, parsing and time-zone
 * shifting, SharedPreferences access, database file copies, quoted comma-separated lists, drawable
 * and resource conversions, and launch-time decisions about syncing and user data collection. The
 * methods hold no state of their own apart from the shared dateFormat field. Several of them read
 * LibraryApplication.context or write static flags on LibraryApplication and LoadingActivity, so
 * that context must be set before they are called. syncSettingIntervals combines stored
 * preferences, the Item tree, connection mode and intent extras into one integer code for the
 * launch flow.
 */
package com.zenvevia.amp.lib.util;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Patterns;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.LoadingActivity;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.schedule.TimeZoneMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

public class Utils {

    /**
     * Twelve-hour clock with an am/pm marker, used by getTime.
     */
    private static final String TIME_PATTERN = "hh:mm aa";

    /**
     * The trailing Z expects or writes an RFC 822 zone offset such as -0800, and SSS carries
     * milliseconds.
     */
    public static final String TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Each constant is mapped in getUserDataCollection to the token that is searched for in an
     * item's DisplayUserDataCollectionLocation list.
     */
    public enum UDCLocation {
        STARTOFCHALLENGE, PRERESULT, ENDOFCHALLENGE, AFTERINTROSCREEN
    }

    /**
     * One shared instance in the default locale with a 24-hour clock, used by both
     * getCalendarString overloads.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

    public static String getCalendarString(long time) {

	return dateFormat.format(time);
    }

    /**
     * Compares day-of-year and year, both taken in the default time zone, so the result depends on
     * the device zone and not on UTC.
     */
    public static boolean isToday(long time) {
	Calendar c1 = Calendar.getInstance();
	Calendar c2 = Calendar.getInstance();

	c1.setTimeInMillis(time);
	c2.setTimeInMillis(System.currentTimeMillis());

	return c1.get(Calendar.DAY_OF_YEAR) == (c2.get(Calendar.DAY_OF_YEAR)) && c1.get(Calendar.YEAR) == (c2.get(Calendar.YEAR));
    }

    /**
     * getRawOffset leaves out daylight saving, and the hour conversion truncates toward zero:
     * +5:30 (19800000 ms) gives 5, and -3:30 gives -3.
     */
    public static int getTimeZone() {
	int offset = 0;
	GregorianCalendar mGregorianCalendar = new GregorianCalendar();
	TimeZone mTimeZone = mGregorianCalendar.getTimeZone();
	offset = mTimeZone.getRawOffset();
	return (int) TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);

    }

    /**
     * Subtracts the default zone's offset at that instant, including daylight saving: in a UTC+2
     * zone, 7200000 ms is removed.
     */
    public static long fromUTC(long time) {
	return time -= Calendar.getInstance().getTimeZone().getOffset(time);
    }

    /**
     * Shifts a time by the gap between the configured localtimezone and the device zone, with both
     * offsets taken at the current moment rather than at the given time.
     */
    public static long convertToLocalTime(long timeToConvertToLocalTmMillis) {

	long diffInTime = 0;
	String newTimeZone = SettingsManager.getAppDomainSetting("localtimezone");
	String timeZoneValue = TimeZoneMap.timeZoneMap.get(newTimeZone);
	// An unmapped or empty setting leaves diffInTime at 0, so the input comes back unchanged.
	if (!Utils.isNullOrEmpty(timeZoneValue)) {
	    TimeZone newTimeZoneValue = TimeZone.getTimeZone(timeZoneValue);

	    TimeZone current = new GregorianCalendar().getTimeZone();
	    long time = System.currentTimeMillis();
	    int offsetFromUTC = newTimeZoneValue.getOffset(time);
	    int currentoffsetFromUTC = current.getOffset(time);
	    // Configured UTC+1 on a UTC-5 device gives 3600000 - (-18000000) = 21600000 ms, so six
	    // hours are added.
	    diffInTime = offsetFromUTC - currentoffsetFromUTC;
	}
	timeToConvertToLocalTmMillis = timeToConvertToLocalTmMillis + diffInTime;

	return timeToConvertToLocalTmMillis;
    }

    public static String getTime(long timeInMillis) {

	SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
	return format.format(timeInMillis);
    }

    public static String getCalendarStringInFormat(long time) {

	// Built without a locale, so the default locale applies; the fields are the same as dateFormat
	// but separated by dashes.
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	return format.format(time);
    }

    /**
     * A null Calendar gives the literal text NULL instead of throwing.
     */
    public static String getCalendarString(Calendar cal) {
	if (cal == null)
	    return "NULL";
	return getCalendarString(cal.getTimeInMillis());
    }

    public static Date parseTimestamp(String timestamp) {
	return getDate(TIMESTAMP_PATTERN, timestamp);
    }

    /**
     * Any exception thrown while formatting is swallowed and turns into a null return.
     */
    public static String getTimestamp(Date date) {
	try {
	    SimpleDateFormat dateFormatter = new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.getDefault());
	    return dateFormatter.format(date);
	} catch (Exception e) {

	}

	return null;

    }

    /**
     * Parses in Locale.US so month and am/pm text does not depend on the device language; a
     * ParseException is logged and null is returned.
     */
    public static Date getDate(String pattern, String fromString) {
	SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
	Date toReturn = null;
	try {
	    toReturn = format.parse(fromString);
	} catch (ParseException e) {
	    LOG.INSTANCE.e("getDate", e);
	}
	return toReturn;
    }

    public static String getDayOfMonth(Date date) {
	return (String) android.text.format.DateFormat.format("dd", date);
    }
    
    public static String getFullMonthName(Date date){
    	return (String)android.text.format.DateFormat.format("MMMM", date);
    }

    public static boolean isNullOrEmpty(String str) {
	return (str == null || str.isEmpty());
    }

    /**
     * Falls back to the second setting only when the first is null; an empty string is returned as
     * it is.
     */
    public static String getItemColor(String str, String str2) {
	String itemColor = SettingsManager.getAppDomainSetting(str);
	if (itemColor == null)
	    itemColor = SettingsManager.getAppDomainSetting(str2);
	return itemColor;
    }

    /**
     * Signed base-16 conversion without padding: 255 gives "ff", and -16777216 gives "-1000000".
     */
    public static String getColorHexFromInt(int color) {
	return Integer.toString(color, 16);
    }

    /**
     * A stored or default value of -1 sets LibraryApplication.IS_FIRST_LAUNCH to true; other
     * values never reset that flag to false.
     */
    public static int getPrefInt(Context context, String prefName, String key, int defaultVal) {

	SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	int value = settings.getInt(key, defaultVal);
	LOG.INSTANCE.d("value=" + value);
	LOG.INSTANCE.d("settings.getAll()=" + settings.getAll());
	if (value == -1) {
	    LibraryApplication.IS_FIRST_LAUNCH = true;
	}
	LOG.INSTANCE.d("isf=" + LibraryApplication.IS_FIRST_LAUNCH);
	return value;
    }

    /**
     * commit writes synchronously before the first-launch flag is checked, with the same -1 rule
     * as getPrefInt.
     */
    public static void setPrefInt(Context context, String prefName, String key, int value) {

	SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putInt(key, value);
	editor.commit();
	if (value == -1) {
	    LibraryApplication.IS_FIRST_LAUNCH = true;
	}

	LOG.INSTANCE.d("isf=" + LibraryApplication.IS_FIRST_LAUNCH);
    }

    public static void copyDBToExternal(String dbNameFromRes, String dbNameFromResTemp) {
	try {

	    File sd = Environment.getExternalStorageDirectory();
	    File data = Environment.getDataDirectory();
	    // Nothing is copied unless the external storage root is writable.
	    if (sd.canWrite()) {

		String currentDBPath = "//data//com.zenvevia.amp.isc_daytona/databases//amp";
		String backupDBPath = "isc_daytona";
		File currentDB = new File(data, currentDBPath);
		File backupDB = new File(sd, backupDBPath);

		if (currentDB.exists()) {
		    FileChannel src = null;
		    FileChannel dst = null;
		    try {
			src = new FileInputStream(currentDB).getChannel();
			dst = new FileOutputStream(backupDB).getChannel();
			dst.transferFrom(src, 0, src.size());
		    } finally {
			try {
			    if (src != null)
				src.close();
			} finally {
			    if (dst != null)
				dst.close();
			}
		    }
		    LOG.INSTANCE.d("xx copyDBToExternal xx=" + data.getAbsolutePath());
		}

	    }
	} catch (Exception e) {
	    LOG.INSTANCE.e("e=" + e);
	}
    }
    
    /**
     * Copies one file to another path and reports whether it completed; a missing source or any
     * exception gives false.
     */
    public static boolean copyDBToNewName(String fromDBName, String toDBName) {
	 
    	try {
    		
    		LOG.INSTANCE.d("Copying: " + fromDBName + "; to: " + toDBName);
    		
    		File fromDBFile = new File(fromDBName);
    		if (!fromDBFile.exists())
    		{
    			LOG.INSTANCE.d("There is no existing DB under: " + fromDBName);
    			return false;
    		}
    		
	 	InputStream inputStream = new FileInputStream(fromDBFile); 
	 	OutputStream outputStream = null;
	 	try {
	 		// FileOutputStream truncates any existing file at toDBName before the copy starts.
	 		outputStream = new FileOutputStream(toDBName);
	 		byte[] buffer = new byte[1024];
	 		int length;
	 		// read returns -1 at the end of the stream, which ends the loop; each pass writes only
	 		// the bytes actually read.
	 		while ((length = inputStream.read(buffer)) > 0) { 
	 			outputStream.write(buffer, 0, length); 
	 		} 
	 		outputStream.flush();
	 	} finally {
	 		try {
	 			inputStream.close(); 
	 		} finally {
	 			if (outputStream != null)
	 				outputStream.close(); 
	 		}
	 	}
	 	LOG.INSTANCE.d("Copying complete.");
	 	return true;
	 }
	 catch (Exception e) {
	     LOG.INSTANCE.e("e=" + e);
	     return false;
	 }
	 
    }

    /**
     * Walks up the parent chain until LocationInfoManager knows a location for an item, returning
     * the location id and that item's own id.
     */
    public static Pair<Integer, Integer> getLocationIdForMapButton(Item item) {
	if (item == null) {
	    return null;
	} else if (item.getId() == 0) {
	    return null;
	}
	int locationId = LocationInfoManager.getLocationIdForId(item.getId());
	if (locationId != -1) {
	    return new Pair<Integer, Integer>(locationId, item.getId());
	} else {
	    // Recurses on the parent found by getParentId; the recursion ends through the null or
	    // zero-id check.
	    item = ItemManager.getItemForId(item.getParentId());
	    return getLocationIdForMapButton(item);
	}
    }

    public static String getCommaSeparatedStringFromStringArray(String[] strings) {
	return getCommaSeparatedStringFromStringArray(strings, true);
    }

    /**
     * Each value is trimmed and its single quotes are doubled, so ["a'b", " c "] gives 'a''b','c'
     * with quoting, or a''b,c without it.
     */
    public static String getCommaSeparatedStringFromStringArray(String[] strings, boolean wrapWithSingleQuotes) {
	if (strings != null && strings.length > 0) {
	    StringBuilder sb = new StringBuilder();
	    for (int i = 0; i < strings.length; i++) {
		String string = strings[i];
		if (wrapWithSingleQuotes) {
		    sb.append("'");
		    sb.append(string.replace("'", "''").trim());
		    sb.append("'");
		} else {
		    sb.append(string.replace("'", "''").trim());
		}
		if (i < (strings.length - 1)) {
		    sb.append(",");
		}
	    }
	    return sb.toString();
	} else {
	    // A null or empty array gives an empty string, not null.
	    return "";
	}
    }

    /**
     * Integers are appended through their toString with no escaping; an empty or null array gives
     * an empty string.
     */
    public static String getCommaSeparatedStringFromIntegerArray(Integer[] strings, boolean wrapWithSingleQuotes) {
	if (strings != null && strings.length > 0) {
	    StringBuilder sb = new StringBuilder();
	    for (int i = 0; i < strings.length; i++) {
		Integer string = strings[i];
		if (wrapWithSingleQuotes) {
		    sb.append("'");
		    sb.append(string);
		    sb.append("'");
		} else {
		    sb.append(string);
		}
		if (i < (strings.length - 1)) {
		    sb.append(",");
		}
	    }
	    return sb.toString();
	} else {
	    return "";
	}
    }

    public static String getCommaSeparatedStringFromIntArray(int[] strings) {
	return getCommaSeparatedStringFromIntArray(strings, true);
    }

    /**
     * Each int is boxed and appended like the Integer version: {1, 2} gives '1','2' when quoted.
     */
    public static String getCommaSeparatedStringFromIntArray(int[] strings, boolean wrapWithSingleQuotes) {
	if (strings != null && strings.length > 0) {
	    StringBuilder sb = new StringBuilder();
	    for (int i = 0; i < strings.length; i++) {
		Integer string = strings[i];
		if (wrapWithSingleQuotes) {
		    sb.append("'");
		    sb.append(string);
		    sb.append("'");
		} else {
		    sb.append(string);
		}
		if (i < (strings.length - 1)) {
		    sb.append(",");
		}
	    }
	    return sb.toString();
	} else {
	    return "";
	}
    }

    /**
     * The array follows the set's iteration order, which fixes the order of the joined list.
     */
    public static Integer[] getIntegerArrayFromSet(Set<Integer> intList) {
	Integer[] array = intList.toArray(new Integer[intList.size()]);
	return array;
    }

    public static String[] getStringArrayFromlist(List<String> stringList) {
	String[] array = stringList.toArray(new String[stringList.size()]);
	return array;
    }

    /**
     * Unboxes each element into a new primitive array; an empty list gives a zero-length array.
     */
    public static int[] getIntArrayFromlist(List<Integer> intList) {
	Integer[] integerArray = intList.toArray(new Integer[intList.size()]);
	int[] intarray = new int[intList.size()];
	if (intList.size() > 0) {
	    for (int i = 0; i < intList.size(); i++) {
		intarray[i] = integerArray[i];
	    }
	} else {
	    intarray = new int[0];
	}

	return intarray;
    }

    public static String getCommaSeparatedStringFromIntegerSet(Set<Integer> strings, boolean wrapWithSingleQuotes) {
	Integer[] listArray = getIntegerArrayFromSet(strings);
	return getCommaSeparatedStringFromIntegerArray(listArray, wrapWithSingleQuotes);
    }

    public static String getCommaSeparatedStringFromArrayList(List<String> strings, boolean wrapWithSingleQuotes) {
	String[] listArray = getStringArrayFromlist(strings);
	return getCommaSeparatedStringFromStringArray(listArray, wrapWithSingleQuotes);
    }

    public static String getCommaSeparatedStringFromArrayList(List<String> strings) {
	String[] listArray = getStringArrayFromlist(strings);
	return getCommaSeparatedStringFromStringArray(listArray);
    }

    /**
     * String.split drops trailing empty pieces: "a,b," gives [a, b], while "" gives a list holding
     * one empty string.
     */
    public static ArrayList<String> getStringArrayListFromCommaSeparatedString(String cs) {
	String[] strings = cs.split(",");
	ArrayList<String> list = new ArrayList<String>(Arrays.asList(strings));
	return list;
    }

    /**
     * A BitmapDrawable with a bitmap returns that same bitmap; any other drawable is rendered onto
     * a new ARGB_8888 bitmap.
     */
    public static Bitmap convertDrawableToBitmap(Drawable drawable) {
	if (drawable instanceof BitmapDrawable) {
	    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
	    if (bitmapDrawable.getBitmap() != null) {
		return bitmapDrawable.getBitmap();
	    }
	}

	Bitmap bitmap;
	// Drawables without an intrinsic size, such as a plain color, get a 1x1 bitmap, which is
	// enough to hold a single color.
	if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
	    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single
									 // color
	} else {
	    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
	}

	Canvas canvas = new Canvas(bitmap);
	// Bounds must be set to the canvas size before draw, or the drawable would be painted with its
	// current bounds.
	drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	drawable.draw(canvas);
	return bitmap;
    }

    // if our app is in the foreground
    public static boolean foreground(Context context) {
	boolean bInForeground = false;
	ActivityManager mngr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

	List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(Integer.MAX_VALUE);

	if (taskList != null && taskList.size() > 0) {
	    bInForeground = (taskList.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName()));
	}

	return bInForeground;
    }

    /**
     * Matches the fully qualified class name exactly against each running service reported by
     * ActivityManager.
     */
    public static boolean isServiceRunning(Context context, String serviceNameConstant) {
	ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	    if (service.service.getClassName().equals(serviceNameConstant)) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Collects every match of Patterns.WEB_URL in the text, in order; text with no match gives an
     * empty array.
     */
    public static String[] extractImageLinks(String text) {
	List<String> imageLinks = new ArrayList<String>();
	Matcher m = Patterns.WEB_URL.matcher(text);
	while (m.find()) {
	    String url = m.group();
	    LOG.INSTANCE.d("URL extracted: " + url);
	    imageLinks.add(url);
	}

	return imageLinks.toArray(new String[imageLinks.size()]);
    }

    /**
     * Looks up a string through a second Resources object whose configuration has the locale
     * overridden, leaving the app's own locale in place.
     */
    public static String getStringFromEnglishRes(int resourceID) {

	Resources standardResources = LibraryApplication.context.getResources();
	AssetManager assets = standardResources.getAssets();
	DisplayMetrics metrics = standardResources.getDisplayMetrics();

	Configuration config = standardResources.getConfiguration();
	Configuration original = new Configuration(config);

	Configuration with_override = new Configuration(config);
	with_override.locale = new Locale("en", "en");

	Resources numberOneResources = new Resources(assets, metrics, with_override);
	String string_from_number_one = numberOneResources.getString(resourceID);

	// Both Resources objects share one AssetManager, so the copy of the original configuration is
	// re-applied to the standard resources after the lookup.
	standardResources.updateConfiguration(original, metrics);

	return string_from_number_one;
    }

    /**
     * Logs the sizes of the amp and temp_amp databases and returns the temp_amp size; File.length
     * gives 0 when the file does not exist.
     */
    public static long checkDBSize() {
	LOG.INSTANCE.d("dbNameFromRes " + "dbNameFromResAMP" + "=" + "amp");
	File dbSizeAMP = LibraryApplication.context.getDatabasePath("amp");
	LOG.INSTANCE.d("dbNameFromRes dbSizeAMP=" + dbSizeAMP.length());
	LOG.INSTANCE.d("dbNameFromRes " + "dbNameFromResTemp" + "=" + "temp_amp");
	File dbSizeTEMP = LibraryApplication.context.getDatabasePath("temp_amp");
	LOG.INSTANCE.d("dbNameFromRes dbSizeTEMP=" + dbSizeTEMP.length());

	return dbSizeTEMP.length();
    }
    /**
     * Returns a launch code: 4 while the last sync reported more data or the interval has elapsed
     * online, 1 to sync now, 3 when a fixed interval applies, 2 when an earlier offline check can
     * now run connected, 5 when online but not yet due, and 0 otherwise.
     */
    public static int syncSettingIntervals(Intent intent, boolean alreadyCheckedForUpgrade) {
	LOG.INSTANCE.d("-doLaunch() syncSettingIntervals called");
	ConnectionModeService.determineConnectionMode();
	LOG.INSTANCE.d("-doLaunch() determineConnectionMode called");
	SharedPreferences prefs = LibraryApplication.context.getSharedPreferences("PREFS_SYNC_LAST_MOD", Context.MODE_PRIVATE);
	// A missing flag defaults to true, so a launch before any sync has stored it returns 4.
	if (prefs.getBoolean("PREFS_SYNC_LAST_HAS_MORE", true)) {
	    return 4;
	}

	long lastSync = 0;
	SharedPreferences settings = LibraryApplication.context.getSharedPreferences("LaunchPrefs", Context.MODE_PRIVATE);
	lastSync = settings.getLong("LastSync", 0);
	long now = new Date().getTime();
	long diff = 0;
	long actualDiff = now - lastSync;
	// Each is the whole elapsed time in its unit: 90061000 ms gives diffDays 1, diffHours 25
	// and diffMinutes 1501. They use the stored LastSync, before it may be zeroed below.
	long diffMinutes = actualDiff / (60 * 1000);
	long diffHours = actualDiff / (60 * 60 * 1000);
	long diffDays = actualDiff / (24 * 60 * 60 * 1000);	

	List<Item> rootLevelItems = ItemManager.getRootItems();

	// no content yet, so treat it as never synced
	if (rootLevelItems != null && rootLevelItems.size() == 0) {
	    lastSync = 0;
	}

	if (lastSync != 0) {
	    diff = now - lastSync;
	    diffMinutes = diff / (60 * 1000);
	    LOG.INSTANCE.d("-doLaunch() diffMinutes=" + diffMinutes);
	    // With alreadyCheckedForUpgrade true, a known last sync goes straight to return 0.
	    if (!alreadyCheckedForUpgrade) {
		SharedPreferences prefs1 = LibraryApplication.context.getSharedPreferences("MobileSyncIntervalSettings", Context.MODE_PRIVATE);
		String mobileSyncInterval = prefs1.getString("MobileSyncInterval", "Default");
		LOG.INSTANCE.d("-doLaunch() mobileSyncInterval=" + mobileSyncInterval);
		
		if(intent.getBooleanExtra("ResetDatabase", false)){
			return 1;
		}
			
		if (intent.getBooleanExtra("ForceSync", false)) {
		    // Force syncing regardless of any other sync settings
		    return 1;
		}

		// A user-chosen interval is checked before the server SyncInterval setting.
		if (!mobileSyncInterval.equalsIgnoreCase("Default")) {
		    // 1. check for the set sync interval
		    if (mobileSyncInterval.equalsIgnoreCase("EveryTime")) {
			return 1;
		    } else {
			if (mobileSyncInterval.equalsIgnoreCase("Every Hour")) {
			    // diffHours counts whole hours, so 59 minutes since the last sync gives 0 and
			    // returns 3.
			    if (diffHours > 0) {
				return 1;
			    } else {
				return 3;
			    }

			} else if (mobileSyncInterval.equalsIgnoreCase("Every 6 Hours")) {
			    if (diffHours >= 6) {
				return 1;
			    }
			    else
			    {
				return 3;
			    }

			} else if (mobileSyncInterval.equalsIgnoreCase("Once Per Day")) {
			    if (diffDays > 0) {
				return 1;
			    }
			    else
			    {
				return 3;
			    } 
			} else {
			    // An interval text that none of the branches recognise falls back to syncing.
			    return 1;
			}
		    }

		} else {
		    // 2. check for the set ADSync interval
		    int syncIntervalInMinutes = 0;

		    String syncInterval = SettingsManager.getAppDomainSetting("SyncInterval");

		    if (syncInterval != null && syncInterval.trim().length() > 0) {

			// A non-numeric SyncInterval makes Integer.parseInt throw, and the exception leaves
			// this method.
			syncIntervalInMinutes = Integer.parseInt(syncInterval);
			LOG.INSTANCE.d("-doLaunch() syncInterval InMinutesADS=" + syncIntervalInMinutes);

			// The three standard minute values are stored as the matching mobile preference and
			// return 3 without comparing elapsed time.
			if (syncIntervalInMinutes == 60) {
			    LoadingActivity.setMobileSyncSettingsPrefs("Every Hour");
			    return 3;
			} else if (syncIntervalInMinutes == 360) {
			    LoadingActivity.setMobileSyncSettingsPrefs("Every 6 Hours");
			    return 3;
			} else if (syncIntervalInMinutes == 1440) {
			    LoadingActivity.setMobileSyncSettingsPrefs("Once Per Day");
			    return 3;
			} else {

			    LOG.INSTANCE.d("diffMinutes=" + diffMinutes + "--syncIntervalInMinutes=" + syncIntervalInMinutes);

			    // When an earlier offline check was pending and the connection is back, the flag
			    // is cleared and 2 returned.
			    if (LoadingActivity.isOfflineCheckForSyncInterval && ConnectionModeService.isConnectedMode()) {
				LoadingActivity.isOfflineCheckForSyncInterval = false;
				return 2;
			    }
			    LOG.INSTANCE.d("diffMinutes=" + diffMinutes + "--syncIntervalInMinutes=" + syncIntervalInMinutes);
			    // With SyncInterval 30 and a last sync 45 minutes ago while online, 45 >= 30
			    // returns 4; offline sets the flag and falls through to 0.
			    if (diffMinutes >= syncIntervalInMinutes) {
				if (ConnectionModeService.getCurrentMode() != ConnectionModeService.OFFLINE_MODE) {
				    return 4;
				} else {
				    LoadingActivity.isOfflineCheckForSyncInterval = true;
				}
			    } else {
				if (ConnectionModeService.getCurrentMode() != ConnectionModeService.OFFLINE_MODE) {
				    return 5;
				} 
				else {
				    LoadingActivity.isOfflineCheckForSyncInterval = true;
				}
			    }
			}

		    } else {
			// An empty server setting defaults the mobile preference to Every Hour.
			LoadingActivity.setMobileSyncSettingsPrefs("Every Hour");
			return 3;
		    }
		}
	    }

	    return 0;

	} else {
	    LOG.INSTANCE.d("-doLaunch() syncSettingIntervals else called");
	    return 1;
	}
    }
    
    /**
     * Reads the Crashed flag from the default preferences and, when it is set, shows a one-button
     * notice naming the app.
     */
    public static void checkForCrash(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        if (settings.getBoolean("Crashed", false)) 
        {
            // Clear the crash flag so the notice is shown only once
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putBoolean("Crashed", false);
        	editor.apply();

	    	AlertDialog alertDialog = new AlertDialog.Builder(context).create();

            // The message uses the application's label as loaded by the PackageManager.
            final String cappName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            final String msg = cappName + " has recovered from a crash.";
            alertDialog.setMessage(msg);
           
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {                  
                    dialog.dismiss();
                }
            });  
            alertDialog.show();
        }  
    }
    
    /**
     * Decides whether the item's data-collection form should appear at the given point of a
     * challenge.
     */
    public static boolean getUserDataCollection(Item item, UDCLocation udcLocation) {

	    String location = "";
	    switch (udcLocation) {
	    case STARTOFCHALLENGE:
		location = "StartOfChallenge";
		break;
	    case PRERESULT:
		location = "BeforeResultsScreen";
		break;
	    case ENDOFCHALLENGE:
		location = "CompletionOfChallenge";
		break;
	    case AFTERINTROSCREEN:
		location = "AfterIntroScreen";
		break;
	    }

	    // The form is considered only when the item enables it and names a form id above zero; a
	    // non-numeric id makes parseInt throw.
	    boolean showUDC = item.getItemExtraPropertyBool("DisplayUserDataCollection", false);
	    Integer udcFormId = 0;
	    String itemUDCFormId = item.getItemExtraProperty("UserDataCollectionFormId");
	    if(!Utils.isNullOrEmpty(itemUDCFormId)){
	    	udcFormId = Integer.parseInt(itemUDCFormId);
	    }

	    if (showUDC && udcFormId > 0) {
		boolean displayUDCLocation = false;
		String displayUDCLocations = item.getItemExtraProperty("DisplayUserDataCollectionLocation");
		if(!Utils.isNullOrEmpty(displayUDCLocations)){
		    // Tokens are compared case-insensitively but not trimmed, so
		    // StartOfChallenge,CompletionOfChallenge matches ENDOFCHALLENGE, while a token with a
		    // leading space would not.
		    String[] locations = displayUDCLocations.split(",");

		    for (int i = 0; i < locations.length; i++) {
			if(locations[i].equalsIgnoreCase(location)){
			    displayUDCLocation = true;
			    break;
			}
		    }	
		}

		// if this form has already been submitted then do not show again
		boolean isAlreadySubmitted = LibraryApplication.context.getSharedPreferences("DataCollectionSubmitted", Context.MODE_PRIVATE).getBoolean(itemUDCFormId, false);

		// True only when the location is listed and the form has not been submitted.
		return displayUDCLocation?isAlreadySubmitted?false:true:false;
	    } else {
		return false;
	    }
    }   
    
	/**
	 * Joins the non-zero hour, minute and second parts with colons and no padding: 3725000 ms
	 * gives 1:2:5, 5000 gives 0:5, 3600000 gives 1:, and 0 gives an empty string.
	 */
	public static String convertDurationToTime(long durationInMillis) {
		
		String timeStr = "";
		
		long hours = TimeUnit.MILLISECONDS.toHours(durationInMillis);
		if (hours != 0){
			timeStr += hours + ":";
		}
		
		long minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % 60;
		if (minutes != 0){
			timeStr += minutes + ":";
		}
		long seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % 60;
		if (seconds != 0){
			// The 0: prefix is added only when neither hours nor minutes were written, so seconds
			// alone still read as minutes and seconds.
			if (timeStr.equalsIgnoreCase("")){
				timeStr += "0:";
			}
			timeStr += seconds;
		}

		
		return timeStr;
	}
}
