package com.zenvevia.amp.lib;

import android.app.Activity;
import android.content.Context;

import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

/**
 * This file is used to hold the Application Domain ID for the app
 * This will control which resource drawables and strings get displayed
 */
public class AppDomain {
	private static String mAppDomainID = null;
	private static String mParentAppDomainID = null;

	public static final String DRAWABLE = "drawable";
	public static final String STRING = "string";

	private AppDomain() {
	}

	public static int getResID(String resString, final String type) {
		return getResID(LibraryApplication.context, resString, type);
	}

	/**
	 * With multiple domains, name_domain is tried first, then the plain name. For example, 'title'
	 * with domain '7' tries 'title_7', then 'title'. Returns 0 when neither exists.
	 */
	public static int getResID(Context ctx, String resString, final String type) {
		boolean hasMultipleDomains = ctx.getResources().getBoolean(R.bool.has_multiple_domains);
		int resourceID;
		// Read from resources only while unset; later calls reuse the cached value.
		if(mAppDomainID == null) {
			//Try to get the domain ID if it wasn't provided
			mAppDomainID = ctx.getResources().getString(R.string.start_app_domain);
		}
		if (hasMultipleDomains && mAppDomainID != null) { //Only use the domain suffix if there is more than one domain
			String key = resString + "_" + mAppDomainID;
			resourceID = ctx.getResources().getIdentifier(key, type, ctx.getPackageName()); // Return Identifier if found 0 otherwise
			if (resourceID == 0) {
				//Fall back to the resource without the domain suffix
				LOG.INSTANCE.d("Didn't find " + type);
				resourceID = ctx.getResources().getIdentifier(resString, type, ctx.getPackageName());
			}
		} else {
			resourceID = ctx.getResources().getIdentifier(resString, type, ctx.getPackageName());
		}
		return resourceID;
	}

	public static int getResID(Activity act, String resString) {
		return getResID(act.getApplicationContext(), resString, STRING);
	}

	public static int getResID(Context ctx, String resString) {
		return getResID(ctx, resString, STRING);
	}

	// /////////////////////////////////////////
	/* AppDomain ID's Control Functions */ // /
	// /////////////////////////////////////////

	/**
	 * @return Parent AppDomain ID as a String
	 */
	public static String getParentAppDomainID() {
		// Re-read on every call, overwriting the cached parent id that getAppDomainID compares
		// against.
		mParentAppDomainID = LibraryApplication.context.getResources().getString(R.string.app_domain_id);
		if (mParentAppDomainID.equalsIgnoreCase("0")) {
			mParentAppDomainID = Utils.getStringFromEnglishRes(R.string.app_domain_id);
		}
		return mParentAppDomainID;
	}

	/**
	 * @return Application Domain ID as a String
	 */
	public static String getAppDomainID() {
		String appDomainID = LibraryApplication.context.getResources().getString(R.string.app_domain_id);
		//This will make it so that child apps can change the app domain, but will always revert back once in the parent app.
		if(mAppDomainID != null && mParentAppDomainID != null && !appDomainID.equalsIgnoreCase(mParentAppDomainID)){
			mParentAppDomainID = mAppDomainID = appDomainID;
		}else if(mAppDomainID == null){
			mParentAppDomainID = mAppDomainID = appDomainID;
		}
		// A value of "0" means no domain id is configured for the current locale.
		if (mAppDomainID.equalsIgnoreCase("0")) { //Fall back to the English resource
			mAppDomainID = Utils.getStringFromEnglishRes(R.string.app_domain_id);
		}
		return mAppDomainID;
	}

	/**
	 * This will set the AppDomainID to any desired string
	 * 
	 * @param newAppDomain
	 *            The AppDomainID that you want to change to
	 */
	public static void setAppDomainID(String newAppDomain) {
		// Kept until getAppDomainID finds the resource id differing from the cached parent id.
		mAppDomainID = newAppDomain;
	}

	/**
	 * Compares case-insensitively. Both getters may update the cached ids as a side effect.
	 */
	public static boolean amCurrentlyInParentApp(){
		return getAppDomainID().equalsIgnoreCase(getParentAppDomainID());
	}
	public static boolean amCurrentlyInChildApp(){
		return !amCurrentlyInParentApp();
	}
}
