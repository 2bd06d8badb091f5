/*
 * Shows a tour as a list whose row 0 is a header and whose remaining rows are the tour's menu
 * items. The header holds the "Content" argument's HTML in a WebView, colored from app-domain
 * settings, plus map and start buttons. onCreate injects the fragment, and onActivityCreated reads
 * the pin path from the arguments. setupListAdapter passes the header HTML, menu items, social
 * flag and pin path to the injected TourAdapter through init, which must run before the adapter is
 * attached. Item taps subtract the header row before navigating, and both buttons open the
 * activity registered for the tour's map item.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.util.List;

import javax.inject.Inject;

public class TourFragment extends AbstractMenuFragment {

    @Inject
    TourAdapter adapter;
    /**
     * Copied into the adapter by setAdapter, so a later change does not reach an adapter that is
     * already initialized.
     */
    private boolean SocialTour = false;
    private String pinPath;
    /**
     * Injection runs before super.onCreate, so the injected fields are set before the superclass's
     * onCreate executes; the host activity must implement HasActivityComponent or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent)getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Rows after the header come from ItemManager for the given id.
     */
    @Override
	public List<Item> populateMenuItems(int id){
		return ItemManager.getMenuItems(id);
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMapPinPath();
        // Kept for setAdapter, which hands it to the adapter; showMap later sends it as the
        // "MapPinPath" extra. It is null when the arguments lack "mappinpath".
        pinPath = getMapPinPath();
    }

    /**
     * Requires the fragment arguments to be set, since a null Bundle makes getString throw
     * NullPointerException.
     */
    protected String getMapPinPath() {
        final Bundle bundle = getArguments();
        return bundle.getString("mappinpath");
    }

    @Override
    public int getRootId() {
        return rootId;
    }

    @Override
    public void setRootId(int id) {
        rootId = id;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The superclass builds the view with the menu_editable layout.
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.menu_editable);
    }
    
    @Override
    public void setupListAdapter() {
        setAdapter();
        final ListView listView = getListView();
        setupDivider(listView);
        setupOnItemClickListener();
    }

    protected void setAdapter() {
        // HTML for the header row; if the key is absent it is null, and Java string concatenation
        // then puts the text "null" inside the header div.
        final String headerHTML = getArguments().getString("Content");
        // init must come before setListAdapter because getCount reads tourItems, which stays null
        // until init assigns it.
        adapter.init(getActivity(), getRootItem(), headerHTML, getMenuItems(), SocialTour, pinPath);
        setListAdapter(adapter);
    }

    /**
     * Takes effect only if called before setAdapter, because the value is copied into the adapter
     * there and from there into the map intent's "SocialTour" extra.
     */
    public void setSocialTour(boolean SocialTour) {
        this.SocialTour = SocialTour;
    }

    /**
     * List adapter with one header row at position 0 followed by tourItems, so list position p
     * maps to tourItems index p - NUM_HEADER_ROWS. It is usable only after init sets the list,
     * inflater, context, tour id and pin path.
     */
    public static class TourAdapter extends AmpAdapter {

        public static final String TAG = "TourAdapter";
        private final int NUM_HEADER_ROWS = 1;
        protected LayoutInflater mInflater;
        public List<Item> tourItems;
        String headerString;
        int tourId;
        private Activity ctx;
        private boolean isSocialTour;
        private String pinPath;
        @Inject
        AmpLocationManager locationManager;
        @Inject
        NavigationManager navManager;
        boolean isSurvey;

        /**
         * Injects its own fields through the activity's component, so context must implement
         * HasActivityComponent.
         */
        @Inject
        public TourAdapter(Activity context) {
            super(context);
            ((HasActivityComponent)context).getComponent().inject(this);
        }

        /**
         * tourItems keeps a reference to menuItems rather than a copy, so insert and remove change
         * that same list. item must be non-null because its id becomes tourId.
         */
        public void init(Activity context, Item item, String headerString, List<Item> menuItems, boolean SocialTour, String pinPath)  {
            super.init(item);
            this.tourItems = menuItems;
            this.mInflater = LayoutInflater.from(context);
            this.headerString = headerString;
            tourId = item.getId();
            this.ctx = context;
            this.pinPath = pinPath;
            isSocialTour = SocialTour;
        }

        /**
         * An empty tourItems still gives a count of 1, which leaves only the header.
         */
        @Override
        public int getCount() {
            // add 1 for the listview header
            return tourItems.size() + NUM_HEADER_ROWS;
        }

        /**
         * Position 0 is the header and yields null; for example, position 3 yields tourItems index
         * 2.
         */
        @Override
        public Item getItem(int position) {
            if(position > NUM_HEADER_ROWS - 1) {
                return tourItems.get(position - NUM_HEADER_ROWS);
            }else {
                return null;    
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // return the number of views you will return from getView
            return 2;
        }

        /**
         * Type 0 is the header and type 1 is every other row. Keeping them distinct means ListView
         * never hands a menu-row view to the header branch, or a header view to a menu row.
         */
        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return 0;
            }
            return 1;
        }

        /**
         * index is into tourItems, not a list position. Unlike both remove methods, no
         * notifyDataSetChanged follows, so the list redraws only when something else notifies.
         */
        public void insert(Item object, int index) {
            tourItems.add(index, object);
        }

        /**
         * Removes the first element equal to item by equals, then redraws.
         */
        public void remove(Item item) {
            tourItems.remove(item);
            this.notifyDataSetChanged();
        }

        /**
         * position indexes tourItems directly, with no header offset; for example, list row 2
         * corresponds to tourItems index 1.
         */
        public void remove(int position) {
            tourItems.remove(position);
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            final View view;
            if(position == 0) {
                view = setupHeader(convertView);
            }else {
                // Skips the header, so list position 1 reads tourItems index 0.
                final Item menuItem = tourItems.get(position - NUM_HEADER_ROWS);
                final MenuViewHolder holder;
                // Only fresh views are inflated and get their lookups cached; recycled views
                // already carry a MenuViewHolder in their tag.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.cell_menu, parent, false);

                    holder = new MenuViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.name);
                    holder.icon = (ImageView) convertView.findViewById(R.id.image);
                    holder.nextarrow = (ImageView) convertView.findViewById(R.id.nextarrow);

                    convertView.setTag(holder);
                }else {
                    holder = (MenuViewHolder) convertView.getTag();
                }

                // Bind the data efficiently with the holder.
                holder.text.setText(menuItem.getName());
                // Row height is applied first and returns the view used from here on.
                // setupRowImages receives the list position, header included, and the view
                // returned by setBackground becomes the row.
                View rowView = getFormatter().setupRowHeight(convertView, menuItem, holder.getIcon());
                getFormatter().setupRowImages(menuItem, holder.icon, holder.nextarrow, position);
                view = getFormatter().setBackground(menuItem, rowView);
                getFormatter().setTextColor(menuItem, holder.text);
            }
            return view;
        }

        class HeaderViewHolder {
            WebView webview;
        }
        /**
         * Built by setupColors for the map and start buttons of an inflated header or button row.
         */
        class ButtonHolder {
            Button mapButton;
            Button startButton;
        }

        /**
         * Only a freshly inflated view gets buttons, listeners and colors through setupColors.
         * Every bind re-applies the WebView settings, the bar color, the header HTML and the page
         * load.
         */
        private View setupHeader(View convertView) {

            String[] tourColors = getTourColors();
            final HeaderViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cell_header_tour, null);
                holder = new HeaderViewHolder();
                holder.webview = (WebView) convertView.findViewById(R.id.webview);
                setupColors(convertView);
                // This tag replaces the ButtonHolder that setupColors stored. That is what lets
                // the recycled-view branch cast to HeaderViewHolder; swapping the two calls would
                // make that cast fail.
                convertView.setTag(holder);
            }else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            holder.webview.setHorizontalScrollBarEnabled(false);
            holder.webview.getSettings().setJavaScriptEnabled(true);

            LinearLayout linearBar = (LinearLayout)convertView.findViewById(R.id.subbar_background);
            // The bar uses the background setting darkened by getHSV.
            linearBar.setBackgroundColor(getHSV(ColorService.getColorInt(tourColors[0])));

            final String coloredHeader;
            // With no text color setting the header text is black; otherwise the setting is
            // converted to hex for the inline style.
            if (tourColors[1] == null || tourColors[1].equals("")){
                coloredHeader = "<div style=\"color:#000000\">" + headerString + "</div>";
            } else {
                coloredHeader = "<div style=\"color:#" + ColorService.getColorHex(tourColors[1],false) + "\">" + headerString + "</div>";
            }

            // Wraps the colored header in the "tour" HTML format before loading.
            String data = new WebViewManager(-1).reformatHtml(coloredHeader, "tour");
            // The WebView background is the configured background color if present, else the
            // tour_bar_color resource.
            if (tourColors[0] != null && !tourColors[0].equals("")) {
                int bgColor = ColorService.getColorInt(tourColors[0]);
                holder.webview.setBackgroundColor(bgColor);
            }else {
                holder.webview.setBackgroundColor(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
            }

            // The shared webClient is initialized with this context and HTML before it is attached
            // and before loading starts.
            webClient.init(ctx,data);
            holder.webview.setWebViewClient(webClient);
            // With this base URL, relative resource names in the HTML resolve against the app's
            // drawable resources.
            holder.webview.loadDataWithBaseURL("file:///android_res/drawable/", data, "text/html", "UTF8", null);

            return convertView;
        }

        /**
         * Inflates the map/start button row and colors it when no view is recycled.
         */
        public View setupButtons(View convertView) {

            // Recycled views are returned unchanged and keep the colors and listeners set when
            // they were inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cell_button, null);
                setupColors(convertView);
            }
            return convertView;
        }

        /**
         * Both buttons are looked up before any color call, because setTextColors and
         * setBackgroundColors touch both. The view is then tagged with the ButtonHolder, which
         * setupHeader overwrites afterwards.
         */
        public void setupColors(View convertView) {

            ButtonHolder holder = new ButtonHolder();
            holder.mapButton = (Button)convertView.findViewById(R.id.map_button);
            handleMapButton(holder);
            holder.startButton = (Button)convertView.findViewById(R.id.start_button);
            handleStartButton(holder);

            String[] tourColors = getTourColors();
            handleTextColors(tourColors[1], holder);
            handleBackgroundColors(tourColors[0], convertView, holder);

            convertView.setTag(holder);
        }

        /**
         * A null or empty setting falls back to the tour_bar_text_color resource.
         */
        public void handleTextColors(String textColor, ButtonHolder holder) {

            if (textColor != null && !textColor.equals("")) {
                setTextColors(ColorService.getColorInt(textColor), holder);
            } else {
                setTextColors(LibraryApplication.context.getResources().getColor(R.color.tour_bar_text_color), holder);
            }
        }

        public void setTextColors(int textColor, ButtonHolder holder) {
            holder.mapButton.setTextColor(textColor);
            holder.startButton.setTextColor(textColor);
        }

        /**
         * The configured background is used only when hasCustomButtonColors is false, that is,
         * when "hastourbuttoncolors" is true. With that setting absent, its default false makes
         * hasCustomButtonColors true, so the else branch applies. It uses a darkened
         * tour_bar_color as the solid color and a fixed color string parsed by ColorService as the
         * dark color.
         */
        public void handleBackgroundColors(String bgColor, View convertView, ButtonHolder holder) {
            if (bgColor != null && !bgColor.equals("") && !hasCustomButtonColors()) {
                int solidColorInt = ColorService.getColorInt(bgColor);
                int darkColorInt = getHSV(solidColorInt);
                setBackgroundColors(convertView, holder, solidColorInt, darkColorInt);
            } else {
                int solidColorInt = getHSV(LibraryApplication.context.getResources().getColor(R.color.tour_bar_color));
                int darkColorInt = ColorService.getColorInt("105,105,105,1");
                setBackgroundColors(convertView, holder, solidColorInt, darkColorInt);
            }
        }

        public GradientDrawable setBackgroundColors(View convertView, ButtonHolder holder, int solidColorInt, int darkColorInt) {
            // Set the background color of the linear layout to be a darker
            // shade of the solid button color.
            convertView.setBackgroundColor(darkColorInt);

            // The button itself has a gradient with the button color and a
            // darker shade of the button color. Also rounded corners.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] { solidColorInt, darkColorInt});
            // The corner radius and the stroke width are in pixels.
            gradient.setCornerRadius(3);
            gradient.setStroke(1, solidColorInt);
            // Both buttons receive the same drawable instance.
            DrawableWrapper.setBackgroundDrawable(holder.mapButton, gradient);
            DrawableWrapper.setBackgroundDrawable(holder.startButton, gradient);
            return gradient;
        }

        // Returns an array of [ BG color, text color ]
        public String[] getTourColors() {
            // Read afresh on each call; either entry may be null or empty, which the callers
            // check.
            return new String[]{
                SettingsManager.getAppDomainSetting("tourcontentbackgroundcolor"),
                SettingsManager.getAppDomainSetting("tourcontenttextcolor")
            };
        }

        /**
         * Returns true when "hastourbuttoncolors" is false or missing.
         */
        public boolean hasCustomButtonColors() {
            return !SettingsManager.getAppDomainSettingBoolean("hastourbuttoncolors",false);
        }

        /**
         * Only the value component is scaled; hue and saturation stay. For example, opaque red
         * 0xFFFF0000 has value 1.0, which is scaled to 0.8 to give 0xFFCC0000. HSVToColor(float[])
         * returns an opaque color, so any input alpha is lost.
         */
        protected int getHSV(int solidColorInt) {
            float[] hsvFloats = new float[3];

            //convert the ARGB to HSV
            Color.colorToHSV(solidColorInt, hsvFloats);

            // Darken by 20%.
            hsvFloats[2] *= 0.8f;

            //convert back to ARGB
            return Color.HSVToColor(hsvFloats);
        }

        public void handleMapButton(ButtonHolder holder) {
            // The listener calls showMap at click time, so it uses whatever ctx, tourId and
            // pinPath the latest init set.
            holder.mapButton.setOnClickListener(view -> showMap());
        }

        public void showMap(){
            if(ConnectionModeService.isOperationAllowedAndShowAlert(ctx,
                    "Tour Map")) {

                // Opens the map registered for this tour id. navManager may return no intent for
                // it, in which case nothing starts.
                int mapId = LocationInfoManager.getTourMap(tourId);

                Intent mapIntent = navManager.getIntentForItemId(mapId);
                if (mapIntent != null) {
                    mapIntent.putExtra("TourId",tourId);
                    mapIntent.putExtra("Name","Tour Map");
                    mapIntent.putExtra("SocialTour", isSocialTour);
                    mapIntent.putExtra("MapPinPath", pinPath);
                    ctx.startActivity(mapIntent);
                }
            } // Else the error was displayed by isOperationAllowedAndShowAlert
        }

        public void handleStartButton(ButtonHolder holder) {
            // Follows the same flow as showMap but adds StartTour=true and leaves out the
            // SocialTour and MapPinPath extras.
            holder.startButton.setOnClickListener(view -> {
                if(ConnectionModeService.isOperationAllowedAndShowAlert(ctx,
                        "Start Tour")) {
                    int mapId = LocationInfoManager.getTourMap(tourId);
                    Intent mapIntent = navManager.getIntentForItemId(mapId);
                    if (mapIntent != null) {
                        mapIntent.putExtra("TourId", tourId);
                        mapIntent.putExtra("StartTour", true);
                        mapIntent.putExtra("Name", "Tour Map");
                        ctx.startActivity(mapIntent);
                    }
                } // Else the error was displayed by isOperationAllowedAndShowAlert
            });
        }
    }

	/**
	 * position counts the header row, so a tap on row 1 opens menu item 0. That index is also
	 * passed to the next screen as "TourPosition".
	 */
	@Override
	public void handleItemClick(long id, int position) {
		final List<Item> menuItems = getMenuItems();

        int tourPosition = position-1;
        final Item menuItem = menuItems.get(tourPosition);
        final Bundle bundle = new Bundle();
        bundle.putInt("TourPosition", tourPosition);
        navManager.handleItemClickAndLoadActivity(getActivity(), 0, menuItem, bundle);
	}
}
