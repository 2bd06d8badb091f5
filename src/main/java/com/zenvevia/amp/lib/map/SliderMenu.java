/*
 * Drives a horizontal category menu over a map: each button toggles whether the map shows the
 * locations of one slider item, and the chosen ids are kept in userSliderItems so later refreshes
 * can redraw them. SetupSliderTask loads every item into one scrolling list with arrow buttons.
 * setupSliderCarets plus SetupSliderTask2 instead show one page at a time between a left and a
 * right caret button. Both tasks read stored selections in the background and bind an adapter on
 * the UI thread, and both adapters read the shared sliderItems list. setupSliderCarets must run
 * before any caret press or launchTask1, since those read mCaretSetup, state and sliderItems2.
 */
package com.zenvevia.amp.lib.map;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager.SliderItem;
import com.zenvevia.amp.lib.map.gps_map.model.MapBounds;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.inject.Inject;

public class SliderMenu {
    
    /**
     * Icon size in dp used when the configured size is zero or negative; getSliderIconHeight
     * converts it to pixels.
     */
    public static final int DEFAULT_SLIDER_ICON_HEIGHT = 48;
    /**
     * Item extra property holding the icon size in dp, read to work out how far one arrow tap
     * scrolls.
     */
    private static final String SLIDER_MENU_ICON_SIZE_SETTING = "CategoryIconImageSize";

    protected SliderMenuMap                             sliderMenuMap;
    protected AnalyticsManager                          analyticsManager;
    
    /**
     * Adapter for the full list, replaced by each SetupSliderTask run; sliderMenuAdapter2 serves
     * the paged caret layout.
     */
    protected    SliderAdapter                          sliderMenuAdapter;
    protected    SAdapter                               sliderMenuAdapter2;
    
    /**
     * Items the bound adapter reads; SetupSliderTask fills it with every item, SetupSliderTask2
     * swaps in the current page.
     */
    List<SliderItem>                                    sliderItems;                                   

    /**
     * Set by setupSliderCarets; when true, each button press also records its selection in state.
     */
    boolean usingCarets = false;
    private CaretSetup mCaretSetup;
    /**
     * All items in paging order, padded with spacers to whole pages; page orderings index into it.
     */
    List<SliderItem> sliderItems2;                                   
    
    /**
     * state and iDs are parallel arrays over the first buttonsTotal entries of sliderItems2,
     * holding the selection and id of each, so a selection survives moving between pages.
     */
    boolean[] state;
    int[] iDs;
    /**
     * Shared by every CaretSetup: true until the first setOrder call, which then sets the page
     * pointer to one page.
     */
    boolean initOrder = true;

    private HorizontalListView listView;
    
    /**
     * Ids of the categories the user has turned on, stored as key and value alike; the map redraws
     * these after location updates and page changes.
     */
    private SparseIntArray userSliderItems = new SparseIntArray();

    /**
     * Last update launched, kept so a newer launch can cancel it.
     */
    private UpdateSliderLocationsTask updateTask;
    private int iconHeight;

    private int bgColor = 0;
    
    /**
     * Injection runs first so injected members are set before the adapter is built; iconHeight is
     * used as-is in pixels for each button's width and height.
     */
    @Inject
    public SliderMenu(SliderMenuMap sliderMenuMap, int iconHeight, int bgColor) {
        ((HasApplicationComponent)LibraryApplication.context).getComponent().inject(this);
        this.analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        
        this.sliderMenuMap = sliderMenuMap;
        this.iconHeight = iconHeight;
        this.bgColor = bgColor;
        this.sliderItems = new ArrayList<SliderItem>();
        this.sliderMenuAdapter = new SliderAdapter(this.sliderMenuMap.getMapActivity());
    }
    
    /**
     * Builds the full scrolling menu; the task's onPreExecute touches views, so this must be
     * called on the UI thread.
     */
    public void launchTask(){
    	 new SetupSliderTask().execute();
    }

	/**
	 * Shows the page whose sliderItems2 indexes are in ordering, as produced by
	 * CaretSetup.setOrder.
	 */
	public void launchTask1(Integer[] ordering) {
		new SetupSliderTask2().execute(ordering); 
  }
    
    /**
     * btnsInView counts the two carets, so each page holds btnsInView - 2 real buttons; caret must
     * hold the left caret at index 0 and the right at index 1.
     */
    public void setupSliderCarets(int btnsInView, int btnsTotal, List <SliderItem> caret, SliderItem spacer, boolean cCaret)
    {
    	mCaretSetup = new  CaretSetup( btnsInView,  btnsTotal,
     	  caret,  spacer,  cCaret);
    	
     	// ptrInc and ptrMod give how many full pages the items fill and what is left, e.g. 10
     	// items with 6 buttons in view give 4 per page, ptrInc 2 and ptrMod 2.
     	mCaretSetup.ptrInc = btnsTotal / (btnsInView-2);
    	mCaretSetup.ptrMod = btnsTotal % (btnsInView-2);
     	usingCarets = true;
    }

