/*
 * Shows the page named by the intent's "url" extra in an AmpWebView, and loads it again when the
 * activity receives a new intent. Only http and https URLs are loaded. When the intent carries
 * "appBackground" set to true, both back and the toolbar home button start the application's
 * loading activity with the "ItemIdToLoad" extra, so the user comes back inside the app.
 */
package com.zenvevia.amp.lib.mobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.uielements.AmpWebView;
import com.zenvevia.amp.lib.util.LOG;

public class PinPointWebViewActivity extends AmpFragmentActivity{

	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinpoint_deeplink_webview);
        setWebViewContent();
    }
    
    @Override
    protected void onNewIntent(final Intent intent){
    	super.onNewIntent(intent);
    	// Replacing the stored intent is required because setWebViewContent reads getIntent();
    	// without it the new intent's url would be ignored and the old one reloaded.
    	setIntent(intent);
    	setWebViewContent();
    }
    
    /**
     * The web view settings are applied on every call, before the scheme check, so a rejected url
     * leaves whatever page was already loaded on screen.
     */
    protected void setWebViewContent(){
    	String url = this.getIntent().getStringExtra("url");
    	LOG.INSTANCE.d("onCreate url="+url);
        AmpWebView wv = (AmpWebView)this.findViewById(R.id.pinpoint_deeplink_wv);
        wv.setHorizontalScrollBarEnabled(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebChromeClient(new WebChromeClient());
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.setWillNotCacheDrawing(true);
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //prevent cache
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (!isWebUrl(url)) {
            LOG.INSTANCE.w("Ignoring url with unsupported scheme: " + url);
            return;
        }
        wv.loadUrl(url);
    }

    private static boolean isWebUrl(final String url) {
        if (url == null) {
            return false;
        }
        final String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	final boolean toGoHome = getIntent().getBooleanExtra("appBackground", false);
    	LOG.INSTANCE.d("PushListenerService onBackPressed appBackground="+toGoHome+"--home isTaskRoot="+this.isTaskRoot());
    	if(toGoHome){
    		// Defaults to 0 when the extra is missing, and it is passed through unchanged.
    		final int itemIdToLoad = getIntent().getIntExtra("ItemIdToLoad", 0);
    		// The cast requires the application object to be a LibraryApplication.
    		final LibraryApplication libraryApplication = (LibraryApplication)LibraryApplication.context;
    		final Intent intentHome = new Intent(this, libraryApplication.getLoadingActivityClass());
        	intentHome.putExtra("SHOW_VIDEO_EXTRA", false);
        	// CLEAR_TOP removes any activities above an existing instance of the loading activity,
        	// so it comes to the front instead of being stacked again.
        	intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	intentHome.putExtra("ItemIdToLoad", itemIdToLoad);
        	startActivity(intentHome);
    	}
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        LOG.INSTANCE.d("PushListenerService onOptionsItemSelected id="+id+"---16908332");
        if(id == android.R.id.home){
        	final boolean toGoHome = getIntent().getBooleanExtra("appBackground", false);
        	LOG.INSTANCE.d("PushListenerService onOptionsItemSelected appBackground="+toGoHome+"--home isTaskRoot="+this.isTaskRoot());
        	if(toGoHome){
        		final int itemIdToLoad = getIntent().getIntExtra("ItemIdToLoad", 0);
        		final LibraryApplication libraryApplication = (LibraryApplication)LibraryApplication.context;
        		final Intent intent = new Intent(this, libraryApplication.getLoadingActivityClass());
	        	intent.putExtra("SHOW_VIDEO_EXTRA", false);
	        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	intent.putExtra("ItemIdToLoad", itemIdToLoad);
	        	startActivity(intent);
        	}
        	// This activity finishes on home whether or not the loading activity was started.
        	finish();
	        return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
