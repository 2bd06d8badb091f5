package com.zenvevia.amp.lib.map.gps_map.drop_pin;

import android.graphics.Bitmap;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DropPinMarker  {
	/**
	 * Default names are this prefix plus the id, e.g. id 3 gives "My Spot #3".
	 */
	private static final String DEFAULT_PIN_NAME_PREFIX = "My Spot #";
	
	private static final String JSON_KEY_ID = "id";
	private static final String JSON_KEY_NAME = "name";
	private static final String JSON_KEY_DATE = "date";
	private static final String JSON_KEY_NOTES = "notes";
	private static final String JSON_KEY_LAT = "lat";
	private static final String JSON_KEY_LONG = "lon";
	
	/**
	 * -1 marks a pin that has never been saved; saving replaces it with a stored id.
	 */
	private int id = -1;
	private String name;
	private Date date;
	private LatLngPair point;
	private Bitmap markerBitmap;
	private MapMarker marker;
	private String notes;
	
	
	public DropPinMarker(){
		
	}

	/**
	 * With saveOnOpen the pin is written to storage at once and gets its id and default name;
	 * otherwise it keeps id -1 and an empty name.
	 */
	public DropPinMarker(LatLngPair point, boolean saveOnOpen) {
		this.name = "";
		this.date = new Date();
		this.notes = "";
		this.point = point;
		LOG.INSTANCE.d("New drop pin");
		if (saveOnOpen) {
			this.id = DropPinMarkers.saveDropPin(this);
			this.name = getDefaultNameforId(id);
		}
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Gets the date.
	 * @return the date.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the date
	 * @param date the date to set
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	
	/**
	 * Gets the notes.
	 * @return The notes.
	 */
	public String getNotes() {
		return notes;
	}
	
	/**
	 * Sets the notes.
	 * @param notes The notes to set.
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	/**
	 * The default name is applied only on the first id assignment (from -1), so a pin's later
	 * renames survive a change of id.
	 */
	public void setId(int id) {
		if(this.id==-1){
			this.name = getDefaultNameforId(id);
		}
		this.id=id;
	}
	
	public int getId(){
		return this.id;
	}
	
	/**
	 * Gives an unsaved pin a new id; a pin that already has an id replaces its stored entry.
	 */
	public void save() {
		this.id = DropPinMarkers.saveDropPin(this);
	}
	
	/**
	 * 
	 * @return point
	 */
	public LatLngPair getPoint() {
		return point;
	}

	/**
	 * @param point the point to set
	 */
	public void setPoint(LatLngPair point) {
		this.point = point;
	}

	/**
	 * @return the markerBitmap
	 */
	public Bitmap getMarkerBitmap() {
		return markerBitmap;
	}

	/**
	 * @param markerBitmap the markerBitmap to set
	 */
	public void setMarkerBitmap(Bitmap markerBitmap) {
		this.markerBitmap = markerBitmap;
	}

	/**
	 * @return the marker
	 */
	public MapMarker getMarker() {
		return marker;
	}

	/**
	 * @param marker the marker to set
	 */
	public void setMarker(MapMarker marker) {
		this.marker = marker;
	}

	
	public static String getDefaultNameforId(int id){
		return DEFAULT_PIN_NAME_PREFIX + id;
	}
	
	/**
	 * Return a {@link JSONObject} representation of this Drop Pin
	 * @return A {@link JSONObject} representation of this Drop Pin
	 */
	public JSONObject toJsonObject() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(JSON_KEY_ID, this.getId());
			obj.put(JSON_KEY_NAME, this.getName());
			obj.put(JSON_KEY_DATE, this.getDate().getTime());
			obj.put(JSON_KEY_NOTES, this.getNotes());
			obj.put(JSON_KEY_LAT, this.getPoint().getLatitude());
			obj.put(JSON_KEY_LONG, this.getPoint().getLongitude());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * Given a JSONString get the drop pin as a object. Conversely you could use
	 * {@link DropPinMarker#toJsonObject()} to get the JSONObject from the drop pin.
	 * @param string drop pin as a String
	 * @return the drop pin, or null if the string could not be parsed
	 */
	public static DropPinMarker fromJSONString(String string) {
		try {
			JSONObject obj = new JSONObject(string);
			DropPinMarker dropPin = new DropPinMarker();
			// The id must be set before the name, because setId on a fresh pin overwrites the name
			// with the default.
			dropPin.setId(obj.getInt(JSON_KEY_ID));
			dropPin.setName(obj.getString(JSON_KEY_NAME));
			dropPin.setDate(new Date(obj.getLong(JSON_KEY_DATE)));
			dropPin.setNotes(obj.getString(JSON_KEY_NOTES));
			LatLngPair point = new LatLngPair(obj.getDouble(JSON_KEY_LAT), obj.getDouble(JSON_KEY_LONG));
			dropPin.setPoint(point);
			return dropPin;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
}