    /**
     * Paging state for the caret layout; sliderPtr marks the index just past the last page shown.
     */
    public class CaretSetup
    {
    	int buttonsInView;
    	int buttonsTotal;
    	int sliderPtr;
    	int realButtons;
    	int ptrInc;
    	int ptrMod;
    	boolean caret;
    	LocationInfoManager.SliderItem mSpacer;
    	List<SliderItem> caretButton;
        boolean setOverlays;
          
    	public CaretSetup(int btnsInView, int btnsTotal, List<SliderItem>mCaret, SliderItem spacer, boolean cCaret)
    	{
    		buttonsInView = btnsInView;
    		buttonsTotal = btnsTotal;
    		// The two carets take slots in view, leaving realButtons for items.
    		realButtons = btnsInView - 2;
    		caret = cCaret;
    		sliderPtr = 0;
    		setOverlays = true;
    		caretButton = mCaret;
    		// Rebuilds the outer sliderItems2 from the map's current items each time carets are
    		// set up, before spacers are appended.
    		sliderItems2 = new ArrayList<LocationInfoManager.SliderItem>(sliderMenuMap.getSliderItems().values());
    		mSpacer = spacer;
    		
    		buildList(buttonsTotal, realButtons);
    		
    	}
    	
    	/**
    	 * Called with the item total first and the page size second, so realItems is the total and
    	 * btnsInView the page size, whatever the names suggest.
    	 */
    	public void buildList(int realItems, int btnsInView)
    	{
    		int spacesToADD = 0;
    		state = new boolean[realItems];
    		iDs = new int[realItems];
    		// Pads to a multiple of the page size: 10 items with 4 per page gives 4 - 10 % 4 = 2
    		// spacers, so sliderItems2 grows to 12, three full pages.
    		spacesToADD = btnsInView - realItems %  btnsInView;

    		if (spacesToADD > 0)
    		{
    			for (int i=0; i < spacesToADD; i++)
    			{
    				sliderItems2.add(mSpacer);
    			}
    		}
    		// Only the real items get entries, since the spacers were appended after them.
    		for (int i = 0; i < buttonsTotal; i++)
    		{
    			state[i] = sliderItems2.get(i).isSelected();
    			iDs[i] = sliderItems2.get(i).getId();
    		}
    	}
    	
    	/**
    	 * Returns the indexes for the next page (plusOrMinus > 0) or the previous one, moving
    	 * mCs.sliderPtr. With 4 per page and 12 entries, a first right press sets the pointer to 4
    	 * and returns 4..7 with the pointer at 8; another returns 8..11, pointer 12; a third finds
    	 * 12 > 8, steps back and returns 8..11 again. A left press from 12 gives 4..7 with the
    	 * pointer at 8, then 0..3 at 4, and at 4 it stays on 0..3.
    	 */
    	public Integer[] setOrder(CaretSetup mCs, int plusOrMinus)
    	{
    		int btns = mCs.buttonsInView - 2;
    		Integer [] ordering = new Integer[btns];
    		
    		// The first call assumes page 0 is shown, so the pointer starts just past it.
    		if (initOrder)
    		{
    			mCs.sliderPtr=  btns;
    			initOrder = false;
    		}
    		if (plusOrMinus > 0)
    		{
    			// Past the last full page, step back so the last page is shown again instead of
    			// indexing beyond sliderItems2.
    			if (mCs.sliderPtr > (sliderItems2.size() - btns) )
    			{
    				mCs.sliderPtr = mCs.sliderPtr - btns;
    			}
    			for( int j = 0; j < ordering.length; j++)
    			{
    				ordering[j] = mCs.sliderPtr + j;
    			}
    			// Keeps the pointer one past the page returned.
    			mCs.sliderPtr= mCs.sliderPtr + btns;
    			
    		}
    		else
    		{
    			// Moves to the end of the previous page; reaching 0 or below means the first page
    			// is already shown, so it is put back and page 0 repeats.
    			mCs.sliderPtr= mCs.sliderPtr - btns;
    			if (mCs.sliderPtr <= 0)
    			{
    				mCs.sliderPtr = mCs.sliderPtr + btns;
    			}
    			// Fills from the last slot down, giving ascending indexes ending just before the
    			// pointer.
    			int pos=1;
    			for (int k =ordering.length -1; k >=0; k--)
    			{
    				ordering[k] = mCs.sliderPtr - pos;
    				pos++;
    			}
    		}
    		return ordering;
    	}
    }
    
