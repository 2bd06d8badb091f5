/*
 * Draws a trail's paths as map polygons and answers hit tests against them. Setting the trail
 * builds one closed geometry per path for containsPoint. draw adds two map polygons per path
 * through the map controller: a styled fill, and a highlight one z level above it that setSelected
 * shows or hides. clear removes both sets and leaves empty lists. draw must run before setSelected
 * or setVisibility, because those loop over lists that stay null until then.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import android.graphics.Color;

import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.kml.polygon.PointGeometry;
import com.zenvevia.amp.lib.map.gps_map.kml.polygon.PolygonGeometry;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapPolygon;
import com.zenvevia.amp.lib.map.gps_map.trail.NavigationStyle;
import com.zenvevia.amp.lib.map.gps_map.trail.Trail;

import java.util.ArrayList;
import java.util.List;

public class KmlPolygon implements KmlMapShape
{
	/**
	 * Filled in step with polygonHighlights, so entry i of each list belongs to the same path.
	 */
	private List<MapPolygon> polygons;
	private List<MapPolygon> polygonHighlights;
	
	/**
	 * Hit-test geometry, one entry per trail path, built by createGeos from the trail's
	 * coordinates.
	 */
	private List<PolygonGeometry> polygonGeos;
	
	private MapController mapController;
	private Trail trail;
	private NavigationStyle style;
	private int lineColor;
	private int defaultFillColor;
	private String highlightColor;
	private boolean isDrawn;
	
	public KmlPolygon(MapController mapController, NavigationStyle style, Trail trail, String highlightColor)
	{
		this.mapController = mapController;
		this.style = style;
		this.setTrail(trail);
		this.highlightColor = highlightColor;
		
		// Fallback fill used when there is no style: white at alpha 100 out of 255.
		defaultFillColor = Color.argb(100, 255, 255, 255);
		
		isDrawn = false;
	}
	
	private int getHighlightFillColor()
	{
		return ColorService.getColorInt(highlightColor);
	}

	private float getHighlightWidth()
	{
		return 0;
	}

	private int getHighlightStrokeColor()
	{
		return 0xff000000;
	}

	private float getWidth()
	{
		return 0;
	}

	private int getStrokeColor()
	{
		if(style != null)
		{
			// The line style color gets a '#' prefix and is otherwise passed on unchanged, so it
			// must already be a hex string that Color.parseColor accepts.
			return Color.parseColor("#" + style.getLineStyle().getColor());
		}
		else
		{
			return lineColor;
		}
	}
	
	private int getFillColor()
	{
		if(style != null)
		{
			// KML colors are aabbggrr, Android expects aarrggbb
			String fillColor = style.getPolyStyle().getColor();
			// The string must have at least 8 characters or substring throws. Example: "ff0000aa"
			// splits into a=ff, b=00, g=00, r=aa and is parsed as "#ffaa0000".
			String a = fillColor.substring(0,2);
			String b = fillColor.substring(2,4);
			String g = fillColor.substring(4, 6);
			String r = fillColor.substring(6, 8);
			return Color.parseColor("#"+a+r+g+b);
		}
		else
		{
			return defaultFillColor;
		}
	}
	@Override
	public void draw()
	{
		// The shape is marked drawn before the early return for empty paths, so a trail with no
		// paths still reports isDrawn true.
		isDrawn = true;
		
		if(polygons == null)
		{
			polygons = new ArrayList<MapPolygon>();
		}
		
		if(polygonHighlights == null)
		{
			polygonHighlights = new ArrayList<MapPolygon>();
		}
		
		List<List<LatLngPair>> paths = trail.getPaths();
		if(paths.size() == 0)
		{
			return;
		}
		
		for(List<LatLngPair> path: paths)
		{
			int zIndex;
			// Integer.MIN_VALUE means the trail sets no z-index, and 5 is used instead. Example:
			// with z-index 3 the fill goes at 3 and the highlight at 4.
			if(trail.getzIndex() > Integer.MIN_VALUE){
				zIndex = trail.getzIndex();
			}
			else{
				zIndex = 5;
			}
			polygons.add(mapController.addPolygon(path, true, getWidth(), getStrokeColor(), getFillColor(), zIndex));
			// The highlight takes the opposite boolean flag to the fill and one higher z-index, so
			// it sits above the fill of the same path.
			polygonHighlights.add(mapController.addPolygon(path, false, getHighlightWidth(), getHighlightStrokeColor(), getHighlightFillColor(), zIndex+1));
		}
	}
	
	@Override
	public void clear()
	{
		isDrawn = false;
		// polygons is null only if draw has never run, so there is nothing to remove.
		if(polygons == null)
		{
			return;
		}
		
		for(MapPolygon polygon: polygons)
		{
			polygon.remove();
		}
	
		for(MapPolygon polygon : polygonHighlights)
		{
			polygon.remove();
		}
		
		// Fresh empty lists, rather than null, keep setSelected and setVisibility usable after a
		// clear.
		polygons = new ArrayList<MapPolygon>();
		polygonHighlights = new ArrayList<MapPolygon>();
	}

	@Override
	public boolean containsPoint(LatLngPair latLngPair)
	{
		if(polygonGeos != null)
		{
			for(PolygonGeometry polygon: polygonGeos)
			{
				// Returns on the first path geometry that contains the point. With no geometry the
				// result is false.
				if(polygon.contains(new PointGeometry(latLngPair.latitude, latLngPair.longitude)))
				{
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public String getTitle()
	{
		return trail.getName();
	}

	@Override
	public void setSelected(boolean selected)
	{
		for(MapPolygon polygon : polygonHighlights)
		{
			polygon.setVisible(selected);
		}		
	}

	@Override
	public String getId()
	{
		return trail.getFeatureId();
	}

	public Trail getTrail()
	{
		return trail;
	}

	public void setTrail(Trail trail)
	{
		this.trail = trail;
		// Geometry is built as soon as the trail is set, so hit tests work before anything is
		// drawn. The constructor goes through here as well.
		createGeos();
	}

	private void createGeos()
	{
		if(polygonGeos == null)
		{
			polygonGeos = new ArrayList<PolygonGeometry>();
		}
		
		List<List<LatLngPair>> paths = trail.getPaths();
		if(paths.size() == 0)
		{
			return;
		}
		
		for(List<LatLngPair> path: paths)
		{
			PolygonGeometry.Builder polyBuilder = PolygonGeometry.Builder();
			for(LatLngPair coordinate: path)
			{
				polyBuilder.addVertex(new PointGeometry(coordinate.latitude, coordinate.longitude));
			}
			// Each path's vertices, in order, form one polygon, which is closed before it is
			// built.
			polyBuilder.close();
			polygonGeos.add(polyBuilder.build());
		}
	}
	
	/**
	 * Changes only the flag: no map polygons are added or removed.
	 */
	public void setDrawn(boolean drawn){
		isDrawn = drawn;
	}

	@Override
	public boolean isDrawn() {
		return isDrawn;
	}

	@Override
	public void setVisibility(boolean visible)
	{
		for(MapPolygon polygon : polygons)
		{
			polygon.setVisible(visible);
		}
		
	}

	@Override
	public int getZIndex()
	{
		int zIndex = 0;
		// Returns 0 with no trail. Otherwise it returns the trail's raw value, which may be
		// Integer.MIN_VALUE even though draw uses 5 in that case.
		if(trail != null){
			zIndex = trail.getzIndex();
		}
		return zIndex;
	}
}
