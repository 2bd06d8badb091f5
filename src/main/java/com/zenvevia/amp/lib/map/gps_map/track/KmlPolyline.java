/*
 * Draws one trail on the map through a MapController, as one map line per non-empty path plus a
 * marker at the trail's first point, and takes them off again. The constructor picks the marker
 * bitmap once: an image loaded from the trail's image URL at pixelWidth, otherwise the bundled
 * trail icon; with a null trail no bitmap is set. draw runs drawLine and then drawMarker, and
 * clear removes the lines and the marker and resets the drawn flag. Line color and width come from
 * the style's line style, falling back to red and width 2.
 */
package com.zenvevia.amp.lib.map.gps_map.track;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.kml.KmlMapShape;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapLine;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationStyle;
import com.zenvevia.amp.lib.map.gps_map.trail.Trail;

import java.util.ArrayList;
import java.util.List;

/**
 * General class for trail polylines
 */
public class KmlPolyline implements KmlMapShape
{
	private static final String TAG = "TrailPolyline";
	/**
	 * Used by getColor when the style or its line style is null.
	 */
	private int defaultColor = 0xffff0000; // alpha / r / g / b
	private MapController mapController;

	private final int TRAIL_ICON = R.drawable.trail_icon; // default image

	// data
	private NavigationStyle style;
	private Trail trail;

	private List<MapLine> polylines;
	private MapMarker marker;

	@SuppressWarnings("unused")
	private float strokeWidth;

	private Bitmap trailMarker;

	private boolean isDrawn;
	private final int Z_INDEX = 5;
	
	/**
	 * Create KMLPolyline object
	 * @param map Used to draw
	 * @param style Used to define color
	 * @param t Trail object represents list of polylines (zIndex, color, width)
	 * @param pixelWidth The max pixel width to fill for images
	 */
	public KmlPolyline(final MapController map, final NavigationStyle style, final Trail t, final int pixelWidth)
	{
		this.style = style;
		trail = t;
		mapController = map;

		isDrawn = false;

		if (t != null)
		{

			// Get image through special image finder
			final String trailUrl = trail.getImageUrl();

			// The image is only tried for a positive pixelWidth; CombinedTrailPolyline passes 0,
			// so it always gets the default icon.
			if(trailUrl != null && pixelWidth > 0){
				final BitmapDrawable image = (BitmapDrawable) ImageFinder.getDrawableMaxDimension(trailUrl,
						pixelWidth);
				if (image != null)
				{
					trailMarker = image.getBitmap();
					// Returning here skips the default icon below.
					return;
				}
			}

			// if bad image, or no image, use default icon
			final BitmapDrawable trailIcon = (BitmapDrawable) LibraryApplication.context.getResources().getDrawable(
					TRAIL_ICON);
			trailMarker = trailIcon.getBitmap();
		}
	}

	@Override
	public void draw(){
		drawLine(trail);
		drawMarker();
	}
	public void drawMarker(){ //make marker
		if (trail == null)
		{
			return;
		}
		final LatLngPair point = trail.getFirstPoint();

		if (point != null)
		{
			// The marker is kept so clear can remove it from the map.
			marker = mapController.addMarker(point.latitude, point.longitude, trail.getName(), trailMarker);
		}
	}
	
	/**
	 * The trail is a parameter so CombinedTrailPolyline can draw several tiles' trails into this
	 * same polylines list; lines pile up across calls until clear empties the list.
	 */
	public void drawLine(final Trail trail ) {
		isDrawn = true;
		if (polylines == null){
			polylines = new ArrayList<MapLine>();
		}
			final List<List<LatLngPair>> paths = trail.getPaths();

			for (final List<LatLngPair> path : paths)
			{ // get each continuous polyline and add it to the map

				// Empty paths are skipped, so no zero-point line is ever handed to the map.
				if (path.size() > 0)
				{
					polylines.add(mapController.addLine(path, getColor(), getWidth(), Z_INDEX));
				}
			}
		
	}

	@Override
	public void clear()
	{

		// Before the first drawLine the list is null, so clear returns without touching isDrawn or
		// the marker.
		if (polylines == null)
		{
			return;
		}

		isDrawn = false;

		for (final MapLine poly : polylines)
		{
			poly.remove();
		}
		// A fresh list lets the next drawLine start from no lines.
		polylines = new ArrayList<MapLine>();
		if (marker != null)
		{
			marker.remove();
		}
	}

	@Override
	public void setVisibility(final boolean visible)
	{
		for (final MapLine poly : polylines)
		{
			poly.setVisibility(visible);
		}
	}

	@Override
	public boolean containsPoint(final LatLngPair point) {
		return false;
	}

	@Override
	public void setSelected(final boolean selected) {

	}

	// accessors
	private int getColor()
	{
		if (style != null && style.getLineStyle() != null)
		{
			String c = style.getLineStyle().getColor();
			// Color.parseColor needs a leading '#', so a value such as "ff0000ff" becomes
			// "#ff0000ff".
			if (!c.startsWith("#"))
			{
				c = "#" + c;
			}
			return Color.parseColor(c);
		}
		else
		{
			return defaultColor;
		}
	}

	private float getWidth()
	{
		if (style != null && style.getLineStyle() != null)
		{
			// The width is also stored in strokeWidth each time it is read.
			strokeWidth = style.getLineStyle().getWidth();
			return strokeWidth;
		}
		else
		{
			return 2;
		}
	}

	public Trail getTrail()
	{
		return trail;
	}

	public void setTrail(Trail trail) {
		this.trail = trail;
		
	}

	@Override
	public String getTitle()
	{
		return trail.getName();
	}

	@Override
	public String getId() {
		return trail.getFeatureId();
	}

	@Override
	public boolean isDrawn()
	{
		return isDrawn;
	}

	@Override
	public int getZIndex() {
		// A shape with no trail sorts at z-index 0.
		if(trail != null)
			return trail.getzIndex();
		
		return 0;
	}
}
