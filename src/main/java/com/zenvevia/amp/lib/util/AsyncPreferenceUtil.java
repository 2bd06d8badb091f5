package com.zenvevia.amp.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.LibraryApplication;

/**
 * Writes single values to the named preference file in private mode, off the calling thread.
 */
public class AsyncPreferenceUtil {
    private String prefFileName;

    public AsyncPreferenceUtil(String prefFile) {
        this.prefFileName = prefFile;
    }

    /**
     * Save the given SharedPreference on a background thread. You most likely want to use {@link SharedPreferences.Editor#apply}
     * directly. Use this method if you have to do a large amount of work in order to determine the preference value (e.g. loops) and
     * you don't want this work done on the UI thread.
     *
     * @param prefName
     * @param prefValue
     */
    public void saveValue(final String prefName, final Object prefValue) {
        SavePrefsTask saveTask = new SavePrefsTask(prefName, prefValue);
        // Each call needs a new task because an AsyncTask runs only once. execute() is expected to
        // be called from the main thread.
        saveTask.execute();
    }

    private class SavePrefsTask extends AsyncTask<Void, Void, Void> {

        private String prefName;
        private Object prefValue;

        public SavePrefsTask(String prefName, Object prefValue) {
            this.prefName = prefName;
            this.prefValue = prefValue;
        }


        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences pref = LibraryApplication.context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEdit = pref.edit();
            // The runtime type picks the editor method. Any other type, including null or Double,
            // throws on the background thread and nothing is saved.
            if (prefValue instanceof Boolean) {
                prefEdit.putBoolean(prefName, (Boolean) prefValue);
            } else if (prefValue instanceof Float) {
                prefEdit.putFloat(prefName, (Float) prefValue);
            } else if (prefValue instanceof Integer) {
                prefEdit.putInt(prefName, (Integer) prefValue);
            } else if (prefValue instanceof Long) {
                prefEdit.putLong(prefName, (Long) prefValue);
            } else if (prefValue instanceof String) {
                prefEdit.putString(prefName, (String) prefValue);
            } else {
                throw new RuntimeException("Trying to set invalid SharedPref:" + prefValue);
            }
            // apply() commits in memory immediately and writes to disk asynchronously.
            prefEdit.apply();
            return null;
        }
    }

}
