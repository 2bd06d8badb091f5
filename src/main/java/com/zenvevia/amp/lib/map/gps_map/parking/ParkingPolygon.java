/*
 * Builds one parking lot's outline on the map. It parses fill colour, stroke colour, stroke width
 * and corner points from JSON, and tracks the bounding box of those points as it goes. It then
 * adds the polygon once through MapController and afterwards only toggles its visibility or
 * removes it. It also loads a marker bitmap and caches it in pMarker for later callers. setLot
 * must be called before drawPolygon, because drawPolygon reads the lot's enabled flag.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapPolygon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParkingPolygon
{
    private final String TAG = "ParkingPolygon";

    private int fillColor;

    private int strokeColor;
    private int strokeWidth;

    private ParkingLot lot;
    private List<LatLngPair> points;
    private MapPolygon parkingPolygon;
    private MapController mapController;

    /**
     * The bounds start inverted, with each minimum at the top of its range and each maximum at the
     * bottom, so the first point replaces all four values. If no points are parsed, the bounds
     * stay inverted.
     */
    private double minLat = 90, maxLat = -90,
            minLon = 180, maxLon = -180;

    /**
     * Cached marker bitmap. It is set only inside the asynchronous load callback in loadMapMarker,
     * so it stays null until a load completes.
     */
    private Bitmap pMarker = null;

    // Create new parking lot
    public ParkingPolygon(JSONObject jsonParking, AmpLocation webListing, MapController controller)
    {
        mapController = controller;
        // Passes a null listener, so this load only fills the pMarker cache and notifies no
        // caller.
        loadMapMarker(webListing, null); // populate images for marker
        parseJson(jsonParking); // pre-populate in-memory objects from json
    }

    private void parseJson(JSONObject jsonParking)
    {
        try
        {
            JSONObject jFill = jsonParking.getJSONObject("fill");
            JSONObject jFillColor = jFill.getJSONObject("color");
            // The red, green and blue channels are read as doubles and truncated to 0–255 ints.
            // Alpha arrives as a fraction and is scaled, so an alpha of 0.5 gives 0.5 * 255 =
            // 127.5, which truncates to 127.
            int red = (int) jFillColor.getDouble("red");
            int green = (int) jFillColor.getDouble("green");
            int blue = (int) jFillColor.getDouble("blue");
            int alpha = (int) (jFillColor.getDouble("alpha") * 255);
            fillColor = Color.argb(alpha, red, green, blue);

            JSONObject jStroke = jsonParking.getJSONObject("stroke");
            JSONObject jStrokeColor = jStroke.getJSONObject("color");
            red = (int) jStrokeColor.getDouble("red");
            green = (int) jStrokeColor.getDouble("green");
            blue = (int) jStrokeColor.getDouble("blue");
            alpha = (int) (jStrokeColor.getDouble("alpha") * 255);
            strokeColor = Color.argb(alpha, red, green, blue);
            strokeWidth = jStroke.getInt("width");

            JSONArray jPoints = jsonParking.getJSONArray("points");
            points = new ArrayList<LatLngPair>();
            for (int i = 0; i < jPoints.length(); i++)
            {
                JSONObject point = jPoints.getJSONObject(i);
                double x = point.getDouble("x");
                double y = point.getDouble("y");

                checkMinMax(x, y);

                points.add(new LatLngPair(x, y));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Widens the bounding box to include one point. Points are handled as x against latitude and y
     * against longitude.
     */
    private void checkMinMax(double x, double y)
    {
        if (x < minLat) minLat = x;
        if (x > maxLat) maxLat = x;
        if (y < minLon) minLon = y;
        if (y > maxLon) maxLon = y;
    }

    /**
     * Nulling the reference after removing the polygon lets drawPolygon add a new one later. A
     * second call does nothing.
     */
    public void remove()
    {
        if (parkingPolygon != null)
        {
            parkingPolygon.setVisible(false);
            parkingPolygon.remove();
            parkingPolygon = null;
        }
    }

    /**
     * Has no effect until drawPolygon has created the polygon, or after remove has cleared it.
     */
    public void update(final boolean enabled)
    {
        if (parkingPolygon != null)
        {
            parkingPolygon.setVisible(enabled);
        }
    }

    public void drawPolygon()
    {
        // Requires at least two points. The null check means repeated calls never add a second
        // polygon for the same lot.
        if (points != null && points.size() > 1 && parkingPolygon == null)
        {
            parkingPolygon = mapController.addPolygon(points, false, strokeWidth, strokeColor, fillColor);
            // The polygon is made visible only for an enabled lot; otherwise it keeps whatever
            // visibility addPolygon gave it.
            if (lot.isEnabled())
            {
                parkingPolygon.setVisible(true);
            }
        }
    }

    /**
     * If a bitmap is already cached, the listener is called at once. Otherwise it is called only
     * when an asynchronous load runs, which needs a non-empty mappinpath setting. With no such
     * setting, the listener is never called.
     */
    public void getParkingBitmap(final AmpLocation webListing, final ImageFinder.BitmapLoadedListener bitmapLoadedListener)
    {
        if (pMarker != null)
        {
            bitmapLoadedListener.onBitmapLoaded(pMarker);
        }
        else
        {
            loadMapMarker(webListing, bitmapLoadedListener);
        }
    }

    public void setLot(ParkingLot lot) {
        this.lot = lot;
    }

    public void loadMapMarker(final AmpLocation webListing, final ImageFinder.BitmapLoadedListener bitmapLoadedListener)
    {
        Drawable dm = null;
        final String pathname = webListing.getIconPath();
        // The listing's icon is used only when its path is non-blank and does not contain
        // spacer.gif.
        if (pathname != null && pathname.trim().length() > 0 && !pathname.trim().contains("spacer.gif"))
        {
            dm = ImageFinder.getDrawable(pathname);  // get drawable from parsed local image names
        }
        // While no bitmap is cached, this replaces any icon drawable found above with the built-in
        // parking marker. The listing's icon therefore survives only after pMarker has been set.
        if (pMarker == null || pathname.trim().contains("spacer.gif"))
        {
            dm = LibraryApplication.context.getResources().getDrawable(R.drawable.parking_marker);
        }
        if (dm != null)
        {
            // The drawable is used only for its intrinsic width, which is passed as both the width
            // and the height of the requested bitmap. The bitmap itself is loaded from the
            // per-item mappinpath setting.
            String mappinpath = SettingsManager.getStringSetting(webListing.getItemId(), "mappinpath", "");
            // An empty setting (the default) means nothing is loaded and pMarker stays unchanged.
            if (!mappinpath.equals(""))
            {
                ImageFinder.getBitmap(mappinpath, dm.getIntrinsicWidth(), dm.getIntrinsicWidth(), false, true, false,
                        new ImageFinder.BitmapLoadedListener()
                        {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap)
                            {
                                // Caching here lets later getParkingBitmap calls return
                                // immediately without loading again.
                                pMarker = bitmap;
                                if (bitmapLoadedListener != null)
                                {
                                    bitmapLoadedListener.onBitmapLoaded(bitmap);
                                }
                            }
                        });
            }
        }
    }
}
