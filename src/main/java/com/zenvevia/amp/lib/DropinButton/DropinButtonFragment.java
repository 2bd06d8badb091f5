/*
 * Builds a screen around one ButtonDropin whose button id, styling and context all come from the
 * Item passed in the fragment arguments. onCreateView reads the arguments and builds the lookup
 * maps. It then calls setButtonDropin, which creates the button and asks checkContexts to assemble
 * a ButtonContext from up to four JSON strings in the item's extra properties. Styling is deferred
 * until the button reports it is prepared. Each JSON section is first read into a small holder
 * object through the tolerant checkJson helpers, and only sections whose IncludeContext is true
 * are added to the ButtonContext. Styling reads per-item values from SettingsManager, each with a
 * fixed fallback string.
 */
package com.zenvevia.amp.lib.DropinButton;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;
import com.zenvevia.amp.lib.util.Utils;
import com.rallelio.sdk.ButtonContext;
import com.rallelio.sdk.ButtonDropin;
import com.rallelio.sdk.context.Event;
import com.rallelio.sdk.context.Journey;
import com.rallelio.sdk.context.Location;
import com.rallelio.sdk.context.MusicArtist;
import com.rallelio.sdk.util.LocationProvider;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONObject;

public class DropinButtonFragment extends AmpFragment
{

    /**
     * Root view inflated from R.layout.dropinbutton; the button is added to its container_button
     * child.
     */
    View mView;
    /**
     * Set in onCreateView from the "Item" argument; the button id, all four contexts and the
     * settings id are read from it, so it must be set before setButtonDropin runs.
     */
    Item item;

