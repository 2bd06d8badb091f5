/*
 * Routes navigation inside an app WebView by checking each link the page tries to open against a
 * fixed chain of URL patterns. A matched link is handed to an app screen, an external app or
 * chooser, the navigation manager or a warning dialog, or it is left to the WebView. init must run
 * before the client is used: it stores the hosting activity, injects the location and navigation
 * managers through the activity's component, fetches the analytics manager and reads the
 * external-link warning settings. On page start, internal links are forwarded and other URLs start
 * a background PDF task. On page finish a fixed height is applied and the visit is logged.
 */
package com.zenvevia.amp.lib.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.analytics.event.AmpEvent;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.map.gps_map.share.MailTo;
import com.zenvevia.amp.lib.nav.AMPLinkBehavior;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.net.URLDecoder;

import javax.inject.Inject;

public class AmpWebViewClient extends WebViewClient {

    /**
     * Set either by the component injection in init or by the factory; it stays null if neither
     * has run.
     */
    @Inject
    AmpLocationManager locationManager;
    /**
     * Injected the same way as locationManager; every use in this class checks it for null first.
     */
    @Inject
    protected NavigationManager navManager;

    protected Activity ctx;
    protected AnalyticsManager analyticsManager;
    /**
     * Never null after init, because a null argument becomes an empty string; this lets the invite
     * email call trim on it without a check.
     */
    protected String pageContent;

    /**
     * When true, any link that reaches this point in the chain opens in an external browsable app
     * instead of the WebView.
     */
    private boolean leaveApp;
    /**
     * A negative value means no fixed height; onPageFinished applies the value only when it is
     * positive.
     */
    private float webViewHeight = -1.0f;
    /**
     * Lets onPageStarted forward only the first internal link after init; only init resets it.
     */
    private boolean onPageStarted = false;
    private boolean isEnableExternalWeblinkWarning = false;
    /**
     * Dialog title and text for the redirect warning: per-item settings when an item was set
     * before init, otherwise app-domain settings, with string resources as the fallback for both.
     */
    private String mExternalWeblinkWarningTitleIEP;
    private String mExternalWeblinkWarningTextIEP;
    /**
     * Passed along only with internal links forwarded from onPageStarted; it may be null.
     */
    private AMPLinkBehavior internalLinkBehaviorIEP;
    private Item item;

    public void setInternalLinkBehaviorIEP(AMPLinkBehavior internalLinkBehaviorIEP) {
        this.internalLinkBehaviorIEP = internalLinkBehaviorIEP;
    }

    /**
     * Call before init, because only init reads the item to pick the per-item warning texts.
     */
    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Empty so the injection factory can create the client; the managers are filled in later by
     * field injection.
     */
    @Inject
    public AmpWebViewClient() {
    }

