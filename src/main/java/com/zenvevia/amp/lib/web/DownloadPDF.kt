/*
 * Background task that, for an http(s) URL ending in .pdf, downloads the body into a file in
 * folder named after the URL's last path segment and returns that file's URI, or the original URL
 * if an IOException occurs. Cookies are enabled on the WebView at construction, and onPreExecute
 * cancels the task for URLs that do not match. The file is written only in connected mode;
 * otherwise its URI is returned as is.
 */
package com.zenvevia.amp.lib.web

import android.os.AsyncTask
import android.webkit.CookieManager
import android.webkit.WebView
import com.zenvevia.amp.lib.connect.ConnectionModeService
import com.zenvevia.amp.lib.util.LOG
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadPDF(webView: WebView, private val folder: File, private val url: String) : AsyncTask<Void, Void, String>() {

    init {
        allowCookies(webView)
    }

    override fun onPreExecute() {
        if (!Pattern.compile("https?://.*\\.pdf").matcher(url).matches()) {
            cancel(true)
        }
    }

    override fun doInBackground(vararg voids: Void?): String {
        return getPdfFileUrlOrReturnOriginalUri(url)
    }

    override fun onPostExecute(tempUrl: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager?.getCookie(tempUrl)
    }

    private fun allowCookies(view: WebView) {
        CookieManager.setAcceptFileSchemeCookies(true)
        val cookieManager = CookieManager.getInstance()
        cookieManager?.run {
            setAcceptThirdPartyCookies(view, true)
            acceptCookie()
            setAcceptCookie(true)
        }
    }

    private fun getPdfFileUrlOrReturnOriginalUri(url: String): String {
        return try {
            val pdf = File(url).name
            getCachedPdfUri(url, pdf)
        } catch (e: IOException) {
            LOG.e("getPdfFileUrlOrReturnOriginalUri", e)
            url
        }
    }

    @Throws(IOException::class)
    private fun getCachedPdfUri(url: String, pdf: String): String {
        val file = File(folder, pdf)
        if (ConnectionModeService.isConnectedMode()) {
            if (!file.exists()) {
                // An existing file is truncated by the stream below, not appended to.
                file.createNewFile()
            }
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected HTTP status " + response.code)
            }
            val fos = FileOutputStream(file)
            try {
                // The whole body is read into memory before writing, and a null body leaves the
                // file empty.
                response.body?.let { fos.write(it.bytes()) }
                fos.flush()
            } finally {
                fos.close()
            }
        }
        return file.toURI().toString()
    }
}
