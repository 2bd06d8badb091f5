/*
 * Shows the menu list below a banner of six bundled home images that cross-fade from one to the
 * next. onResume starts a Handler loop that ticks about every 50 ms, and onPause stops it.
 * setupListAdapter puts an ImageMenuAdapter over the menu items and styles the ListView.
 * handleItemClick asks the navigation manager for an intent and starts it.
 */
package com.zenvevia.amp.lib.menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

public class ImageMenuFragment extends AbstractMenuFragment {

    private ImageView frontImage;
    private ImageView backImage;
    /**
     * Index of the image the front view takes at the next swap; it starts at 1 and wraps to 0
     * after the last entry.
     */
    private volatile int homeImageIndex = 1;
    private int[] homeImageImages = {R.drawable.homepage_image1, R.drawable.homepage_image2, R.drawable.homepage_image3,
            R.drawable.homepage_image4, R.drawable.homepage_image5, R.drawable.homepage_image6 };
    private int alpha;
    /**
     * Starting alpha; any value above 255 acts as a hold time, because the front view is only
     * updated once alpha drops below 255.
     */
    private int MAX_ALPHA_TIMER = 1500;
    private String[] imageDescriptions;
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container,
                savedInstanceState, R.layout.image_menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        frontImage = (ImageView)getView().findViewById(R.id.homepage_top);
        backImage = (ImageView)getView().findViewById(R.id.homepage_bottom);
        alpha = MAX_ALPHA_TIMER;
        imageDescriptions = getResources().getStringArray(R.array.home_images_description);
    }

    @Override
    public void onResume(){
        super.onResume();
        //Set the animation
        if (mHandler==null) {
            mHandler = new Handler();
        }
        // Removing pending callbacks first stops repeated resumes from running two loops, which
        // would double the fade speed.
        mHandler.removeCallbacks(mRotateImageTask);
        mHandler.postDelayed(mRotateImageTask, 10);
    }

    @Override
    public void onPause(){
        super.onPause();
        if (mHandler!=null) {
            mHandler.removeCallbacks(mRotateImageTask);
        }
    }

    /**
     * Rotate the image.
     */
    private Runnable mRotateImageTask = new Runnable()
    {
        public void run()
        {
            // Worked cycle: starting from 1500, 63 ticks bring alpha to 240, the first visible
            // step, and 75 ticks reach 0. Each image therefore holds for about 3.15 s and fades
            // over about 0.6 s.
            alpha-=20;
            if (alpha<0) {
                alpha = 0;
            }
            if (alpha<255) {
                getActivity().runOnUiThread(() -> {
                    frontImage.setAlpha(alpha);
                    // At 0 the front view takes the image the back view was given at the previous
                    // swap and becomes opaque again. The back view then moves on to the next
                    // image, which the following fade reveals.
                    if (alpha==0) {
                        frontImage.setImageResource(homeImageImages[homeImageIndex]);
                        frontImage.setContentDescription(imageDescriptions[homeImageIndex]);
                        LOG.INSTANCE.d("frontImage height:"+frontImage.getHeight()+" width:"+frontImage.getWidth());
                        alpha = MAX_ALPHA_TIMER;
                        frontImage.setAlpha(255);
                        LOG.INSTANCE.d("set front Image:"+homeImageIndex);
                        homeImageIndex++;
                        if (homeImageIndex>=homeImageImages.length) {
                            homeImageIndex = 0;
                        }
                        backImage.setImageResource(homeImageImages[homeImageIndex]);
                        LOG.INSTANCE.d("set back image:"+homeImageIndex);
                    }
                });
            }
            // Reposts itself unconditionally; only the removeCallbacks in onPause or onResume
            // stops the loop.
            mHandler.postDelayed(this, 50);
        }
    };

    @Override
    public List<Item> populateMenuItems(int rootId) {
        List<Item> items = ItemManager.getMenuItems(rootId);
        return items;
    }

    @Override
    public void setupListAdapter() {
        setListAdapter(new ImageMenuAdapter(getActivity(), getMenuItems()));
        //Read the divider string and cache hint; both are only logged
        ListView lv = getListView();
        String div;
        DatabaseService db = DatabaseManager.getMainDatabase();
        try {
            db.lock();
            // The lock is released in finally, so a failed read does not leave the main database
            // locked.
            div = db.getItemExtraProperty(rootId, "separatorrgbstring");
        } finally {
            db.unlock();
        }
        LOG.INSTANCE.d("div is "+div);
        lv.setDividerHeight(0);
        int cacheColorHint = AppDomain.getResID(LibraryApplication.context, "cache_color_hint", "drawable");
        LOG.INSTANCE.d("Cache color hint is "+cacheColorHint);
        lv.setCacheColorHint(Color.argb(0, 0, 0, 0));
        setupOnItemClickListener();
    }

    @Override
    public void handleItemClick(long id, int position) {
        // The adapter reports each row's position as its id, so the cast id indexes the menu items
        // directly.
        Item clicked = getMenuItems().get((int)(id));
        Intent i = navManager.getIntentForItem(clicked);
        // Items without an intent do nothing; otherwise the intent's Name extra is passed to the
        // loading dialog before the activity starts.
        if (i != null) {
            String name = i.getStringExtra("Name");
            showLoadingDialog(name);
            startActivity(i);
        }
    }

}
