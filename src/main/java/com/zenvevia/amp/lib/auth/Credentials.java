/*
 * Keeps login state in one private SharedPreferences file: the member id, last4Ssn and remember-me
 * flag from the login form, and the name and role returned by the server. A role above 0 means
 * logged in, so clearing the role is what logs the user out. The form values and the server values
 * are stored and cleared independently of each other.
 */
package com.zenvevia.amp.lib.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevia.amp.lib.util.LOG;

public class Credentials {

	private static final String PREFERENCES_NAME = "Credentials";
	private static final String PREFERENCE_KEY_MEMBER_ID = "memberId";
	private static final String PREFERENCE_KEY_REMEMBER_LOGIN_INFO = "rememberLoginInfo";
	private static final String PREFERENCE_KEY_LAST4_SSN = "last4Ssn";
	private static final String PREFERENCE_KEY_NAME = "name";
	private static final String PREFERENCE_KEY_ROLE = "role";
	
	/**
	 * The role defaults to 0 when it was never stored, so a fresh install is logged out.
	 */
	public static boolean isLoggedIn(Context ctx) {
		return getLoggedInRole(ctx) > 0;
	}
		
	public static void setRememberLoginInfo(Context ctx, boolean b) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PREFERENCE_KEY_REMEMBER_LOGIN_INFO, b);
		// commit writes to disk before returning, unlike apply.
		editor.commit();
	}
		
	public static boolean isRememberLoginInfo(Context ctx) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(PREFERENCE_KEY_REMEMBER_LOGIN_INFO, false);
	}
		
	public static String getMemberId(Context ctx) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getString(PREFERENCE_KEY_MEMBER_ID, null);
	}
	
	public static String getLast4Ssn(Context ctx) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getString(PREFERENCE_KEY_LAST4_SSN, null);
	}
		
	public static String getLoggedInUserName(Context ctx) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getString(PREFERENCE_KEY_NAME, null);
	}

	/**
	 * This is the level AuthManager.isAuthorized compares against an item's AccessLevel.
	 */
	public static int getLoggedInRole(Context ctx) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(PREFERENCE_KEY_ROLE, 0);
	}

	public static void storeLoginCredentials(Context ctx, String name, int role) {
		
		LOG.INSTANCE.d("Storing login credentials: " + name + ", " + role);
		
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PREFERENCE_KEY_NAME, name);
		editor.putInt(PREFERENCE_KEY_ROLE, role);
		editor.commit();
	
	}
	
	/**
	 * Only name and role are reset; member id and last4Ssn stay, and setupLoginScreenView still
	 * prefills them when remember-me is set.
	 */
	public static void clearLoginCredentials(Context ctx) {
	    final SharedPreferences preferences = ctx.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = preferences.edit();
	    // Passing null to putString removes the key, so getLoggedInUserName returns null
	    // afterwards.
	    editor.putString(PREFERENCE_KEY_NAME, null);
	    editor.putInt(PREFERENCE_KEY_ROLE, 0);
	    editor.commit();
	}
	
	/**
	 * Written separately from storeLoginCredentials; LoginScreenHelper calls it only after a login
	 * whose server reply parsed.
	 */
	public static void storeLoginInfo(Context ctx, String memberId, String last4Ssn) {
		
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PREFERENCE_KEY_MEMBER_ID, memberId);
		editor.putString(PREFERENCE_KEY_LAST4_SSN, last4Ssn);
		editor.commit();
	
	}

	/**
	 * Only last4Ssn is removed; the member id is kept.
	 */
	public static void clearLoginInfo(Context ctx) {
		final SharedPreferences preferences = ctx.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PREFERENCE_KEY_LAST4_SSN, null);
		editor.commit();
	}
	
}
