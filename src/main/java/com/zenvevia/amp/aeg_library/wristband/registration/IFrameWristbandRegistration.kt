/*
 * Shows a wristband registration web page in a full-screen WebView and watches its DOM for the
 * result. After each page load, injected JavaScript listens on the third primary button. One
 * second after a click, the script reads the error and success elements and calls back through
 * AndroidJSInterface, exposed as window.Android. Success saves the page's cred_token value with
 * WristbandPrefsManager, and failure is only logged. iframeUrl must be set before the activity
 * starts, because onCreate reads it once.
 */
package com.zenvevia.amp.aeg_library.wristband.registration

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.amp.aeg_library.wristband.util.WristbandPrefsManager
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.messaging.Messaging

class IFrameWristbandRegistration : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView: WebView
        // onPageFinished runs for every page the WebView finishes, so the click listener is
        // injected again after each navigation.
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                loadJs(view);
            }
        }
        webView = WebView(this)
        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(WebChromeClient())
        // JavaScript must be on for the injected script and the window.Android bridge to run.
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setLoadsImagesAutomatically(true)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setSupportZoom(true)
        webView.getSettings().setBuiltInZoomControls(false)
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        // LOAD_NO_CACHE makes every load fetch the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.getSettings().setDomStorageEnabled(true)
        // This call replaces the INSIDE_OVERLAY style set above, so OUTSIDE_OVERLAY is the one in
        // effect.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView.setScrollbarFadingEnabled(true)
        // API 19 and later draw the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The name "Android" makes this object reachable as window.Android, which the injected
        // script calls.
        webView.addJavascriptInterface(AndroidJSInterface, "Android")
        setContentView(webView)
        // The device ID is added as a query parameter, so a base ending in /reg gives
        // /reg?deviceID= followed by the ID, with no encoding.
        webView.loadUrl(iframeUrl + "?deviceID=" + Messaging.getDeviceId())
    }

    private fun loadJs(webView: WebView) {
        // The script waits 1000 ms after the click so the page can show its result. It then
        // compares the error text with "Already Registered" or "Not Found" and the success alert
        // with one exact message. Any other text calls neither bridge method.
        webView.loadUrl(
            "javascript:(function f() {\n" +
            "                document.getElementsByClassName('btn-primary')[2].addEventListener(\"click\", function() {\n" +
            "                     setTimeout(function(){\n" +
            "                        if(document.getElementById('uid-error-message').innerHTML === \"Already Registered\" || document.getElementById('uid-error-message').innerHTML === \"Not Found\") {\n" +
            "                            window.Android.onWristbandFail();\n" +
            "                        }\n" +
            "                        if(document.getElementsByClassName('alert-success')[0].innerText === 'Nice Job! You’ve successfully registered your wristband!') {\n" +
            "                            window.Android.onWristBandSuccess(document.getElementById('cred_token').value);\n" +
            "                        }\n" +
            "                     }, 1000);\n" +
            "                })\n" +
            "            })()"
        )
    }

    object AndroidJSInterface {
        @JavascriptInterface
        fun onWristBandSuccess(registrationCode: String) {
            // Uses the application context because this object holds no reference to the activity.
            val prefsManager = WristbandPrefsManager(LibraryApplication.context)
            prefsManager.saveRegistrationCode(registrationCode)
        }

        @JavascriptInterface
        fun onWristbandFail() {
            Log.d("fail", "wristband registration has failed.")
        }
    }

    companion object {
        @JvmField
        var iframeUrl = ""
    }
}
