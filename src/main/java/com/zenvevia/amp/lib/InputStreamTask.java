/*
 * Closes the first InputStream passed to execute on the AsyncTask background thread, logging any
 * IOException instead of throwing it, so a slow close never blocks the caller's thread.
 */
package com.zenvevia.amp.lib;

import android.os.AsyncTask;

import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.io.InputStream;

class InputStreamTask extends AsyncTask<InputStream, Void, Void>{
    InputStream conn;
    @Override
    protected Void doInBackground(InputStream... params) {
        conn = params[0];
        try {
            conn.close();
        } catch (IOException e) {
            LOG.INSTANCE.e("doInBackground", e);
        }
        return null;
    }
}