    /**
     * Cancelling the older task keeps a slow query for stale bounds from redrawing after a newer
     * one.
     */
    public void launchUpdateTask(MapBounds bounds) {
    	if (updateTask != null) {
    		updateTask.cancel(true);
    	}
    	updateTask = new UpdateSliderLocationsTask();
    	updateTask.execute(bounds);
    }
    
    /**
     * Loads locations for the given bounds off the UI thread, then redraws overlays and the user's
     * selections on it.
     */
    public class UpdateSliderLocationsTask extends AsyncTask<MapBounds, Void, Void> {
        @Override
        protected Void doInBackground(MapBounds... args) {
        	// Fills the map's slider items in place with locations inside args[0], the bounds
        	// passed to execute.
        	LocationInfoManager.populateLocations(sliderMenuMap.getSliderItems(), args[0]);
            return null;
        }
        
        @Override
        protected void onPostExecute(Void bounds) {
        	super.onPostExecute(bounds);
        	
        	// A task cancelled by a newer launch leaves the map to the newer one.
        	if (!isCancelled()) {
        		    			
        		// Skipped until a setup task has put items in sliderItems, since overlays are
        		// built from them.
        		if (sliderItems != null && sliderItems.size() > 0) {
    				//set up Slider Item overlays
        			try {
            			sliderMenuMap.setupSliderItemOverlays();
            		} catch (ConcurrentModificationException cme) {
            			LOG.INSTANCE.e("Shouldn't crash app, but there is a container being modified by two different " + 
            					"threads", cme);            			
            		}
					
					// Show the selections
		            for (int i = 0; i < userSliderItems.size(); i++)
		            {
		            	//if selection, show those items
		               int catId = userSliderItems.keyAt(i);
		               // Overlays were just rebuilt, so each category the user turned on is shown
		               // again.
		               sliderMenuMap.showLocationsForSliderItem(catId);
		            }
    	        }
    		}
        }
    }
    
    /**
     * Adapter for the full scrolling list; its click handler reads the outer listView set by
     * SetupSliderTask.
     */
    public class SliderAdapter extends BaseAdapter {
    	
    	public static final String TAG = "SliderAdapter";
    	
    	private LayoutInflater mInflater;

    	public SliderAdapter(Activity a) {
    		mInflater = LayoutInflater.from(a);
    	}

    	public int getCount() {
    		return sliderItems.size();
    	}
    	
    	public Object getItem(int position) {
    		return sliderItems.get(position);
    	}
    	
    	public long getItemId(int position) {
    		return sliderItems.get(position).getId();
    	}
    	
    	
    	protected class MenuViewHolder {
    		public Button button;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {
    		MenuViewHolder mHolder;
    		final SliderItem item = sliderItems.get(position);
    		
    		if (convertView == null) {
    			convertView = mInflater.inflate(R.layout.cell_slidable_menu, null);
    			mHolder = new MenuViewHolder();
    			mHolder.button = (Button) convertView.findViewById(R.id.image);
    			// Sound is off so the button makes no click sound on its own; onClick turns it on
    			// only for a tap it acts on.
    			mHolder.button.setSoundEffectsEnabled(false);
    			
    			convertView.setTag(mHolder);
    		} else {
    			mHolder = (MenuViewHolder) convertView.getTag();
    			mHolder.button.setSoundEffectsEnabled(false);
    		}
    		final MenuViewHolder viewHolder = mHolder;
    		
    		// The listener is reset on every bind because a recycled view may hold a listener for
    		// another item.
    		mHolder.button.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
                    // Taps while the list is still flinging are ignored, so a scroll gesture does
                    // not toggle a category.
                    if (listView.mFlingTracker.isFinished()) {
                        viewHolder.button.setSoundEffectsEnabled(true);
                        v.playSoundEffect(SoundEffectConstants.CLICK);
                        handleButtonPress(viewHolder.button, item);
                    }
    			}
    		});
    		
    		
    		StateListDrawable sld = new StateListDrawable();
            if (item.getPressedDrawable() == null) {
                // The image loads asynchronously. The callback stores it on the item so later
                // binds reuse it, and adds it to this drawable, which is already the button
                // background, followed by the default image if that one is already at hand.
                ImageFinder.getDrawable(item.getPressedDrawableImageUrl(), drawable -> {
                    item.setPressedDrawable(drawable);
                    sld.addState(new int[] { android.R.attr.state_selected }, item.getPressedDrawable());
                    sld.addState(new int[0], item.getUnpressedDrawable());
                });
            } else {
                // The default entry, with an empty state set, matches any state, so it must follow
                // the selected entry; while the pressed image loads, its callback adds the default
                // afterwards.
                sld.addState(new int[] { android.R.attr.state_selected }, item.getPressedDrawable());
            }
            if (item.getUnpressedDrawable() == null) {
                ImageFinder.getDrawable(item.getUnpressedDrawableImageUrl(), drawable -> {
                    item.setUnpressedDrawable(drawable);
                    sld.addState(new int[0], item.getUnpressedDrawable());
                });
            } else if (item.getPressedDrawable() != null) {
                sld.addState(new int[0], item.getUnpressedDrawable());
            }
    		    		
