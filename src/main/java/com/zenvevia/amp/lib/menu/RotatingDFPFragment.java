/*
 * Shows a single menu page holding a PublisherAdView from the rotating_dfp_menu_page layout, keyed
 * by an image path passed in through the fragment arguments. Create it with newInstance, since
 * onCreateView reads the path back from the arguments that newInstance sets.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.util.LOG;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class RotatingDFPFragment extends AmpFragment {
    public static final String IMAGE_PATH_ARG = "ImagePath";
    private String imagePath;

    public RotatingDFPFragment() {
    }

    /**
     * The path goes into the arguments bundle under IMAGE_PATH_ARG rather than into a field, so it
     * is still there when the framework recreates the fragment through the no-argument
     * constructor.
     */
    public static final RotatingDFPFragment newInstance(String imagePath) {
        LOG.INSTANCE.d("-newInstance(): imagePath="+imagePath);
        RotatingDFPFragment fragment = new RotatingDFPFragment();
        final Bundle args = new Bundle(1);
        args.putSerializable(IMAGE_PATH_ARG, imagePath);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LOG.INSTANCE.d("-onCreateView(): Entered");
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.rotating_dfp_menu_page, container, false);
        // The path is read from the arguments, so a recreated fragment gets the same value it was
        // first given.
        imagePath = getArguments().getString(IMAGE_PATH_ARG);
        setupImage(view);
        return view;
    }

    private void setupImage(View view) {
        PublisherAdView imageView = (PublisherAdView) view.findViewById(R.id.pad);

        ImageParams imageParams;
        final int screenWidth = LibraryApplication.getScreenWidth();
        imageParams = new ImageParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT, false);
    }
}
