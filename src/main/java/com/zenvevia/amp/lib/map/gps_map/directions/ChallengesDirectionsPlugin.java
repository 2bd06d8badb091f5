/*
 * Runs the challenge view of a GPS map. init wires the map/list toggle colors and footer views
 * from the launching intent. populateDirectionsList loads a challenge's objectives, writes a
 * LOCKED or UNLOCKED status for each unfinished one, and fills the list on the UI thread.
 * resumeMap refreshes the "N more" footer and moves the camera along the tour. The public static
 * flags showNextObjective and isobjectiveDetailViewLoaded can be set from anywhere and are
 * consumed and reset by resumeMap, which uses them to choose which marker's info window to open.
 * Once no objectives remain, resumeMap either slides up a result banner or starts
 * ChallengeCompletionActivity and finishes the host activity.
 */
package com.zenvevia.amp.lib.map.gps_map.directions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.challenge.ChallengeCompletionActivity;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveDBManager;
import com.zenvevia.amp.lib.challenge.ChallengeObjectiveManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.DirectionsPolyline;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.TourService;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.locations.LocationDelegate;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class ChallengesDirectionsPlugin extends AmpMapPlugin implements MapPlugin {
	private static final String TAG = "ChallengesDirectionsPlugin";
	/**
	 * True while the text list is shown instead of the map; only the switch button's click handler
	 * changes it.
	 */
	private boolean viewingTextDirections;
	/**
	 * Setting this before the map resumes makes resumeMap advance the tour index by one and frame
	 * the new current and next locations.
	 */
	public static boolean showNextObjective;
	/**
	 * Setting this before the map resumes makes resumeMap reopen the next objective's info window
	 * without advancing the tour.
	 */
	public static boolean isobjectiveDetailViewLoaded;
	
	private TextView objectivesCount_tv;
	private LinearLayout bottomBarLL;
	
	private LocationDelegate locationDelegate;
	/**
	 * Volatile so a polyline stored from one thread is seen by readers on another; this class only
	 * stores and returns it.
	 */
	private volatile DirectionsPolyline directionsPolyline;
	/**
	 * Raised by populateDirectionsList for each PASSED or FAILED objective, then saved as the
	 * challenge's completed count.
	 */
	private int objectivesCompletedCount = 0;
	
	private View view;
    private MapController mapController;

	/**
	 * In dp; resumeMap converts it to pixels before using it as the camera inset.
	 */
	private static final float TOUR_LOCATION_PX_PADDING = 100;
	/**
	 * Set when the user closes the result banner, so the five-second timer does not start a second
	 * slide-down.
	 */
	private boolean isCancelAnim;
	
	/**
	 * No-arg constructor for injection; all view and map wiring waits for init.
	 */
	@Inject
	public ChallengesDirectionsPlugin(){}	
	
    /**
     * Must run before any other method, since view, mapController and locationDelegate are only
     * set here. The activity must implement HasActivityComponent, otherwise the cast throws
     * ClassCastException.
     */
    public void init(Activity activity, View view, MapController mapController, LocationDelegate locationDelegate) {
        super.init(activity);
        ((HasActivityComponent) activity).getComponent().inject(this);

        this.view = view;
        this.mapController = mapController;
        this.locationDelegate = locationDelegate;

		// map/list toggle buttons
		SegmentedControlButton mapToggleButton = (SegmentedControlButton) view.findViewById(R.id.mapToggle);

		// The map toggle starts checked, matching the map being shown first.
		mapToggleButton.setChecked(true);
		
		SegmentedControlButton listToggleButton = (SegmentedControlButton) view.findViewById(R.id.listToggle);
		// All four color names come from the launching intent's extras, so both toggles share one
		// color scheme.
		String color = SettingsManager.getStringSetting(activity.getIntent().getExtras(), "ButtonColor");
		String highlightColor = SettingsManager.getStringSetting(activity.getIntent().getExtras(), "ButtonPressedColor");
		String textColor = SettingsManager.getStringSetting(activity.getIntent().getExtras(), "ButtonTextColor");
		String highlightTextColor = SettingsManager.getStringSetting(activity.getIntent().getExtras(), "ButtonPressedTextColor");

		int colorVal = ColorService.getColorInt(color);
		int colorHighlightVal = ColorService.getColorInt(highlightColor);
		int colorTextVal = ColorService.getColorInt(textColor);
		int colorTextHighlightVal = ColorService.getColorInt(highlightTextColor);

		// Highlight colors go first and normal colors second, for both the background pair and the
		// text pair.
		mapToggleButton.setColors(colorHighlightVal, colorVal,
				colorTextHighlightVal, colorTextVal);
		listToggleButton.setColors(colorHighlightVal, colorVal,colorTextHighlightVal, colorTextVal);
				
		bottomBarLL = (LinearLayout) view.findViewById(R.id.directions_toggle_layout);
		objectivesCount_tv = (TextView) view.findViewById(R.id.objectives_count_tv);		

    }

    @Override
    public void loadMap() {
        // Info windows stay disabled; resumeMap opens them itself through
        // MapMarker.showInfoWindow.
        locationDelegate.setInfoWindowEnabled(false);
    }

    @Override
    public void resumeMap() {        

       // Totals are keyed by the map id and read from ChallengeObjectiveManager, where
       // populateDirectionsList stored the completed count.
       int totalCount = ChallengeObjectiveManager.getTotalCount(ChallengesDirectionToolbarPlugin.getMapId());
       int completedCount = ChallengeObjectiveManager.getCompletedObjectives(ChallengesDirectionToolbarPlugin.getMapId()); 
       
       LOG.INSTANCE.i("totalCount=" + totalCount + ","
				+ "completedObjectives=" + completedCount
				+ ", total=" + (totalCount - completedCount));
      
       // For example, 5 objectives with 2 completed shows "3 more".
       objectivesCount_tv.setText((totalCount - completedCount)+ " more");
		
		if (showNextObjective) {
    		// Both flags are cleared first, so one request triggers one advance only.
    		showNextObjective = false;
    		isobjectiveDetailViewLoaded = false;
    		// The index moves before the locations are read, so the current location is the newly
    		// reached objective and the next one follows it.
    		TourService.incrementIndexInTour();

    		//move map here
    		AmpLocation currentLoc = TourService.getCurrentTourLocation();
    		AmpLocation nextLoc = TourService.getNextTourLocation();

    		// Both lookups being null means the index has passed the end of the tour, so nothing
    		// is framed.
    		if(currentLoc == null && nextLoc == null){
    			//tour must be over
                return;
    		}
    		
    		LOG.INSTANCE.e("showNextObjective index=" + TourService.getIndexInTour());
    		
    		LatLngPair currentPair = new LatLngPair(currentLoc.getLatitude(), currentLoc.getLongitude());
    		if(nextLoc != null){
    			// The objective list is indexed by tour position, so index + 1 must refer to the
    			// same objective as nextLoc.
    			Item item = ChallengeObjectiveManager.getObjectiveItemArray(ChallengesDirectionToolbarPlugin.getMapId()).get(TourService.getIndexInTour() + 1);
        		LatLngPair nextPair = new LatLngPair(nextLoc.getLatitude(), nextLoc.getLongitude());
        		MapMarker m = getChallengeMarker(item, nextPair, TourService.getIndexInTour() + 1);
        		// For example, 100 dp at density 2 gives a 200 px inset around both points.
        		int tileInsetPx = (int) PxConverter.convertDpToPixel(TOUR_LOCATION_PX_PADDING);
    			getMapController().animateCamera(currentPair, nextPair, tileInsetPx);
    			m.showInfoWindow();
    		}
    	}
		else if(isobjectiveDetailViewLoaded){
			LOG.INSTANCE.e("isobjectiveDetailViewLoaded index=" + TourService.getIndexInTour());
			isobjectiveDetailViewLoaded = false;

			AmpLocation nextLoc = TourService.getNextTourLocation();
			int nextI = TourService.getIndexInTour() + 1; 
			if(nextLoc != null){
    			LatLngPair nextPair = new LatLngPair(nextLoc.getLatitude(), nextLoc.getLongitude());
    			Item item = ChallengeObjectiveManager.getObjectiveItemArray(ChallengesDirectionToolbarPlugin.getMapId()).get(nextI);
        		MapMarker m = getChallengeMarker(item, nextPair, nextI);
    			m.showInfoWindow();
    		}
		}
	   	 
		// The adapter stays null until populateDirectionsList has run, so the completion check
		// below waits for the list to be filled.
		ListView list = (ListView) view.findViewById(R.id.directions_list);
		if(((BaseAdapter) list.getAdapter()) != null){
		    ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		    
		    // if challenge completed show image
			if(totalCount - completedCount == 0 
					&& ChallengeObjectiveManager.isDisplayImageOnChallengeCompletion()){
			    
			    // The map id doubles as the challenge item id here.
			    Item item = ItemManager.getItemForId(ChallengesDirectionToolbarPlugin.getMapId());
				// reset the flag so the completion view is only shown once
			 	ChallengeObjectiveManager.setDisplayImageOnChallengeCompletion(false);
    			// A "true" value (any case) keeps the user on the map with the animated banner;
    			// any other value leaves for the completion screen.
    			if(item.getItemExtraProperty("DisplayImageOnChallengeCompletion") != null && 
			    		item.getItemExtraProperty("DisplayImageOnChallengeCompletion").equalsIgnoreCase("true")){
			    	
			    	setAnimations(item);
			    }else{
			    	Intent chabllengeCompletedIntent = new Intent(getActivity(), ChallengeCompletionActivity.class);
					chabllengeCompletedIntent.putExtra("Item", item);
					chabllengeCompletedIntent.putExtra("Id", item.getId());
					// finish removes this activity, so going back does not return to the finished
					// challenge map.
					getActivity().startActivity(chabllengeCompletedIntent);
					getActivity().finish();
			    }					
			}
		}
    }

    @Override
    public void pauseMap() {
    	
    }

    @Override
    public void mapLoaded() {    	
    }

	@Override
	public void onDestroyView() {

	}
    
	@Override
	public void onDestroy() {

	}

    @Override
    public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo info) {
        return false;
    }

    /**
     * Stores the challenge's objective list, then runs the status pass, footer styling and adapter
     * setup together on the UI thread, because they touch views.
     */
    protected void populateDirectionsList(Track walkingTrack, final String fromText, final String toText, final int startingPoint){
		
		final ListView list = (ListView) view.findViewById(R.id.directions_list);
		final List<Item> array = ItemManager.getChallengeMenuItem(ChallengesDirectionToolbarPlugin.getMapId());
			
		final Item item = ItemManager.getItemForId(ChallengesDirectionToolbarPlugin.getMapId());
		final int itemId = item.getId(); 
		
		// Stored before the UI pass so ChallengeObjectiveManager lookups, such as those in
		// resumeMap, see this same list.
		ChallengeObjectiveManager.setObjectivesItemArray(itemId, array);
		
    	getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				for(int i=0; i <array.size() ; i++){
					int objective_Id = array.get(i).getId();
					String currentObjectiveStatus = ChallengeObjectiveDBManager.getObjectiveStatusValue(objective_Id);
					if(currentObjectiveStatus != null){
						// Only PASSED and FAILED count as completed; every other status, including
						// null, goes through checkGPS, which writes a new status row.
						if(currentObjectiveStatus.equalsIgnoreCase("PASSED") || currentObjectiveStatus.equalsIgnoreCase("FAILED")){
							objectivesCompletedCount++;
						}
						else{
							checkGPS(array.get(i), objective_Id, itemId, i);
						}	
					}else{
						checkGPS(array.get(i), objective_Id, itemId, i);
					}
				}
				
							
				String footerTextFrColor = item.getItemExtraProperty("FooterTextColor");
		    	// With no FooterTextColor set, the footer text falls back to white.
		    	if(Utils.isNullOrEmpty(footerTextFrColor)){
		    		objectivesCount_tv.setTextColor(Color.WHITE);
		    	}else{
		    		objectivesCount_tv.setTextColor(ColorService.getColorInt(footerTextFrColor));
		    	}
		    	
		    	String footerBckGrndColor = item.getItemExtraProperty("FooterBackgroundColor");
		    	// The footer background uses the item's FooterBackgroundColor, then the app's
		    	// TitleBarBackgroundColor, then black.
		    	if(Utils.isNullOrEmpty(footerBckGrndColor)){
		    		String titlebarBackgroundColorString = SettingsManager.getAppDomainSetting("TitleBarBackgroundColor");

		    		if(titlebarBackgroundColorString != null && titlebarBackgroundColorString.trim().length() > 0) {
		    			int titlebarBackgroundColor = ColorService.getColorInt(titlebarBackgroundColorString);
		    			bottomBarLL.setBackgroundColor(titlebarBackgroundColor);
		    		} else {
		    			bottomBarLL.setBackgroundColor(Color.BLACK);
		    		}
		    	}else{
		    		bottomBarLL.setBackgroundColor(ColorService.getColorInt(footerBckGrndColor));
		    	}
		    	
		    	// Saved so resumeMap can compute the remaining count later.
		    	ChallengeObjectiveManager.setCompletedObjectives(itemId, objectivesCompletedCount);
				LOG.INSTANCE.i("totalCount=" + array.size() + ","
						+ "objectivesCompletedCount=" + objectivesCompletedCount
						+ ", total=" + (array.size() - objectivesCompletedCount));
				
				// For example, 6 objectives with 4 completed gives "2 more".
				objectivesCount_tv.setText((array.size()- objectivesCompletedCount)+ " more");
		    	
				ChallengeObjectiveMenuAdapter adapter = new ChallengeObjectiveMenuAdapter(getActivity(), item, array, false);
				list.setAdapter(adapter);
			}
    	});
    }
    
    /**
     * Chooses the status to store for one unfinished objective. When the tracker status is null or
     * PASSED and ordering is required, the first objective (listIndex 0) becomes UNLOCKED and
     * later ones keep their stored status, or become LOCKED if they have none. Without ordering
     * they are UNLOCKED. Any other tracker status stores LOCKED.
     */
    private void checkGPS(Item objectiveItem, int objective_Id, int chapter_ID, int listIndex){
    	String objectiveStatus = ChallengeObjectiveManager.checkGPSTracker(getActivity(), objectiveItem, TAG);
    	// Read from the database before any insert, so it holds the prior stored status.
    	String objectStatus = ChallengeObjectiveDBManager.getObjectiveStatusValue(objectiveItem.getId());
        if(objectiveStatus == null){
        	// if status = null & ordering required, for first objective in a chapter, it will be unlocked irrespective of statuses
        	if(NavigationManagerImpl.ObjectiveCompletionOrderingRequired){
        		if(listIndex == 0){
        			ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "UNLOCKED", -1, -1, false);
        		}else{
        			if(objectStatus != null){
        				ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, objectStatus, -1, -1, false);
        			}else
        				ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "LOCKED", -1, -1, false);
        		}
        	}else{
        		ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "UNLOCKED", -1, -1, false);
        	}
    	}else if(objectiveStatus.equalsIgnoreCase("PASSED")){
    		if(NavigationManagerImpl.ObjectiveCompletionOrderingRequired){
    			if(listIndex == 0){
        			ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "UNLOCKED", -1, -1, false);
        		}else{
        			if(objectStatus != null){
        				ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, objectStatus, -1, -1, false);
        			}else
        				ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "LOCKED", -1, -1, false);
        		}
        	}else{
        		ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "UNLOCKED", -1, -1, false);
        	}
    	}else
    		ChallengeObjectiveDBManager.insertIntoObjectivesTable(objective_Id, chapter_ID, "LOCKED", -1, -1, false);
    }	    
    
   /**
    * Travel mode 1 maps to walk, 2 to bike ride and 3 to drive; any other mode gives "none". Empty
    * text returns empty without formatting. For example, "12 mins" with mode 1 fills the template
    * with "12 mins" and "walk".
    */
   protected String getDurationString(String durationText, int travelMode) {
    	if(durationText.equals("")) {
    		return "";
    	}
    	
    	String modeText = "none";
    	if(travelMode == 2) {
    		modeText = "bike ride";
    	} else if(travelMode == 1) {
    		modeText = "walk";
    	} else if(travelMode == 3) {
    		modeText = "drive";
    	}    	
    	
    	return String.format(LibraryApplication.context.getString(R.string.directions_duration_string), durationText, modeText);
    }
    
    /**
     * Only shows the toggle bar and wires its button when the layout contains the bar.
     */
    protected void setupDirectionsListToggle(){
    	LinearLayout directionsToggle = (LinearLayout) view.findViewById(R.id.directions_toggle_layout);
    	if(directionsToggle != null){
    		directionsToggle.setVisibility(View.VISIBLE);
    		setupDirectionsGroup();
    	}
    }
    
    /**
     * The button's label names the view it will switch to. Pressing it while it reads "map" shows
     * the map with the prev/next buttons, and relabels it "list". Otherwise it shows the list,
     * hides the walking text and makes the prev/next buttons invisible.
     */
    protected void setupDirectionsGroup() {
		final AmpButton switchSegmentButton = (AmpButton) view.findViewById(R.id.map_list_switch);
		switchSegmentButton.setVisibility(View.VISIBLE);
	
		final ImageButton prevButton = (ImageButton) getView().findViewById(R.id.prev_tour_button);
		final ImageButton nextButton = (ImageButton) getView().findViewById(R.id.next_tour_button);

		final ListView directionsList = (ListView) view.findViewById(R.id.directions_list);
		final TextView direcitonsText = (TextView) view.findViewById(R.id.walking_dir_text);

		switchSegmentButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(switchSegmentButton.getText().equals(LibraryApplication.context.getResources().getString(R.string.map))){
					switchSegmentButton.setText(R.string.list);
					
					viewingTextDirections = false;
					// showLandmark is called on the delegate each time the map view is restored.
					locationDelegate.showLandmark();		
					directionsList.setVisibility(View.GONE);

					prevButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.VISIBLE);
				}else{
					switchSegmentButton.setText(R.string.map);
					
					viewingTextDirections = true;
					directionsList.setVisibility(View.VISIBLE);
					direcitonsText.setVisibility(View.GONE);

					prevButton.setVisibility(View.INVISIBLE);
					nextButton.setVisibility(View.INVISIBLE);
				}		
			}
		});
	}
	
    /**
     * Empty hook that subclasses may override.
     */
    protected void setupDirectionsListBackground(View directionsToggle) {}
    
	protected View getView(){
		return view;
	}
	
	protected MapController getMapController(){
		return mapController;
	}
	
	protected LocationDelegate getLocationDelegate(){
		return locationDelegate;		
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public void onLowMemory() {

	}

	public DirectionsPolyline getDirectionsPolyline() {
		return directionsPolyline;
	}
	
	public void setDirectionsPolyline(DirectionsPolyline directionsPolyline) {
		this.directionsPolyline = directionsPolyline;
	}

	public boolean isViewingTextDirections() {
		return viewingTextDirections;
	}
    
   /**
    * Adds a marker for an objective using its challenge's pin images. A LOCKED status uses
    * MapPinLocked, and any other non-empty status uses MapPinUnlocked. A null or empty status adds
    * nothing and returns null. The marker's item id comes from the tour location at the same
    * position.
    */
   private MapMarker getChallengeMarker(Item selectedObjectiveItem, LatLngPair latLng, int selectedObjectiveItemPos) {
    	Item challengeItem = ItemManager.getItemForId(selectedObjectiveItem.getParentId());
    	String currentObjectiveStatus = ChallengeObjectiveDBManager.getObjectiveStatusValue(selectedObjectiveItem.getId());
		MapMarker m = null;
		if (!Utils.isNullOrEmpty(currentObjectiveStatus)) {
    		if (currentObjectiveStatus.equalsIgnoreCase("LOCKED")) {
    			String markerNameStrLocked = challengeItem.getItemExtraProperty("MapPinLocked");
    			Bitmap bitmapMarkerLocked =  checkMarkerDimension(markerNameStrLocked);
    			m = getLocationDelegate().addMarkerChallenge(selectedObjectiveItem.getName(), TourService.getTourLocations().get(selectedObjectiveItemPos).getItemId(), latLng, bitmapMarkerLocked);
			} else {
				String markerNameStrUnloked = challengeItem.getItemExtraProperty("MapPinUnlocked");
				Bitmap bitmapMarkerUnlocked =  checkMarkerDimension(markerNameStrUnloked);
				m = getLocationDelegate().addMarkerChallenge(selectedObjectiveItem.getName(), TourService.getTourLocations().get(selectedObjectiveItemPos).getItemId(), latLng, bitmapMarkerUnlocked);
			}
    	}		
		return m;
	}
    
    /**
     * Scales the pin so its longer side equals MapPinMaxDimension dp (default 30), keeping the
     * aspect ratio. Returns null when the name is empty, and the pin unscaled when it already fits. At density 2, 30
     * dp is 60 px, so a 120x80 pin becomes 60x40. Square pins take the height branch.
     */
    private Bitmap checkMarkerDimension(String markerName){
    	String maxDimString = SettingsManager.getAppDomainSetting("MapPinMaxDimension");
    	// A non-numeric MapPinMaxDimension value makes parseFloat throw NumberFormatException.
    	float maxImageDimension = Utils.isNullOrEmpty(maxDimString)? 30 : Float.parseFloat(maxDimString);
    	int scaleDimension = (int)PxConverter.convertDpToPixel(maxImageDimension);
    	if(!Utils.isNullOrEmpty(markerName)){
    		// The cast requires the found drawable to be a BitmapDrawable.
    		BitmapDrawable bdrawable = (BitmapDrawable)ImageFinder.getDrawable(ImageFinder.getImageName(markerName), markerName);
    		Bitmap bitmap = bdrawable.getBitmap();
    		int pinWidth = bitmap.getWidth();
    		int pinHeight = bitmap.getHeight();
    			
    		if(pinWidth > pinHeight){
				if(pinWidth > scaleDimension){
    				int width= scaleDimension;
    				int height =(int)((float)width/pinWidth*pinHeight);
    				Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
    				return resizedBitmap; 	
    			} else return bitmap;
			} else if(pinHeight > scaleDimension){
				int height= scaleDimension;
				int width =(int)((float)height/pinHeight*pinWidth);
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
				return resizedBitmap;    				    				
			}	else return bitmap;
    	} else return null;
    	
    }
    
    /**
     * Shows the success or failure image in a banner that slides up and slides off after five
     * seconds, or sooner if closed. Success means the percentage of PASSED objectives meets
     * CompletionPercentageRequirement.
     */
    private void setAnimations(final Item challengeItem) {
    
    	final Animation alphaSlideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_on_up);
    	final Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.challenge_slide_off_down);
    	
    	// Without the property the requirement is 0, so any result counts as success.
    	int completionPercentReqrmnt = 0;
    	String completionPercentString = challengeItem.getItemExtraProperty("CompletionPercentageRequirement");
    	if(completionPercentString != null){
    		completionPercentReqrmnt = Integer.parseInt(challengeItem.getItemExtraProperty("CompletionPercentageRequirement"));
    	}   	
    	
    	int totalPassedObjectives = 0;
    	// Only PASSED is counted here, so FAILED objectives complete the challenge without adding
    	// to the percentage.
    	for(int i=0; i<ChallengeObjectiveManager.getTotalCount(challengeItem.getId()); i++){
    		Item objItem = ChallengeObjectiveManager.getObjectiveItemArray(challengeItem.getId()).get(i);
 			int objID = objItem.getId();
    		String status = ChallengeObjectiveDBManager.getObjectiveStatusValue(objID);
 			if(status != null && status.equalsIgnoreCase("PASSED")){
 			  totalPassedObjectives++;
 			 }
    	}
    	// Integer division truncates: 2 of 3 passed gives 66, and 3 of 4 gives 75. The total count
    	// must be nonzero.
    	int userCompletionPercent = (totalPassedObjectives*100)/ChallengeObjectiveManager.getTotalCount(challengeItem.getId());
    	if(userCompletionPercent >= completionPercentReqrmnt){
    		final String successImageUrl = challengeItem.getItemExtraProperty("SuccessImageUrl");
    		// A missing URL leaves the image view without a background, but the banner still
    		// shows.
    		if(successImageUrl != null){
    			ImageFinder.getDrawable(successImageUrl, new ImageFinder.DrawableLoadedListener() {
            		 
    	            @Override
    	            public void onDrawableLoaded(Drawable d) {
    	              DrawableWrapper.setBackgroundDrawable((ImageView)getView().findViewById(R.id.challenge_objective_status_iv), d);
    	 	        }
    	 	     });
    		}
    	}else{
    		final String failureImageUrl = challengeItem.getItemExtraProperty("FailureImageUrl");
    		if(failureImageUrl != null){
    			ImageFinder.getDrawable(failureImageUrl, new ImageFinder.DrawableLoadedListener() {
                  
    	            @Override
    	            public void onDrawableLoaded(Drawable d) {
    	            	DrawableWrapper.setBackgroundDrawable((ImageView)getView().findViewById(R.id.challenge_objective_status_iv), d);
    	 	        }
    	 	     });
    		}
    	}
    	
    	// This local view shadows the field and refers only to the banner layout.
    	final RelativeLayout view = (RelativeLayout) getView().findViewById(R.id.challenge_objective_status_layout);
    	view.setVisibility(View.VISIBLE);
    	
    	view.startAnimation(alphaSlideUpAnimation);
    	final ImageView closeImgView = (ImageView) getView().findViewById(R.id.challenge_objective_status_close_iv);
    	closeImgView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View arg0) {
    			// The flag stops the pending timer from starting the slide-down a second time.
    			isCancelAnim = true;
				view.startAnimation(slideDownAnimation);
    	    }
    	});
    	    	
    	alphaSlideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				
				// hide the completion view after five seconds unless closed by the user
				new CountDownTimer(5000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						if (!isCancelAnim) {
							view.startAnimation(slideDownAnimation);
						}
					}
				}.start();

			}
		});  
    
	    // When the slide-down ends, the close icon, status image and banner are hidden and the
	    // finished animation is cleared from the layout.
	    slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				((ImageView)getView().findViewById(R.id.challenge_objective_status_close_iv)).setVisibility(View.GONE);
				((ImageView)getView().findViewById(R.id.challenge_objective_status_iv)).setVisibility(View.GONE);
				view.setVisibility(View.GONE);
				view.clearAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}

			@Override
			public void onAnimationStart(Animation arg0) {
											
			}
		});
    
	}
}