    		DrawableWrapper.setBackgroundDrawable(mHolder.button, sld);
    		
    		if (item.isSelected()) {
				mHolder.button.setSelected(true);
			} else {
				mHolder.button.setSelected(false);
			}
    		
    		// iconHeight is used for both sides, giving square buttons.
    		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconHeight, iconHeight);
    		mHolder.button.setLayoutParams(lp);
    		
    		return convertView;
    	}
    	
    	/**
    	 * Flips the button's selection, stores it on the item, then either pages (caret buttons,
    	 * found by name) or shows or hides that category's locations and logs the change.
    	 */
    	private void handleButtonPress(final Button button, final SliderItem item) {
    		boolean isSelected = !button.isSelected();
    		button.setSelected(isSelected);
    		item.setSelected(isSelected);
    		
    		// Keeps the paged selection record in step so the choice survives a page change.
    		if (usingCarets)
    		{
    			for (int i = 0; i < state.length; i++)
    			{
    				if (item.getId() == iDs[i])
    				{
    						state[i] = isSelected;
    				}
    			}
    		}
    		
    		if (item.getName().equals("Right Caret"))
			{
		  		launchTask1(mCaretSetup.setOrder(mCaretSetup, 1 ));
			}
			else if (item.getName().equals("Left Caret"))
			{
				launchTask1(mCaretSetup.setOrder(mCaretSetup, -1));
			}
    		else if (item != null) {
    			// Used only for the analytics label; when its id is 0 or less itemName stays null
    			// and the label begins with "null - ".
    			final Item activeItem = ItemManager.getItemForId(sliderMenuMap.getMapId());  
    			String itemName = null;
    			if (activeItem.getId() > 0) {
    				itemName = activeItem.getName();
    			}
    			if (isSelected) {
    				sliderMenuMap.showLocationsForSliderItem(item.getId());
    				// Recorded so later location updates and page loads show this category again.
    				userSliderItems.put(item.getId(), item.getId());

    				analyticsManager.logEvent(itemName + " - " + item.getName(), "Map_Category_On");
    			} else {
    				sliderMenuMap.hideLocationsForSliderItem(item.getId());
    				userSliderItems.delete(item.getId());
    				analyticsManager.logEvent(itemName + " - " + item.getName(), "Map_Category_Off");
    			}
    		}
    		// Turns the click sound back off after the one played in onClick.
    		button.setSoundEffectsEnabled(false);
    	}
    }
    
	/**
	 * Returns the live map, so changes a caller makes apply to this menu.
	 */
	public SparseIntArray getUserSliderItems() {
		return userSliderItems;
	}

	public void setUserSliderItems(SparseIntArray userSliderItems) {
		this.userSliderItems = userSliderItems;
	}
	
	/**
	 * Converts a size in dp to pixels; 0 or -5 both become 48 dp, and the pixel result depends on
	 * screen density.
	 */
	public int getSliderIconHeight( int sliderImgHeight){
		if (sliderImgHeight <= 0)
			sliderImgHeight = DEFAULT_SLIDER_ICON_HEIGHT;

		return (int) PxConverter.convertDpToPixel(sliderImgHeight);
	}
	
	
	/**
	 * Loads one caret page: onPreExecute finds the views on the UI thread, doInBackground builds
	 * the page and its selections, onPostExecute hands them to the screen.
	 */
	private class SetupSliderTask2 extends AsyncTask<Integer[], Boolean, ListAdapter>{
		
		private String TAG = "SetupSliderTask";
		
		LinearLayout sliderMenu;
		ProgressBar progressBar;
		/**
		 * Hides the outer listView, so this task binds its own field and the outer one keeps
		 * whatever SetupSliderTask set.
		 */
		HorizontalListView listView;
		// The page is built here off the UI thread and handed to sliderItems in onPostExecute,
		// so the adapter on screen never reads a list that is being filled.
		List<SliderItem> pageItems;

		/**
		 * Adds every id stored in the map item's ActiveSliderItems property to userSliderItems;
		 * the returned list stays empty.
		 */
		private List<Integer> getActiveSliderItems(){		
	        final DatabaseService mainDatabase = DatabaseManager.getMainDatabase();
	        List<Integer> activeSliderItems = new ArrayList<Integer>();
	        
	        try {
	        	// The lock is held while the property is read and released in finally, also when
	        	// parseInt throws.
	        	mainDatabase.lock();
	        	
	        	String selectedSliderMenuSetting = mainDatabase.getItemExtraProperty(sliderMenuMap.getMapId(), "ActiveSliderItems", "-1");
	        	
	        	// "-1" is the default when the property is missing; both it and an empty value
	        	// mean nothing is stored.
	        	if(!selectedSliderMenuSetting.equalsIgnoreCase("") && !selectedSliderMenuSetting.equals("-1"))
	        	{
	        			// Splits on commas with any surrounding whitespace, e.g. "3, 7 ,12" gives
	        			// 3, 7 and 12; a non-numeric entry throws NumberFormatException, which
	        			// this method does not catch.
	        			String[] selectedSliderMenuSettingItemIDStrings = selectedSliderMenuSetting.split("\\s*,\\s*");
	        			for (String sliderItemIDString : selectedSliderMenuSettingItemIDStrings) {
	        				int sliderItemID = Integer.parseInt(sliderItemIDString);
	        				userSliderItems.put(sliderItemID, sliderItemID);
	        			}
	        	} 	
	        }
	        finally {
	        	mainDatabase.unlock();
	        }
	        return activeSliderItems;
		}
		
        /**
         * Reuses the menu view from an earlier call; the list view is looked up only when the menu
         * exists.
         */
        public void prepareSliderMenu() {
            if (this.sliderMenu == null) {
            	sliderMenu = (LinearLayout) sliderMenuMap.getSliderMenuView();
            }
            if (sliderMenu != null) {
                sliderMenu.setVisibility(View.VISIBLE);
                listView = (HorizontalListView) sliderMenu.findViewById(R.id.listview);
            }
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                    
            prepareSliderMenu();
        }
 
		@Override
		protected ListAdapter doInBackground(Integer[] ... ordering2) {
			Integer [] ordering = ordering2[0];
			LOG.INSTANCE.d("-doInBackground(): sliderMenuMap.size=" + sliderMenuMap.getSliderItems().size());
			LOG.INSTANCE.d("-doInBackground(): sliderMenuMap=" + sliderMenuMap.getSliderItems());
			List<SliderItem> sliderItems3 = new ArrayList<LocationInfoManager.SliderItem>();
		
				// Page layout is left caret, the ordered items, right caret, so ordering 4..7
				// gives six entries.
				sliderItems3.add(mCaretSetup.caretButton.get(0)); 
				for(Integer id: ordering) {
					sliderItems3.add(sliderItems2.get(id));
				}
				sliderItems3.add(mCaretSetup.caretButton.get(1)); 
			
			pageItems = new ArrayList<SliderItem>();
			
			   for (int i=0; i < sliderItems3.size(); i++)
			   {
				   pageItems.add(i,sliderItems3.get(i));
				   // state is kept by index into sliderItems2, so a page item takes the entry at
				   // its ordering index. The carets, and spacers past the end of state, are
				   // never selected.
				   int index = (i == 0 || i == sliderItems3.size() - 1) ? -1 : ordering[i - 1];
				   pageItems.get(i).setSelected(index >= 0 && index < state.length && state[index]);
			   }
			
			if (pageItems == null || pageItems.size() == 0) {
				return null;
			} else {				
				// Loads stored ids into userSliderItems, then selects any page item whose id is
				// among them, on top of the selection copied from state.
				getActiveSliderItems();
				if (userSliderItems != null && userSliderItems.size() > 0) {
					for (SliderItem item : pageItems) {
						int displayedID = Integer.valueOf(item.getId());
						int index = userSliderItems.get(displayedID, -1);
						if (index != -1) {
							item.setSelected(true);
						}
					}
				}
			
				final Activity mapActivity = sliderMenuMap.getMapActivity();
				if(mapActivity == null){
					return null;
				} else {

					// The adapter reads sliderItems, which onPostExecute replaces with pageItems
					// before the adapter is bound.
					sliderMenuAdapter2 = new SAdapter(mapActivity);

					return sliderMenuAdapter2;
				}
			}
			
		}
		
		@Override
		protected void onPostExecute(ListAdapter adapter) {
			super.onPostExecute(adapter);
			// Swapped in on the UI thread before binding, so getCount and getView see the new
			// page.
			sliderItems = pageItems;
			
			if (adapter != null) {
				
				 listView.setAdapter(adapter);
			        listView.setVisibility(View.VISIBLE);
			        listView.setBackgroundColor(bgColor);
			        listView.bringToFront();
			        
			        // Overlays are built only for the first page load; the flag then stays false
			        // for this CaretSetup.
			        if (sliderItems != null && sliderItems.size() > 0 & mCaretSetup.setOverlays) {
	    				//set up Slider Item overlays
	    				sliderMenuMap.setupSliderItemOverlays();
	    				mCaretSetup.setOverlays = false;
			        }
	     			// Then each category the user turned on is shown again for the new page.
	     			sliderMenuMap.setupSliderMapListener();
					
					// Show the selections
			        for (int i = 0; i < userSliderItems.size(); i++) {
			           int catId = userSliderItems.keyAt(i);
			           sliderMenuMap.showLocationsForSliderItem(catId);
			        }
				
			} else {
				// No adapter means no map activity was available, so the menu is hidden.
				if (sliderMenu != null) {
					sliderMenu.setVisibility(LinearLayout.GONE);
				}
			}

		}
		
    
	}
	/**
	 * Adapter for caret pages; it uses images already stored on the items, and its handler has no
	 * fling check, sound handling or analytics.
	 */
	public class SAdapter extends BaseAdapter {
    	
    	public static final String TAG = "SliderAdapter";
    	
    	private LayoutInflater mInflater;

    	public SAdapter(Activity a) {
    		mInflater = LayoutInflater.from(a);
    	}

    	public int getCount() {
    		return sliderItems.size();
    	}
    	
    	public Object getItem(int position) {
    		return sliderItems.get(position);
    	}
    	
    	public long getItemId(int position) {
    		return sliderItems.get(position).getId();
    	}
    	
    	
    	protected class MenuViewHolder {
    		public Button button;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {
    		MenuViewHolder mHolder;
    		final SliderItem item = sliderItems.get(position);
    		
    		if (convertView == null) {
    			convertView = mInflater.inflate(R.layout.cell_slidable_menu, null);
    			mHolder = new MenuViewHolder();
    			mHolder.button = (Button) convertView.findViewById(R.id.image);
    			convertView.setTag(mHolder);
    		} else {
    			mHolder = (MenuViewHolder) convertView.getTag();
    		}
    		final MenuViewHolder viewHolder = mHolder;
    		
    		// Rebound each time because recycled views may carry a listener for another item.
    		mHolder.button.setOnClickListener(view -> handleButtonPress(viewHolder.button, item));
    		
    		
    		StateListDrawable sld = new StateListDrawable();
    		sld.addState(new int[] {android.R.attr.state_selected}, item.getPressedDrawable());
    		// The default entry is added after the selected one since the empty state set matches
    		// any state.
    		sld.addState(new int[] {}, item.getUnpressedDrawable());
    		    		
    		DrawableWrapper.setBackgroundDrawable(mHolder.button, sld);
    		
    		if (item.isSelected()) {
				mHolder.button.setSelected(true);
			} else {
				mHolder.button.setSelected(false);
			}
    		
    		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconHeight, iconHeight);
    		mHolder.button.setLayoutParams(lp);
    		
    		return convertView;
    	}
    	
    	/**
    	 * Same toggle as the full-list adapter: records in state, pages on a caret name, or shows
    	 * or hides the category and updates userSliderItems.
    	 */
    	private void handleButtonPress(final Button button, final SliderItem item)
    	{
    		boolean isSelected = !button.isSelected();
    		button.setSelected(isSelected);
    		item.setSelected(isSelected);
    		if (usingCarets)
    		{
    			for (int i = 0; i < state.length; i++)
    			{
    				if (item.getId() == iDs[i])
    				{
    						state[i] = isSelected;
    				}
    			}
    		}
    		if (item.getName().equals("Right Caret"))
    		{
    			launchTask1(mCaretSetup.setOrder(mCaretSetup, 1 ));
    		}
    		else if (item.getName().equals("Left Caret"))
    		{
    			launchTask1(mCaretSetup.setOrder(mCaretSetup, -1));
    		}
    		else if (item != null) {
    			if (isSelected) {
    				sliderMenuMap.showLocationsForSliderItem(item.getId());
    				userSliderItems.put(item.getId(), item.getId());
    			} else {
    				sliderMenuMap.hideLocationsForSliderItem(item.getId());
    				userSliderItems.delete(item.getId());
    			}
    		}
    	}
    }
    
	
	/**
	 * Builds the full scrolling menu with every item, restored and configured selections, arrow
	 * buttons and overlays.
	 */
	private class SetupSliderTask extends AsyncTask<Void, Boolean, ListAdapter>
	{
		
		private String TAG = "SetupSliderTask";
		
		LinearLayout sliderMenu;
	
		/**
		 * Same reading as the paged task: ActiveSliderItems ids go into userSliderItems and the
		 * returned list stays empty.
		 */
		private List<Integer> getActiveSliderItems()
		{		
	        final DatabaseService mainDatabase = DatabaseManager.getMainDatabase();
	        List<Integer> activeSliderItems = new ArrayList<Integer>();
	        
	        mainDatabase.lock();
	        
	        try
	        {
	        	String selectedSliderMenuSetting = mainDatabase.getItemExtraProperty(sliderMenuMap.getMapId(), "ActiveSliderItems", "-1");
	        	
	        	if (!selectedSliderMenuSetting.equalsIgnoreCase("") && !selectedSliderMenuSetting.equals("-1")) {
	        			String[] selectedSliderMenuSettingItemIDStrings = selectedSliderMenuSetting.split("\\s*,\\s*");
	        			for (String sliderItemIDString : selectedSliderMenuSettingItemIDStrings) {
	        				int sliderItemID = Integer.parseInt(sliderItemIDString);
	        				userSliderItems.put(sliderItemID, sliderItemID);
	        			}
	        	} 	
	        }
	        finally
	        {
	        	mainDatabase.unlock();
	        }
	        
	        return activeSliderItems;
		}
		
        public void prepareSliderMenu() {
            // Only a LinearLayout menu view is used; anything else leaves sliderMenu and listView
            // unset.
            if (this.sliderMenu == null && sliderMenuMap.getSliderMenuView() instanceof LinearLayout) {
            	sliderMenu = (LinearLayout) sliderMenuMap.getSliderMenuView();
            }
            if (sliderMenu != null) {
                sliderMenu.setVisibility(View.VISIBLE);
                listView = (HorizontalListView) sliderMenu.findViewById(R.id.listview);
            }
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                    
            prepareSliderMenu();
        }
		
		@Override
		protected ListAdapter doInBackground(Void... args)
		{
			// Replaced from the background thread; the order follows the map's values().
			sliderItems = new ArrayList<SliderItem>(sliderMenuMap.getSliderItems().values());
			
			// Stored ids are applied first, then the activecategories property adds more below;
			// neither clears a selection.
			getActiveSliderItems();

			if (userSliderItems != null && userSliderItems.size() > 0) {
				for (SliderItem item : sliderItems) {
					int displayedID = Integer.valueOf(item.getId());
					int index = userSliderItems.get(displayedID, -1);
					if (index != -1) {
						item.setSelected(true);
					}
				}
			}
			
			final Item item = ItemManager.getItemForId(sliderMenuMap.getMapId()); 
			final String activeCategories = item.getItemExtraProperty("activecategories");
			if (!Utils.isNullOrEmpty(activeCategories)) {
				// "*" turns on every item and records each in userSliderItems.
				if (activeCategories.equalsIgnoreCase("*")) {
					for (SliderItem sliderItem : sliderItems) {
						sliderItem.setSelected(true);
						userSliderItems.put(sliderItem.getId(), sliderItem.getId());
					}
				} else {
					// Splits on commas followed by optional spaces, e.g. "2, 5, 9" gives ids 2, 5
					// and 9.
					final String[] activeCategoriesArray = activeCategories.split(",\\s*");
					
					List<Integer> activeCats = new ArrayList<Integer>();
					// One try wraps the whole loop, so an unparsable entry stops parsing: "2, 5,
					// x, 9" keeps 2 and 5 and drops 9.
					try {
						for (int a = 0; a < activeCategoriesArray.length; a++) {
							activeCats.add(Integer.parseInt(activeCategoriesArray[a]));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					for (SliderItem sliderItem : sliderItems) {
						for(int j = 0; j < activeCats.size(); j++) {							
							if (sliderItem.getId() == activeCats.get(j)) {
								sliderItem.setSelected(true);
								userSliderItems.put(sliderItem.getId(), sliderItem.getId());
								break;
							}
						}						
					}
				}
			}
			
			final Activity mapActivity = sliderMenuMap.getMapActivity();
			if(mapActivity == null) {
				return null;
			} else {
				// A new adapter is made on each run, replacing the one built by the constructor.
				sliderMenuAdapter = new SliderAdapter(mapActivity);
				return sliderMenuAdapter;
			}
			
		}
		
		@Override
		protected void onPostExecute(ListAdapter adapter) {
			super.onPostExecute(adapter);
			
			// listView is null when prepareSliderMenu found no LinearLayout menu; then nothing is
			// bound and the else branch hides only a menu it found.
			if (adapter != null && listView != null) {
				
				 listView.setAdapter(adapter);
			        listView.setVisibility(View.VISIBLE);
			        listView.setBackgroundColor(bgColor);
			        listView.bringToFront();
			        
			        if (sliderItems != null && sliderItems.size() > 0) {
	    				//set up Slider Item overlays
	    				sliderMenuMap.setupSliderItemOverlays();
			        }
	    			
	    			sliderMenuMap.setupSliderMapListener();
			        
			        
			        // Arrow buttons
			        listView.leftArrow = (ImageView) sliderMenu.findViewById(R.id.left_arrow);
			        listView.rightArrow = (ImageView) sliderMenu.findViewById(R.id.right_arrow);
			        listView.leftArrowBackground = (FrameLayout) sliderMenu.findViewById(R.id.left_arrow_background);
			        listView.rightArrowBackground = (FrameLayout) sliderMenu.findViewById(R.id.right_arrow_background);
			        
			        final int mapId = sliderMenuMap.getMapId();

			        // White arrows on black are the defaults; the item properties FilterArrowColor
			        // and FilterArrowBackgroundColor override them.
			        int arrowColor = Color.WHITE;
			        int arrowBackgroundColor = Color.BLACK;
			        
			        final Item item = ItemManager.getItemForId(mapId);
			        String arrowColorString = item.getItemExtraProperty("FilterArrowColor");
			        if(!Utils.isNullOrEmpty(arrowColorString)) {
			        	arrowColor = ColorService.getColorInt(arrowColorString);
			        }
			        String arrowBackgroundColorString = item.getItemExtraProperty("FilterArrowBackgroundColor");
			        if(!Utils.isNullOrEmpty(arrowBackgroundColorString)) {
			        	arrowBackgroundColor = ColorService.getColorInt(arrowBackgroundColorString);
			        }
			        
			        listView.leftArrow.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
			        listView.leftArrow.setAlpha(1.0f);
			        listView.leftArrowBackground.setBackgroundColor(arrowBackgroundColor);
			        // Arrow backgrounds are half transparent while the arrows stay opaque.
			        listView.leftArrowBackground.setAlpha(0.5f);
			        
			        listView.rightArrow.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
			        listView.rightArrow.setAlpha(1.0f);
			        listView.rightArrowBackground.setBackgroundColor(arrowBackgroundColor);
			        listView.rightArrowBackground.setAlpha(0.5f);
			        
			        Item slidersItem = ItemManager.getItemForId(mapId);
			        int sliderImgHeight = 0;
			        int spaceBetweenImages = 0;
			        // A missing size leaves 0, which getSliderIconHeight turns into the 48 dp
			        // default; a non-numeric size throws from parseInt here.
			        if (slidersItem.getItemExtraProperty(SLIDER_MENU_ICON_SIZE_SETTING) != null) {
				        sliderImgHeight = Integer.parseInt(slidersItem.getItemExtraProperty(SLIDER_MENU_ICON_SIZE_SETTING));
			        }
			         
			        // One tap scrolls by one icon in pixels, e.g. 48 dp on a density 2 screen is
			        // 96 px; spacing stays 0.
			        final int scrollAmount = getSliderIconHeight(sliderImgHeight) + spaceBetweenImages;
			        listView.rightArrowBackground.setOnClickListener(new View.OnClickListener()
			        {
			        	@Override
			        	public void onClick(View v)
			        	{
			        		listView.handleRightScrollButton(scrollAmount);
			        	}
			        });

			        listView.leftArrowBackground.setOnClickListener(new View.OnClickListener()
			        {
			        	@Override
			        	public void onClick(View v)
			        	{
			        		listView.handleLeftScrollButton(scrollAmount);
			        	}
			        });
			        int width = DeviceInfo.getScreenWidth();
			        // Shows the right arrow when the buttons overflow the screen by more than 20
			        // px, e.g. 10 items of 120 px give 1200 > 1080 + 20; the left arrow is not
			        // made visible here.
			        if ((sliderItems.size() * iconHeight) > (width + 20))
			        {
				        listView.rightArrowBackground.setVisibility(View.VISIBLE);
				        listView.rightArrowBackground.bringToFront();
				        listView.rightArrow.setVisibility(View.VISIBLE);
				        listView.rightArrow.bringToFront();
			        }
				
			} else {
				if (sliderMenu != null) {
					sliderMenu.setVisibility(LinearLayout.GONE);
				}
			}
			// Runs whether or not the menu was bound, so selected categories show on the map even
			// when the menu is hidden.
			for (SliderItem sliderItem : sliderItems) {
				if (sliderItem.isSelected()) {
					sliderMenuMap.showLocationsForSliderItem(sliderItem.getId());
				}
			}
		}
		
    
	}
}
