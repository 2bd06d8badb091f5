package com.zenvevia.amp.lib.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.util.LOG;

import java.util.concurrent.ExecutionException;

/**
 * Static Methods to help check network connection quality
 * 
 */
public class ConnectivityService
{
	public static final String TAG = "ConnectivityService";

	/**
	 * Check if there is any connectivity.
	 * @return true if network connected
	 */
	public static boolean networkAvailable() 
	{
		// True only when the active network is connected and isConnectionFast accepts it. No
		// active network (null info) gives false.
		ConnectivityManager cm = (ConnectivityManager) LibraryApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// test for connection
		if (info != null && info.isConnected() && isConnectionFast(info.getType(),info.getSubtype()))
		{
            WifiInfo wifiInfo = null;
            // Link speed is only logged and never changes the result.
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
            {
                WifiManager wifiManager = (WifiManager) LibraryApplication.context.getSystemService(Context.WIFI_SERVICE);
                wifiInfo = wifiManager.getConnectionInfo();
                if(wifiInfo != null) {
                    Integer linkSpeed = wifiInfo.getLinkSpeed(); //measured using WifiInfo.LINK_SPEED_UNITS
                    LOG.INSTANCE.d("linkSpeed="+linkSpeed);
                }
            }
			return true;
		}
		
		return false;
	}

	/**
	 * Check if connection to google services (should be reliable and fast).
	 * @return true if google responds.
	 */
	public static boolean checkConnectionWithGoogle() {
		try {
			// task.get() blocks the calling thread until the request finishes, so this must not
			// run on the main thread. A failure or interrupt returns false.
			AsyncTask<String, ?, Boolean> task = new ConnectionCheckTask().execute(
					HostProvider.getServerOverride() != null ? HostProvider.getServerOverride() : "https://www.google.com");
	        return task.get();
		} catch (ExecutionException | InterruptedException e) {
            LOG.INSTANCE.e(TAG, e);
		}
		return false;
	}
	
	/**
	 * Check if wifi is connected
	 * @return true if connected over wifi
	 */
	public static boolean wifiActive() {
		final ConnectivityManager connectivityManager = (ConnectivityManager) LibraryApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo mWifi = connectivityManager.getActiveNetworkInfo();
		// Checks only the active network's type, not whether it is connected.
		return mWifi != null && mWifi.getType()==ConnectivityManager.TYPE_WIFI;
	}
	
	/**
	 * Get the general type of connection quality.
	 * @param type see ConnectivityManager
	 * @param subType see ConnectivityManager
	 * @return true if connection has decent quality and latency
	 */
	public static boolean isConnectionFast(int type, int subType){
	    // Wifi and ethernet always count as fast whatever the subtype. For mobile the subtype
	    // decides, and every other type counts as slow.
	    if(type==ConnectivityManager.TYPE_WIFI || type==ConnectivityManager.TYPE_ETHERNET){
	        return true;
	    }else if(type==ConnectivityManager.TYPE_MOBILE){
	        switch(subType){
	        case TelephonyManager.NETWORK_TYPE_1xRTT:
	            return false;
	        case TelephonyManager.NETWORK_TYPE_CDMA:
	            return false;
	        case TelephonyManager.NETWORK_TYPE_EDGE:
	            return false;
	        case TelephonyManager.NETWORK_TYPE_EVDO_0:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_EVDO_A:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_GPRS:
	            return false;
	        case TelephonyManager.NETWORK_TYPE_HSDPA:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_HSPA:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_HSUPA:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_UMTS:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_EHRPD:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_EVDO_B:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_HSPAP:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_IDEN:
	            return false;
	        case TelephonyManager.NETWORK_TYPE_LTE:
	            return true;
	        case TelephonyManager.NETWORK_TYPE_NR:
	            return true;
	        // Unknown
	        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	        // Any subtype not listed above counts as slow.
	        default:
	            return false;
	        }
	    }else{
	        return false;
	    }
	}
}
