/*
 * Builds the header view shown above a menu item's content and chooses among an image header, a
 * rotating-image pager and a default HTML WebView from the item's "headertype" extra property.
 * Image headers either load the item's content URL with Glide, or fetch a drawable, scale it
 * against the screen width and a configured height, and show it over a blurred copy. Countdown
 * headers style two text views from extra properties, keep the expired text and background colour
 * in fields, and start an EventCountdownTimer that calls back onCountdownTick and
 * onCountdownFinish on this object. Click listeners send TargetPath values to an in-app item
 * intent, a web view activity or an external view intent, and log the click.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.iep.TargetPath;
import com.zenvevia.amp.lib.image.AnimateFirstDisplayListener;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UIUtils;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeIntents;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

public class HeaderFactory implements ICountDownTimer {

    /**
     * Keys for item extra properties and settings: the type key is read in getHeaderView, and the
     * two height keys are passed to SettingsManager.getIntegerSetting by the blurred image and
     * countdown image paths.
     */
    public static final String HEADER_TYPE_SETTING = "headertype";
    public static final String HEADER_HEIGHT_SETTING = "headerheight";
    public static final String HEADER_BANNER_HEIGHT = "bannerheight";

    /**
     * Valid header types
     */
    public static final String HEADER_TYPE_ROTATING_IMAGE = "RotatingImage";
    /**
     * getHeaderView compares headertype with these values ignoring case; a missing or unmatched
     * value gets the HTML header.
     */
    public static final String HEADER_TYPE_IMAGE = "image";
    public static final String HEADER_TYPE_COUNTDOWN = "countdown";

    /**
     * Boolean extra property that decides whether web links may leave the app; it defaults to true
     * in setupHtmlHeader and to false in setupHtmlHeaderMM.
     */
    private static final String IEP_EXTERNAL_LINKS = "externallinks";

    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Set by setupCountdownHeader and handed to the countdown timer, which passes them back into
     * the tick and finish callbacks.
     */
    protected TextView tv_timer;
    protected TextView tv_title;

    private boolean timerGoneFlag = false;
    /**
     * Written by setupCountdownTimerTextView and read by onCountdownFinish; a null or empty value
     * makes the finished timer disappear instead of showing text.
     */
    private String expiredText = "";
    /**
     * Set in setupCountdownTimerTextView, default white, then applied to the whole frame by
     * setupCountdownHeader, so the text view setup has to run first.
     */
    private int backgroundColor = 0;

    /**
     * The injected client is re-initialised on every setupHtmlHeader call, so all HTML headers
     * built by one factory share this instance.
     */
    @Inject
    protected NavigationManager navManager;
    @Inject
    protected AmpWebViewClient webClient;
    @Inject
    protected Provider<ImageLoader> providerForImageLoader;

    /**
     * Not injected; the constructor takes it from the application object instead.
     */
    protected AnalyticsManager analyticsManager;

    @Inject
    public HeaderFactory() {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
        this.analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
    }

    /**
     * Picks the layout and its setup from the item's headertype extra property and returns the
     * root view to add to the parent.
     */
    public View getHeaderView(final LayoutInflater inflater, final ViewGroup parent, final Activity activity, final Item item) {
        final Map<String, String> itemExtraProps = item.getItemExtraProps();
        String headerType = itemExtraProps.get(HEADER_TYPE_SETTING);

        ViewGroup headerImageView = null;

        if (headerType != null && headerType.equalsIgnoreCase(HEADER_TYPE_IMAGE)) {
            // Inflated with no parent, so the layout root's own layout parameters are not applied;
            // the caller decides how the frame is sized.
            headerImageView = (FrameLayout) inflater.inflate(R.layout.cell_image_header, null);
            setupImageHeader(activity, (FrameLayout) headerImageView, item);
        } else if (headerType != null && headerType.equalsIgnoreCase(HEADER_TYPE_ROTATING_IMAGE)) {
            final View convertView = inflater.inflate(R.layout.cell_header_rotating_image, parent, false);
            final ViewPager pager = (ViewPager) convertView.findViewById(R.id.view_pager);
            // The pager found inside the inflated layout is set up, and the layout's root is returned.
            setupHeaderRotating(pager, item);
            headerImageView = (ViewGroup) convertView;
        } else {
            // The default layout's root must be a WebView, because it is cast to one and
            // setupHtmlHeader returns that same view.
            headerImageView = (ViewGroup) inflater.inflate(R.layout.cell_header, parent, false);
            headerImageView = setupHtmlHeader(activity, (WebView) headerImageView, item);
        }
        return headerImageView;
    }

    /**
     * Uses the activity's inflater and otherwise behaves like the four-argument overload.
     */
    public View getHeaderView(final Activity activity, final ViewGroup parent, final Item item) {
        return getHeaderView(activity.getLayoutInflater(), parent, activity, item);
    }

    /**
     * Returns the given pager as it is, with nothing set on it by this class.
     */
    public ViewPager setupHeaderRotating(final ViewPager viewPager, final Item item) {
        return viewPager;
    }

    /**
     * Rewrites the item's HTML through a WebViewManager keyed by the item id, initialises the
     * shared client with the result, and loads it with JavaScript on and a transparent background
     * so the parent shows through.
     */
    public WebView setupHtmlHeader(final Activity activity, final WebView webView, final Item item) {

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getSettings().setJavaScriptEnabled(true);

        final String rawHtml = item.getContent();
        final int id = item.getId();
        final String itemType = item.getItemType();

        final WebViewManager webViewManager = new WebViewManager(id);

        final String formattedContent = webViewManager.reformatHtml(rawHtml, itemType);

        webClient.init(activity, formattedContent);

        // External links are allowed unless the item sets this property to false.
        boolean isExternalLinks = item.getItemExtraPropertyBool(IEP_EXTERNAL_LINKS, true);
        webClient.setLeaveApp(isExternalLinks);

        webView.setWebViewClient(webClient);
        // The android_res base URL makes relative references in the HTML resolve against the app's
        // drawable resources.
        webView.loadDataWithBaseURL("file:///android_res/drawable/", formattedContent, "text/html", "UTF8", null);

        return webView;
    }

    /**
     * Works like setupHtmlHeader, but uses the reformatHtml overload that takes the WebView, gives
     * each header its own client, keeps the default background and blocks external links unless
     * the property is set.
     */
    public WebView setupHtmlHeaderMM(final Activity activity, final WebView webView, final Item item) {

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);

        final String rawHtml = item.getContent();
        final int id = item.getId();
        final String itemType = item.getItemType();

        final WebViewManager webViewManager = new WebViewManager(id);

        final String formattedContent = webViewManager.reformatHtml(webView, rawHtml, itemType);

        // This local client hides the injected field, so link handling here does not share state
        // with headers built by setupHtmlHeader.
        final AmpWebViewClient webClient = new AmpWebViewClient().init(activity, null);

        webClient.init(activity, formattedContent);

        boolean isExternalLinks = item.getItemExtraPropertyBool(IEP_EXTERNAL_LINKS, false);
        webClient.setLeaveApp(isExternalLinks);

        webView.setWebViewClient(webClient);
        webView.loadDataWithBaseURL("file:///android_res/drawable/", formattedContent, "text/html", "UTF8", null);

        return webView;
    }

    /**
     * The item's "UseBackgroundImageBlur" setting, default false, picks between the blurred and
     * the plain image layouts.
     */
    public void setupImageHeader(final Activity activity, final FrameLayout frameLayout, final Item headerItem) {

        final Map<String, String> settings = headerItem.getItemExtraProps();
        final Boolean blur = SettingsManager.getBooleanSetting(settings, "UseBackgroundImageBlur", false);

        if (blur) {
            setupBlurredImageHeaderView(activity, frameLayout, headerItem);
        } else {
            setupSimpleImageHeader(activity, frameLayout, headerItem);
        }
    }

    /**
     * Binds the two countdown text views in the frame, styles them and starts the timer, then
     * colours the frame and loads the banner image, with or without a blurred background depending
     * on the blur setting.
     */
    public void setupCountdownHeader(final Activity activity, final FrameLayout frameLayout, final Item headerItem) {
        tv_title = (TextView) frameLayout.findViewById(R.id.countdown_timer_title);
        tv_timer = (TextView) frameLayout.findViewById(R.id.countdown_timer);

        setupCountdownTimerTextView(tv_title, tv_timer, headerItem, activity);

        // backgroundColor was just set by setupCountdownTimerTextView, so the frame matches the
        // title and timer strips.
        frameLayout.setBackgroundColor(backgroundColor);

        final Map<String, String> settings = headerItem.getItemExtraProps();
        final Boolean hasBackground = SettingsManager.getBooleanSetting(settings, "UseBackgroundImageBlur", false);

        if (hasBackground) {
            setupCountdownTimerBlurredImageHeaderView(activity, frameLayout, headerItem, true);
        } else {
            setupCountdownTimerBlurredImageHeaderView(activity, frameLayout, headerItem, false);
        }
        addOnClickListenerCountdownTimer(headerItem, frameLayout, activity);
    }

    @Override
    public void onCountdownFinish(TextView timerTV, TextView titleTV) {
        titleTV.setVisibility(View.GONE);
        if (Utils.isNullOrEmpty(expiredText)) {
            timerTV.setVisibility(View.GONE);
        } else {
            timerTV.setText(expiredText);
        }
    }

    @Override
    public void onCountdownTick(String[] timeArray, long millisUntilFinished, TextView timerTV, TextView titleTV) {
        int numdays = 0;
        try {
            numdays = Integer.parseInt(timeArray[0]);
        } catch (NumberFormatException e) {

        }
        String suffix = " " + LibraryApplication.context.getResources().getQuantityString(R.plurals.countdown_day_label, numdays) + " ";
        //Format is days:hours:minutes:seconds
        timerTV.setText(timeArray[0] + suffix + timeArray[1] + ":" + timeArray[2] + ":" + timeArray[3]);
    }

    @Override
    public EventCountdownTimer getCountdownTimer(long millisInFuture) {
        return null;
    }

    /**
     * Reads the event start time and the text, size, colour, height and alignment settings from
     * the item's extra properties, applies them to both text views, stores expiredText and
     * backgroundColor for later use, and starts a countdown to the start time.
     */
    protected void setupCountdownTimerTextView(final TextView tv_title,
                                               final TextView tv_timer, final Item row, final Activity activity) {
        final String eventStartDate = row.getItemExtraProperty("eventstartdate");

        long timeInMills = 0;
        // Expects an ISO timestamp with milliseconds and a literal Z, read as UTC; if the property
        // is missing or doesn't parse, timeInMills stays 0.
        final SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            s.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (eventStartDate != null) {
                Date d = s.parse(eventStartDate);
                timeInMills = d.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String countdowntext = row.getItemExtraProperty("countdowntext");
        String expiredcountdowntext = row.getItemExtraProperty("expiredcountdowntext");
        String justification = row.getItemExtraProperty("countdownjustification");
        String title = activity.getResources().getString(R.string.countdowntitle);
        // With no countdowntext the title falls back to the countdowntitle string resource.
        if (Utils.isNullOrEmpty(countdowntext)) {
            countdowntext = title;
        }
        expiredText = expiredcountdowntext;
        if (Utils.isNullOrEmpty(justification)) {
            justification = "center";
        }
        // Text sizes are in sp: 18 by default, 15 for "small" and 24 for "large", ignoring case;
        // any other value keeps 18.
        float titleTextSize = 18;
        float subTitleTextSize = 18;
        int backgroundTitleHeight = 40;
        String tsize = row.getItemExtraProperty("bannertitletextsize");
        if (!Utils.isNullOrEmpty(tsize)) {
            if (tsize.equalsIgnoreCase("small")) {
                titleTextSize = 15;
            }
            if (tsize.equalsIgnoreCase("large")) {
                titleTextSize = 24;
            }
        }
        // Both text colours default to black unless a colour string is given for ColorService to
        // convert.
        int titleTextColorInt = Color.BLACK;
        String strtitleTextColor = row.getItemExtraProperty("bannertitlecolor");
        if (!Utils.isNullOrEmpty(strtitleTextColor)) {
            titleTextColorInt = ColorService.getColorInt(strtitleTextColor);
        }

        String tsubtitlesize = row.getItemExtraProperty("bannersubtitletextsize");
        if (!Utils.isNullOrEmpty(tsubtitlesize)) {
            if (tsubtitlesize.equalsIgnoreCase("small")) {
                subTitleTextSize = 15;
            }
            if (tsubtitlesize.equalsIgnoreCase("large")) {
                subTitleTextSize = 24;
            }
        }

        int subTitleTextColorInt = Color.BLACK;
        String subTitleTextColor = row.getItemExtraProperty("bannersubtitlecolor");
        if (!Utils.isNullOrEmpty(subTitleTextColor)) {
            subTitleTextColorInt = ColorService.getColorInt(subTitleTextColor);
        }
        String backgroundTextColor = row.getItemExtraProperty("bannertitlebackgroundcolor");
        backgroundColor = Color.WHITE;
        if (!Utils.isNullOrEmpty(backgroundTextColor)) {
            backgroundColor = ColorService.getColorInt(backgroundTextColor);
        }
        String heightValue = row.getItemExtraProperty("bannertitlebackgroundheight");
        if (!Utils.isNullOrEmpty(heightValue)) {
            // The height property must be an integer string of dp; Integer.parseInt is not guarded
            // here, so any other text throws NumberFormatException.
            backgroundTitleHeight = Integer.parseInt(heightValue);
        }
        float mScale = (float) 0.5;
        // The dp height is converted to pixels and then halved; if convertDpToPixel returns 80 for
        // the default 40, each text view is 40 px tall.
        int backgroundTitleHeightPx = (int) (PxConverter.convertDpToPixel(backgroundTitleHeight) * mScale);
        tv_title.setHeight(backgroundTitleHeightPx);
        tv_title.setText(countdowntext);
        tv_title.setTextSize(titleTextSize);
        tv_title.setTextColor(titleTextColorInt);
        tv_title.setBackgroundColor(backgroundColor);
        tv_title.setVisibility(View.VISIBLE);

        // Centred by default; "left" or "right", ignoring case, moves the text to that side but
        // keeps it centred vertically, and any other value stays centred.
        tv_title.setGravity(Gravity.CENTER);
        if (justification.equalsIgnoreCase("left")) {
            tv_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (justification.equalsIgnoreCase("right")) {
            tv_title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        tv_title.setPadding(2, 2, 2, 2);

        tv_timer.setHeight(backgroundTitleHeightPx);
        tv_timer.setText("");
        tv_timer.setTextSize(subTitleTextSize);
        tv_timer.setTextColor(subTitleTextColorInt);
        tv_timer.setBackgroundColor(backgroundColor);
        tv_timer.setVisibility(View.VISIBLE);

        // Align the countdown
        tv_timer.setGravity(Gravity.CENTER);
        if (justification.equalsIgnoreCase("left")) {
            tv_timer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (justification.equalsIgnoreCase("right")) {
            tv_timer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        tv_timer.setPadding(2, 2, 2, 2);
        // Passes this object as the callback so ticks and the finish event reach onCountdownTick
        // and onCountdownFinish with the same two views.
        EventCountdownTimer eventCountdownTimer = EventCountdownTimer.getEventCountdownTimer(activity.getBaseContext(), timeInMills, this, tv_timer, tv_title);
        eventCountdownTimer.start();

    }

    /**
     * Treats the item content as the image URL, shows a YouTube play button when the target has a
     * video id, loads the image into the frame's ImageView and attaches the click handler even
     * when the URL is malformed.
     */
    public void setupSimpleImageHeader(final Activity activity, final FrameLayout frameLayout, final Item row) {
        final ImageView mainImage = (ImageView) frameLayout.findViewById(R.id.imageView);

        checkforYouTube(activity, frameLayout, row);

        URL imageURL = null;
        try {
            imageURL = new URL(row.getContent());
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        }
        if (imageURL != null) {
            final int screenWidth = DeviceInfo.getScreenWidth();

            // A non-zero cached resource id is loaded instead of the URL.
            int resId = ImageFinder.getCachedImageResourceId(imageURL.toString());

            UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();
            // When callSubClass is true, the URL is passed through setRequestProperty before Glide
            // loads it; otherwise Glide gets the raw string.
            if (utilRequestPropertyClass.callSubClass()) {
                Glide.with(activity)
                        .load(resId != 0 ? resId : utilRequestPropertyClass.setRequestProperty(imageURL.toString()))
                        .override(screenWidth, Target.SIZE_ORIGINAL)
                        .into(mainImage);
            } else {
                Glide.with(activity)
                        .load(resId != 0 ? resId : imageURL.toString())
                        .override(screenWidth, Target.SIZE_ORIGINAL)
                        .into(mainImage);
            }

        }

        addOnClickListener(row, mainImage, activity);

    }

    public void checkforYouTube(final Activity activity, final FrameLayout frameLayout, final Item row) {
        // Put a play button over the image when the target path holds a YouTube video id
        final String targetPath = row.getItemExtraProperty("targetPath");
        final TargetPath target = new TargetPath(targetPath);

        final String youTubeVideoId = target.youTubeVideoId;

        if (target.hasYouTubeVideoId()) {
            final ImageView youTubePlayButtonIV = (ImageView) frameLayout.findViewById(R.id.youtubeplaybutton);
            youTubePlayButtonIV.setVisibility(View.VISIBLE);
            // Opens the video through the YouTube intents helper, not forced to fullscreen and
            // finishing when the video ends.
            youTubePlayButtonIV.setOnClickListener(view -> {
                activity.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity, youTubeVideoId, false, true));
            });
        }
    }

    /**
     * Without a TargetPath no listener is added. On a click, a tree item id opens that item's
     * screen, and a plain URL goes to openLink. An unknown tree item, where the navigation manager
     * gives no intent, returns before the analytics event is logged.
     */
    public void addOnClickListener(final Item row, final View mainImage, Activity activity) {
        final String targetPath = row.getItemExtraProperty("TargetPath");

        if (targetPath != null) {
            mainImage.setOnClickListener(view -> {
                final TargetPath target = new TargetPath(targetPath);

                if (target.hasTreeItemId()) {
                    // treeItemId is parsed as an int and mapped to the item id that
                    // NavigationManager uses to build the intent.
                    final int treeItemId = Integer.parseInt(target.treeItemId);
                    final int itemId = ItemManager.getItemIdForItemSubItem(treeItemId);
                    final Intent intent = navManager.getIntentForItem(itemId);

                    if (intent == null) {
                        return;
                    }
                    if (target.hasLocationItemId()) {
                        // A location id is passed on to the target screen as the "LandmarkId"
                        // extra.
                        intent.putExtra("LandmarkId", Integer.parseInt(target.selectedLocationItemId));
                    }
                    activity.startActivity(intent);
                } else if (target.hasPlainOldUrl()) {
                    openLink(targetPath, activity, row.getName());
                }

                analyticsManager.logEvent(targetPath, "Header_ImageClick");
            });
        }
    }

    /**
     * Paths that contain the host checked here open in whatever app handles ACTION_VIEW; all
     * others open in WebviewFromImageHeader with the URL and the item name as the page title.
     */
    private void openLink(String targetPath, Activity activity, String title) {
        Intent intent;
        if (targetPath.toLowerCase().contains("clear.app.link")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetPath));
        } else {
            intent = new Intent(activity, WebviewFromImageHeader.class);
            intent.putExtra("Url", targetPath);
            intent.putExtra("pageTitle", title);
        }

        activity.startActivity(intent);
    }


    /**
     * A null or empty path, or "none" ignoring case, adds no listener. Tree item targets work as
     * in addOnClickListener, but every other path goes straight to an ACTION_VIEW intent without
     * the plain-URL check or openLink.
     */
    public void addOnClickListenerCountdownTimer(final Item row, final View mainImage, Activity activity) {
        final String targetPath = row.getItemExtraProperty("TargetPath");

        if (Utils.isNullOrEmpty(targetPath)) {
            return;
        }
        if (!targetPath.equalsIgnoreCase("none")) {
            mainImage.setOnClickListener(view -> {
                final TargetPath target = new TargetPath(targetPath);

                if (target.hasTreeItemId()) {
                    final int treeItemId = Integer.parseInt(target.treeItemId);
                    final int itemId = ItemManager.getItemIdForItemSubItem(treeItemId);
                    final Intent intent = navManager.getIntentForItem(itemId);

                    if (intent == null) {
                        return;
                    }
                    if (target.hasLocationItemId()) {
                        intent.putExtra("LandmarkId", Integer.parseInt(target.selectedLocationItemId));
                    }
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetPath)));
                }

                analyticsManager.logEvent(targetPath, "Header_ImageClick");
            });
        }
    }

    /**
     * The main image stays hidden until ImageFinder returns a drawable, which is then scaled and
     * shown over a blurred copy; a null drawable leaves the header empty. The click listener is
     * attached at once, before loading finishes.
     */
    public void setupBlurredImageHeaderView(final Activity activity, final FrameLayout frameLayout, final Item row) {
        final ImageView mainImage = (ImageView) frameLayout.findViewById(R.id.imageView);
        final ImageView backGroundImage = (ImageView) frameLayout.findViewById(R.id.background);
        mainImage.setVisibility(View.GONE);

        checkforYouTube(activity, frameLayout, row);

        final String imageUrlString = row.getContent();

        if (imageUrlString != null) {
            ImageFinder.getDrawable(imageUrlString, drawable -> {
                if (drawable == null) {
                    return;
                }

                /**
                 * Drawable and Bitmap are similar, but dimensions of a Bitmap are fixed. I.e. measured in pixels.
                 * Rather than the Drawable which can be scaled to various device resolutions.
                 * In this case, we want the Bitmap because we are calculating dimensions in
                 * pixel units.
                 */
                final Bitmap bitmap = UIUtils.drawableToBitmap(drawable);

                final DisplayMetrics dm = LibraryApplication.context.getResources().getDisplayMetrics();

                final int imgHeight = bitmap.getHeight();
                final int imgWidth = bitmap.getWidth();

                // The default height is 20% of the image's pixel height, used as dp: a 1000 px
                // tall image gives 200 unless the item's header height setting overrides it.
                final int scaledImageDefaultHeight = (int) (imgHeight * .2);

                final int pxHeight = SettingsManager.getIntegerSetting(row.getId(), HEADER_HEIGHT_SETTING, scaledImageDefaultHeight);

                final HeaderHeightWrapper heightWrapper = new HeaderHeightWrapper();

                // The dp height is converted to pixels and used for both the main image and the
                // full-width background.
                heightWrapper.Height = PxConverter.convertDpToPixel(pxHeight);

                final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        (int) heightWrapper.Height);

                params.gravity = Gravity.CENTER;
                mainImage.setLayoutParams(params);

                mainImage.setScaleType(ImageView.ScaleType.CENTER);

                backGroundImage.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) heightWrapper.Height));
                backGroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                /**
                 * The image is aligned to the corners of the background image.
                 * If the image is portrait, the width is scaled to equal the device width
                 * and the height is scaled proportionally.
                 * If the image is landscape, the height of the image is scaled to the desired height
                 * and the width is scaled proportionally.
                 */
                float aspectRatio = 1f * imgHeight / imgWidth;
                // Compares the image's height/width with the header's height/screen width. For
                // example, an 800x600 image gives 0.75 against 300/1080 ≈ 0.28, so the else branch
                // scales it by 300/600 to 400x300; a 2000x400 image gives 0.2, which is smaller,
                // so it is scaled by 1080/2000 to 1080x216.
                float viewPortRatio = 1f * heightWrapper.Height / dm.widthPixels;
                float scaledRatio = 0;
                Bitmap scaleimg = null;
                if (aspectRatio < viewPortRatio) {
                    // portrait, add new width and height
                    scaledRatio = 1f * dm.widthPixels / imgWidth;
                    int scaledHeight = (int) Math.floor(imgHeight * scaledRatio);
                    scaleimg = Bitmap.createScaledBitmap(bitmap, dm.widthPixels, scaledHeight, true);
                } else {
                    // landscape, add new height and width
                    scaledRatio = 1f * heightWrapper.Height / imgHeight;
                    int scaledWidth = (int) Math.floor(bitmap.getWidth() * scaledRatio);
                    scaleimg = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) heightWrapper.Height,
                            true);
                }
                mainImage.setImageBitmap(scaleimg);
                // The blur is made from the scaled bitmap, so the background matches the size of
                // the image shown over it.
                final Bitmap fastblur = UIUtils.fastblur(scaleimg, 1f, 120);
                final BitmapDrawable background = new BitmapDrawable(LibraryApplication.context.getResources(),
                        fastblur);
                backGroundImage.setImageDrawable(background);
                backGroundImage.setVisibility(View.VISIBLE);
                mainImage.setVisibility(View.VISIBLE);
            });
            addOnClickListener(row, mainImage, activity);
        }
    }

    /**
     * Holds the computed header height in pixels for the image callbacks.
     */
    private class HeaderHeightWrapper {
        float Height = 0.0F;
    }

    /**
     * Shares the scaling logic of setupBlurredImageHeaderView but reads the banner height key, and
     * only sizes and fills the blurred background when hasbackground is true. A null content URL
     * returns before any image is requested.
     */
    public void setupCountdownTimerBlurredImageHeaderView(final Activity activity, final FrameLayout frameLayout, final Item row, final boolean hasbackground) {
        final ImageView mainImage = (ImageView) frameLayout.findViewById(R.id.imageView);
        final ImageView backGroundImage = (ImageView) frameLayout.findViewById(R.id.background);

        if (!hasbackground) {
            String spacingString = row.getItemExtraProperty("bannerspacing");
            if (!Utils.isNullOrEmpty(spacingString)) {
                PxConverter.convertDpToPixel(Integer.parseInt(spacingString));
            }
        }
        mainImage.setVisibility(View.GONE);

        final String imageUrlString = row.getContent();

        if (imageUrlString == null) {
            return;
        }
        ImageFinder.getDrawable(imageUrlString, drawable -> {
            if (drawable == null) {
                return;
            }

            final Bitmap bitmap = UIUtils.drawableToBitmap(drawable);

            final DisplayMetrics dm = LibraryApplication.context.getResources().getDisplayMetrics();

            final int imgHeight = bitmap.getHeight();
            final int imgWidth = bitmap.getWidth();

            final int scaledImageDefaultHeight = (int) (imgHeight * .2);

            // Same default as the blurred header: 20% of the image's pixel height unless the
            // item's bannerheight setting overrides it.
            final int pxHeight = SettingsManager.getIntegerSetting(row.getId(), HEADER_BANNER_HEIGHT, scaledImageDefaultHeight);
            HeaderHeightWrapper heightWrapper = new HeaderHeightWrapper();

            heightWrapper.Height = PxConverter.convertDpToPixel(pxHeight);

            final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    (int) heightWrapper.Height);

            params.gravity = Gravity.CENTER;
            mainImage.setLayoutParams(params);

            mainImage.setScaleType(ImageView.ScaleType.CENTER);
            if (hasbackground) {
                backGroundImage.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) heightWrapper.Height));
                backGroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            float aspectRatio = 1f * imgHeight / imgWidth;
            float viewPortRatio = 1f * heightWrapper.Height / dm.widthPixels;
            float scaledRatio = 0;
            Bitmap scaleimg = null;
            if (aspectRatio < viewPortRatio) {
                // portrait, add new width and height
                scaledRatio = 1f * dm.widthPixels / imgWidth;
                int scaledHeight = (int) Math.floor(imgHeight * scaledRatio);
                scaleimg = Bitmap.createScaledBitmap(bitmap, dm.widthPixels, scaledHeight, true);
            } else {
                // landscape, add new height and width
                scaledRatio = 1f * heightWrapper.Height / imgHeight;
                int scaledWidth = (int) Math.floor(bitmap.getWidth() * scaledRatio);
                scaleimg = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) heightWrapper.Height,
                        true);
            }
            mainImage.setImageBitmap(scaleimg);
            if (hasbackground) {
                final Bitmap fastblur = UIUtils.fastblur(scaleimg, 1f, 120);
                final BitmapDrawable background = new BitmapDrawable(LibraryApplication.context.getResources(),
                        fastblur);
                backGroundImage.setImageDrawable(background);
                backGroundImage.setVisibility(View.VISIBLE);
            }
            mainImage.setVisibility(View.VISIBLE);

        });

    }

    /**
     * Loads the content URL with Universal Image Loader, with display options built for the screen
     * width and the given header height; a malformed URL leaves the image empty.
     */
    public void setupImageHeaderMM(FrameLayout frameLayout, Item row, int headerHeight) {
        final ImageView mainImage = (ImageView) frameLayout.findViewById(R.id.imageView);

        URL imageURL = null;
        try {
            imageURL = new URL(row.getContent());
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        }
        if (imageURL != null) {
            final int screenWidth = LibraryApplication.getScreenWidth();

            final ImageParams imageParams = new ImageParams(screenWidth, headerHeight, false);
            final DisplayImageOptions options = imageParams.createNewOptions();

            providerForImageLoader.get().displayImage(imageURL.toString(), mainImage, options,
                    new ImageHeaderListener());
        }
    }

    /**
     * After the first-display animation, sets the view's height in place so the image keeps its
     * aspect ratio at screen width: an 800x400 image on a 1080 screen gives 400 × 1.35 = 540.
     * Views without layout parameters are left as they are.
     */
    private class ImageHeaderListener extends AnimateFirstDisplayListener {
        @Override
        public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {

            super.onLoadingComplete(imageUri, view, loadedImage);
            final double screenWidth = DeviceInfo.getScreenWidth();
            final int screenAspectRatioHeight = (int) (loadedImage.getHeight() * (screenWidth / loadedImage
                    .getWidth()));
            ViewGroup.LayoutParams params = view.getLayoutParams();

            LOG.INSTANCE.d("-onLoadingComplete(): params=" + params);
            if (params != null) {
                params.height = screenAspectRatioHeight;
            }
        }
    }
}
