/*
 * Shows one tutorial video in a WebView it creates itself. newInstance puts the URL in the
 * arguments bundle, onCreate reads it back, and onViewCreated loads it once playerUrl has turned
 * YouTube watch or short links into embed links. The WebView is paused and resumed together with
 * the fragment.
 */
package com.zenvevia.amp.lib.tutorial

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Tutorial page that plays one video: a YouTube link plays in YouTube's embedded player, any
 * other link is loaded as it is.
 */
internal class VideoFragment : Fragment() {
    /**
     * Null when the fragment was made with a null URL or without arguments; then nothing is loaded
     * and the view stays black.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(URL_EXTRA)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            setBackgroundColor(Color.BLACK)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView returns a WebView.
        url?.let { (view as WebView).loadUrl(playerUrl(it)) }
    }

    override fun onPause() {
        (view as? WebView)?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (view as? WebView)?.onResume()
    }

    companion object {
        private const val URL_EXTRA = "URL_EXTRA"

        /** "https://www.youtube.com/watch?v=abc" and "https://youtu.be/abc" both give the embed URL of "abc". */
        fun playerUrl(url: String): String {
            // The host test runs on the raw string, so a non-YouTube URL is returned untrimmed and
            // unparsed.
            if (!url.contains("youtube.com") && !url.contains("youtu.be")) {
                return url
            }
            val uri = Uri.parse(url.trim())
            val videoId = uri.getQueryParameter("v") ?: uri.lastPathSegment ?: return url
            return "https://www.youtube.com/embed/$videoId"
        }

        @JvmStatic
        fun newInstance(url: String?): VideoFragment =
            VideoFragment().apply {
                // The URL goes into the arguments, which the framework keeps when it re-creates
                // the fragment, while the url field would be lost; a null URL is stored as null.
                arguments = Bundle().apply { putString(URL_EXTRA, url) }
            }
    }
}
