package com.zenvevia.amp.lib.menu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Menu fragment combining a paged image area that advances on a timer, an optional square header
 * image, and up to getMaxMenuItemCount() icon buttons. The pager content comes from the
 * "rotatingimagemenuconfiguration" argument.
 */
public class RotatingImageMenuFragment extends AbstractMenuFragment {

	/** icon display types: icon only, or icon with text label */
	public static final String ICON_DISPLAY_TYPE_ICON_ONLY  = "icon";
	public static final String ICON_DISPLAY_TYPE_ICON_TEXT  = "icontext";

	/** icon display type, which can be one of the two values defined above */
	public static final String ICON_DISPLAY_TYPE_IEP        = "icondisplaytype";

	/** comma-separated list of images to rotate through */
	public static final String ROTATING_IMAGE_PATHS_IEP     = "rotatingimagepaths";

	/** header image path IEP name, header image width IEP name, and associated default values */
	public static final String HEADER_IMAGE_PATH_IEP        = "headerimagepath";
	public static final String HEADER_IMAGE_WIDTH_IEP       = "headerimagewidth";
	public static final int HEADER_IMAGE_WIDTH_DEFAULT      = 200;



	/**
	 * Upper bound on the button slots looked up by name, "button0" through "button11". Slots the
	 * layout lacks are skipped.
	 */
	public static final int MAX_MENU_ITEM_COUNT             = 12;



	/** menu icon width IEP name and default width */
	public static final String MENU_ICON_WIDTH_IEP          = "menuiconwidth";
	public static final int MENU_ICON_WIDTH_DEFAULT         = 100;

	/** IEP name for the number of seconds for which an image in a rotation should be displayed */
	public static final String IMAGE_ROTATION_SECONDS_IEP   = "imagerotationseconds";

	/** default number of seconds for which an image in a rotation should be displayed */
	public static final int IMAGE_ROTATION_SECONDS_DEFAULT  = 10;

	private List<String> mRotatingImagePaths;


	private int	         mImageRotationSeconds;
	private ViewPager mImagePager;
	private Handler timerHandler;
	private Runnable timerRunnable;
	/**
	 * Pager entries parsed from the configuration JSON. This stays null when that argument is
	 * absent, and then no pager is built.
	 */
	List<Items> list_items;
	@Inject
	Provider<ImageLoader> providerForImageLoader;


	/** pager adapter returning an ad unit or app link image fragment for each configured item */
	protected class RotatingImageAdapter extends FragmentPagerAdapter {




		public RotatingImageAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public int getCount()
		{
			// One page per configured entry, in configuration order.
			return list_items.size();
		}

		@Override
		public Fragment getItem(int position)
		{
			Items item = list_items.get(position);

			// Type matching ignores case, so "AdUnit" and "adunit" both select the ad unit page.
			if(item.type.toLowerCase().equals("adunit")){
				return RotatingImageDFPFragment.newInstance(item.data);
			}
			else if(item.type.toLowerCase().equals("applink")){
				return RotatingImageFragment.newInstance(item.data,item.navigationUrl);
			}

			return null;
		}

	}


