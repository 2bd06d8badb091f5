package com.zenvevia.amp.lib.menu;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a pager of images listed in the "imageconfiguration" argument, a JSON array, and advances
 * it automatically every mImageRotationSeconds while the fragment is resumed.
 */
public class RotatingBannerFragment extends AmpFragment {
    private static String TAG = "RotatingBannerFragment";

    private ViewPager mImagePager;
    private List<String> mRotatingImagePaths;
    private Handler timerHandler;
    private Runnable timerRunnable;
    /**
     * The 1 second default stays when "rotationtime" is missing, zero or not an integer.
     */
    private int mImageRotationSeconds = 1;
    String imageConfiguration;

    public RotatingBannerFragment() {
        super();
    }

    /**
     * Gson target for one array entry. Field names stay upper camel case so that, under
     * UPPER_CAMEL_CASE naming, they match JSON keys such as "ImageUrl".
     */
    public class ImageConfig {
        private String ImageUrl;
        private String Justification;
        private String Subtitle;
        private String TargetPath;
        private String Title;

        public String getImageUrl() { return ImageUrl; }
        public void setImageUrl(String imageUrl) { this.ImageUrl = imageUrl; }

        public String getJustification() { return Justification; }
        public void setJustification(String justification) { this.Justification = justification; }

        public String getSubtitle() { return Subtitle; }
        public void setSubtitle(String subtitle) { this.Subtitle = subtitle; }

        public String getTargetPath() { return TargetPath; }
        public void setTargetPath(String targetPath) { this.TargetPath = targetPath; }

        public String getTitle() { return Title; }
        public void setTitle(String title) { this.Title = title; }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LOG.INSTANCE.d("-onCreateView(): savedInstanceState="+savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState,
                R.layout.rotatingbanner);

        setupBackground(view);

        Bundle args = getArguments();
        LOG.INSTANCE.d("-onCreateView(): args="+args);

        this.imageConfiguration = args.getString("imageconfiguration");
        LOG.INSTANCE.d("-onCreateView(): imageConfiguration="+imageConfiguration);
        String imageRotationSeconds = getArguments().getString("rotationtime");

        if (imageRotationSeconds != null) {
            try {
                // Math.abs makes "-5" act as 5. "0" keeps the 1 second rotation, as a zero
                // delay would repost the rotation at once.
                int rotationSeconds = Math.abs(Integer.valueOf(imageRotationSeconds));
                if (rotationSeconds > 0) this.mImageRotationSeconds = rotationSeconds;
            } catch (NumberFormatException e) {
                e.printStackTrace(); // leave as 1 second rotation.
            }
        }

        // Order matters: the paths must exist before the pager is built, because the adapter's
        // getCount reads mRotatingImagePaths.
        setupRotatingImages();
        setupImagePager(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.INSTANCE.d("-onResume(): Entered");

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create(); // JSON field names are upper camel case

        ImageConfig array[] = gson.fromJson(imageConfiguration ,ImageConfig[].class);

        List<ImageConfig> list = new ArrayList<ImageConfig>();
        list.addAll( Arrays.asList(array) );

        LOG.INSTANCE.d("list="+list);

        // The first advance comes after one full interval, e.g. "3" gives 3000 ms.
        if(timerHandler != null)
            timerHandler.postDelayed(timerRunnable, mImageRotationSeconds*1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        LOG.INSTANCE.d("-onPause(): Entered");

        // Every onResume posts a new runnable, so this removal keeps a pause and resume from
        // leaving two rotation chains running at once.
        timerHandler.removeCallbacks(timerRunnable);
    }


    /**
     * Create the rotating image view pager and allow it to either rotate either automatically or manually.
     *
     * @param rootView - The view which is associated with this fragment.
     */
    protected void setupImagePager(View rootView) {
        mImagePager = (ViewPager) rootView.findViewById(R.id.view_pager);
        mImagePager.setAdapter(new RotatingImageAdapter(getChildFragmentManager()));

        //Set up a handler to rotate images based on the configured rotation time
        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                rotateImage();
                // The runnable reposts itself, so one post keeps the pager rotating until
                // removeCallbacks stops it.
                timerHandler.postDelayed(this, mImageRotationSeconds * 1000);
            }
        };

        /*
        * Ask the parent to not intercept touch events so that the view pager can be
        * swiped inside a scrolling parent.
        * */
        mImagePager.setOnTouchListener((v, event) -> {
            // Let the ScrollView know we're handling the events.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                if (v instanceof ViewGroup) ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the event to the pager's own swipe handling.
            return false;
        });
    }


    /**
     * Instruct the view pager to rotate to the next image.
     */
    protected void rotateImage() {
        // With no images, the modulo below would divide by zero and throw ArithmeticException.
        if (mRotatingImagePaths.isEmpty()) {
            return;
        }
        // Wraps to the first page, e.g. with 3 images, item 2 goes to (2 + 1) % 3 = 0.
        int position = (mImagePager.getCurrentItem() + 1) % mRotatingImagePaths.size();
        mImagePager.setCurrentItem(position, true);
    }


    /**
     * Parse the image configuration and store the image URLs in mRotatingImagePaths so they
     * can be shown in the image view pager.
     */
    protected void setupRotatingImages(){

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create(); // JSON field names are upper camel case

        ImageConfig array[] = gson.fromJson(imageConfiguration ,ImageConfig[].class);

        List<ImageConfig> list = new ArrayList<ImageConfig>();
        list.addAll( Arrays.asList(array) );


        mRotatingImagePaths = new ArrayList<>();
        // Paths keep JSON order. An entry without ImageUrl adds a null path.
        for (ImageConfig ic : list){
            mRotatingImagePaths.add(ic.getImageUrl());
        }
    }

    protected class RotatingImageAdapter extends FragmentPagerAdapter {

        public RotatingImageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mRotatingImagePaths.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The target is passed as null, so these pages never navigate when tapped.
            return RotatingImageFragment.newInstance(mRotatingImagePaths.get(position), null);
        }
    }
}
