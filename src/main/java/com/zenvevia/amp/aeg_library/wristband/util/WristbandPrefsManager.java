/*
 * Keeps a set of registration code strings in the app's default SharedPreferences under one key.
 * Writes read the stored set, copy it, change the copy and store the copy back with apply(). Reads
 * query the stored set directly and use an empty set when nothing has been saved yet.
 */
package com.zenvevia.amp.aeg_library.wristband.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

public class WristbandPrefsManager {
	private static final String KEY_SUBSCRIPTIONS_STATE = "wristband_subscriptions_state";
	
	@Inject
	public WristbandPrefsManager(Context context){
		sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	private SharedPreferences sPrefs;
	
	public void saveRegistrationCode(String code){
		// Null or empty codes return early, so they never enter the stored set.
		if(TextUtils.isEmpty(code)){
			return;
		}
		// copy the stored set; the instance returned by SharedPreferences must not be modified
		Set<String> set = Sets.newHashSet(sPrefs.getStringSet(KEY_SUBSCRIPTIONS_STATE, Sets.<String>newHashSet()));
		set.add(code);
		// apply() writes to disk in the background, but later reads through the same preferences
		// see the new set at once.
		sPrefs.edit().putStringSet(KEY_SUBSCRIPTIONS_STATE, set).apply();
	}
	
	public void removeRegistrationCode(String code){
		// There is no empty check here: removing an absent code, including null, leaves the set
		// unchanged but still writes it back.
		Set<String> set = Sets.newHashSet(sPrefs.getStringSet(KEY_SUBSCRIPTIONS_STATE, Sets.<String>newHashSet()));
		set.remove(code);
		sPrefs.edit().putStringSet(KEY_SUBSCRIPTIONS_STATE, set).apply();
	}
	
	public Set<String> getRegistrationCodes(){
		// This returns the instance held by SharedPreferences, not a copy, so callers must not
		// modify it.
		return sPrefs.getStringSet(KEY_SUBSCRIPTIONS_STATE, Sets.<String>newHashSet());
	}
	
	public boolean isEmpty(){
		return sPrefs.getStringSet(KEY_SUBSCRIPTIONS_STATE, Sets.<String>newHashSet()).isEmpty();
	}

	public boolean contains(String code){
		return sPrefs.getStringSet(KEY_SUBSCRIPTIONS_STATE, Sets.<String>newHashSet()).contains(code);
	}
}
