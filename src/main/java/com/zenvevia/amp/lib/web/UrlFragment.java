/*
 * Shows a URL in a WebView with Refresh, Share and bookmark actions, and reacts to location fixes
 * and to landscape rotation. The URL comes from the "Content" argument in onCreateView.
 * onActivityCreated then configures the WebView, rewrites bare PDF links to an embedded viewer
 * address and installs the injected AmpWebViewClient. onResume performs the first load and sets
 * the share intent, or hands youtu.be links to the YouTube app. currentUrl is the shared state,
 * read by Refresh, the bookmark entry, the share intent and location substitution.
 */
package com.zenvevia.amp.lib.web;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationListener;
import com.zenvevia.amp.lib.nav.AMPLinkBehavior;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.google.android.youtube.player.YouTubeIntents;

import javax.inject.Inject;

public class UrlFragment extends AmpFragment implements AmpLocationListener {

    public static String frob;
    public static final String FAVORITES_ENABLED_SETTING = "favoritesenabled";
    public static final String TRAFFIC_SETTING = "traffic";
    public static final String EXTERNAL_URL_SETTING = "externalurl";
    /**
     * Menu item ids for the options added in onPrepareOptionsMenu and dispatched in
     * onOptionsItemSelected.
     */
    private static final int BOOKMARK_ID = 109;
    private static final int REFRESH_ID = 110;
    private static final int SHARE_ID = 111;
    /**
     * Viewer prefixes: a URL already containing either one counts as wrapped, and getPdfUrl always
     * uses the first.
     */
    private static final String PDF_URL = "drive.google.com/viewerng/viewer?embedded=true&url=";
    private static final String PDF_URL1 = "docs.google.com/gview?embedded=true&url=";
    private static final String SHARE_CONTENT_TYPE = "text/plain";

    private final Integer MAP = 1;
    private Integer mapItemId = 0;
    /**
     * Starting URL from the arguments, possibly rewritten for PDFs. It is not updated as the user
     * follows links, so Refresh reloads this start page rather than the page on screen.
     */
    private String currentUrl;
    /**
     * Set to true by isFavoritableByUrl when currentUrl matches a saved bookmark and never
     * cleared, keeping the bookmark entry in the menu for the rest of this fragment's life.
     */
    private boolean deletedFromBookmarks;
    protected Exception exceptionForDialog;
    boolean leaveApp;
    private WebView webview;
    private ProgressDialog loadingDialog;
    /**
     * The layout from UrlActivity.getLl_pass, hidden in landscape; stays null under any other
     * host, which onConfigurationChanged checks.
     */
    private LinearLayout ll;
    /**
     * Set once a youtu.be URL has been handed to the external player, so the next onResume
     * finishes the activity.
     */
    private boolean returnHome = false;
    /**
     * Set on the first pause; after that, onResume no longer reloads the URL, so coming back keeps
     * the WebView's current page.
     */
    private boolean onPausedCalled = false;
    private ShareActionProvider shareActionProvider;

