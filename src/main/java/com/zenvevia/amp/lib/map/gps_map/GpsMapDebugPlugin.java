/*
 * Adds a GPS information overlay to a map layout and keeps debug state for it. init must be given
 * the delegate, activity and root view before displayDashboard runs. displayDashboard inflates the
 * overlay into the view's mainlayout once, and on failure tells the delegate to turn GPS info
 * display off.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.util.LOG;

import java.util.Date;

import javax.inject.Inject;

public class GpsMapDebugPlugin {

  private MapStateDelegate mapStateDelegate;

  private Activity activity;
  private View view;
  private Date timeLastFriendsReceived;
  private boolean locationRequested;

  @Inject
  public GpsMapDebugPlugin() {
  }

  public void init(MapStateDelegate mapStateDelegate, Activity activity, View view) {
    this.activity = activity;
    this.view = view;
    this.mapStateDelegate = mapStateDelegate;
  }

  /**
   * Adds the overlay at most once, leaving an existing gps_info_view in place. If mainlayout is
   * missing, or is not a RelativeLayout so the cast throws, the delegate is told to stop showing
   * GPS info.
   */
  public void displayDashboard() {
    RelativeLayout.LayoutParams relativeLayoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    // These rules pin the overlay to the bottom left.
    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    LayoutInflater inflater = LayoutInflater.from(activity);
    try {

      RelativeLayout mainLayout = (RelativeLayout)view.findViewById(R.id.mainlayout);
      if(mainLayout != null) {
        View gpsInfoView = mainLayout.findViewById(R.id.gps_info_view);
        if(gpsInfoView == null) {
          // Inflated with no parent, so only the layout params above decide where it sits.
          mainLayout.addView(inflater.inflate(R.layout.gps_map_gps_info, null),
              relativeLayoutParams);
        }
      }
      else {
        mapStateDelegate.setDisplayGpsInfo(false);
      }
    } catch(ClassCastException e) {
      LOG.INSTANCE.e("Could not find layout to add gps info view", e);
      mapStateDelegate.setDisplayGpsInfo(false);
    }
  }

  public void updateGpsInfoDisplay(Location location) {
  }

  public void setRequestedLocationUpdates(boolean requestedLocationUpdates) {
    this.locationRequested = requestedLocationUpdates;
  }

  public void setTimeLastFriendReceived(final Date timeLastFriendsReceived) {
    this.timeLastFriendsReceived = timeLastFriendsReceived;
  }
}
