/*
 * Keeps one list of Integer arrays in the private AUTO_ADD_PREFS preferences file, stored as a
 * single JSON string under EVENT_ITEM_PREF. saveList serialises the whole list with Gson, getList
 * parses it back, and deleteList clears the file; getInstance hands out one shared instance,
 * created lazily.
 */
package com.zenvevia.amp.lib.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AutoAddFavMyScheduleSharedPrefUtil {

    private final static String AUTO_ADD_PREFS = "AUTO_ADD_PREFS";
    private final static String EVENT_ITEM_PREF = "EVENT_ITEM_PREF";
    private static AutoAddFavMyScheduleSharedPrefUtil sharedPreferenceUtil;

    private AutoAddFavMyScheduleSharedPrefUtil() {}

    public static AutoAddFavMyScheduleSharedPrefUtil getInstance() {
        // Creates the instance on the first call and returns the same one afterwards; it holds no
        // state, so each method works through the Context passed in.
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new AutoAddFavMyScheduleSharedPrefUtil();
        }

        return sharedPreferenceUtil;
    }

    public void saveList(final Context context,  ArrayList<Integer[]> list) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                AUTO_ADD_PREFS, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(EVENT_ITEM_PREF, new Gson().toJson(list));
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getList right after sees the new value.
            editor.apply();
        }
    }

    public  ArrayList<Integer[]> getList(final Context context) {
        ArrayList<Integer[]> itemList = new ArrayList<>();
        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                AUTO_ADD_PREFS, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            try {
                JSONArray data = new JSONArray();
                // When nothing has been saved, the default is the text of an empty JSONArray, so
                // Gson parses it into an empty list.
                String json = sharedPreferences.getString(EVENT_ITEM_PREF, data.toString());
                itemList = new Gson().fromJson(json, new TypeToken<List<Integer[]>>(){}.getType());
            } catch (Exception e) {
                // On any parse failure the error is logged and the empty list created at the top
                // is returned.
                LOG.INSTANCE.e("getList", e);
            }
        }
        return itemList;
    }

    public void deleteList(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                AUTO_ADD_PREFS, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            // clear() removes every key in AUTO_ADD_PREFS, not only EVENT_ITEM_PREF.
            editor.clear();
            editor.apply();
        }
    }
}
