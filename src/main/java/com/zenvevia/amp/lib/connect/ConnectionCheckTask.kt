package com.zenvevia.amp.lib.connect

import android.os.AsyncTask
import com.zenvevia.amp.lib.util.LOG
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * This simple task attempts a connection within the specified timeout period and returns whether
 * or not the connection attempt succeeded as an indication of device network status.
 */
class ConnectionCheckTask : AsyncTask<String, Unit, Boolean>() {
  @Deprecated("Deprecated in Java")
  override fun doInBackground(vararg urls: String?): Boolean {
    var isConnected = false
    // Only the first URL is used, and calling with no arguments throws.
    val url = urls[0]

    var connection: HttpURLConnection? = null
    try {
      connection = URL(url).openConnection() as HttpURLConnection
      connection.setRequestProperty("User-Agent", "Test")
      connection.setRequestProperty("Connection", "close")
      // The 10 s limit covers connecting and reading the response.
      connection.connectTimeout = 10000
      connection.readTimeout = connection.connectTimeout
      connection.connect()

      // Any status other than 200, including redirects, reports offline.
      if (connection.responseCode == HttpURLConnection.HTTP_OK) {
        isConnected = true
      }
    } catch (e: IOException) {
      // Only IOException is caught, so other exceptions still reach the caller.
      LOG.e("Error during connection check with $url", e)
    } finally {
      connection?.disconnect()
    }

    return isConnected
  }
}
