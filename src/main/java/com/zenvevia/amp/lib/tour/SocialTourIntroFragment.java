/*
 * Shows one intro page of the social tour in a WebView, plus a button that opens
 * SocialTourMenuActivity. onCreate injects webClient through the activity's component.
 * onCreateView inflates social_tour_intro and wires the button. onActivityCreated reads the
 * "Content" argument and then configures the WebView, in that order, because both webClient.init
 * and the page templates read content. loadWebviewContent chooses the page from the fragment
 * arguments. Its String overload inlines the app's styles.css into the page head before loading
 * the page.
 */
package com.zenvevia.amp.lib.tour;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.zenvevia.amp.lib.FileService;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.PageFragment;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.inject.Inject;

public class SocialTourIntroFragment extends PageFragment {
	/**
	 * Cached reference to the layout's WebView, refreshed in setupWebview whenever it is null or
	 * no longer the view in the current layout.
	 */
	private WebView webview;
	/**
	 * Set by the component injection in onCreate; initialised with the activity and content in
	 * setupWebview before being attached.
	 */
	@Inject AmpWebViewClient webClient;

	/**
	 * Injects this class's own fields; the base class injects only those it declares.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}
	/**
	 * Raw "Content" argument, null until onActivityCreated runs; it is used both as the page
	 * template and as webClient's init data.
	 */
	private String content;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.social_tour_intro);
		setupStartButton(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getArguments() must be non-null here; a fragment created without arguments fails at this
		// line.
		content = getArguments().getString("Content");
		setupWebview();
	}

	private void setupWebview() {
		LOG.INSTANCE.d("content: " + content);
		// The view is looked up again whenever the stored reference is missing or belongs to an old view.
		if(webview == null || webview != getView().findViewById(R.id.webview)){
			LOG.INSTANCE.d("webview is null");
			webview = (WebView) getView().findViewById(R.id.webview);
		}
		webview.setHorizontalScrollBarEnabled(false);
		webview.getSettings().setJavaScriptEnabled(true);
		// With JavaScript enabled on the line above, page scripts can call amp.playMedia(...) on
		// the bridge object created here.
		webview.addJavascriptInterface(new JavascriptInterface(), "amp");
		webview.setWebChromeClient(new WebChromeClient());
		webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webview.setWillNotCacheDrawing(true);
		webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); 
		LOG.INSTANCE.d("setting ampwebviewclient");
		// The client gets the activity and content before it is attached, so it is ready when the
		// first load starts.
		webClient.init(getActivity(), content);
		webview.setWebViewClient(webClient);
		loadWebviewContent();
	}

	/**
	 * The arguments are checked in priority order: "Html" first, then "parkingPercentFull", then
	 * the cached content. An "Html" value of "eula", in any letter case, loads the bundled asset
	 * directly and skips CSS inlining. Any other "Html" value loads an empty skeleton page through
	 * the CSS path.
	 */
	public void loadWebviewContent(){
		String html = getArguments().getString("Html");
		if(html != null){
			if(html.equalsIgnoreCase("eula")){
				webview.loadUrl("file:///android_asset/eula.html");
			}else{
				loadWebviewContent("<html><head></head><body></body></html>");
			}
		}else if(getArguments().getString("parkingPercentFull") != null){
			String capacity = getArguments().getString("parkingPercentFull");
			LOG.INSTANCE.d("have capacity:" + capacity);
			// Both the plain and the entity-encoded placeholder are replaced. For example,
			// capacity "80" turns "%i%" or "&#37;i&#37;" into "80&#37;", which shows as 80%.
			String cssReplaced = content.replace("%i%", capacity + "&#37;");
			cssReplaced = cssReplaced.replace("&#37;i&#37;", capacity + "&#37;");
			LOG.INSTANCE.d("replaced parking:" + cssReplaced);
			// The page is built the same way as in loadCachedFile, but from the substituted
			// template and with the third argument false instead of true.
			WebViewManager wvm = new WebViewManager(rootId);
			loadWebviewContent(wvm.getHtmlContent(this, cssReplaced, false, "tour"));
		}else{
			LOG.INSTANCE.d("load standard html");
			loadCachedFile(true);
		}
	}

	private void loadCachedFile(boolean b) {
		LOG.INSTANCE.d("load cached file");
		WebViewManager wvm = new WebViewManager(rootId);
		LOG.INSTANCE.d("is content null?" + (content == null));
		loadWebviewContent(wvm.getHtmlContent(this, content, true, "tour"));
	}
	
	/**
	 * Looks up the WebView from the current view instead of using the webview field, so it always
	 * draws into the live layout.
	 */
	private void loadWebviewContent(String html) {
		WebView view = (WebView)getView().findViewById(R.id.webview);
		//take the css
		String path = getActivity().getFilesDir() + "/styles.css";
		LOG.INSTANCE.d("looking for file at " + path);
		File f = new File(path);
		if(f.exists()){
			LOG.INSTANCE.d("found file:" + path);
			FileInputStream is = null;
			try {
				is = new FileInputStream(f);
			} catch (IOException e) {
				LOG.INSTANCE.d("CSS does not exist!");
			}
			String css = FileService.getStringForInputStream(is);
			// Cuts from "<head>" through the end of "</head>" (7 characters long), so the html
			// must contain both tags or substring throws. For
			// "<html><head></head><body></body></html>", head becomes "<head></head>", and any
			// existing head content is replaced rather than merged.
			String head = html.substring(html.indexOf("<head>"), html.indexOf("</head>") + 7);
			String newHead = "<head> <style type=\"text/css\">" + css + "</style> </head>";
			html = html.replace(head, newHead);
		}
		view.setBackgroundColor(Color.TRANSPARENT);
		// A transparent background lets the layout show behind the page. The base URL makes
		// relative resource names in the html resolve against the app's drawable resources.
		view.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF8", null);
	}
	
	private void setupStartButton(View v){
		Button startButton = (Button)v.findViewById(R.id.start_tour_button);
		// Every argument of this fragment, including Content and Html, is forwarded as an extra to
		// the menu activity.
		startButton.setOnClickListener(v2 -> {
            Intent i = new Intent(getActivity(), SocialTourMenuActivity.class);
            i.putExtras(getArguments());
            startActivity(i);
        });
	}

	/**
	 * Bridge the page's scripts reach as "amp": playMedia opens an audio address in an external
	 * player.
	 */
	public final class JavascriptInterface {
		@android.webkit.JavascriptInterface
		public void playMedia(String mediaAddress) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(mediaAddress), "audio/mpeg");
			try {
				// If no installed app handles audio/mpeg for the address, the error is only logged
				// and nothing is shown to the user.
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				LOG.INSTANCE.e("Error when starting player activity", e);
			}
		}
	}
}
