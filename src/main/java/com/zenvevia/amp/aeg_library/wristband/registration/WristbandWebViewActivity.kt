/*
 * Shows a full-screen WebView of the registration page and bridges its result back to the app.
 * After each page load a script is injected that waits for a button click and, a second later,
 * reads the page's message elements and calls the Android bridge; on success the token field's
 * value is stored as the registration code through WristbandPrefsManager.
 */
package com.zenvevia.amp.aeg_library.wristband.registration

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

class WristbandWebViewActivity : AppCompatActivity() {
    companion object{
        /**
         * JvmField makes this a mutable static field visible from Java; onCreate loads whatever
         * value it holds at that moment.
         */
        @JvmField
        var iframeUrl = "https://registration.example/register/event"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = object : WebViewClient() {
            // Runs for every finished load, so the script is injected again after each navigation.
            override fun onPageFinished(view: WebView, url: String) {
               loadJs(view)
            }
        }
        val myWebView = WebView(this)
        myWebView.webViewClient=webView
        myWebView.webChromeClient = WebChromeClient()
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.loadsImagesAutomatically = true
        myWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        myWebView.settings.loadWithOverviewMode = true
        myWebView.settings.useWideViewPort = true
        myWebView.settings.setSupportZoom(true)
        myWebView.settings.builtInZoomControls = false
        myWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        myWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        myWebView.settings.domStorageEnabled = true
        // This later assignment overrides the inside-overlay style set above.
        myWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        myWebView.isScrollbarFadingEnabled = true
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The page reaches this object as window.Android; only methods marked JavascriptInterface
        // are callable from it.
        myWebView.addJavascriptInterface(AndroidJSInterface,"Android")
        setContentView(myWebView)
        // The device id is appended as the deviceID query parameter.
        myWebView.loadUrl("$iframeUrl?deviceID=${Messaging.getDeviceId()}")
    }
    object AndroidJSInterface{
        @JavascriptInterface
        fun onWristBandSuccess(regCode: String) {
            val wristbandPrefsManager=WristbandPrefsManager(LibraryApplication.context)
            wristbandPrefsManager.saveRegistrationCode(regCode)
        }

        @JavascriptInterface
        fun onWristbandFail() {
            Log.e("fail","wristband registration has failed.")
        }
    }
        /**
         * Targets the third btn-primary element and the first alert-success element; if the page
         * lacks them the script throws inside the WebView and neither callback runs. The
         * one-second delay lets the page show its result text before comparison.
         */
        private fun loadJs (webView: WebView){
            webView.loadUrl(
                """javascript:(function f() {
                document.getElementsByClassName('btn-primary')[2].addEventListener("click", function() {
                     setTimeout(function(){
                        if(document.getElementById('uid-error-message').innerHTML === "Already Registered" || document.getElementById('uid-error-message').innerHTML === "Not Found") {
                            window.Android.onWristbandFail();
                        }
                        if(document.getElementsByClassName('alert-success')[0].innerText === 'Nice Job! You’ve successfully registered your wristband!') {
                            window.Android.onWristBandSuccess(document.getElementById('cred_token').value);
                        }
                     }, 1000);
                })
            })()"""
            )
        }
    }