    /**
     * Maps DestinationType strings to Journey.Type values; it is replaced by getJourneyTypeMap in
     * onCreateView, so lookups only hit after that call.
     */
    HashMap<String, Journey.Type> mMap = new HashMap<>();
    /**
     * Filled from getProviderMap in onCreateView; keys are the provider names listed there,
     * case-sensitive.
     */
    HashMap<String, providers> providerMap = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection needs the host activity to implement HasActivityComponent; any other host
		// fails the cast with ClassCastException. The component fills the base-class fields set in
		// DropinButtonFragment_MembersInjector.
		super.onCreate(savedInstanceState);
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
	}

	@Override
	public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState)
	{
		super.onCreateView(pInflater, pContainer, pSavedInstanceState);
		// A missing "Id" argument leaves rootId at -1.
		rootId = getArguments().getInt("Id", -1);
        item = (Item) getArguments().get("Item");
        // Both maps are built before setButtonDropin because checkContexts reads mMap when a
        // journey names a DestinationType.
        mMap = getJourneyTypeMap();
        providerMap = getProviderMap();
		mView = super.onCreateView(pInflater, pContainer, pSavedInstanceState, R.layout.dropinbutton);
		final LinearLayout layout = (LinearLayout) mView.findViewById(R.id.container_button);

		// The button is created, given its contexts and handed to the SDK before the view is
		// returned.
		layout.addView(setButtonDropin());
		return mView;
	}

    /**
     * Only the bundle is used; it should hold the "Item" read in onCreateView and optionally "Id".
     */
    public static DropinButtonFragment newInstance(final String pName, final Bundle pArguments) {
        final DropinButtonFragment fragment = new DropinButtonFragment();
        fragment.setArguments(pArguments);
        return fragment;
    }

    /**
     * Creates the SDK button for the item's AndroidButtonId, passes it the ButtonContext built by
     * checkContexts, and leaves styling to the SDK's onPrepared callback.
     */
    private ButtonDropin setButtonDropin() {
        final ButtonDropin buttonDropin = new ButtonDropin(getActivity());
        final String buttonId = item.getItemExtraProperty("AndroidButtonId");
        // An empty or absent AndroidButtonId asks the host activity to finish.
        if (Utils.isNullOrEmpty(buttonId)) {
            getActivity().finish();
        }
        buttonDropin.setButtonId(buttonId);

        buttonDropin.prepareForDisplay(checkContexts(), new ButtonDropin.Listener() {
            @Override
            public void onPrepared(final boolean isReady) {
                // Styling runs whatever isReady reports, and on the SDK callback rather than at
                // creation time.
                styleButton(buttonDropin);
            }

            @Override
            public void onClick(final ButtonDropin buttonDropin) {
            }
        });

        return buttonDropin;
    }

    /**
     * Reads each display setting for this item's id from SettingsManager, passing a default
     * string, and converts it. The layout params are built early but applied last.
     */
    private void styleButton(final ButtonDropin buttonDropin) {
        final int id = item.getId();
        /* TEXT COLOR */
        final int textColor = getColorInt(SettingsManager.getStringSetting(id, "CellTextColor", "0,0,0,1.0"), Color.BLACK);
        // Both the pressed state and the empty catch-all state get textColor, so the text does not
        // change colour on press. The pressed entry stays first because ColorStateList uses the
        // first state set that matches.
        final ColorStateList tintList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}}, new int[]{textColor, textColor});
        buttonDropin.setTextColorStates_Button(tintList);

        /* BACKGROUND COLOR */
        final int bgColor = getColorInt(SettingsManager.getStringSetting(id, "CellBackgroundColor", "255,255,255,1.0"), Color.WHITE);
        // Background falls back to white, and text to black, only when the setting string is null
        // or empty; otherwise ColorService parses the string.
        buttonDropin.setBackgroundColor(bgColor);

        /* ROW HEIGHT */
        final int height = (int) PxConverter.convertDpToPixel(stringToInt(SettingsManager.getStringSetting(id, "RowHeight", "60"), 60));
        // RowHeight is in dp and is converted to pixels by PxConverter. A non-integer string such
        // as "60.5" makes Integer.parseInt throw.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        /* ICON WIDTH */
        final int iconWidth = (int) PxConverter.convertDpToPixel(stringToInt(SettingsManager.getStringSetting(id, "MenuIconWidth", "60"), 60));
        // MenuIconWidth is also given in dp and converted to pixels; the debug log records the
        // converted value.
        buttonDropin.setIconSize_Button(iconWidth);
        LOG.INSTANCE.d("buttonicon " + iconWidth);

        /* ICON X PADDING */
        int iconPadding = stringToInt(SettingsManager.getStringSetting(id, "MenuXIconPadding", "5"), 5);
        // MenuXIconPadding is passed as read, with no dp conversion, unlike the height and the
        // icon width.
        buttonDropin.setPadding_Button(iconPadding);

        /* TEXT GRAVITY */
        final String gravity = SettingsManager.getStringSetting(id, "Justification", "left");
        // Matching ignores case, so "Center" gives CENTER_HORIZONTAL; any value other than left or
        // center, such as "justify", gives RIGHT.
        if (gravity.equalsIgnoreCase("left")) {
            buttonDropin.setGravity_Button(Gravity.LEFT);
        } else if (gravity.equalsIgnoreCase("center")) {
            buttonDropin.setGravity_Button(Gravity.CENTER_HORIZONTAL);
        } else {
            buttonDropin.setGravity_Button(Gravity.RIGHT);
        }

        // The row height read above takes effect only here, with the width matching the parent.
        buttonDropin.setLayoutParams(params);
    }

    /**
     * Only a null or empty string falls back to defaultColor; any other string goes to
     * ColorService.getColorInt as it is.
     */
    private int getColorInt(String color, int defaultColor) {
        return (!Utils.isNullOrEmpty(color)) ? ColorService.getColorInt(color) : defaultColor;
    }

    private int stringToInt(String heightString, int defaultInt) {
        // Returns defaultInt for null or empty input and otherwise parses strictly. For example,
        // "60" gives 60, while " 60" or "60dp" throws NumberFormatException.
        return !Utils.isNullOrEmpty(heightString) ? Integer.parseInt(heightString) : defaultInt;
    }

    /**
     * Returns "" when the key is absent or getString throws, so callers can test the result with
     * Utils.isNullOrEmpty and need no null check.
     */
    private String checkJsonString(String key, JSONObject object) {
        String returnValue = "";
        if (object.has(key)) {
            try {
                returnValue = object.getString(key);
            } catch (Exception e) {
                returnValue = "";
            }
        }
        return returnValue;
    }

    /**
     * Missing keys and values that getBoolean rejects both give false, which is why includeContext
     * and includeUserLocation default to off.
     */
    private boolean checkJsonBoolean(String key, JSONObject object) {
        boolean returnValue = false;
        if (object.has(key)) {
            try {
                returnValue = object.getBoolean(key);
            } catch (Exception e) {
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * Same pattern for ints, giving 0 on a missing or non-numeric value.
     */
    private int checkJsonInt(String key, JSONObject object) {
        int returnValue = 0;
        if (object.has(key)) {
            try {
                returnValue = object.getInt(key);
            } catch (Exception e) {
                returnValue = 0;
            }
        }
        return returnValue;
    }

    /**
     * Builds the ButtonContext from four optional JSON extras in fixed order: LocationContext,
     * JourneyContext, EventContext, ArtistContext. Each section is read into its holder first and
     * acts only when its IncludeContext is true. An absent or malformed string leaves the holder
     * at its defaults, and that section is skipped.
     */
    private ButtonContext checkContexts() {
        ButtonContext context = new ButtonContext();

        LocationContext buttonContext = new LocationContext();
        final String locationContext = item.getItemExtraProperty("LocationContext");

        if (!Utils.isNullOrEmpty(locationContext)) {
            try {
                // Only the JSONObject constructor can throw here, because the checkJson helpers
                // catch their own errors. A malformed string is therefore logged, the holder keeps
                // every default, and includeContext stays false.
                JSONObject jObject = new JSONObject(locationContext);
                buttonContext.includeContext = checkJsonBoolean("IncludeContext", jObject);
                buttonContext.subjectLocation = checkJsonString("SubjectLocation", jObject);
                buttonContext.subjectLocationName = checkJsonString("SubjectLocationName", jObject);
                buttonContext.includeUserLocation = checkJsonBoolean("IncludeUserLocation", jObject);
                buttonContext.providerName = checkJsonString("ProviderName", jObject);
                buttonContext.address = checkJsonString("Address", jObject);
                buttonContext.city = checkJsonString("City", jObject);
                buttonContext.state = checkJsonString("State", jObject);
                buttonContext.zip = checkJsonString("Zip", jObject);
                buttonContext.country = checkJsonString("Country", jObject);
                buttonContext.identifier = checkJsonString("Identifier", jObject);
            } catch (Exception e) {
                LOG.INSTANCE.e("Button SDK", e);
            }
        }

        if (buttonContext.includeContext) {

            if (!Utils.isNullOrEmpty(buttonContext.subjectLocation)) {
                // SubjectLocation is "lat,lon"; for "40.7,-74.0" the split gives lat 40.7 and lon
                // -74.0. A string without a comma makes destLatLng[1] throw
                // ArrayIndexOutOfBoundsException.
                final String[] destLatLng = buttonContext.subjectLocation.split(",");
                final double lat = Double.parseDouble(destLatLng[0]);
                final double lon = Double.parseDouble(destLatLng[1]);

                final Location subjectLocation = new Location(buttonContext.subjectLocationName, lat, lon);
                subjectLocation.setAddress(buttonContext.address);
                subjectLocation.setCity(buttonContext.city);
                subjectLocation.setState(buttonContext.state);
                subjectLocation.setZip(buttonContext.zip);
                subjectLocation.setCountry(buttonContext.country);

                // The provider identifier is attached only when both the provider name and the
                // identifier are non-empty.
                if (!Utils.isNullOrEmpty(buttonContext.providerName) && !Utils.isNullOrEmpty(buttonContext.identifier)) {
                    setLocationProvider(subjectLocation, buttonContext.identifier, buttonContext.providerName);
                }
                // withSubjectLocation replaces the empty ButtonContext made at the start. It must
                // happen before any user location, journey, event or artist is set on context, or
                // those would be lost with the old object.
                context = ButtonContext.withSubjectLocation(subjectLocation);
            }
            /* User Location. */
            if (buttonContext.includeUserLocation) {
                final Context appCtx = getActivity();
                // Any result other than PERMISSION_DENIED, meaning granted, lets the SDK
                // LocationProvider read its best known fix; a null fix leaves the user location
                // unset.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_DENIED) {
                    final LocationProvider locationProvider = new LocationProvider(appCtx);
                    final android.location.Location bestLocation = locationProvider.getBestLocation();

                    if (bestLocation != null) {
                        final Location userLocation = new Location(bestLocation);
                        context.setUserLocation(userLocation);
                    }
                }
            }
        }

        /* Journey */
        JourneyContext journeyContext = new JourneyContext();
        String journeyString = item.getItemExtraProperty("JourneyContext");
        if (!Utils.isNullOrEmpty(journeyString)) {
            try {
                JSONObject jObject = new JSONObject(journeyString);
                journeyContext.includeContext = checkJsonBoolean("IncludeContext", jObject);
                journeyContext.startTime = checkJsonString("StartTime", jObject);
                journeyContext.endTime = checkJsonString("EndTime", jObject);
                journeyContext.providerName = checkJsonString("ProviderName", jObject);
                journeyContext.identifier = checkJsonString("Identifier", jObject);
                journeyContext.subjectLocationName = checkJsonString("SubjectLocationName", jObject);
                journeyContext.subjectLocation = checkJsonString("SubjectLocation", jObject);
                journeyContext.destinationUrl = checkJsonString("DestinationUrl", jObject);
                journeyContext.startLocation = checkJsonString("StartLocation", jObject);
                journeyContext.destinationType = checkJsonString("DestinationType", jObject);
                journeyContext.includeUserLocation = checkJsonBoolean("IncludeUserLocation", jObject);
            } catch (Exception e) {
                LOG.INSTANCE.e("Button SDK", e);
            }
        }
        if (journeyContext.includeContext) {

            Journey journey = new Journey();
            // Times are parsed in UTC with this pattern. An empty StartTime, the default, makes
            // parse throw, and the error is logged. Because both calls share one try, a bad start
            // time also skips the end time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                journey.setStart(sdf.parse(journeyContext.startTime));
                journey.setEnd(sdf.parse(journeyContext.endTime));
            } catch (Exception e) {
                LOG.INSTANCE.e("", e);
            }
            if (!Utils.isNullOrEmpty(journeyContext.subjectLocation)) {
                final Location destination = getLocationFromString(journeyContext.subjectLocation);
                journey.setDestination(destination);
            }
            if (!Utils.isNullOrEmpty(journeyContext.subjectLocationName)) {
                journey.setName(journeyContext.subjectLocationName);
            }
            if (!Utils.isNullOrEmpty(journeyContext.startLocation)) {
                final Location startLocation = getLocationFromString(journeyContext.startLocation);
                // setStart is called again here with a Location, separately from the start Date
                // set above.
                journey.setStart(startLocation);
            }
            if (!Utils.isNullOrEmpty(journeyContext.destinationType)) {
                // The lookup is case-sensitive against the upper-case keys of getJourneyTypeMap.
                // "BUS" gives Journey.Type.BUS, while "bus" or an unknown value gives null, which
                // is still passed to setType.
                final Journey.Type journeytype = mMap.get(journeyContext.destinationType);
                journey.setType(journeytype);
            }
            if (!Utils.isNullOrEmpty(journeyContext.destinationUrl)) {
                final Uri journeyUrl = Uri.parse(journeyContext.destinationUrl);
                journey.setUrl(journeyUrl);
            }

            if (journeyContext.includeUserLocation) {
                // Same user-location step as in the location section. When several sections
                // request it, each call replaces the previous one, so the last to succeed wins:
                // event over journey over location.
                final Context appCtx = getActivity();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_DENIED) {
                    final LocationProvider locationProvider = new LocationProvider(appCtx);
                    final android.location.Location bestLocation = locationProvider.getBestLocation();

                    if (bestLocation != null) {
                        final Location userLocation = new Location(bestLocation);
                        context.setUserLocation(userLocation);
                    }
                }
            }
            if (!Utils.isNullOrEmpty(journeyContext.providerName) && !Utils.isNullOrEmpty(journeyContext.identifier)) {
                setJourneyProvider(journey, journeyContext.identifier, journeyContext.providerName);
            }
            // The journey is attached only after all of its optional parts are set.
            context.setJourney(journey);
        }

        /* Event Context */
        EventContext eventContext = new EventContext();

        final String eventString = item.getItemExtraProperty("EventContext");

        if (!Utils.isNullOrEmpty(eventString)) {
            try {
                JSONObject jObject = new JSONObject(eventString);
                eventContext.includeContext = checkJsonBoolean("IncludeContext", jObject);
                eventContext.providerName = checkJsonString("ProviderName", jObject);
                eventContext.identifier = checkJsonString("Identifier", jObject);
                eventContext.startTime = checkJsonString("StartTime", jObject);
                eventContext.endTime = checkJsonString("EndTime", jObject);
                eventContext.subjectLocation = checkJsonString("SubjectLocation", jObject);
                eventContext.subjectLocationName = checkJsonString("SubjectLocationName", jObject);
                eventContext.eventUrl = checkJsonString("EventUrl", jObject);
                eventContext.includeUserLocation = checkJsonBoolean("IncludeUserLocation", jObject);
            } catch (Exception e) {
                LOG.INSTANCE.e("Button SDK", e);
            }
        }

        if (eventContext.includeContext) {
            // The event takes SubjectLocationName as its name, which is "" when absent, and the
            // same name is given to its Location.
            final Event event = new Event(eventContext.subjectLocationName);
            if (!Utils.isNullOrEmpty(eventContext.subjectLocation)) {
                final Location location = getLocationFromString(eventContext.subjectLocationName, eventContext.subjectLocation);
                event.setLocation(location);
            }

            // Same UTC parsing as for the journey; a failure on the start time also skips the end
            // time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                event.setStart(sdf.parse(eventContext.startTime));
                event.setEnd(sdf.parse(eventContext.endTime));
            } catch (Exception e) {
                LOG.INSTANCE.e("", e);
            }
            if (!Utils.isNullOrEmpty(eventContext.eventUrl)) {
                event.setUrl(Uri.parse(eventContext.eventUrl));
            }
            if (eventContext.includeUserLocation) {
                final Context appCtx = getActivity();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_DENIED) {
                    final LocationProvider locationProvider = new LocationProvider(appCtx);
                    final android.location.Location bestLocation = locationProvider.getBestLocation();

                    if (bestLocation != null) {
                        final Location userLocation = new Location(bestLocation);
                        context.setUserLocation(userLocation);
                    }
                }
            }
            context.setEvent(event);
        }

        /* Artist Context */
        ArtistContext artistContext = new ArtistContext();
        String artistString = item.getItemExtraProperty("ArtistContext");
        if (!Utils.isNullOrEmpty(artistString)) {
            try {
                JSONObject jObject = new JSONObject(artistString);
                artistContext.includeContext = checkJsonBoolean("IncludeContext", jObject);
                artistContext.artistName = checkJsonString("ArtistName", jObject);
                artistContext.identifier = checkJsonString("Identifier", jObject);
                artistContext.providerName = checkJsonString("ProviderName", jObject);
                artistContext.artistGenre = checkJsonString("ArtistGenre", jObject);
            } catch (Exception e) {
                LOG.INSTANCE.e("Button SDK", e);
            }
        }
        if (artistContext.includeContext) {
            // Unlike the location and journey sections, the identifier is put on the artist
            // without a check, with "" for any missing value.
            final MusicArtist artist = new MusicArtist(artistContext.artistName);
            if (!Utils.isNullOrEmpty(artistContext.artistGenre)) {
                artist.setGenre(artistContext.artistGenre);
            }
            setMusicArtistProvider(artist, artistContext.identifier, artistContext.providerName);
            context.setArtist(artist);
        }
        // Returns a bare ButtonContext when no section was included.
        return context;
    }

    /**
     * Each holder mirrors the JSON keys of its section. Defaults of false and "" mean an absent
     * key disables the section or leaves the field empty.
     */
    private class ArtistContext {
        boolean includeContext = false;
        String providerName = "";
        String identifier = "";
        String artistName = "";
        String artistGenre = "";
    }

    private class EventContext {
        boolean includeContext = false;
        String providerName = "";
        String identifier = "";
        String startTime = "";
        String endTime = "";
        String subjectLocation = "";
        String subjectLocationName = "";
        String eventUrl = "";
        boolean includeUserLocation = false;
    }

    private class JourneyContext {
        boolean includeContext = false;
        String providerName = "";
        String identifier = "";
        String startTime = "";
        String endTime = "";
        String subjectLocationName = "";
        String subjectLocation = "";
        String startLocation = "";
        String destinationType = "";
        String destinationUrl = "";
        /**
         * Boxed Boolean here, unlike the other holders. It is unboxed in the if test and is never
         * null, since checkJsonBoolean returns a primitive.
         */
        Boolean includeUserLocation = false;
    }

    private class LocationContext {
        boolean includeContext = false;
        String providerName = "";
        String identifier = "";
        String subjectLocation = "";
        String subjectLocationName = "";
        boolean includeUserLocation = false;
        String address = "";
        String city = "";
        String country = "";
        String state = "";
        String zip = "";
    }


    /**
     * Keys are exactly the upper-case names; any other spelling misses.
     */
    private HashMap<String, Journey.Type> getJourneyTypeMap() {
        HashMap<String, Journey.Type> map = new HashMap<>();
        map.put("BOAT", Journey.Type.BOAT);
        map.put("BUS", Journey.Type.BUS);
        map.put("CAR", Journey.Type.CAR);
        map.put("FLIGHT", Journey.Type.FLIGHT);
        map.put("SPACESHIP", Journey.Type.SPACESHIP);
        map.put("SUBWAY", Journey.Type.SUBWAY);
        map.put("TRAIN", Journey.Type.TRAIN);
        map.put("WALKING", Journey.Type.WALKING);
        return map;
    }

    /**
     * Same "lat,lon" parsing as the subject location, but builds an unnamed Location; it is used
     * for the journey destination and start.
     */
    private Location getLocationFromString(String latLongString) {
        final String[] destLatLng = latLongString.split(",");
        final double lat = Double.parseDouble(destLatLng[0]);
        final double lon = Double.parseDouble(destLatLng[1]);
        final Location location = new Location(lat, lon);
        return location;
    }

    /**
     * Named variant, used for event locations.
     */
    private Location getLocationFromString(String nameString, String latLongString) {
        final String[] destLatLng = latLongString.split(",");
        final double lat = Double.parseDouble(destLatLng[0]);
        final double lon = Double.parseDouble(destLatLng[1]);
        final Location location = new Location(nameString, lat, lon);
        return location;
    }

    enum providers {
        IDENTIFIER_AMAZON,
        IDENTIFIER_CUSTOM,
        IDENTIFIER_DELIVERY_HERO,
        IDENTIFIER_FACEBOOK,
        IDENTIFIER_FACTUAL,
        IDENTIFIER_FOURSQUARE,
        IDENTIFIER_GOOGLE,
        IDENTIFIER_GOOGLE_MAPS,
        IDENTIFIER_OPENTABLE,
        IDENTIFIER_OPEN_STREET_MAP,
        IDENTIFIER_SELF_PROVIDED,
        IDENTIFIER_TICKETMASTER,
        IDENTIFIER_WALMART,
        IDENTIFIER_YELP
    }

    /**
     * Keys are case-sensitive and mix styles, such as "deliveryHero" beside "googlemaps".
     */
    private HashMap<String, providers> getProviderMap() {
        HashMap<String, providers> map = new HashMap<>();
        map.put("amazon", providers.IDENTIFIER_AMAZON);
        map.put("custom", providers.IDENTIFIER_CUSTOM);
        map.put("deliveryHero", providers.IDENTIFIER_DELIVERY_HERO);
        map.put("facebook", providers.IDENTIFIER_FACEBOOK);
        map.put("factual", providers.IDENTIFIER_FACTUAL);
        map.put("foursquare", providers.IDENTIFIER_FOURSQUARE);
        map.put("google", providers.IDENTIFIER_GOOGLE);
        map.put("googlemaps", providers.IDENTIFIER_GOOGLE_MAPS);
        map.put("opentable", providers.IDENTIFIER_OPENTABLE);
        map.put("openstreetmap", providers.IDENTIFIER_OPEN_STREET_MAP);
        map.put("selfprovided", providers.IDENTIFIER_SELF_PROVIDED);
        map.put("ticketmaster", providers.IDENTIFIER_TICKETMASTER);
        map.put("walmart", providers.IDENTIFIER_WALMART);
        map.put("yelp", providers.IDENTIFIER_YELP);
        return map;
    }

    /**
     * Each of these setters forwards to the SDK's putIdentifier with the provider name first and
     * the identifier second, the reverse of this method's parameter order.
     */
    private void setLocationProvider(Location mLocation, String identifier, String providerName) {
        mLocation.putIdentifier(providerName, identifier);
    }

    private void setJourneyProvider(Journey mJourney, String identifier, String providerName) {
        mJourney.putIdentifier(providerName, identifier);
    }

    private void setMusicArtistProvider(MusicArtist mArtist, String identifier, String providerName) {
        mArtist.putIdentifier(providerName, identifier);
    }

}
