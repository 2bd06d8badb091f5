/*
 * Shows one image page for a pager and, when a target is given, opens that target as an internal
 * link on tap. newInstance puts the image path and target into the arguments, onCreateView reads
 * them back, and setupImage fetches the image through ImageFinder's callback and wires the click
 * handler.
 */
package com.zenvevia.amp.lib.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.util.LOG;

public class RotatingImageFragment extends AmpFragment {
    public static final String IMAGE_PATH_ARG = "ImagePath";
    public static final String IMAGE_TARGET = "ImageTarget";

    private String imagePath;
    private String imageTarget;

    public RotatingImageFragment() {}

    /**
     * target may be null; it is stored as is and checked only when the image is tapped.
     */
    public static final RotatingImageFragment newInstance(String imagePath, String target) {
        RotatingImageFragment fragment = new RotatingImageFragment();
        final Bundle args = new Bundle(1);
        args.putSerializable(IMAGE_PATH_ARG, imagePath);
        args.putSerializable(IMAGE_TARGET, target);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.rotating_image_menu_page, container, false);
        imagePath = getArguments().getString(IMAGE_PATH_ARG);
        imageTarget = getArguments().getString(IMAGE_TARGET);
        setupImage(view, imageTarget);
        return view;
    }

    private void setupImage(View view, String target) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.image);


        ImageParams imageParams;
        final int screenWidth = LibraryApplication.getScreenWidth();
        imageParams = new ImageParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT, false);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // The drawable is set as the view's background, not its image source, inside the callback
        // that ImageFinder invokes.
        ImageFinder.getDrawable(imagePath, drawable -> imageView.setBackground(drawable));

        imageView.setOnClickListener(view1 -> {
            LOG.INSTANCE.d("-onClick(): ENTER target="+target);
            // A null or empty target makes the tap do nothing. RotatingBannerFragment's adapter
            // always passes null, so its pages never navigate.
            if (target != null && target.length() > 0) {
                LibraryApplication.getNavigationManager().handleInternalLink(getActivity(), target);
            }
        });
    }
}