    /**
     * Returns this so that construction and setup can be chained.
     */
    public AmpWebViewClient init(Activity ctx, String pageContent) {
        this.ctx = ctx;
        this.onPageStarted = false;
        LOG.INSTANCE.d("onPageStarted" + " init" + " onPageStarted=" + onPageStarted);

        // If the activity does not expose a component, the cast fails and is only logged, and both
        // injected fields keep whatever they already hold.
        try {
            ((HasActivityComponent) ctx).getComponent().inject(this);
        } catch (ClassCastException e) {
            LOG.INSTANCE.e("Activity with AmpWebViewClient is not an instance of HasActivityComponent", e);
        }
        // The application-wide context must be a LibraryApplication, or this cast throws.
        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();

        if (pageContent == null) {
            this.pageContent = "";
        } else {
            this.pageContent = pageContent;
        }

        // Defaults to false, so no redirect warning is shown unless the app-domain setting enables
        // it.
        isEnableExternalWeblinkWarning = SettingsManager.getAppDomainSettingBoolean("EnableExternalWeblinkWarning", false);

        String defaultWarningTitle = ctx.getResources().getString(R.string.meta_redirect_warning_title);
        String defaultWarningText = ctx.getResources().getString(R.string.meta_redirect_warning_text);
        // The item id scopes the lookup, so each item can override the app-wide warning title and
        // text.
        if (item != null) {
            mExternalWeblinkWarningTitleIEP = SettingsManager.getStringSetting(item.getId(),
                    "ExternalWeblinkWarningTitle", defaultWarningTitle);
            mExternalWeblinkWarningTextIEP = SettingsManager.getStringSetting(item.getId(),
                    "ExternalWeblinkWarningText", defaultWarningText);
        } else {
            mExternalWeblinkWarningTitleIEP = SettingsManager.getAppDomainSetting("ExternalWeblinkWarningTitle", defaultWarningTitle);
            mExternalWeblinkWarningTextIEP = SettingsManager.getAppDomainSetting("ExternalWeblinkWarningText", defaultWarningText);
        }
        return this;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LOG.INSTANCE.d("onPageStarted" + " called" + " url=" + url + "---onPageStarted=" + onPageStarted
                + "--internalLinkBehavior=" + ((internalLinkBehaviorIEP == null) ? "null" : internalLinkBehaviorIEP));
        // The prefix is case-sensitive and must include the colon here, which is stricter than the
        // "internal" check in shouldOverrideUrlLoading.
        if (url.startsWith("internal:")) {
            if (navManager != null && (!onPageStarted)) {
                onPageStarted = true;
                navManager.handleInternalLink(ctx, url, internalLinkBehaviorIEP);
            }
        } else {
            // Every other URL starts a task on the shared thread-pool executor with the view, the
            // app's private files directory and the URL, so tasks can run in parallel.
            new DownloadPDF(view, ctx.getFilesDir(), url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LOG.INSTANCE.d("shouldOverrideUrlLoading " + "onPageFinished() url=" + url);
        // The scheme is parsed once, but only the last branch uses it.
        Uri parsedUri = Uri.parse(url);
        String urlProtocol = parsedUri.getScheme();
        Intent intent;

        // Checked before every other rule: a URL containing this host always opens in an external
        // viewer.
        if (url.contains("open.spotify.com")) {
            intent = new Intent(Intent.ACTION_VIEW, parsedUri);
            ctx.startActivity(intent);
            return true;
        }
        // Matches an "internal" prefix or "internalLinkBehavior" anywhere in the URL; returning
        // true keeps the WebView from loading it even when navManager is null.
        if (url.startsWith("internal") || url.contains("internalLinkBehavior")) {
            if (navManager != null) {
                navManager.handleInternalLink(ctx, url);
            }
            return true;
        }
        if (url.startsWith("settings")) {
            if (navManager != null) {
                navManager.handleSettingsLink(ctx, url);
            }
            return true;
        }

        // Returns the URL to the calling activity under the "Url" extra and closes this activity.
        if (url.startsWith("amp://twitter")) {
            ctx.setResult(Activity.RESULT_OK, new Intent().putExtra("Url", url));
            ctx.finish();
            return true;
        }

        // Mail links open a share chooser with to, subject and body; CC is sent only when present,
        // and the page is then reloaded.
        if (MailTo.isMailTo(url)) {
            MailTo mailTo = MailTo.parse(url);
            LOG.INSTANCE.d("show email " + url);
            intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailTo.getSubject());
            intent.putExtra(android.content.Intent.EXTRA_CC, mailTo.getCc() != null ? new String[]{mailTo.getCc()} : null);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, mailTo.getBody());
            ctx.startActivity(Intent.createChooser(intent, null));
            view.reload();
            return true;
        } else if (url.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, parsedUri);
            ctx.startActivity(intent);
        } else if (url.startsWith("invite")) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");

            String emailHeader = ctx.getString(R.string.invite_email_header);

            String emailFooter = ctx.getString(R.string.invite_email_footer);
            // String.format puts the extended app name into the footer's placeholder; the download
            // prompt is formatted the same way below.
            emailFooter = String.format(emailFooter, ctx.getString(R.string.extended_app_name));

            String downloadPrompt = ctx.getString(R.string.invite_download_prompt);
            downloadPrompt = String.format(downloadPrompt, ctx.getString(R.string.extended_app_name));

