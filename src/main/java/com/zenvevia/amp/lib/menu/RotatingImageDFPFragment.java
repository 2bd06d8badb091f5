/*
 * Shows one ad from the Google Mobile Ads PublisherAdView in a menu page. The value passed to
 * newInstance under IMAGE_PATH_ARG is used as the ad unit ID, not as an image location.
 * onCreateView inflates the page, reads that ID and hands the ll_adview container to setupImage.
 * setupImage replaces the container's children with a new PublisherAdView, chooses a fixed ad size
 * from the screen density, adds the view and requests an ad.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.util.LOG;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class RotatingImageDFPFragment extends AmpFragment {
    public static final String IMAGE_PATH_ARG = "ImagePath";
    private String adUnitId;

    public RotatingImageDFPFragment() {
    }

    /**
     * The ID goes into the arguments so that a recreated fragment can read it again in
     * onCreateView.
     */
    public static final RotatingImageDFPFragment newInstance(String imagePath) {
        RotatingImageDFPFragment fragment = new RotatingImageDFPFragment();
        final Bundle args = new Bundle(1);
        args.putSerializable(IMAGE_PATH_ARG, imagePath);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.rotating_image_dfp_menu_page, container, false);
        adUnitId = getArguments().getString(IMAGE_PATH_ARG);

        final LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.ll_adview);
        final ViewTreeObserver viewTreeObserver = adLayout.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(() -> {
            int height = adLayout.getHeight();
            int width = adLayout.getWidth();
            return true;
        });
        setupImage(adLayout, adUnitId);
        return view;
    }

    private void setupImage(LinearLayout adLayout, String adUnitId) {
        // Clearing first means a repeated call leaves only the newest ad view in the container,
        // not a stack of them.
        adLayout.removeAllViews();

        final PublisherAdView mAdView = new PublisherAdView(getActivity());

        // AdSize takes dp. The switch below maps density buckets: medium gets 336x384, high and
        // any unlisted density get 294x276, and xhigh, xxhigh and xxxhigh get 336x336. A 420 dpi
        // device, for example, matches no case and falls to the default 294x276.
        AdSize mediumRectangle = new AdSize(336, 384);
        AdSize smallRectangel = new AdSize(294, 276);
        AdSize largeRectangle = new AdSize(336, 336);
        AdSize asec = new AdSize(336, 336);
        // The pixel sizes are only logged; the size choice depends on densityDpi alone.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;

        LOG.INSTANCE.d("-setupImage(): displaytMetrics="+getResources().getDisplayMetrics());
        LOG.INSTANCE.d("-setupImage(): densityDpi="+getResources().getDisplayMetrics().densityDpi);
        LOG.INSTANCE.d("-setupImage(): ww="+widthPixels+" hh="+heightPixels);

        // Pick the ad size by screen density
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                LOG.INSTANCE.d("-setupImage(): DENSITY_MEDIUM");
                mAdView.setAdSizes(mediumRectangle);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                LOG.INSTANCE.d("-setupImage(): DENSITY_HIGH");
                mAdView.setAdSizes(smallRectangel);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                LOG.INSTANCE.d("-setupImage(): DENSITY_X_HIGH");
                mAdView.setAdSizes(largeRectangle);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                LOG.INSTANCE.d("-setupImage(): DENSITY_XX_HIGH");
                mAdView.setAdSizes(largeRectangle);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                LOG.INSTANCE.d("-setupImage(): DENSITY_XXX_HIGH");
                mAdView.setAdSizes(largeRectangle);
                break;
            default:
                LOG.INSTANCE.d("-setupImage(): DENSITY_DEFAULT");
                mAdView.setAdSizes(smallRectangel);
                break;
        }
        LOG.INSTANCE.d("-setupImage(): mAdView.getAdSize()="+mAdView.getAdSize());
        LOG.INSTANCE.d("-setupImage(): setAdUnitId="+adUnitId);
        // The argument read as ImagePath becomes the ad unit ID here, and it has to be set before
        // loadAd is called.
        mAdView.setAdUnitId(adUnitId);

        LOG.INSTANCE.d("-setupImage(): adding mAdView="+mAdView);
        adLayout.addView(mAdView);
        adLayout.invalidate();

        // A builder with no targeting options builds a plain request.
        final PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                                                .build();
        // Start loading the ad in the background.
        LOG.INSTANCE.d("-setupImage(): LoadAd adRequest");
        mAdView.loadAd(adRequest);

        // The listener only logs, so a failed load leaves the empty view in place with no fallback
        // content, and the raw errorCode int goes to the log.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LOG.INSTANCE.d("-onAdLoaded(): Entered");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                LOG.INSTANCE.d("-onAdFailedToLoad(): Entered errorCode="+errorCode);
            }
        });
    }
}