	public RotatingImageMenuFragment()
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent)getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);

	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{

		super.onActivityCreated(savedInstanceState);


	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		return onCreateView(inflater, container, savedInstanceState, R.layout.rotating_image_menu);
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId)
	{

		View rootView = super.onCreateView(inflater, container, savedInstanceState, layoutId);

		LOG.INSTANCE.d("-onCreateView(): getArguments()=" + getArguments());

		String rotating_image_config = getArguments().getString("rotatingimagemenuconfiguration");
		LOG.INSTANCE.d("-onCreateView(): config="+rotating_image_config);

		// Without a configuration the root view is returned as is. No pager, header or timer is
		// created, so timerHandler stays null and onResume and onPause skip the timer.
		if(rotating_image_config==null)
			return rootView;

		Gson gson =  new GsonBuilder().create();
		JsonParser parser = new JsonParser();
		// Expects a JSON object whose "items" member is an array. Each element maps to Items, and
		// getItem reads its type, data and navigationUrl.
		JsonObject object = parser.parse(rotating_image_config).getAsJsonObject();
		JsonElement elem = object.get("items");

		LOG.INSTANCE.d("-onCreateView(): je.getAsString()="+elem.toString());
		Items[] arr = gson.fromJson(elem, Items[].class);
		LOG.INSTANCE.d("-onCreateView(): arr.length="+arr.length);
		for(int i = 0; i < arr.length; i++){
			LOG.INSTANCE.d("-onCreateView(): arr[i]="+arr[i]);
		}
		// Must be filled before setupImagePager, because the adapter reads it through getCount as
		// soon as it is attached.
		list_items = new ArrayList<Items>();
		for(Items entry : arr){
			if("adunit".equalsIgnoreCase(entry.type) || "applink".equalsIgnoreCase(entry.type))
				list_items.add(entry);
		}
		LOG.INSTANCE.d("-onCreateView(): list_items="+list_items);
		setupImagePager(rootView);

		setupHeader(rootView);

		return rootView;
	}

	/** {@inheritDoc} */
	@Override
	public void onResume()
	{
		super.onResume();

		// only set up the menu buttons if they were created (i.e., if the super onCreateView() was called)

		if(getMenuItems() != null)
			setupMenuButtons(this.getView());

		if (timerHandler != null){
			// Restarts the rotation after a pause. The delay is in milliseconds, so the default of
			// 10 seconds posts with 10000.
			timerHandler.postDelayed(timerRunnable, mImageRotationSeconds * 1000);
		}

	}

	/** {@inheritDoc} */
	@Override
	public void onPause()
	{

		super.onPause();
		if (timerHandler != null){
			// Stops auto-advance while the fragment is paused; onResume posts it again.
			timerHandler.removeCallbacks(timerRunnable);
		}

	}

	 public ViewPager getImagePager() {
		return mImagePager;
	}

	public void setImagePager(ViewPager mImagePager) {
		this.mImagePager = mImagePager;
	}

	public List<String> getRotatingImagePaths() {
		return mRotatingImagePaths;
	}

	public void setRotatingImagePaths(List<String> mRotatingImagePaths) {
		this.mRotatingImagePaths = mRotatingImagePaths;
	}

	public int getImageRotationSeconds() {
		return mImageRotationSeconds;
	}

	public void setImageRotationSeconds(int mImageRotationSeconds) {
		this.mImageRotationSeconds = mImageRotationSeconds;
	}

	public Handler getTimerHandler() {
		return timerHandler;
	}

	public void setTimerHandler(Handler timerHandler) {
		this.timerHandler = timerHandler;
	}

	public Runnable getTimerRunnable() {
		return timerRunnable;
	}

	public void setTimerRunnable(Runnable timerRunnable) {
		this.timerRunnable = timerRunnable;
	}

	public Provider<ImageLoader> getProviderForImageLoader() {
		return providerForImageLoader;
	}

	@Override
	public List<Item> populateMenuItems(int id) {
		LOG.INSTANCE.d("populate menu items with id " + id);
		return ItemManager.getMenuItemsNoHeaders(id);
	}

	@Override
	public void onFinishedLoading() {
		if(getMenuItems() != null)
			setupMenuButtons(this.getView());
	}


    protected void setupRotatingImages()
	{

		String imagePathsString = getArguments().getString(ROTATING_IMAGE_PATHS_IEP);
		LOG.INSTANCE.d("-setupRotatingImages(): imagePaths=" + imagePathsString);

		// A missing or empty value leaves mRotatingImagePaths unchanged. While it is null,
		// rotateImage returns without moving the pager.
		if((imagePathsString != null) && !imagePathsString.equals(""))
		{
			// Splits on commas without trimming: "a.png, b.png" yields "a.png" and " b.png".
			mRotatingImagePaths = Arrays.asList(imagePathsString.split(","));
		}

		LOG.INSTANCE.d("-setupRotatingImages():  mRotatingImagePaths=" + mRotatingImagePaths);
	}

	protected void setupImagePager(View rootView)
	{
		// set up the images to scroll through

		setupRotatingImages();

		mImagePager = (ViewPager) rootView.findViewById(R.id.view_pager);

		// Uses the child fragment manager so the page fragments are tied to this fragment.
		mImagePager.setAdapter(new RotatingImageAdapter(getChildFragmentManager()));

		SpringDotsIndicator indicator = (SpringDotsIndicator) rootView.findViewById(R.id.view_pager_indicator);
		indicator.setViewPager(mImagePager);

		// set a timer to move to the next image

		mImageRotationSeconds = getImageRotationSecondsDefault();

		String rotationSeconds = getArguments().getString(IMAGE_ROTATION_SECONDS_IEP);

		if(rotationSeconds != null)
		{
			try
			{
				// Negative values are made positive, so "-5" gives 5. A non-numeric or zero value
				// keeps the default of 10.
				int parsedSeconds = Math.abs(Integer.valueOf(rotationSeconds));
				if(parsedSeconds != 0)
					mImageRotationSeconds = parsedSeconds;
			}
			catch(NumberFormatException e)
			{
				// we have already set it to the default, so nothing to do here
				e.printStackTrace();
			}
		}
		// Created while onCreateView runs on the main thread, so the runnable also runs there and
		// may touch the pager.
		timerHandler = new Handler();
		timerRunnable = new Runnable() {

			@Override
			public void run() {
				rotateImage();
				// The runnable reschedules itself, so one post keeps the rotation going until
				// removeCallbacks stops it.
				timerHandler.postDelayed(this, mImageRotationSeconds * 1000);

			}
		};

		mImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
				// restart the rotation timer whenever the pager moves
				timerHandler.removeCallbacks(timerRunnable);
				// Any scroll, whether from a swipe or from rotateImage, pushes the next advance a
				// full interval away. Removing first keeps only one pending post.
				timerHandler.postDelayed(timerRunnable, mImageRotationSeconds * 1000);

			}

			@Override
			public void onPageSelected(int arg0) {

			}
		});

		mImagePager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Once a touch starts on the pager, parent views may not take over the swipe.
                // Returning false still lets the pager handle the event.
                if (event.getAction() == MotionEvent.ACTION_DOWN && v instanceof ViewGroup)
                {
                    ((ViewGroup)v).requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
	}

	/** sets up the header image, if a header image path was passed in */
	protected void setupHeader(View rootView)
	{
		String imagePath = getArguments().getString("headerimagepath");
		String headerImageDimension = getArguments().getString("headerimagewidth");
		int imageDimension = getHeaderImageWidthDefault();

		if((imagePath != null) && !imagePath.equals(""))
		{
			// get the width value and convert to pixels

			if((headerImageDimension != null) && !headerImageDimension.equals(""))
			{
				try
				{
					imageDimension = Integer.valueOf(headerImageDimension);
				}
				catch(NumberFormatException e)
				{
					// if we don't have this set, we'll just use the default set above
					e.printStackTrace();
				}
			}

			// The configured width is treated as dp and converted to pixels, e.g. 200 at density
			// 2.0 gives 400. Both width and height use it, so the header is square.
			imageDimension = getDpFromPixelValue(imageDimension);

			// get the header image view and set its layout params to the right dimension

			ImageView headerImage = (ImageView) rootView.findViewById(R.id.header_image);

			ViewGroup.LayoutParams lp = headerImage.getLayoutParams();

			lp.width = imageDimension;
			lp.height = imageDimension;

			// set the image in the image view

			ImageLoader imageLoader = providerForImageLoader.get();
			// The drawable arrives in a callback and is set as the background, not as the image
			// source.
			ImageFinder.getDrawable(imagePath, new ImageFinder.DrawableLoadedListener() {
				@Override
				public void onDrawableLoaded(Drawable drawable) {
					headerImage.setBackground(drawable);
				}
			});
		}
	}

	protected DisplayImageOptions getOptions(int dimension)
	{
		return new ImageParams(dimension, -1, false).createNewOptions();
	}


	/** sets up the menu buttons according to the items and configuration information passed in */
	protected void setupMenuButtons(View rootView)
	{
		// set up the menu button layouts

		if(getMenuItems() != null)
		{
			String iconDisplayType = getArguments().getString(ICON_DISPLAY_TYPE_IEP);
			boolean iconTextDisplayType = ((iconDisplayType != null) && iconDisplayType.equals(ICON_DISPLAY_TYPE_ICON_TEXT));

			int menuIconWidth = getMenuIconWidthDefault();
			String menuIconDimension =  getArguments().getString(MENU_ICON_WIDTH_IEP);

			if(menuIconDimension == null)
			{
				// The app-wide setting is used only when the argument is absent. An empty argument
				// skips this fallback and keeps the default.
				menuIconDimension = SettingsManager.getAppDomainSetting(MENU_ICON_WIDTH_IEP);
			}


			if((menuIconDimension != null) && !menuIconDimension.equals(""))
			{
				try
				{
					menuIconWidth = Integer.valueOf(menuIconDimension);
				}
				catch(NumberFormatException e)
				{
					// if we don't have this set, we'll just use the default set above
					e.printStackTrace();
				}
			}

			// convert the icon width from dp to pixels

			menuIconWidth = getDpFromPixelValue(menuIconWidth);

			getOptions(menuIconWidth);

			// set up the buttons, setting their images

			TextView menuUserLabel;
			String imagePath;

			Item menuObject;
			ImageLoader imageLoader = providerForImageLoader.get();


			int maxItemCount = getMaxMenuItemCount();

			for(int i = 0; i < maxItemCount; i++)
			{
				// Buttons are found by resource name, so layouts must name them button0, button1
				// and so on. A layout with fewer buttons yields null for the rest.
				ImageButton imageButton = (ImageButton)rootView.findViewById(getResources().getIdentifier("button" + i, "id", LibraryApplication.context.getPackageName()));

				if(imageButton != null)
				{
					// set the layout params to our calculated dimension

					ViewGroup.LayoutParams lp = imageButton.getLayoutParams();

					lp.width = menuIconWidth;
					lp.height = menuIconWidth;

					// if we have an item for this button, set the image

					if(i < getMenuItems().size())
					{
						// Slots beyond the item count keep the computed size but get no image,
						// label or click handler. The same applies to items with an empty image
						// URL.
						menuObject = getMenuItems().get(i);

						imagePath = menuObject.getImageUrl();

						if(!imagePath.equals(""))
						{
							ImageFinder.getDrawable(menuObject.getImageUrl(), new ImageFinder.DrawableLoadedListener() {
								@Override
								public void onDrawableLoaded(Drawable drawable) {
									imageButton.setBackground(drawable);
								}
							});
							// if we have the icon text display type, set it up

							if(iconTextDisplayType)
							{
								menuUserLabel = (TextView) rootView.findViewById(getResources().getIdentifier("btn_label" + i, "id", LibraryApplication.context.getPackageName()));

								menuUserLabel.setText(menuObject.getName());

								/*
								 *  see which width is bigger, and if it's necessary, resize the button
								 */

								menuUserLabel.measure(0,0);
								// measure(0,0) passes unspecified specs, so this is the width the
								// label wants without constraint.
								int labelWidth = menuUserLabel.getMeasuredWidth();

								LinearLayout leftMenuArea = (LinearLayout) rootView.findViewById(R.id.left_button_area);
								LinearLayout rightMenuArea = (LinearLayout) rootView.findViewById(R.id.right_button_area);

								leftMenuArea.measure(0, 0);
								rightMenuArea.measure(0, 0);

								// Both side areas get the same width so the two button columns
								// stay equal.
								if(labelWidth > leftMenuArea.getMeasuredWidth() || labelWidth > rightMenuArea.getMeasuredWidth())
								{
									ViewGroup.LayoutParams leftLayoutParams = leftMenuArea.getLayoutParams();
									ViewGroup.LayoutParams rightLayoutParams = rightMenuArea.getLayoutParams();
									leftLayoutParams.width = labelWidth;
									rightLayoutParams.width = labelWidth;
									leftMenuArea.requestLayout();
									rightMenuArea.requestLayout();
								}
							}
							// The item is kept on the tag so the click listener can read it back
							// from the view.
							imageButton.setTag(menuObject);

							imageButton.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v)
								{
									Item item = (Item) v.getTag();
									navManager.handleItemClickAndLoadActivity(getActivity(), 0, item);
								}
							});
						}
					}
				}
			}
		}
	}

	/** rotates the image being displayed by one step */
	protected void rotateImage()
	{
		if(mRotatingImagePaths == null || list_items.isEmpty())
			return;

		int amountToRotate = 1;

		// Wraps to the first page after the last: with 3 entries, index 2 moves to 0.
		int newImageIndex = (mImagePager.getCurrentItem() + amountToRotate) % list_items.size();

		mImagePager.setCurrentItem(newImageIndex, true);
	}

	/** converts a value measured in dp to pixels, and returns the result */
	private int getDpFromPixelValue(int pixelValue)
	{
		// Input is in dp and the output is in pixels: 100 at density 1.5 gives 150.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelValue, getResources().getDisplayMetrics());
	}

	/** gets the default width and height to use for the header image */
	public int getHeaderImageWidthDefault()
	{
		return HEADER_IMAGE_WIDTH_DEFAULT;
	}

	/** gets the default amount of time to display each image in the category menu image rotation */
	public int getImageRotationSecondsDefault()
	{
		return IMAGE_ROTATION_SECONDS_DEFAULT;
	}

	/** gets the max menu item count */
	public int getMaxMenuItemCount()
	{
		return MAX_MENU_ITEM_COUNT;
	}

	/** gets the default menu icon width and height */
	public int getMenuIconWidthDefault()
	{
		return MENU_ICON_WIDTH_DEFAULT;
	}

	@Override
	public void handleItemClick(long id, int position) {

	}
}
