/*
 * Builds its WebView in code instead of inflating a layout, and loads the "Content" argument into
 * it as an HTML page.
 */
package com.zenvevia.amp.lib.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenvevia.amp.lib.base.AmpFragment;

/**
 * Shows the scoring instructions: the HTML content of the how-to item.
 */
public class ScorecardHowToFragment extends AmpFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Missing arguments and a missing key both end up as an empty page instead of passing null
        // to the WebView.
        String content = getArguments() == null ? null : getArguments().getString("Content");
        // With this base URL, relative resource references in the HTML resolve against the app's
        // drawable resources.
        webView.loadDataWithBaseURL("file:///android_res/drawable/", content == null ? "" : content,
                "text/html", "UTF-8", null);
        return webView;
    }
}
