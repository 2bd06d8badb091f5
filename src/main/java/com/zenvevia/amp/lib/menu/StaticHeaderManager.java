/*
 * Builds a header view for a menu screen from an item's extra properties and inserts it as the
 * first child of a given layout. setupStaticHeader picks the kind by the "headertype" property: a
 * single image loaded through Glide, a rotating banner in a looping pager, a countdown header
 * filled by HeaderFactory, or, by default, a WebView showing the item's HTML. The rotating banner
 * parses a JSON array into ImageConfig entries held in list_ic, and CustomPagerAdapter builds one
 * page from each. A single-thread scheduler advances the pages, while per-page EventCountdownTimer
 * objects kept in a static map are started and cancelled as pages are selected. headerLayout is
 * set by the web, image and countdown paths, and while it is set, further setup calls on the same
 * instance build nothing.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.image.GlideFirstDisplayAnimation;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class StaticHeaderManager {

    /**
     * Set by the web, image and countdown header paths. While it is non-null, setupStaticHeader,
     * setupRotatingImageHeader3 and setupStaticImageHeader return without building anything. The
     * rotating path does not set it.
     */
    protected View headerLayout;
    /**
     * Banner entries, replaced by a new list on each rotating setup. Both pager adapters read this
     * list, so its size is their page count.
     */
    protected List<ImageConfig> list_ic = new ArrayList<>();
    protected SpringDotsIndicator indicator;
    /**
     * Static, so one map from page position to timer is shared by every instance of this class. It
     * is cleared at the start of each rotating setup.
     */
    public static Map<Integer, EventCountdownTimer> mCountdownTimers = new HashMap<>();
    /**
     * Auto-advance period in seconds, used both as the initial delay and as the period. It stays 1
     * unless "rotationtime" gives a non-zero number.
     */
    protected int mImageRotationSeconds = 1;
    @Inject
    protected NavigationManager navManager;
    @Inject
    protected Provider<ImageLoader> providerForImageLoader;
    /**
     * One worker thread runs rotatorRunnable. Each reschedule cancels the previous future first,
     * so only one rotation task is pending at a time.
     */
    protected final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    protected ScheduledFuture scheduledFuture;
    /**
     * Built only when the banner has more than one entry. The page-scroll listener and the arrow
     * buttons reuse it to restart the schedule.
     */
    protected Runnable rotatorRunnable;
    public Runnable timerRunnable;
    /**
     * Raw JSON array from the "imageconfiguration" property, parsed into list_ic.
     */
    protected String imageConfiguration;
    private LoopViewPager viewPager;

    @Inject
    public StaticHeaderManager() {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
    }

    public void setupStaticHeader(Activity activity, ViewGroup layout, Item item) {
        if (headerLayout != null) {
            return;
        }
        if (item.getItemExtraProps() == null) {
            return;
        }
        // Matching is case-insensitive. A missing or unrecognised type falls through to the
        // WebView header below.
        String header_type = item.getItemExtraProps().get("headertype");
        if ((header_type != null) && (header_type.equalsIgnoreCase("image"))) {
            setupStaticImageHeader(layout, activity, item);
            return;
        }
        if ((header_type != null) && (header_type.equalsIgnoreCase("RotatingImage"))) {
            setupRotatingImageHeader2(layout, activity, item);
            return;
        }
        if ((header_type != null) && (header_type.equalsIgnoreCase("countdown"))) {
            setupCountdownTimerStaticImageHeader(layout, activity, item);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // cell_header is cast straight to WebView on the next line, so that layout's root view
        // must be a WebView.
        headerLayout = inflater.inflate(R.layout.cell_header, null);
        WebView wv = (WebView) headerLayout;
        wv.setHorizontalScrollBarEnabled(false);
        wv.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Height defaults to 80 and goes to LayoutParams unscaled, that is, as pixels. A
        // non-numeric "headerheight" throws NumberFormatException.
        int hh = 80;
        String hhStr = item.getItemExtraProps().get("headerheight");
        if (hhStr != null) {
            hh = Integer.valueOf(hhStr).intValue();
        }
        LOG.INSTANCE.d("setting header height:" + hh);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                hh);
        wv.setLayoutParams(lp);

        // Returning true consumes every touch, so the header neither scrolls nor reacts to taps on
        // links.
        wv.setOnTouchListener((view, event) -> true);

        String thisHtmlFragment = item.getContent();
        WebViewManager manager = new WebViewManager(LinearLayout.LayoutParams.MATCH_PARENT);
        String thisHtmlFragment2 = manager.reformatHtml(thisHtmlFragment, item.getItemType());

        // The base URL points at the app's drawable resources, so relative image references in the
        // HTML resolve to bundled drawables.
        wv.loadDataWithBaseURL("file:///android_res/drawable/", thisHtmlFragment2, "text/html", "UTF8", null);
        // Index 0 places the header above the layout's existing children.
        layout.addView(headerLayout, 0);
    }

    public void setupRotatingImageHeader2(ViewGroup layout, Activity activity, Item item) {
        // Builds the banner with setupRotatingImageHeader3 and inserts it at the top of the
        // layout.
        View rotatingHeaderLayout_ = setupRotatingImageHeader3(layout, activity, item);
        layout.addView(rotatingHeaderLayout_, 0);
    }

    /**
     * Builds the rotating banner view, its pager and its countdown timers, and returns the view
     * without inserting it. Returns null if a header is already installed on this instance.
     */
    public View setupRotatingImageHeader3(ViewGroup layout, final Activity activity, Item item) {
        LOG.INSTANCE.d("setupRotatingImageHeader3 item=" + item + "--itemType=" + item.getItemType());
        if (headerLayout != null) {
            return null;
        }
        LOG.INSTANCE.d("setupRotatingImageHeader3 item.getItemExtraProps()=" + item.getItemExtraProps());
        Map<?, ?> mapIEP = item.getItemExtraProps();
        LOG.INSTANCE.d("setupRotatingImageHeader3 mapIEP=" + mapIEP);
        imageConfiguration = (String) mapIEP.get("imageconfiguration");
        LOG.INSTANCE.d("setupRotatingImageHeader3 imageConfiguration=" + imageConfiguration);
        // Keys are lowercased before lookup, so the extra-props map is expected to hold lowercase
        // keys such as "bannertitlecolor".
        String s_color_back = (String) mapIEP.get("BannerTitleBackgroundColor".toLowerCase());
        int color_back = ColorService.getColorInt(s_color_back);

        String s_color_1 = (String) mapIEP.get("BannerTitleColor".toLowerCase());
        int color_1 = ColorService.getColorInt(s_color_1);
        String s_color_2 = (String) mapIEP.get("BannerSubtitleColor".toLowerCase());
        int color_2 = ColorService.getColorInt(s_color_2);
        String imageRotationTime_ = (String) mapIEP.get("rotationtime");
        if (imageRotationTime_ != null) {
            try {
                // The absolute value keeps the period positive. A zero or non-numeric value keeps
                // the previous period, which defaults to 1 second.
                int rotationSeconds = Math.abs(Integer.valueOf(imageRotationTime_));
                if (rotationSeconds > 0) {
                    mImageRotationSeconds = rotationSeconds;
                }
                LOG.INSTANCE.d("setupRotatingImageHeader3 mImageRotationSeconds=" + mImageRotationSeconds);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        try {
            // The list is replaced before parsing, so a parse failure leaves it empty rather than
            // holding a previous banner's entries.
            list_ic = new ArrayList<>();
            GsonBuilder gsonBuilder = new GsonBuilder();
            // UPPER_CAMEL_CASE maps field names to JSON keys that start with an upper-case letter,
            // so the JSON uses keys such as ImageUrl, Title and CountdownEnabled. Any failure,
            // including a missing configuration, is caught here.
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
            ImageConfig[] items = gsonBuilder.create().fromJson(imageConfiguration, ImageConfig[].class);
            list_ic.addAll(Arrays.asList(items));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LOG.INSTANCE.d("list_ic=" + list_ic);
        // The colours come from the item's properties, not from the JSON, so every entry gets the
        // same values.
        for (ImageConfig ic : list_ic) {
            ic.color1 = ColorService.getColorHex(s_color_1, false);
            ic.color2 = ColorService.getColorHex(s_color_2, false);
            ic.color_back = color_back;
        }
        // Timers stored by earlier banners are dropped, so this banner starts from an empty map.
        mCountdownTimers.clear();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rotatingHeaderLayout = inflater.inflate(R.layout.cell_header_rotating_image2, null);

        indicator = (SpringDotsIndicator) rotatingHeaderLayout.findViewById(R.id.menu_view_pager_indicator);
        indicator.setVisibility(View.GONE);
        // Kept in a local so that the runnable, the listener and the adapter all refer to this
        // banner's pager.
        LoopViewPager viewPager = (LoopViewPager)  rotatingHeaderLayout.findViewById(R.id.view_pager);

        viewPager.setAdapter(new CustomPagerAdapter(activity, viewPager, color_1, color_2, item));
        indicator.setViewPager(viewPager);

        String hstr = item.getItemExtraProps().get("bannerheight");
        LOG.INSTANCE.d("setupRotatingImageHeader3 hh=" + hstr);

        // The banner height is relative to a screen 320 units wide. For example, "bannerheight" 80
        // on a width of 1080 gives 80 × 3.375 + 0.5 = 270.5, which truncates to 270. A non-numeric
        // value throws NumberFormatException.
        int defHeight = 80;
        int hh;
        if (hstr != null && hstr.length() > 0) {
            hh = Integer.valueOf(hstr).intValue();
        } else {
            hh = defHeight;
        }
        double screenWidth = LibraryApplication.getScreenWidth();
        int ndp = (int) (((double) hh) * (screenWidth / 320.0) + 0.5);
        RelativeLayout.LayoutParams packParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ndp);

        rotatingHeaderLayout.setLayoutParams(packParams);

        // With more than one entry, swiping is enabled, auto-rotation is scheduled and timers
        // start as pages are selected.
        if (list_ic.size() > 1) {
            viewPager.setPagingEnabled(true);
            rotatorRunnable = () -> {
                // Once the activity is finishing, the schedule is cancelled, the scheduler is shut
                // down and no further page change is posted.
                if (activity != null && activity.isFinishing() && scheduledFuture != null) {
                    scheduledFuture.cancel(true);
                    scheduler.shutdown();
                    return;
                }
                // The scheduler calls this on its worker thread, so the page change is posted to
                // the UI thread. Advancing past the last page wraps: with 3 pages, current item 2
                // gives nextItem 3, which equals the count, so page 0 is shown.
                activity.runOnUiThread(() -> {
                    int nextItem = viewPager.getCurrentItem() + 1;
                    if (nextItem == viewPager.getAdapter().getCount()) {
                        viewPager.setCurrentItem(0);
                    } else {
                        int toItem = viewPager.getCurrentItem() + 1;
                        viewPager.setCurrentItem(toItem);
                    }
                });
            };
            // onPageScrolled fires during any scroll, manual or automatic, and restarts the
            // schedule each time. So the next auto-advance comes a full period after the most
            // recent movement.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                    scheduledFuture.cancel(true);
                    scheduledFuture = scheduler.scheduleAtFixedRate(rotatorRunnable, mImageRotationSeconds, mImageRotationSeconds, TimeUnit.SECONDS);
                }

                @Override
                public void onPageSelected(int toIndex) {
                    // Starts the selected page's countdown and cancels the countdowns of all other
                    // pages.
                    startCountdownTimerAtPosition(toIndex);
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

            });

            // The initial delay equals the period, so the first page stays on screen for one full
            // period.
            scheduledFuture = scheduler.scheduleAtFixedRate(rotatorRunnable, mImageRotationSeconds, mImageRotationSeconds, TimeUnit.SECONDS);

        } else {
            // With a single entry, swiping is off, nothing is scheduled and page 0's timer is
            // started directly.
            viewPager.setPagingEnabled(false);
            startCountdownTimerAtPosition(0);
        }

        return rotatingHeaderLayout;
    }

    /**
     * Shows the item's content as a single image scaled to the screen width, with tap handling
     * added by HeaderFactory.
     */
    private void setupStaticImageHeader(ViewGroup layout, final Activity activity, final Item item) {
        if (headerLayout != null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);

        FrameLayout headerLayout_ = (FrameLayout) inflater.inflate(R.layout.cell_image_header, null);

        final ImageView iv = (ImageView) headerLayout_.findViewById(R.id.imageView);

        // The parsed height is replaced by the screen width on the next line. A present
        // "headerheight" must still be a numeric string.
        String hh = item.getItemExtraProps().get("headerheight");

        int newWidth = hh != null ? Integer.valueOf(hh).intValue() : 0;
        newWidth = LibraryApplication.getScreenWidth();

        final String imagePath = item.getContent();

        iv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A non-zero id means the image is available as a bundled resource, and that resource is
        // loaded instead of the path.
        final int rsId = ImageFinder.getCachedImageResourceId(imagePath);

        // A non-positive screen width falls back to asking Glide for the image's original width.
        if (newWidth <= 0) {
            newWidth = Target.SIZE_ORIGINAL;
        }

        final int nwf = newWidth;

        UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context)
                .getUtilRequestPropertyClass();
        // When callSubClass returns true, the path is first passed through setRequestProperty and
        // Glide loads the result. Otherwise the plain path is loaded.
        boolean requestUtil = utilRequestPropertyClass.callSubClass();
        if (requestUtil) {
            Glide.with(LibraryApplication.context)
                    .load(rsId != 0 ? rsId : utilRequestPropertyClass.setRequestProperty(imagePath))
                    .into(new CustomTarget<Drawable>(nwf, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            iv.setImageDrawable(resource);
                            new GlideFirstDisplayAnimation(imagePath).animate(iv);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } else {
            Glide.with(LibraryApplication.context)
                    .load(rsId != 0 ? rsId : imagePath)
                    .into(new CustomTarget<Drawable>(nwf, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            iv.setImageDrawable(resource);
                            new GlideFirstDisplayAnimation(imagePath).animate(iv);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }

        HeaderFactory factory = new HeaderFactory();
        factory.addOnClickListener(item, iv, activity);

        // Recording the header turns later setup calls on this instance into no-ops.
        this.headerLayout = headerLayout_;

        layout.addView(headerLayout_, 0);
    }

    /**
     * Does no headerLayout check of its own and relies on the guard in setupStaticHeader.
     * HeaderFactory fills the inflated layout from the item.
     */
    private void setupCountdownTimerStaticImageHeader(ViewGroup layout, final Activity activity, final Item item) {

        LayoutInflater inflater = LayoutInflater.from(activity);

        FrameLayout countdownLayout = (FrameLayout) inflater.inflate(R.layout.countdown_header, null);

        HeaderFactory factory = new HeaderFactory();
        factory.setupCountdownHeader(activity, countdownLayout, item);

        this.headerLayout = countdownLayout;

        layout.addView(countdownLayout, 0);
    }

    private void rotateImage(int dir) {

        int count = viewPager.getAdapter().getCount();
        int current = viewPager.getCurrentItem();
        int newPos = current + dir;
        boolean smoothScroll = true;
        if (dir < 0) {
            if (current == 0) {
                newPos = count - 1;
                smoothScroll = false;
            }
        }
        viewPager.setCurrentItem(newPos, smoothScroll);
    }

    /**
     * Keys 0 to list_ic.size() inclusive are checked, and absent keys are skipped. For example,
     * with 3 entries and index 1, the timers stored at 0, 2 and 3 are cancelled and timer 1 is
     * started.
     */
    public void startCountdownTimerAtPosition(int index) {
        for (int i = 0; i <= list_ic.size(); i++) {
            if (null != mCountdownTimers.get(i)) {
                if(i == index ){
                    mCountdownTimers.get(i).start();
                }else {
                    mCountdownTimers.get(i).cancel();
                }
            }
        }
    }


    /**
     * Builds one page per entry of list_ic, each with an image, a title and subtitle strip, an
     * optional countdown, arrow buttons and a tap target. The text colours are banner-wide values
     * passed in at construction.
     */
    class CustomPagerAdapter extends PagerAdapter {

        private int textColor1;
        private int textColor2;
        private LayoutInflater mLayoutInflater;
        private Activity activity;
        private int width;
        private LoopViewPager loopViewPager;
        private Item item;

        public CustomPagerAdapter(Activity h, LoopViewPager loopViewPager, int textColor1, int textColor2, Item item ) {
            this.activity = h;
            mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The screen width is read once here and used as the requested decode width for every
            // page.
            this.width = LibraryApplication.getScreenWidth();
            this.textColor1 = textColor1;
            this.textColor2 = textColor2;
            this.loopViewPager = loopViewPager;
            this.item = item;
        }

        @Override
        public int getCount() {
            return list_ic.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            // Inflated against the container for its layout params but not attached; it is added
            // explicitly at the end of this method.
            View itemView = mLayoutInflater.inflate(R.layout.rotating_header, container, false);
            final ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            final TextView tv1 = (TextView) itemView.findViewById(R.id.tv1);
            final TextView tv2 = (TextView) itemView.findViewById(R.id.tv2);
            LinearLayout ll_text = (LinearLayout) itemView.findViewById(R.id.ll_text);

            tv1.setTextColor(textColor1);
            tv2.setTextColor(textColor2);

            if (position < list_ic.size()) {
                final String imagePath = list_ic.get(position).getImageUrl();
                // As in the static image header, a bundled resource is preferred over the path,
                // and a non-positive width falls back to the original size.
                final int rsId = ImageFinder.getCachedImageResourceId(imagePath);
                int finalLineW1 = width;
                if (finalLineW1 <= 0) {
                    finalLineW1 = Target.SIZE_ORIGINAL;
                }
                final int nwf = finalLineW1;

                UtilRequestProperty utilRequestPropertyClass = ((LibraryApplication) LibraryApplication.context)
                        .getUtilRequestPropertyClass();
                boolean requestUtil = utilRequestPropertyClass.callSubClass();
                if (requestUtil) {
                    Glide.with(LibraryApplication.context)
                            .load(rsId != 0 ? rsId : utilRequestPropertyClass.setRequestProperty(imagePath))
                            .into(new CustomTarget<Drawable>(nwf, Target.SIZE_ORIGINAL) {

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    imageView.setImageDrawable(resource);
                                    new GlideFirstDisplayAnimation(imagePath).animate(imageView);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                } else {
                    Glide.with(LibraryApplication.context)
                            .load(rsId != 0 ? rsId : imagePath)
                            .into(new CustomTarget<Drawable>(nwf, Target.SIZE_ORIGINAL) {

                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    imageView.setImageDrawable(resource);
                                    new GlideFirstDisplayAnimation(imagePath).animate(imageView);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                }
            }

            int rr = 0;

            if (list_ic.size() > 0) {
                // The text strip is hidden only when there is no title, no subtitle and no
                // countdown.
                if (TextUtils.isEmpty(list_ic.get(position).getTitle()) && TextUtils.isEmpty(list_ic.get(position).getSubtitle()) && !list_ic.get(position).CountdownEnabled) {
                    ll_text.setVisibility(View.GONE);
                }
                tv1.setText(list_ic.get(position).getTitle());
                tv2.setText(list_ic.get(position).getSubtitle());
                // The strip background always comes from the first entry, and every entry carries
                // the same color_back.
                itemView.findViewById(R.id.ll_text).setBackgroundColor(list_ic.get(0).color_back);

                if (list_ic.get(position).CountdownEnabled) {

                    String eventStartDate = list_ic.get(position).getEventStartDate();
                    long timerEndTimeInTimeMillis = 0;
                    // The date is parsed in UTC with milliseconds and a literal trailing Z. If
                    // parsing fails, the end time stays 0, which is in the past, so the expired
                    // text is shown.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    try {
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        timerEndTimeInTimeMillis = sdf.parse(eventStartDate).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A future end time shows the countdown text as the title; otherwise the
                    // expired text is shown.
                    if(timerEndTimeInTimeMillis > Calendar.getInstance().getTimeInMillis()){
                        tv1.setText(list_ic.get(position).getCountdownText());
                    }else {
                        tv1.setText(list_ic.get(position).getExpiredCountdownText());
                    }

                    tv2.setVisibility(View.VISIBLE);
                    // An existing timer for this position is cancelled before being replaced.
                    if (null != mCountdownTimers.get(position)) {
                        mCountdownTimers.get(position).cancel();
                    }
                    // The timer is keyed by page position so that startCountdownTimerAtPosition
                    // can start and cancel it. It writes into tv2 (subtitle) and tv1 (title).
                    mCountdownTimers.put(position, EventCountdownTimer.getEventCountdownTimer(activity.getBaseContext(), timerEndTimeInTimeMillis, new ICountDownTimer() {
                        @Override
                        public EventCountdownTimer getCountdownTimer(long timerEndTimeInTimeMillis) {

                            return null;
                        }

                        @Override
                        public void onCountdownFinish(TextView subtitleTV, TextView titleTV) {

                            // When the countdown ends, the title switches to this entry's expired
                            // text.
                            titleTV.setText(list_ic.get(position).getExpiredCountdownText());

                        }

                        @Override
                        public void onCountdownTick(String[] timeParts, long timeRemainingInMilliseconds, TextView subtitleTV, TextView titleTV) {
                            // The day count selects the plural day label, and an unparseable day
                            // part falls back to quantity 0. For example, parts
                            // {"2","05","03","09"} give the subtitle "2 <label> 05:03:09", with
                            // the label chosen for quantity 2.
                            int quantity = 0;
                            try {
                                quantity = Integer.parseInt(timeParts[0]);
                            } catch (NumberFormatException e) {
                                //do nothing
                            }
                            final String dayQuantity = " " + LibraryApplication.context.getResources().getQuantityString(R.plurals.countdown_day_label, quantity) + " ";
                            subtitleTV.setText(
                                            timeParts[0]
                                            + dayQuantity
                                            + timeParts[1]
                                            + ":"
                                            + timeParts[2]
                                            + ":"
                                            + timeParts[3]
                                    );
                        }
                    }, tv2, tv1));
                    // Only page 0's timer is started here, and only while it is the sole timer
                    // stored, so the initially shown page counts down at once. Other pages start
                    // through onPageSelected.
                    if (position == 0 && mCountdownTimers.size() == 1) {
                        mCountdownTimers.get(0).start();
                    }
                }
            }

            ImageConfig ic = null;
            // Justification comes from the first entry only. "left" and "right" pick left and
            // right gravity, and anything else keeps the text centred. getJustification
            // lowercases, so case does not matter.
            if (list_ic.size() > 0) {
                ic = list_ic.get(0);
                if (ic.getJustification().equals("left".toLowerCase())) {
                    rr = -1;
                } else if (ic.getJustification().equals("right".toLowerCase())) {
                    rr = 1;
                }
            }

            final LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lParams.gravity = Gravity.CENTER;

            if (rr < 0) {
                lParams.gravity = Gravity.LEFT;
            } else if (rr > 0) {
                lParams.gravity = Gravity.RIGHT;
            }
            tv1.setLayoutParams(lParams);
            tv2.setLayoutParams(lParams);

            //back button

            final ImageView iv_back = (ImageView) itemView.findViewById(R.id.iv_back);
            // The arrows are tinted with the title colour.
            iv_back.setColorFilter(textColor1, android.graphics.PorterDuff.Mode.SRC_IN);
            // Steps back one page and restarts the schedule, so the next auto-advance waits a full
            // period. scheduledFuture is only set when there is more than one entry, which is also
            // the only case where these arrows are visible.
            iv_back.setOnClickListener(view -> {
                LOG.INSTANCE.d("back onClick()");
                int currentItem = loopViewPager.getCurrentItem();
                int previousItem = currentItem - 1;
                loopViewPager.setCurrentItem(previousItem);

                scheduledFuture.cancel(true);
                scheduledFuture = scheduler.scheduleAtFixedRate(rotatorRunnable, mImageRotationSeconds, mImageRotationSeconds, TimeUnit.SECONDS);
            });
            final ImageView iv_forward = (ImageView) itemView.findViewById(R.id.iv_forward);
            iv_forward.setColorFilter(textColor1, android.graphics.PorterDuff.Mode.SRC_IN);

            // Steps forward one page and restarts the rotation schedule in the same way as the
            // back arrow.
            iv_forward.setOnClickListener(view -> {
                LOG.INSTANCE.d("forward -onClick():");
                int currentItem = loopViewPager.getCurrentItem();
                int nextItem = currentItem + 1;
                loopViewPager.setCurrentItem(nextItem);
                scheduledFuture.cancel(true);
                scheduledFuture = scheduler.scheduleAtFixedRate(rotatorRunnable, mImageRotationSeconds, mImageRotationSeconds, TimeUnit.SECONDS);
            });

            // With arrows shown, the text strip gets a 20dp bottom margin and 35dp side padding to
            // keep clear of them. Without arrows, it gets 16dp and 12dp.
            if (list_ic.size() > 1) {
                iv_back.setVisibility(View.VISIBLE);
                iv_forward.setVisibility(View.VISIBLE);
                iv_back.bringToFront();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_text.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.bottomMargin = (int) PxConverter.convertDpToPixel(20);
                }
                ll_text.setPadding((int) PxConverter.convertDpToPixel(35), 0, (int) PxConverter.convertDpToPixel(35), 0);

            } else {
                iv_back.setVisibility(View.GONE);
                iv_forward.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_text.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.bottomMargin = (int) PxConverter.convertDpToPixel(16);
                }
                ll_text.setPadding((int) PxConverter.convertDpToPixel(12), 0, (int) PxConverter.convertDpToPixel(12), 0);

            }

               // The entry is chosen by the pager's current item rather than by this page's
               // position. Any target containing "http" opens through ACTION_VIEW, and this check
               // comes first, so it wins over the "internal" and "settings" prefixes. Other
               // targets do nothing.
               itemView.setOnClickListener(view -> {
                   int currentItem = loopViewPager.getCurrentItem();
                   LOG.INSTANCE.d("-setOnClickListener(): index=" + currentItem);
                   String target = list_ic.get(currentItem).getTargetPath();
                   LOG.INSTANCE.d("-onTouch(): target=" + target);
                   if (target.contains("http")) {
                       Intent intent = new Intent(Intent.ACTION_VIEW);
                       intent.setData(Uri.parse(target));
                       activity.startActivity(intent);
                   } else if (target.startsWith("internal")) {
                       navManager.handleInternalLink(activity, target);
                   } else if (target.startsWith("settings")) {
                       navManager.handleSettingsLink(activity, target);
                   }
               });

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires rotating_header's root to be a RelativeLayout, which the cast of
            // ll_text's layout params also assumes.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * One banner entry as Gson reads it from the JSON. color1, color2 and color_back are filled in
     * afterwards from the item's properties rather than from the JSON.
     */
    public class ImageConfig {
        public String color1;
        public String color2;
        public int color_back;
        private String ImageUrl;
        private String TargetPath;
        private String Title;
        private String Subtitle;
        private String Justification;
        private String EventStartDate;
        private String CountdownText;
        private String ExpiredCountdownText;
        private boolean CountdownEnabled;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getJustification() {
            // Returned lowercased, so the adapter's comparisons with "left" and "right" ignore
            // case.
            return Justification.toLowerCase();
        }

        public void setJustification(String Justification) {
            this.Justification = Justification;
        }

        public String getSubtitle() {
            return Subtitle;
        }

        public void setSubtitle(String Subtitle) {
            this.Subtitle = Subtitle;
        }

        public String getTargetPath() {
            return TargetPath;
        }

        public void setTargetPath(String TargetPath) {
            this.TargetPath = TargetPath;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getEventStartDate() {
            return EventStartDate;
        }

        public void setEventStartDate(String eventStartDate) {
            EventStartDate = eventStartDate;
        }

        public String getCountdownText() {
            return CountdownText;
        }

        public void setCountdownText(String countdownText) {
            CountdownText = countdownText;
        }

        public String getExpiredCountdownText() {
            return ExpiredCountdownText;
        }

        public void setExpiredCountdownText(String expiredCountDownText) {
            ExpiredCountdownText = expiredCountDownText;
        }


        /**
         * Reads CountdownEnabled. CustomPagerAdapter reads the field directly instead.
         */
        public boolean getCoutndownEnabled() {
            return CountdownEnabled;
        }

        public void setCoutndownEnabled(boolean coutndownEnabled) {
            CountdownEnabled = coutndownEnabled;
        }

    }

    /**
     * Fragment-based pager adapter that serves one RotatingHeaderFragment for each entry of
     * list_ic, sharing that list with CustomPagerAdapter.
     */
    protected class RotatingImageAdapter extends FragmentPagerAdapter {

        Context context;

        public RotatingImageAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position_) {
            // LoopViewPager.toRealPosition maps the pager's position onto an index into list_ic
            // before the lookup.
            int position = LoopViewPager.toRealPosition(position_, getCount());
            LOG.INSTANCE.d("-getItem(): position =" + position + " getCount=" + getCount());
            ImageConfig ic = list_ic.get(position);
            return getFragmentForItem(ic);
        }

        @Override
        public int getCount() {
            int sz = list_ic.size();
            return sz;
        }

        @SuppressWarnings("static-access")
        public Fragment getFragmentForItem(ImageConfig ic) {
            // Each fragment is built from one ImageConfig and the adapter's context.
            return RotatingHeaderFragment.newInstance(ic, context);
        }
    }
}
