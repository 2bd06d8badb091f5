package com.zenvevia.amp.lib.map.gps_map.friend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.ff.Friend;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.map.gps_map.LocationMarkers;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.util.PxConverter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Draws friend locations as FRIEND markers. init(MapController) must come before other calls,
 * because it loads the intervals and icons.
 */
public class FriendMarkers extends LocationMarkers
{

    private static final String TAG = "FriendMarkers";
    private static final String FRIEND_TIMEOUT_ADS = "FriendFinderDataTimeout";
    private static final String FRIEND_DEAD_ADS = "FriendFinderRemoveTimeout";
    private static final String ACTIVE_URL_ADS = "ActiveFriendLocationUrl";
    private static final String EXPIRED_URL_ADS = "ExpiredFriendLocationUrl";
    private static final String ICON_SIZE_ADS = "MaxFriendIconSize";
    private static final int DRAWABLE_ID = R.drawable.friend_finder_active_default;
    private static final int EXPIRED_ID = R.drawable.friend_finder_expired_default;

    private static final int DEFAULT_FRIEND_TIMEOUT_SEC = 600;
    private static final int DEFAULT_FRIEND_DEAD_SEC = 14400000;

    private Bitmap friendIcon;
    private Bitmap expiredIcon;
    private int timeoutInterval; // seconds when friend updated time = loaded
                                 // icon
    private int deadInterval; // seconds from last update to be shown with
                              // the expired icon
    private int redrawGeneration; // bumped by each redrawFriends call


    @Inject
    protected Provider<ImageLoader> providerForImageLoader;

    /**
     * Injects itself from the application component, so LibraryApplication.context must implement
     * HasApplicationComponent before any instance is built.
     */
    @Inject
    public FriendMarkers()
    {
        ((HasApplicationComponent) (LibraryApplication.context)).getComponent().inject(this);
    }

    /**
     * MUST BE CALLED BEFORE ANY OTHER METHODS
     * 
     * @param mapController the map controller
     */
    public void init(MapController mapController)
    {
        super.init(mapController, null);
        // Intervals and icons must both be set before redrawFriends runs.
        setupTimeoutIntervals();
        setupFriendIcon();
    }

    /**
     * Every addMarker overload below tags its marker as FRIEND, so this class never adds other
     * marker types through the base API.
     */
    @Override
    public MapMarker addMarker(String title, LatLngPair position)
    {
        return addMarker(title, position, MarkerInfoMap.MarkerType.FRIEND);
    }

    @Override
    public MapMarker addMarker(String title, int itemId, LatLngPair position)
    {
        return addMarker(title, itemId, position, MarkerInfoMap.MarkerType.FRIEND);
    }

