/*
 * Binds the GPS action-button layout: a LinearLayout root that is also the button container, plus
 * three FloatingActionButton children. inflate builds the view tree, and bind resolves the buttons
 * one after another, throwing with the first missing ID. After that the instance only holds
 * references.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GpsActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout gpsMapActionButtonContainer;

  @NonNull
  public final FloatingActionButton gpsMapCenterOnMap;

  @NonNull
  public final FloatingActionButton gpsMapCenterOnMe;

  @NonNull
  public final FloatingActionButton gpsMapCompassMode;

  private GpsActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gpsMapActionButtonContainer,
      @NonNull FloatingActionButton gpsMapCenterOnMap,
      @NonNull FloatingActionButton gpsMapCenterOnMe,
      @NonNull FloatingActionButton gpsMapCompassMode) {
    this.rootView = rootView;
    this.gpsMapActionButtonContainer = gpsMapActionButtonContainer;
    this.gpsMapCenterOnMap = gpsMapCenterOnMap;
    this.gpsMapCenterOnMe = gpsMapCenterOnMe;
    this.gpsMapCompassMode = gpsMapCompassMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation itself never attaches, so the view
   * returned is the container that bind casts.
   */
  @NonNull
  public static GpsActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gps_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsActionButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Unlike the other bindings, this block starts with the cast. A root that is not a
      // LinearLayout therefore fails with ClassCastException before any button is searched for.
      LinearLayout gpsMapActionButtonContainer = (LinearLayout) rootView;

      // Checked in the order center-on-map, center-on-me, compass-mode. If the first two exist but
      // gps_map_compass_mode does not, the exception names gps_map_compass_mode.
      id = R.id.gps_map_center_on_map;
      FloatingActionButton gpsMapCenterOnMap = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapCenterOnMap == null) {
        break missingId;
      }

      id = R.id.gps_map_center_on_me;
      FloatingActionButton gpsMapCenterOnMe = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapCenterOnMe == null) {
        break missingId;
      }

      id = R.id.gps_map_compass_mode;
      FloatingActionButton gpsMapCompassMode = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapCompassMode == null) {
        break missingId;
      }

      // The container is passed twice: as the root and as its own field.
      return new GpsActionButtonsBinding(gpsMapActionButtonContainer, gpsMapActionButtonContainer,
          gpsMapCenterOnMap, gpsMapCenterOnMe, gpsMapCompassMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
