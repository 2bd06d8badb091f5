/*
 * Fetches live parking status from the data service and turns it into ParkingLot objects keyed by
 * item id. It also renders one lot's name and status into a TextView; tapping that view logs
 * analytics and opens the item through NavigationManager. The class also holds fixed static tables
 * that give each item id a colour, a position and button rectangles for on-site,
 * on-site-without-green and express layouts. The constructor runs Dagger injection and then copies
 * the navigation manager into a static field. The static click handler relies on that field, so a
 * ParkingService must be constructed before a tap can navigate.
 */
package com.zenvevia.amp.lib.map.gps_map.parking;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManagerImpl;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.util.LOG;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ParkingService
{
    /**
     * Static copy of the injected navigation manager. It is reassigned by every constructor call,
     * so the most recently built instance's manager is the one used.
     */
    static NavigationManager navManager;
    @Inject
    HostProvider hostProvider;
    @Inject
    protected NavigationManager injectedNavManager;
    /**
     * Built on the first getParkingUrl call and then shared by all instances. Later changes to the
     * host's data service URL are not picked up.
     */
    public static String parkingUrl;
    public static final Map<Integer, ParkingDetails> ON_SITE_INFO;
    public static final Map<Integer, ParkingDetails> ON_SITE_INFO_WITHOUT_GREEN;
    public static final Map<Integer, ParkingDetails> EXPRESS_INFO;
    public static final ArrayList<ParkingButtonInfo> ONSITE_BUTTON_INFO;
    public static final ArrayList<ParkingButtonInfo> ONSITE_BUTTON_INFO_WITHOUT_GREEN;
    public static final ArrayList<ParkingButtonInfo> EXPRESS_BUTTON_INFO;


    /**
     * Lot type values matched against ParkingLot.getType() ignoring case. A lot with any other
     * type, or a null type, shows only its name.
     */
    public static final String BOOL_TYPE = "boolean";
    public static final String PERCENT_TYPE = "percentage";
    public static final String NO_TYPE = "none";

    static
    {
        // Each key equals the id stored in its ParkingDetails. Every entry uses opaque black and
        // carries an x, y pair; the on-site entries share x 50 and step y by 80.
        Map<Integer, ParkingDetails> mAmmi = new HashMap<Integer, ParkingDetails>();
        mAmmi.put(new Integer(27311), new ParkingDetails(27311, Color.parseColor("#FF000000"), 50, 110));
        mAmmi.put(new Integer(27647), new ParkingDetails(27647, Color.parseColor("#FF000000"), 50, 190));
        mAmmi.put(new Integer(27312), new ParkingDetails(27312, Color.parseColor("#FF000000"), 50, 270));
        mAmmi.put(new Integer(28123), new ParkingDetails(28123, Color.parseColor("#FF000000"), 50, 350));
        mAmmi.put(new Integer(27309), new ParkingDetails(27309, Color.parseColor("#FF000000"), 50, 430));
        mAmmi.put(new Integer(34470), new ParkingDetails(34470, Color.parseColor("#FF000000"), 50, 510));
        // The map itself cannot be changed, but its ParkingDetails values still can be through
        // their setters, for example setPercentFull.
        ON_SITE_INFO = Collections.unmodifiableMap(mAmmi);

        Map<Integer, ParkingDetails> mAmmiWithoutGreen = new HashMap<Integer, ParkingDetails>();
        mAmmiWithoutGreen.put(new Integer(27311), new ParkingDetails(27311, Color.parseColor("#FF000000"), 40, 200));
        mAmmiWithoutGreen.put(new Integer(27647), new ParkingDetails(27647, Color.parseColor("#FF000000"), 40, 250));
        mAmmiWithoutGreen.put(new Integer(27312), new ParkingDetails(27312, Color.parseColor("#FF000000"), 40, 280));

        ON_SITE_INFO_WITHOUT_GREEN = Collections.unmodifiableMap(mAmmiWithoutGreen);

        Map<Integer, ParkingDetails> mExpress = new HashMap<Integer, ParkingDetails>();
        mExpress.put(new Integer(27317), new ParkingDetails(27317, Color.parseColor("#FF000000"), 210, 150));
        mExpress.put(new Integer(27647), new ParkingDetails(27647, Color.parseColor("#FF000000"), 290, 186));
        mExpress.put(new Integer(27316), new ParkingDetails(27316, Color.parseColor("#FF000000"), 275, 222));
        mExpress.put(new Integer(27318), new ParkingDetails(27318, Color.parseColor("#FF000000"), 300, 258));
        mExpress.put(new Integer(27319), new ParkingDetails(27319, Color.parseColor("#FF000000"), 250, 294));

        EXPRESS_INFO = Collections.unmodifiableMap(mExpress);

        // Each entry is an item id, a top-left x and y, a width and a height. Every id appears
        // twice, for example 28123 at (20, 297) and at (351, 625), so one lot has two tap areas. A
        // lookup by id can therefore match more than one rectangle.
        ArrayList<ParkingButtonInfo> onsite = new ArrayList<>();
        onsite.add(new ParkingButtonInfo(27311, 20, 57, 140, 70));
        onsite.add(new ParkingButtonInfo(27647, 20, 135, 140, 70));
        onsite.add(new ParkingButtonInfo(27312, 20, 217, 140, 70));
        onsite.add(new ParkingButtonInfo(28123, 20, 297, 140, 70));
        onsite.add(new ParkingButtonInfo(27309, 20, 380, 140, 70));
        onsite.add(new ParkingButtonInfo(34470, 20, 459, 140, 70));
        onsite.add(new ParkingButtonInfo(28123, 351, 625, 110, 115));
        onsite.add(new ParkingButtonInfo(27647, 540, 125, 180, 165));
        onsite.add(new ParkingButtonInfo(27311, 200, 463, 165, 158));
        onsite.add(new ParkingButtonInfo(27312, 460, 875, 300, 225));
        onsite.add(new ParkingButtonInfo(27309, 465, 690, 191, 182));
        onsite.add(new ParkingButtonInfo(34470, 459, 450, 120, 135));

        // Unlike the maps, the button lists are assigned directly and remain mutable.
        ONSITE_BUTTON_INFO = onsite;
        ArrayList<ParkingButtonInfo> onsite_no_green = new ArrayList<>();
        onsite_no_green.add(new ParkingButtonInfo(27311, 30, 175, 170, 95));
        onsite_no_green.add(new ParkingButtonInfo(27647, 30, 297, 170, 95));
        onsite_no_green.add(new ParkingButtonInfo(27312, 30, 365, 170, 95));
        onsite_no_green.add(new ParkingButtonInfo(27647, 540, 125, 180, 165));
        onsite_no_green.add(new ParkingButtonInfo(27311, 200, 463, 165, 158));
        onsite_no_green.add(new ParkingButtonInfo(27312, 460, 875, 300, 225));

        ONSITE_BUTTON_INFO_WITHOUT_GREEN = onsite_no_green;
        ArrayList<ParkingButtonInfo> buttonInfo = new ArrayList<>();
        buttonInfo.add(new ParkingButtonInfo(27317, 270, 122, 110, 34));
        buttonInfo.add(new ParkingButtonInfo(27647, 350, 158, 110, 34));
        buttonInfo.add(new ParkingButtonInfo(27316, 340, 194, 110, 34));
        buttonInfo.add(new ParkingButtonInfo(27318, 360, 230, 110, 34));
        buttonInfo.add(new ParkingButtonInfo(27319, 315, 266, 110, 34));
        buttonInfo.add(new ParkingButtonInfo(27317, 258, 488, 30, 30));
        buttonInfo.add(new ParkingButtonInfo(27647, 322, 588, 30, 30));
        buttonInfo.add(new ParkingButtonInfo(27316, 274, 618, 30, 30));
        buttonInfo.add(new ParkingButtonInfo(27318, 266, 648, 30, 30));
        buttonInfo.add(new ParkingButtonInfo(27319, 318, 674, 30, 30));
        EXPRESS_BUTTON_INFO = buttonInfo;
    }

    /**
     * The application context must implement HasApplicationComponent, or the cast fails. Injection
     * must run before the copy on the next line, or the static navManager would be set to null.
     */
    @Inject
    public ParkingService()
    {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);
        navManager = injectedNavManager;
    }

    /**
     * Position, colour and live fullness for one item in the static tables. percentFull is 0 until
     * it is set.
     */
    public static class ParkingDetails
    {
        private int parkingId;
        private int parkingColor;
        private int parkingXVal;
        private int parkingYVal;

        private int percentFull;

        public ParkingDetails(int id, int color, int xVal, int yVal)
        {
            parkingId = id;
            parkingColor = color;
            parkingXVal = xVal;
            parkingYVal = yVal;
        }

        public int getParkingId()
        {
            return parkingId;
        }

        public void setParkingId(int parkingId)
        {
            this.parkingId = parkingId;
        }

        public int getParkingColor()
        {
            return parkingColor;
        }

        public void setParkingColor(int parkingColor)
        {
            this.parkingColor = parkingColor;
        }

        public int getParkingXVal()
        {
            return parkingXVal;
        }

        public void setParkingXVal(int parkingXVal)
        {
            this.parkingXVal = parkingXVal;
        }

        public int getParkingYVal()
        {
            return parkingYVal;
        }

        public void setParkingYVal(int parkingYVal)
        {
            this.parkingYVal = parkingYVal;
        }

        public void setPercentFull(int percentFull) {
            this.percentFull = percentFull;
        }

        public int getPercentFull() {
            return percentFull;
        }
    }

    /**
     * A rectangle given by its top-left corner plus width and height, tagged with the item id it
     * opens. The fields are package-visible.
     */
    public static class ParkingButtonInfo
    {
        int topLeftX;
        int topLeftY;
        int width;
        int height;
        int itemId;

        public ParkingButtonInfo(int id, int x, int y, int w, int h)
        {
            itemId = id;
            topLeftX = x;
            topLeftY = y;
            width = w;
            height = h;
        }

        public int getItemId()
        {
            return itemId;
        }

        public void setItemId(int itemId)
        {
            this.itemId = itemId;
        }

        public int getTopLeftX()
        {
            return topLeftX;
        }

        public void setTopLeftX(int topLeftX)
        {
            this.topLeftX = topLeftX;
        }

        public int getTopLeftY()
        {
            return topLeftY;
        }

        public void setTopLeftY(int topLeftY)
        {
            this.topLeftY = topLeftY;
        }

        public int getWidth()
        {
            return width;
        }

        public void setWidth(int width)
        {
            this.width = width;
        }

        public int getHeight()
        {
            return height;
        }

        public void setHeight(int height)
        {
            this.height = height;
        }
    }

    /**
     * A percent-full value of -1 marks a closed lot for every type. A boolean-type lot shows
     * "Closed" at -1 and "Open" for any other value.
     */
    public static boolean isDisabled(ParkingLot lot)
    {
        return lot.getPercentFull() == -1;
    }

    /**
     * With a null lot, the text is left as it was, but the view is still shown and the click
     * listener is still installed with no capacity extra. listing must be non-null whenever lot
     * is, since its name is read for the text.
     */
    public static void showParkingInfo(LinearLayout parkingView , TextView textView, ParkingLot lot, final AmpLocation listing, final Fragment fragment)
    {
        String percentFullString = null;
        if (lot != null)
        {
            LOG.INSTANCE.d("touched lot name:" + listing.getName());
            StringBuilder text = new StringBuilder();
            text.append("<b>" + listing.getName() + "</b>");
            if (lot.getType() != null)
            {
                if (lot.getType().equalsIgnoreCase(BOOL_TYPE))
                {
                    String status = isDisabled(lot) ? "Closed" : "Open";
                    text.append("<br/>" + status);
                    percentFullString = status;
                }
                else if (lot.getType().equalsIgnoreCase(PERCENT_TYPE))
                {
                    // At 75, the view shows "75% Full" and the intent extra is "75". At -1, both
                    // the view and the extra are "Closed".
                    String status = lot.getPercentFull() + "% Full";
                    if (isDisabled(lot))
                    {
                        status = "Closed";
                        percentFullString = status;
                    }
                    else
                    {
                        // The extra carries the bare number without the percent sign, while the
                        // view shows "% Full".
                        percentFullString = "" + lot.getPercentFull();
                    }
                    text.append("<br/>" + status);
                }
            }
            textView.setText(Html.fromHtml(text.toString()));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
        }

        parkingView.setVisibility(View.VISIBLE);
        // The anonymous listener can capture only an effectively final local, so the value is
        // copied here.
        final String finalPercentFullString = percentFullString;

        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int itemId = listing.getItemId();
                LOG.INSTANCE.d("Item id is " + itemId);
                // An item id of 0 means there is nothing to open, so the tap does nothing.
                if (itemId != 0)
                {
                    LOG.INSTANCE.d("Logging touch of " + listing.getName() + " to Flurry.");
                    // The analytics event is recorded before the intent lookup, so it is logged
                    // even when no intent is found.
                    AnalyticsManagerImpl.selectParkingLot(listing.getName());
                    // Reads the static navManager, which is null until some ParkingService has
                    // been constructed.
                    Intent intent = navManager.getIntentForItemId(itemId);
                    if (intent != null)
                    {
                        if (finalPercentFullString != null)
                        {
                            LOG.INSTANCE.d("setting capacity String:" + finalPercentFullString);
                            intent.putExtra("parkingPercentFull", finalPercentFullString);
                        }
                        else
                        {
                            LOG.INSTANCE.d("No capacity string");
                        }
                        fragment.startActivity(intent);
                    }
                }
            }
        });
    }

    public String getParkingUrl()
    {
        if (parkingUrl == null)
        {
            parkingUrl = hostProvider.getDataServiceUrl() + "Content.svc/app/" + AppDomain.getAppDomainID() + "/appdomainsetting/parkinginfo";
        }
        LOG.INSTANCE.d("Parking service is " + parkingUrl);
        return parkingUrl;
    }

    /**
     * Get a json payload from the url passed in and convert it to a HashMap.
     *
     * @return a hashmap of itemId:object
     */
    public HashMap<Integer, ParkingLot> getParkingUpdate()
    {
        if (ConnectionModeService.isConnectedMode())
        {
            HttpAmpService httpService = new HttpAmpService(getParkingUrl());
            JsonReader reader = null;
            try
            {
                reader = httpService.getReader();
            }
            catch (Exception e)
            {
                // The exception is swallowed. reader stays null, outerTo becomes null, and the
                // method returns an empty map.
                e.printStackTrace();
            }
            Gson parser = new GsonBuilder().create();
            ParkingObjectTO outerTo = null;
            try
            {
                // The finally block closes the reader even if Gson throws. Parse exceptions are
                // not caught here and propagate to the caller after the close.
                outerTo = reader != null ? (ParkingObjectTO) parser.fromJson(reader, ParkingObjectTO.class) : null;
            }
            finally
            {
                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            if (outerTo == null)
            {
                LOG.INSTANCE.d("error retrieving lots");
                return new HashMap<>();
            }
            // The lot list is nested inside the outer object and needs a second Gson pass over
            // getLotInfo() to become a ParkingArrayTO.
            ParkingArrayTO parkingTo = parser.fromJson(outerTo.getLotInfo(), ParkingArrayTO.class);
            if (parkingTo != null)
            {
                return parseLots(parkingTo);
            }
            LOG.INSTANCE.d("error retrieving lots");
        }
        return null;
    }

    /**
     * Keys are each ParkingLot's item id, so a later lot with a duplicate id replaces the earlier
     * one. An empty list gives an empty map.
     */
    public static HashMap<Integer, ParkingLot> parseLots(ParkingArrayTO arrayTo)
    {
        HashMap<Integer, ParkingLot> parkingLots = new HashMap<>();
        for (ParkingLotTO lotTo : arrayTo.getParkingLots())
        {
            ParkingLot parkingLot = new ParkingLot(lotTo);
            parkingLots.put(parkingLot.getItemId(), parkingLot);
        }
        return parkingLots;
    }
}
