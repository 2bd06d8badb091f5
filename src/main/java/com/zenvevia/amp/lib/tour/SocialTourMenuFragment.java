/*
 * Shows a tour's stops as a list, each row with the stop's name, short description, the next event
 * at the stop and its distance from the device's last known location, and opens a stop screen when
 * a row is tapped. onActivityCreated marks the tour as social, hands the last location to the
 * injected SocialTourAdapter, sets up the background and loads menu colours into static settings.
 * The adapter reads those settings while it binds rows. populateMenuItems and setAdapter are the
 * overrides through which the items are loaded and the adapter is filled. A Map action in the
 * options menu opens the tour map through the navigation manager.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.DistanceConverter;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.AmpLocationManager;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.menu.MenuFormatter;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.schedule.EventService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class SocialTourMenuFragment extends TourFragment {

  /**
   * Using Menu.FIRST as the item ID lets onOptionsItemSelected recognise the Map action that
   * onCreateOptionsMenu adds.
   */
  private static final int MAP_OPTION = Menu.FIRST;
  public static int tourId;
  public static int tourMapId;
  /**
   * These are static so the static nested adapter can read them, and they hold the values from the
   * latest getTourMenuColors call. Row binding reads globalSettings without a null check, so it
   * must be set before any row with an icon is drawn.
   */
  public static MenuFormatter.MenuSettings menuSettings;
  public static MenuFormatter.MenuSettings globalSettings;
  /**
   * Injected in onCreate. It receives the last location in onActivityCreated and the items in
   * setAdapter.
   */
  @Inject
  SocialTourAdapter adapter;

  /**
   * Injects this class's own fields; the base class injects only those it declares.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((HasActivityComponent) getActivity()).getComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  /**
   * This field is package-private, like adapter, because the injector assigns both fields
   * directly.
   */
  @Inject
  AmpLocationManager locationManager;

  public SocialTourMenuFragment() {
  }
  
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    
    setSocialTour(true);
    // Must run after the injection in onCreate, since it uses both injected fields. The location
    // is read only here, so distances are measured from where the device was when the screen
    // opened.
    setCurrentLocation();
    
    FrameLayout background = (FrameLayout) getView().findViewById(R.id.menu_layout);
    setupBackground(background);
    
    tourMapId = LocationInfoManager.getTourMap(rootId);
    getTourMenuColors();
  }
  
  /**
   * Reads the root item's formatting into the static settings shared with the adapter, replacing
   * whatever an earlier tour stored there.
   */
  public void getTourMenuColors(){
    MenuFormatter formatter = new MenuFormatter(getRootItem());
    menuSettings = formatter.getMenuSettings();
    globalSettings = formatter.getGlobalSettings();
  }
  
  @Override
  public void setupOnItemClickListener(){
    // The position indexes the fragment's menu items directly, and each item is cast to
    // SocialTourItem. Every item in the list, headers included, must therefore be of that type.
    getListView().setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {

      LOG.INSTANCE.d("onItemClick");
      
      Intent intent = new Intent(getActivity(), SocialTourStopActivity.class);
      SocialTourItem item = (SocialTourItem) getMenuItems().get(position);
      intent.putExtra("Id", item.getId());
      intent.putExtra("TourId", rootId);
      intent.putExtra("Description", item.getShortDescription());
      intent.putExtra("Name", item.getName());
      intent.putExtra("TourPosition", position);
      startActivity(intent);
    });
  }
  
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    LOG.INSTANCE.d("onCreate, MAP BUTTON");
    // Shown as an action-bar icon when there is room, and otherwise placed in the overflow menu.
    MenuItem mapItem = menu.add(Menu.NONE, SocialTourMenuFragment.MAP_OPTION, Menu.NONE, "Map")
        .setIcon(android.R.drawable.ic_dialog_map);
    MenuItemCompat.setShowAsAction(mapItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    LOG.INSTANCE.d("on OptionsItemSelected");
    if (item.getItemId() == SocialTourMenuFragment.MAP_OPTION) {
      showMap();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void showMap() {
    // Nothing happens unless the connection-mode check returns true. The map item is resolved from
    // the static tourId, and if the navigation manager returns no intent for it, the tap is
    // ignored.
    if (ConnectionModeService.isOperationAllowedAndShowAlert(getActivity(), "Tour Map")) {
      // show the tour map
      LOG.INSTANCE.d("clicked map button");
      int mapId = LocationInfoManager.getTourMap(tourId);
      Intent intent = navManager.getIntentForItemId(mapId);
      if (intent != null) {
        LOG.INSTANCE.d("touractivity root id: " + tourId);
        intent.putExtra("TourId", tourId);
        intent.putExtra("Name", "Tour Map");
        intent.putExtra("SocialTour", true);
        intent.putExtra("MapPinPath", getMapPinPath());
        startActivity(intent);
      }
    }
  }
  
  @Override
  public List<com.zenvevia.amp.lib.item.Item> populateMenuItems(int rootId) {
    LOG.INSTANCE.d("populating menuItems");
    return  SocialTourManager.getSocialTourLocations(getActivity(), rootId);
  }


  private void setCurrentLocation() {
    Location lastLocation = locationManager.getLastLocation(getActivity());
    adapter.setLastLocation(lastLocation);
  }
  
  @Override
  protected void setAdapter() {
    // The "Content" argument becomes the adapter's header string, so the fragment must have been
    // given arguments.
    String text = this.getArguments().getString("Content");
    LOG.INSTANCE.d("init adapter with menuItems." + getMenuItems().size() );
    adapter.init(getActivity(), getRootItem(), text, getMenuItems());
    setListAdapter(adapter);
  }
  
  
  
  /**
   * Binds SocialTourItem rows. Items of type "Header" become HTML WebViews, and all other items
   * become cell_social_tour rows filled by setupRow. init must be called before the list asks for
   * counts or views, because menuItems starts out null.
   */
  public static class SocialTourAdapter extends AmpAdapter {

    private EventService eventService;

    String headerString;
    int tourId;
    boolean isSurvey;

    private Location lastLocation;


    @Inject
    public SocialTourAdapter(Activity activity) {
      super(activity);
    }

    private List<com.zenvevia.amp.lib.item.Item> menuItems;
    
    /**
     * The list is kept by reference, so changes made to it later appear after the next
     * notifyDataSetChanged. The event service is fetched from the application component each time
     * init is called.
     */
    public void init(Activity activity, com.zenvevia.amp.lib.item.Item rootItem, String header, List<com.zenvevia.amp.lib.item.Item> items ) {
      super.init(rootItem);
      // Rows look up the next event at each stop through the application's event service.
      eventService = ((HasApplicationComponent) LibraryApplication.context).getComponent().eventService();
      this.headerString = header;
      tourId = rootItem.getId();
      menuItems = items;
      LOG.INSTANCE.d("have initted adapter with menuItems." + menuItems.size());
      notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View row = null;
      SocialTourItem item = (SocialTourItem) menuItems.get(position);
      LOG.INSTANCE.d("get View row:" + item.getName());
      if (item.getItemType().equalsIgnoreCase("Header")) {
        row = setupHeader(convertView, item);
      } else {
        SocialViewHolder holder;

        // Only views tagged with a SocialViewHolder are reused. With a single view type, the
        // ListView may pass back a header WebView, which has no such tag and cannot be reused.
        if (convertView == null || !(convertView.getTag() instanceof SocialViewHolder)) {
          row = getInflater().inflate(R.layout.cell_social_tour, parent, false);

          holder =  new SocialViewHolder();

          // set the item background

          if (LibraryApplication.context.getResources().getBoolean(R.bool.social_tour_item_bar)) {
            
            Drawable backgroundImage = LibraryApplication.context.getResources().getDrawable(R.drawable.socialtouritembar);
            if (backgroundImage != null)
              DrawableWrapper.setBackgroundDrawable(row, backgroundImage);
          }

          holder.text = (TextView) row.findViewById(R.id.name);
          holder.description = (TextView) row.findViewById(R.id.brief_description);
          holder.event = (TextView) row.findViewById(R.id.event_name);
          holder.icon = (ImageView) row.findViewById(R.id.image);
          holder.eventIcon = (ImageView) row.findViewById(R.id.event_icon);
          holder.distance = (TextView) row.findViewById(R.id.distance);
          holder.nextarrow = (ImageView) row.findViewById(R.id.nextarrow);
          
          // Text colour is applied only when a row is inflated, and recycled rows keep it because
          // the settings are the same for the whole list. A children text colour equal to -124
          // leaves the layout's own colours in place.
          if (menuSettings != null) {
            if (menuSettings.getChildrenTextColor() != -124) {
              int textColor = menuSettings.getChildrenTextColor();
              holder.text.setTextColor(textColor);
              holder.description.setTextColor(textColor);
              holder.event.setTextColor(textColor);
              holder.distance.setTextColor(textColor);
            }
          }

          row.setTag(holder);
        } else {
          row = convertView;
          holder = (SocialViewHolder) row.getTag();
        }

        // The shared formatter styles the row before setupRow binds its content.
        row = getFormatter().setupRowStyling(row, item, holder);
        setupRow(item, holder, position);

      }
      return row;
    }

    private void setupRow(SocialTourItem row, SocialViewHolder menuHolder, final int position) {
      menuHolder.text.setText(row.getName());

      // A "NoItems" row gets only its name. Its icon and arrow are cleared, and its event,
      // distance and description views are not touched.
      if (row.getItemType().equalsIgnoreCase("NoItems")) {
        // special printing as per this row
        menuHolder.icon.setImageDrawable(null);
        menuHolder.nextarrow.setImageDrawable(null);
      } else {

        Event event = null;
        if (row.getLocation() != null) {
          int eventLoc = row.getLocation().getItemId();
          LOG.INSTANCE.d("eventLoc: " + eventLoc);

          // Asks for events at the stop's location item starting from now, filters them through
          // SocialTourManager.eventsUpdated and shows the first one left. If there is no location
          // or no event, the event icon is hidden and the text is cleared.
          List<Event> events = SocialTourManager.eventsUpdated(eventService.getEventsAtLocation(eventLoc, Calendar.getInstance(), 1));
          if (events.size() > 0 ){
             event = events.get(0);
          }
        }
        if (event != null) {
          menuHolder.eventIcon.setVisibility(View.VISIBLE);
          SimpleDateFormat dateFormatter = new SimpleDateFormat("h:mm aa");
          // Times are formatted in GMT. An event whose start formats as "12:00 AM" and whose end
          // formats as "11:59 PM" is shown as All Day.
          dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
          String eventName = event.getName();
          // Names longer than 10 characters are cut to 10 plus an ellipsis. For example, "Sunset
          // Concert" becomes "Sunset Con...", and the row reads "Sunset Con... 7:30 PM - 9:00 PM".
          if (eventName.length() > 10){
            eventName = eventName.substring(0,10) + "...";
          }
          LOG.INSTANCE.d("startdate log: " + dateFormatter.format(event.getStartDate()));
          if (dateFormatter.format(event.getStartDate()).equals("12:00 AM") && dateFormatter.format(event.getEndDate()).equals("11:59 PM")){
            menuHolder.event.setText(eventName + " All Day");
          }
          else{
            menuHolder.event.setText(eventName + " " + dateFormatter.format(event.getStartDate()) + " - " + dateFormatter.format(event.getEndDate()) );
          }
        }
        else{
          menuHolder.eventIcon.setVisibility(View.GONE);
          menuHolder.event.setText("");
        }


        AmpLocation location = row.getLocation();
        // Distance is shown only when both the device location and the stop's location exist.
        // Otherwise the text is cleared, so a recycled row does not show a stale value.
        if (lastLocation != null && location != null) {
          // calculate distance here
          double distMeters = location.getLocation().distanceTo(lastLocation);

          LOG.INSTANCE.d("distance meters:" + distMeters);
          double distMiles = DistanceConverter.toMiles(distMeters);
          LOG.INSTANCE.d("distance miles:" + distMiles);
          // "#.00" always prints two decimals but no leading zero: 12.3 becomes "12.30 mi" and 0.5
          // becomes ".50 mi".
          DecimalFormat df = new DecimalFormat("#.00");
          String s = df.format(distMiles);
          menuHolder.distance.setText(s + " mi");	
        } else {
          LOG.INSTANCE.d("is lastLocationNull?" + (lastLocation == null));
          LOG.INSTANCE.d("is LocationNull?" + (location == null));
          menuHolder.distance.setText("");
        }

        LOG.INSTANCE.d("icon name:" + row.getImageFileName());
        // An icon is loaded only for a non-blank file name that does not contain "spacer.gif". Its
        // size is the global children icon width, or the layout width when that setting is 0.
        // Without an icon, the view is hidden only when the donotusespacer setting is true.
        if ((row.getImageFileName() != null) && (row.getImageFileName().trim().length() > 0)
            && !row.getImageFileName().contains("spacer.gif")) {
          menuHolder.icon.setVisibility(View.VISIBLE);
          int iconSize = globalSettings.getChildrenMenuIconWidth();
          int expectedWidth = menuHolder.icon.getLayoutParams().width;
          LOG.INSTANCE.d("getting icon. expected width:" + expectedWidth);
          if (iconSize != 0) {
            getFormatter().loadIcon(position, row.getImageUrl(), iconSize, menuHolder.icon);
          } else {
            getFormatter().loadIcon(position, row.getImageUrl(), expectedWidth, menuHolder.icon);
          }

        } else if (SettingsManager.getAppDomainSettingBoolean("donotusespacer", false)) {
          menuHolder.icon.setVisibility(View.GONE);
        }

        menuHolder.description.setText(row.getShortDescription());
        getFormatter().setDisclosureInd(row, menuHolder.nextarrow);
      }

    }

    /**
     * A "Header" row shows its item's content (or, without content, its name) as HTML on the tour
     * bar colour.
     */
    private View setupHeader(View convertView, SocialTourItem item) {
      WebView header = (WebView) getInflater().inflate(R.layout.cell_header, null);
      String text = item.getContent();
      if (text == null || text.trim().length() == 0) {
        text = item.getName();
      }
      String html = new WebViewManager(-1).reformatHtml(text, "tour");
      header.setBackgroundResource(R.color.tour_bar_color);
      // With this base URL, relative references in the HTML resolve to the app's drawable
      // resources.
      header.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF8", null);
      return header;
    }

    /**
     * A null location makes every row skip the distance.
     */
    public void setLastLocation(Location location) {
      lastLocation = location;
    }

    /**
     * There is one view type for all rows, which is why getView checks a recycled view's tag
     * before reusing it.
     */
    @Override
    public int getViewTypeCount() {
      return 1;
    }

    @Override
    public int getItemViewType(int position) {
      return 0;
    }

    @Override
    public int getCount() {
      LOG.INSTANCE.d("count:" + menuItems.size());
      return menuItems.size();
    }

    @Override
    public com.zenvevia.amp.lib.item.Item getItem(int position) {
      // Returns null for positions 0 and 1, and the item itself from position 2 on. The click
      // listener reads the fragment's own list, so it does not use this method.
      if (position > 1)
        return menuItems.get(position);
      else
        return null;
    }

    @Override
    public long getItemId(int position) {
      // The row position also serves as its ID.
      return position;
    }
  }

  /**
   * Adds the views used only by social tour rows to the base holder's text, icon and nextarrow
   * views.
   */
  public static class SocialViewHolder extends AmpAdapter.MenuViewHolder {

    public TextView distance;
    public TextView event;
    public TextView description;
    public ImageView eventIcon;

  }


}