    @Override
    public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position)
    {
        return addMarker(title, itemId, snippet, position, MarkerInfoMap.MarkerType.FRIEND);
    }

    @Override
    public MapMarker addMarker(String title, int itemId, String snippet, LatLngPair position,
        Bitmap customIcon, float anchorU, float anchorV)
    {
        return addMarker(title, itemId, snippet, position, customIcon, anchorU, anchorV,
            MarkerInfoMap.MarkerType.FRIEND);
    }


    /**
     * Both settings are in minutes and are stored as seconds: "10" becomes 600. Missing, empty,
     * zero or negative values fall back to the defaults, and a non-numeric value throws
     * NumberFormatException.
     */
    private void setupTimeoutIntervals()
    {
        // read timeout setting
        final String timeout = SettingsManager.getAppDomainSetting(FRIEND_TIMEOUT_ADS);

        // if finder timeout is set then use it.
        if ((null != timeout) && (timeout.trim().length() > 0))
        {
            // timeout is set in minutes, convert to seconds
            timeoutInterval = 60 * Integer.parseInt(timeout);
        }

        // Either the setting for finder timeout was missing or it
        // was not > 0. Must set timeout to a default.
        if (0 >= timeoutInterval)
        {
            timeoutInterval = DEFAULT_FRIEND_TIMEOUT_SEC;
        }


        // read removal timeout setting
        final String dead = SettingsManager.getAppDomainSetting(FRIEND_DEAD_ADS);

        // if finder dead value is set then we'll use it.
        if ((dead != null) && (dead.trim().length() > 0))
        {
            // dead is set in minutes, convert to seconds
            deadInterval = 60 * Integer.parseInt(dead);
        }

        // Either the setting for dead was missing or it
        // was not > 0. Must set removal to default.
        if (0 >= deadInterval)
        {
            deadInterval = DEFAULT_FRIEND_DEAD_SEC;
        }
    }


    /**
     * Clears all markers, then adds one per friend that has a log date; friends without a log date
     * are not drawn. The friend's age in seconds picks the icon, compared against timeoutInterval
     * and deadInterval.
     */
    public void redrawFriends(List<Friend> friends)
    {
        removeMarkers();
        final int generation = ++redrawGeneration;
        for (final Friend friend : friends)
        {
            if (friend.getLogDate() != null)
            {
                // Both times are cut to whole seconds so that diff compares directly with the
                // intervals. For example, a friend logged 700 s ago is past the default 600 s
                // timeout.
                final long pinTime = friend.getLogDate().getTime() / 1000;
                final long now = (new Date()).getTime() / 1000;
                final long diff = now - pinTime;

                // set description message
                final String desc = "Last Updated: " + friend.getLogTimeString();

                Bitmap icon = null;

                // friend updated within the removal interval
                if (diff <= deadInterval)
                {
                    // non-empty image URL

                    if ((friend.getImageUrl() != null) && (friend.getImageUrl().trim().length() > 0))
                    {
                        // only load the friend's own image while not timed out
                        if (diff <= timeoutInterval)
                        {
                            // The image loads asynchronously, so this marker is added only when
                            // loading completes, after this method has returned. A failed load
                            // adds no marker.
                            providerForImageLoader.get().loadImage(friend.getImageUrl(), new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                                {
                                    if (generation != redrawGeneration)
                                    {
                                        return;
                                    }
                                    addMarker(friend.getName(), friend.getPin(), desc, new LatLngPair(
                                        friend.getLatitude(), friend.getLongitude()), loadedImage, 0.5f,
                                        0.5f);
                                }
                            });
                        }
                        else
                        {
                            icon = expiredIcon;
                        }
                    }
                    // deal with default icons
                    else
                    {
                        // not timeout then use active
                        if (diff <= timeoutInterval)
                        {
                            icon = friendIcon;
                        }
                        else
                        {
                            icon = expiredIcon;
                        }
                    }
                    // While the friend's own image loads icon stays null, so no second marker is added
                    // for that friend.
                    if (icon != null)
                    {
                        addMarker(friend.getName(), friend.getPin(), desc, new LatLngPair(friend.getLatitude(), friend
                            .getLongitude()), icon, 0.5f, 0.5f);
                    }

                }
                // we have dead friends so add expired icon
                else
                {
                    icon = this.expiredIcon;
                    addMarker(friend.getName(), friend.getPin(), desc, new LatLngPair(friend.getLatitude(), friend
                        .getLongitude()), icon, 0.5f, 0.5f);
                }
            }
        }
    }

    /**
     * Loads the active and expired icons from the configured URLs, capped at MaxFriendIconSize dp
     * converted to pixels (-1 when unset). If a URL is not configured or its lookup returns null,
     * the bundled drawables are used instead.
     */
    private void setupFriendIcon()
    {
        String iconRoot = SettingsManager.getAppDomainSetting(ACTIVE_URL_ADS);
        String expiredRoot = SettingsManager.getAppDomainSetting(EXPIRED_URL_ADS);
        final String sizeValue = SettingsManager.getAppDomainSetting(ICON_SIZE_ADS);
        int maxSize = -1;
        if ((sizeValue != null) && (sizeValue.trim().length() > 0))
        {
            // A non-numeric size throws NumberFormatException.
            maxSize = (int) PxConverter.convertDpToPixel(Integer.parseInt(sizeValue));
        }

        // The URL must contain '/', or substring(-1) throws. The name passed on runs from the last
        // '/' (inclusive) to the end.
        if ((iconRoot != null) && (iconRoot.trim().length() > 0))
        {
            // get final cached friend icon
            final BitmapDrawable friendDrawable = (BitmapDrawable) ImageFinder.getDrawable(
                iconRoot.substring(iconRoot.lastIndexOf("/")), iconRoot, maxSize);
            if (friendDrawable != null)
            {
                friendIcon = friendDrawable.getBitmap();
            }
        }

        // in case we have problems, use internal icon
        if (friendIcon == null)
        {
            friendIcon = BitmapFactory.decodeResource(LibraryApplication.context.getResources(), DRAWABLE_ID);
        }

        if ((expiredRoot != null) && (expiredRoot.trim().length() > 0))
        {
            // get final cached expired icon
            final BitmapDrawable expiredDrawable = (BitmapDrawable) ImageFinder.getDrawable(
                expiredRoot.substring(expiredRoot.lastIndexOf("/")), expiredRoot, maxSize);
            if (expiredDrawable != null)
            {
                expiredIcon = expiredDrawable.getBitmap();
            }
        }

        // in case we have problems, use internal icon
        if (expiredIcon == null)
        {
            expiredIcon = BitmapFactory.decodeResource(LibraryApplication.context.getResources(), EXPIRED_ID);
        }
    }
}