            String moreInfoStr = ctx.getString(R.string.more_info_string);
            String moreInfoUrl = ctx.getString(R.string.more_info_url);
            String moreInfoUrlName = ctx.getString(R.string.more_info_url_name);

            String emailBody = "<div style=\"font-family:Helvetica; font-size:13px;\"> <p>" + emailHeader
                    + "</p><p>" + pageContent.trim()
                    + "</p><p style=\"color:#009900; font-size:12px;\"><b>" + emailFooter
                    + "</b></p><p style=\"font-size:13px\">" + downloadPrompt + "<br><br>"
                    + moreInfoStr + " <a href=\"" + moreInfoUrl + "\"> <b>" + moreInfoUrlName + "</b></a></p></div>";

            Spanned body = Html.fromHtml(emailBody);

            String title = ctx.getIntent().getStringExtra("Name");
            if (title == null) {
                title = "";
            }

            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            ctx.startActivity(Intent.createChooser(intent, "Email:"));
            return true;
        } else if (url.contains("www.youtube.com/watch") || url.contains("www.youtube.com/v/")
                || url.contains("www.youtube.com/p/") || url.contains("youtu.be")) {
            // With YouTube installed, the standalone player is tried first, then a play-video
            // intent; otherwise false is returned and the WebView loads the page itself.
            if (YouTubeIntents.isYouTubeInstalled(ctx)) {
                String videoId = AbstractWebviewManager.getYouTubeVideoId(url);
                if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(ctx) == YouTubeInitializationResult.SUCCESS) {
                    ctx.startActivity(YouTubeStandalonePlayer.createVideoIntent(ctx, ctx.getString(R.string.not_firebase_google_api_key), videoId));
                    return true;
                }
                if (YouTubeIntents.canResolvePlayVideoIntent(ctx)) {
                    ctx.startActivity(YouTubeIntents.createPlayVideoIntent(ctx, videoId));
                    return true;
                }
            }
            return false;
        } else if (url.contains("maps.google.com")) {
            if (url.contains("google.com/maps")) {
                view.loadUrl(url);
                return false;
            } else {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER,
                        ctx);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                            ctx);
                }
                if (location != null) {
                    String lat_lon = location.getLatitude() + "," + location.getLongitude();
                    // Example: at 40.1 and -74.2, "saddr=My%20Location" becomes
                    // "saddr=40.1,-74.2"; without a known location the URL is passed on unchanged.
                    url = url.replace("My Location", lat_lon).replace("My%20Location", lat_lon);
                }
                intent = new Intent(ctx.getApplicationContext(), UrlActivity.class);
                intent.putExtra("Name", "Directions");
                intent.putExtra("Content", url);
                LOG.INSTANCE.d("start new Url Frag Activity");
                ctx.startActivity(intent);
            }
        } else if (url.contains("google.com/maps")) {
            view.loadUrl(url);
            return false;
        } else if (url.endsWith(".mp3") || url.endsWith(".m4a") || url.endsWith(".wav")) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(parsedUri, "audio/*");
            ctx.startActivity(intent);
        } else if (UrlFragment.isUnformattedPdf(url)) {
            LOG.INSTANCE.d("isUnformattedPdf = true - URL: " + url);
            String newURL = UrlFragment.getPdfUrl(url);
            LOG.INSTANCE.d("newURL: " + newURL);
            view.loadUrl(newURL);
            return false;
        } else if (url.contains("share://")) {
            String text = "", shareUrl = "";
            String parts[] = url.replaceFirst("share://", "").split("&");

            for (String str : parts) {
                if (str.contains("text=")) {
                    String textString = str.replaceFirst("text=", "");
                    try {
                        text = URLDecoder.decode(textString, "UTF-8");
                    } catch (Exception e) {
                        LOG.INSTANCE.e("error", e);
                    }
                } else if (str.contains("url=")) {
                    String shareString = str.replaceFirst("url=", "");
                    try {
                        shareUrl = URLDecoder.decode(shareString, "UTF-8");
                    } catch (Exception e) {
                        LOG.INSTANCE.e("error", e);
                    }
                }
            }
            String text_url = text + "\n" + shareUrl;
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text_url);
            intent.setType("text/plain");

            ctx.startActivity(intent);
        } else if (url.contains("spreo://")) {
            int startValue = url.indexOf("spreo://");
            String spreoValue = url.substring(startValue + 8);
            if (navManager != null) {
                navManager.getSpreoIntent(ctx, spreoValue);
            }
        } else if (leaveApp) {
            intent = new Intent(Intent.ACTION_VIEW, parsedUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            ctx.startActivity(intent);
            return true;
        } else if (isEnableExternalWeblinkWarning && (url.contains("attheregister.com/locations")
                || url.contains("https://secure.moneypak.com/moneypakentry"))) {
            showAlertDialog(view, url);
            return true;
        } else if (!urlProtocol.equals("http") && !urlProtocol.equals("https")) {
            // Hand other custom URL schemes to the system
            intent = new Intent(Intent.ACTION_VIEW, parsedUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // A missing handler is only logged, and true is returned in both cases, so the WebView
            // never tries to load a non-web scheme.
            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LOG.INSTANCE.w("Activity to handle custom scheme was not found", e);
            }
            return true;
        }
        // The tel, directions, audio, share and spreo branches have no return of their own, so
        // after starting their intent they reach this line and the default result decides whether
        // the WebView also loads the URL.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Both buttons log the user's choice to analytics, but only Continue loads the URL into the
     * view.
     */
    private void showAlertDialog(WebView view, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(mExternalWeblinkWarningTitleIEP);
        builder.setMessage(mExternalWeblinkWarningTextIEP);
        builder.setNegativeButton(ctx.getResources().getText(R.string.cancel), (dialog, which) -> logCancelClicked(url));
        builder.setPositiveButton(ctx.getResources().getText(R.string.continue_text), (dialog, which) -> {
            logContinueClicked(url);
            view.loadUrl(url);
        });
        builder.show();
    }

    public boolean getLeaveApp() {
        return leaveApp;
    }

    /**
     * Read on every later link check, so it can be changed after init.
     */
    public void setLeaveApp(boolean leaveApp) {
        this.leaveApp = leaveApp;
    }

    /**
     * The value is cast to int when applied, so a height of 300.9 becomes 300.
     */
    public void setWebViewHeight(float height) {
        webViewHeight = height;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A LayoutParams-less view is left alone, since there is no height to set on it.
        if (webViewHeight > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = (int) (webViewHeight);
                view.setLayoutParams(params);
            }
        }

        LOG.INSTANCE.d("onPageFinished" + "() url=" + url);
        // Null, empty and about:blank URLs are skipped; any other URL is logged as a
        // WebView_ViewWebsite event.
        if (!Utils.isNullOrEmpty(url)) {
            if (!url.equalsIgnoreCase("about:blank")) {
                analyticsManager.logEvent(url, "WebView_ViewWebsite");
            }
        }
    }

    /**
     * Fills in name, ads tag, action and label on the given builder, then builds the event and
     * logs it.
     */
    private void logEvent(AmpEvent.Builder builder, String name, String ads, String action, String label) {
        AmpEvent analyticsEvent = builder.setName(name)
                .setAds(ads)
                .setAction(action)
                .setLabel(label)
                .build();
        analyticsManager.logEvent(analyticsEvent);
    }

    private void logContinueClicked(String url) {
        logEvent(getWebViewEvent(), "Redirect Warning - Continue", "RedirectWarning_Continue", "Continue", url);
    }

    private void logCancelClicked(String url) {
        logEvent(getWebViewEvent(), "Redirect Warning - Cancel", "RedirectWarning_Cancel", "Cancel", url);
    }

    /**
     * Each call returns a new builder with the RedirectWarning category, so the two button events
     * never share builder state.
     */
    private AmpEvent.Builder getWebViewEvent() {
        return new AmpEvent.Builder().setCategory("RedirectWarning");
    }
}
