/*
 * Holds one augmented-reality point of interest built from a schedule event: its name, map
 * position, date range and display settings for a 2D label. The constructor finds the item the
 * event belongs to and reads the label's extra properties from it. Missing values fall back to
 * defaults. It ends by starting an asynchronous image load. Renderers read the results through the
 * getters, and poiBitmap stays null until that load finishes.
 */
package com.zenvevia.amp.ar_library.ar.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Date;

public class ARPoint {
	private static final String TAG = ARPoint.class.getName();
	
	/**
	 * The object's name.
	 */
	String name;

	/**
	 * Its geographical location.
	 */
	Location location;
	
	/**
	 * The resource id used for this POI.
	 */
	int poiImage;
	
	/**
	 * Label image delivered by the asynchronous load in setBitmap; null until the load completes
	 * or when no label URL is configured.
	 */
	Bitmap poiBitmap;
	
	private Context _ctx;
	
	private Date startDate;
	private Date endDate;
	
	private Event event;
	
	//extra property fields
	private float AR2DScale;
	/**
	 * Pulled from the item's extra properties or from settings in the constructor; these fields
	 * are not changed afterwards.
	 */
	private int AR2DHideDistance;
	private int AR2DLocationTextColor;
	private int AR2DCurrentEventTextColor;
	private int AR2DNextEventTextColor;
	private int AR2DNextEventHours;
	private int AR2DAltitude;
	private int AR2DMinScaleDistance;
	private float AR2DMinScaleFactor;
	private boolean AR2DShowLabelText;
	private String AR2DTextJustification;
    private String AR2DLabelImageUrl;
	// Constructor
	public ARPoint(Context ctx, String inName, double latitude, double longitude, double altitude, int inPoiImage, Date StartDate, Date EndDate,Event event) {
		// Set values
		this.name = inName;
		// The Location's provider string is the point's name; the altitude argument is not applied
		// here, so the Location keeps its default altitude.
		location = new Location(inName);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		poiImage = inPoiImage;
		_ctx = ctx;
		
		startDate = StartDate;
		endDate = EndDate;
		this.event = event;
		
		Item i = null;
		
		// Prefers the item of the event's location and falls back to the event's own item when
		// that lookup returns an item with id 0. The code treats id 0 as "not found". The event
		// must be non-null, and the lookup is expected never to return null.
		if(event.getLocation()!=null){
			i = ItemManager.getItemForId(event.getLocation().getItemId());
			if(i.getId() == 0){
				i = ItemManager.getItemForId(event.getItemId());
			}
		}else{
			i = ItemManager.getItemForId(event.getItemId());
		}
		//pull all extra properties here
	    String scale = i.getItemExtraProperty("AR2DScale");
	    // A missing or empty scale becomes 0.75; a non-numeric value makes parseFloat throw
	    // NumberFormatException.
	    if (Utils.isNullOrEmpty(scale)){
	            scale = ".75";
            AR2DScale = Float.parseFloat(scale);
        }else{
            AR2DScale = Float.parseFloat(scale);
        }
	    
	    // Location altitude plus the item's AR2DAltitude offset in meters, converted to feet after
	    // truncation, for example 10 m gives (int)(10 * 3.2808) = 32.
	    AR2DAltitude = (int) location.getAltitude();
		AR2DAltitude += i.getItemExtraProperty("AR2DAltitude", 0);
		
		// meters to feet
		AR2DAltitude = (int)(AR2DAltitude*3.2808);
		
		// Read from settings keyed by the event's item id, not by the resolved item, with 0 as the
		// default.
		AR2DHideDistance = SettingsManager.getIntegerSetting(event.getItemId(), "AR2DHideDistance", 0);
        AR2DLabelImageUrl = i.getItemExtraProperty("AR2DLabelImageUrl");

        // Both minimum-scale values default to 0 when blank; non-numeric text throws from parseInt
        // or parseFloat.
        String scaleDistanceString = i.getItemExtraProperty("AR2DMinScaleDistance");
        if (Utils.isNullOrEmpty(scaleDistanceString)){
            scaleDistanceString = "0";
            AR2DMinScaleDistance = Integer.parseInt(scaleDistanceString);
        }else{
            AR2DMinScaleDistance = Integer.parseInt(scaleDistanceString);
        }

        String scaleFactorString = i.getItemExtraProperty("AR2DMinScaleFactor");
        if (Utils.isNullOrEmpty(scaleFactorString)){
            scaleFactorString = "0";
            AR2DMinScaleFactor = Float.parseFloat(scaleFactorString);
        }else{
            AR2DMinScaleFactor = Float.parseFloat(scaleFactorString);
        }
		
		
		String color = i.getItemExtraProperty("AR2DLocationTextColor");
		// Blank or whitespace-only color text falls back to opaque black; any other text goes
		// through ColorService.
		if(color == null || color.trim().length() <= 0){
			AR2DLocationTextColor = 0xff000000;  //set default
		}else{
			AR2DLocationTextColor = ColorService.getColorInt(color);
		}		
		
		color = i.getItemExtraProperty("AR2DCurrentEventTextColor");
		if(color == null || color.trim().length() <= 0){
			AR2DCurrentEventTextColor = 0xff000000;  //set default
		}else{
			AR2DCurrentEventTextColor = ColorService.getColorInt(color);
		}
		
		color = i.getItemExtraProperty("AR2DNextEventTextColor");
		if(color == null || color.trim().length() <= 0){
			AR2DNextEventTextColor = 0xff000000;  //set default
		}else{
			AR2DNextEventTextColor = ColorService.getColorInt(color);
		}
		
		// Label text is hidden unless the item opts in, the next-event window defaults to 6 hours,
		// and justification defaults to "center".
		AR2DShowLabelText = i.getItemExtraPropertyBool("AR2DShowLabelText", false);
		
		AR2DNextEventHours = i.getItemExtraProperty("AR2DNextEventHours", 6);
		
		AR2DTextJustification = i.getItemExtraProperty("AR2DTextJustification");
		if(Utils.isNullOrEmpty(AR2DTextJustification)){
			AR2DTextJustification = "center";
		}

		// Must run after AR2DLabelImageUrl is read above, since setBitmap reads it.
		setBitmap();

		Log.d(TAG, "AR2DAltitude=" + AR2DAltitude + "--" + 
				"AR2DHideDistance=" + AR2DHideDistance + "--" + 
				"AR2DLocationTextColor=" + AR2DLocationTextColor + "--" + 
				"AR2DCurrentEventTextColor=" + AR2DCurrentEventTextColor + "--" + 
				"AR2DNextEventTextColor=" + AR2DNextEventTextColor + "--" + 
				"AR2DMinScaleDistance=" + AR2DMinScaleDistance + "--" + 
				"AR2DMinScaleFactor=" + AR2DMinScaleFactor + "---" + 
				"AR2DNextEventHours=" + AR2DNextEventHours + "--" + 
				"AR2DShowLabelText=" + AR2DShowLabelText + "--" +
				"AR2DLabelImageUrl=" + AR2DLabelImageUrl
		);
	}
	/**
	 * Starts loading the label image into poiBitmap without blocking, so getPoiBitmap may return
	 * null for a while after construction. It does nothing when no label URL is set.
	 */
	private void setBitmap() {
        if (Utils.isNullOrEmpty(AR2DLabelImageUrl)) {
            return;
        }

        // Looks for an image bundled with the app, named after the URL's file name and its MD5
        // name. A non-zero resource id is loaded instead of downloading the URL. The URL is
        // trimmed first, so the stored value used later has no surrounding whitespace.
        String imageFileName = ImageFinder.getImageName(AR2DLabelImageUrl)
                .trim();
        AR2DLabelImageUrl = AR2DLabelImageUrl.trim();
        int imageResourceId = ImageFinder.getResourceId(
                ImageFinder.getMd5FileName(AR2DLabelImageUrl, imageFileName),
                imageFileName);

        UtilRequestProperty utilRequestProperty = ((LibraryApplication) LibraryApplication.context).getUtilRequestPropertyClass();

        // When the application's request-property helper says not to use its subclass, the URL is
        // handed to Glide as it is; otherwise the else branch passes it through setRequestProperty
        // first.
        if(!utilRequestProperty.callSubClass()) {
            RequestBuilder builder = Glide.with(LibraryApplication.context)
                    .asBitmap().load(
                            (imageResourceId != 0) ? imageResourceId : AR2DLabelImageUrl)
                    .placeholder(android.R.color.white);
            builder.into(new CustomTarget<Bitmap>(){

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Runs on Glide's callback when decoding succeeds; this is the only place the
                    // loader assigns poiBitmap.
                    poiBitmap = resource;
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        }
        else {
            RequestBuilder builder;

                builder = Glide.with(LibraryApplication.context)
                        .asBitmap().load(
                                (imageResourceId != 0) ? imageResourceId : utilRequestProperty.setRequestProperty(AR2DLabelImageUrl))
                        .placeholder(android.R.color.white);

            builder.into(new CustomTarget<Bitmap>(){

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    poiBitmap = resource;
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });


        }
    }


	
	/**
	 * Null until the asynchronous load delivers an image, unless set through setPoiBitmap.
	 */
	public Bitmap getPoiBitmap() {
		return poiBitmap;
	}

	public void setPoiBitmap(Bitmap poiBitmap) {
		this.poiBitmap = poiBitmap;
	}

	public int getPoiImage() {
		return poiImage;
	}
	
	public void setPoiImage(int inPoiImage) {
		this.poiImage = inPoiImage;
	}
		
	public Location getLocation() {
		return location;
	}
	/**
	 * Both coordinates come from the Location built in the constructor.
	 */
	public double getLat() {
		return location.getLatitude();
	}
	public double getLon() {
		return location.getLongitude();
	}
	public String getName() {
		return name;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public Event getEvent() {
		return event;
	}
	
	public int getAR2DHideDistance() {
		return AR2DHideDistance;
	}
	public int getAR2DLocationTextColor() {
		return AR2DLocationTextColor;
	}
	public int getAR2DCurrentEventTextColor() {
		return AR2DCurrentEventTextColor;
	}
	public int getAR2DNextEventTextColor() {
		return AR2DNextEventTextColor;
	}
	public int getAR2DNextEventHours() {
		return AR2DNextEventHours;
	}
	/**
	 * In feet, already including the item's altitude offset.
	 */
	public int getAR2DAltitude() {
		return AR2DAltitude;
	}

	public int getAR2DMinScaleDistance(){
		return AR2DMinScaleDistance;
	}
	public float getAR2DMinScaleFactor(){
		return AR2DMinScaleFactor;
	}
	public boolean isAR2DShowLabelText() {
		return AR2DShowLabelText;
	}
	public String getAR2DTextJustification() {
		return AR2DTextJustification;
	}
    /**
     * Trimmed by setBitmap when a URL was configured.
     */
    public String getAR2DLabelImageUrl() {
        return AR2DLabelImageUrl;
    }

	public float getAR2DScale() {
		return AR2DScale;
	}
}