    @Inject
    AmpWebViewClient webViewClient;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);

        final boolean isTopLevel = getActivity().getIntent().getBooleanExtra("IsTopLevel", false);
        if (isTopLevel && getActivity() instanceof AmpFragmentActivity) {
            AppStyler.setDisplayHomeAsUpEnabled((AmpFragmentActivity) getActivity(), false);
        } else if (isTopLevel && getActivity() instanceof UrlActivity) {
            AppStyler.setDisplayHomeAsUpEnabled((UrlActivity) getActivity(), false);
        }

        // get and instantiate the share action provider
        shareActionProvider = new ShareActionProvider(getContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.page);

        final String url = getArguments().getString("Content");
        LOG.INSTANCE.d("url=" + url);
        // Recorded before onActivityCreated may rewrite it for PDFs and before onResume loads it.
        this.currentUrl = url;

        return view;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);

        // rootId is read from the "Id" argument, 0 when absent, and later sent to
        // BookmarkActivity.
        this.rootId = getArguments().getInt("Id", 0);
        final View view = this.getView();

        this.webview = (WebView) view.findViewById(R.id.webview);
        // setup the webview
        final WebSettings webSettings = this.webview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        this.webview.setFocusable(true);
        this.webview.requestFocus(View.FOCUS_DOWN);
        this.webview.canGoBack();
        this.webview.setWebChromeClient(new WebChromeClient() {

        });
        //Allow for opening URLs in new tabs (e.g. target="_blank")
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        this.webview.setInitialScale(150);
        // From API 17 the WebView exposes to page scripts only methods annotated with
        // @JavascriptInterface; the "amp" bridge is registered only from that level, so older
        // devices get no bridge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.webview.addJavascriptInterface(new JavascriptInterface(), "amp");
        }

        // Boolean.parseBoolean yields true only for "true" in any letter case; a missing setting
        // gives false.
        this.leaveApp = Boolean.parseBoolean(SettingsManager.getStringSetting(this.getArguments(), EXTERNAL_URL_SETTING));

        if ((!TextUtils.isEmpty(this.currentUrl)) && isUnformattedPdf(this.currentUrl)) {
            this.currentUrl = getPdfUrl(this.currentUrl);
        }
        webSettings.setDomStorageEnabled(true);

        // Matches by class-name text rather than instanceof; the cast below runs only when that
        // text contains UrlActivity's.
        if (getActivity().getClass().toString().contains(UrlActivity.class.toString())) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            ll = ((UrlActivity) getActivity()).getLl_pass();

            int rotation = display.getRotation();

            // Rotations 1 and 3 are Surface.ROTATION_90 and ROTATION_270, the landscape
            // orientations, so the layout starts hidden when the screen opens sideways.
            if (rotation == 1 || rotation == 3) {
                ll.setVisibility(View.GONE);
            }
        }

        // Stays null without a root item, and the client then receives null as the link behavior.
        AMPLinkBehavior iep = null;
        if (getRootItem() != null) { // if we have an RootItem structure, then get our linkbehavior iep property
            iep = AMPLinkBehavior.parseString(getRootItem().getItemExtraProperty("internalLinkBehavior"));
        }
        webViewClient.setInternalLinkBehaviorIEP(iep);
        webViewClient.setItem(getRootItem());
        // The client is fully configured before it is installed, so the first navigation already
        // sees the item and the link behavior.
        webViewClient.init(getActivity(), null);

        this.webview.setWebViewClient(webViewClient);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        if (this.hideOptionsMenu) {
            menu.clear();
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // add refresh button
        menu.clear();
        menu.add(0, REFRESH_ID, 0, "Refresh").setIcon(android.R.drawable.ic_menu_rotate)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // add share button
        MenuItem shareItem = menu.add(0, SHARE_ID, 1, "Share").setIcon(
                android.R.drawable.ic_menu_share);
        MenuItemCompat.setActionProvider(shareItem, shareActionProvider);

        // Conditions are tried in order and stop at the first true one, so isFavoritableByUrl,
        // which may set deletedFromBookmarks, runs only when the favorites setting is off. The
        // label depends on whether ItemManager lists currentUrl as a favorite.
        if (this.isFavoritable() || this.isFavoritableByUrl(currentUrl) || deletedFromBookmarks) {
            if(ItemManager.isItemFavorite(currentUrl)) {
                menu.add(0, BOOKMARK_ID, 0, "Edit Bookmark").setIcon(R.drawable.add_icon);
            } else {
                menu.add(0, BOOKMARK_ID, 0, "Add Bookmark").setIcon(R.drawable.add_icon);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    public static boolean isUnformattedPdf(final String url) {
        return (url.contains(".pdf") && !url.contains(PDF_URL) && !url.contains(PDF_URL1));
    }

    /**
     * Uri.encode escapes the whole address, including ':' and '/', so it fits as the value of the
     * viewer's url parameter.
     */
    public static String getPdfUrl(final String url) {
        return "https://" + PDF_URL + Uri.encode(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three outcomes: after a YouTube hand-off the activity closes; a youtu.be URL launches
        // the player; otherwise the page loads, but only if the fragment has never paused.
        if (!returnHome) {
            if (currentUrl.contains("youtu.be")) {
                returnHome = true;
                String[] parts = currentUrl.split("/");
                String id = parts[parts.length - 1];
                startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(getActivity(), id, true, true));
            } else if (!onPausedCalled) {
                shareActionProvider.setShareIntent(createShareIntent(currentUrl));
                this.webview.loadUrl(currentUrl);
                this.webview.onResume();
            }
        } else {
            this.getActivity().finish();
        }
    }

    private Intent createShareIntent(String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(SHARE_CONTENT_TYPE);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        return shareIntent;
    }

    @Override
    public void onPause() {
        super.onPause();
        onPausedCalled = true;
        // Only a top-level UrlActivity has its custom toolbar reverted on pause.
        final boolean isTopLevel = getActivity().getIntent().getBooleanExtra("IsTopLevel", false);

        if (getActivity() != null && getActivity() instanceof UrlActivity && isTopLevel) {
            ((UrlActivity) getActivity()).removeCustomActionBar();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the base teardown; the field is null from here on.
        this.webview.destroy();
        this.webview = null;
        super.onDestroy();
    }

    private void showWebLoadingDialog() {
        // Creates the dialog once and reuses it; later calls only show it again when it is hidden.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(this.getActivity());
            this.loadingDialog.setTitle("");
            this.loadingDialog.setMessage("Loading...");
            this.loadingDialog.show();
        } else if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Refresh reloads currentUrl and falls through to the base handler. Bookmark opens
        // BookmarkActivity with the URL, item type "Url" and rootId, and returns without calling
        // the base handler. Every path returns true, so any selection is reported as handled.
        switch (item.getItemId()) {
            case REFRESH_ID:
                this.webview.loadUrl(this.currentUrl);
                break;
            case BOOKMARK_ID:
                Intent intent = new Intent(getActivity(), BookmarkActivity.class);
                intent.putExtra("Content", currentUrl);
                intent.putExtra("ItemType", "Url");
                intent.putExtra("Id", rootId);
                LOG.INSTANCE.d("Root ID: " + rootId);
                this.startActivity(intent);
                return true;
        }

        super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Only a setting equal to "true", ignoring case, enables favorites; a missing setting or any
     * other value disables them.
     */
    public boolean isFavoritable() {
        String favSetting =  SettingsManager.getStringSetting(this.getArguments(),
                UrlFragment.FAVORITES_ENABLED_SETTING);

        if(favSetting == null)  {
            return false;
        }  else {
            if(favSetting.equalsIgnoreCase("True")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Compares the URL with each bookmark's URL, ignoring case, and stops at the first match.
     * Every item from ItemManager.getBookmarks is cast to Bookmark, and null entries are skipped.
     */
    public boolean isFavoritableByUrl(final String url){
        boolean found = false;
        for(Item item : ItemManager.getBookmarks()){
            Bookmark bookmark = (Bookmark) item;
            if(bookmark != null) {
                if (url.equalsIgnoreCase(bookmark.getUrl())){
                    deletedFromBookmarks = true;
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public void onLocationChanged(final Location location) {
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        String locationUrl = this.currentUrl.replaceFirst("%f", Double.toString(latitude));
        locationUrl = locationUrl.replaceFirst("%f", Double.toString(longitude));
        this.webview.loadUrl(locationUrl);
    }

    /*
     * Method run when location source is unavailable
     */
    @Override
    public void onLocationSourceUnavailable() {

    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Flips visibility on each configuration change, pairing with the initial landscape check
        // in onActivityCreated; ll is null unless the host is a UrlActivity.
        if (ll != null) {
            if (ll.getVisibility() == View.VISIBLE)
                ll.setVisibility(View.GONE);
            else
                ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bridge object exposed to page scripts as "amp"; playMedia is its only annotated method, so
     * on API 17 and later it is the only one scripts can call.
     */
    final class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void playMedia(String mediaAddress) {
            LOG.INSTANCE.d("Media file clicked. ");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The address is opened as audio/mpeg whatever its extension; if no installed app
            // handles that, the error is logged and the page carries on.
            intent.setDataAndType(Uri.parse(mediaAddress), "audio/mpeg");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                LOG.INSTANCE.e("Error when starting player activity", anfe);
            }
        }
    }
}
