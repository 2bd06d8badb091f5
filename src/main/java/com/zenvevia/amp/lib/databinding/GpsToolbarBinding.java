/*
 * Binds the gps_toolbar layout: a LinearLayout root with ten required children. Five are
 * RadioButtonCenter buttons, two are RadioGroups, two are ImageButtons and one is a LinearLayout.
 * inflate creates the tree and calls bind, which finds every child by id before building the
 * binding. GpsMapBinding.bind also calls bind directly on its included toolbar view. No public
 * field aliases the root, so getRoot is the only way to reach it.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.RadioButtonCenter;

public final class GpsToolbarBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Unlike the other bindings here, no public field refers to the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButtonCenter bikeDirToolButton;

  @NonNull
  public final LinearLayout directionsButtons;

  @NonNull
  public final RadioGroup directionsTypeGroup;

  @NonNull
  public final RadioButtonCenter driveDirToolButton;

  @NonNull
  public final ImageButton friendFinderButton;

  @NonNull
  public final RadioGroup mapViewGroup;

  @NonNull
  public final ImageButton markMySpotButton;

  @NonNull
  public final RadioButtonCenter satViewToolButton;

  @NonNull
  public final RadioButtonCenter streetViewToolButton;

  @NonNull
  public final RadioButtonCenter walkDirToolButton;

  private GpsToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButtonCenter bikeDirToolButton, @NonNull LinearLayout directionsButtons,
      @NonNull RadioGroup directionsTypeGroup, @NonNull RadioButtonCenter driveDirToolButton,
      @NonNull ImageButton friendFinderButton, @NonNull RadioGroup mapViewGroup,
      @NonNull ImageButton markMySpotButton, @NonNull RadioButtonCenter satViewToolButton,
      @NonNull RadioButtonCenter streetViewToolButton,
      @NonNull RadioButtonCenter walkDirToolButton) {
    this.rootView = rootView;
    this.bikeDirToolButton = bikeDirToolButton;
    this.directionsButtons = directionsButtons;
    this.directionsTypeGroup = directionsTypeGroup;
    this.driveDirToolButton = driveDirToolButton;
    this.friendFinderButton = friendFinderButton;
    this.mapViewGroup = mapViewGroup;
    this.markMySpotButton = markMySpotButton;
    this.satViewToolButton = satViewToolButton;
    this.streetViewToolButton = streetViewToolButton;
    this.walkDirToolButton = walkDirToolButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no layout parameters from a container until the caller
    // supplies one by adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. attachToParent is applied
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with 'id' set to the first required view that is missing.
    int id;
    // Ten lookups run in alphabetical field order, and the first null breaks out with id still set
    // to it. If both walk_dir_tool_button and bike_dir_tool_button are missing, the message names
    // bike_dir_tool_button because it is checked first.
    missingId: {
      id = R.id.bike_dir_tool_button;
      // The value returned by findChildViewById is cast to RadioButtonCenter on assignment. A
      // plain RadioButton or any other class under this id throws ClassCastException rather than
      // the missing-view error.
      RadioButtonCenter bikeDirToolButton = ViewBindings.findChildViewById(rootView, id);
      if (bikeDirToolButton == null) {
        break missingId;
      }

      id = R.id.directions_buttons;
      LinearLayout directionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (directionsButtons == null) {
        break missingId;
      }

      id = R.id.directions_type_group;
      RadioGroup directionsTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionsTypeGroup == null) {
        break missingId;
      }

      id = R.id.drive_dir_tool_button;
      RadioButtonCenter driveDirToolButton = ViewBindings.findChildViewById(rootView, id);
      if (driveDirToolButton == null) {
        break missingId;
      }

      id = R.id.friend_finder_button;
      ImageButton friendFinderButton = ViewBindings.findChildViewById(rootView, id);
      if (friendFinderButton == null) {
        break missingId;
      }

      id = R.id.map_view_group;
      RadioGroup mapViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapViewGroup == null) {
        break missingId;
      }

      id = R.id.mark_my_spot_button;
      ImageButton markMySpotButton = ViewBindings.findChildViewById(rootView, id);
      if (markMySpotButton == null) {
        break missingId;
      }

      id = R.id.sat_view_tool_button;
      RadioButtonCenter satViewToolButton = ViewBindings.findChildViewById(rootView, id);
      if (satViewToolButton == null) {
        break missingId;
      }

      id = R.id.street_view_tool_button;
      RadioButtonCenter streetViewToolButton = ViewBindings.findChildViewById(rootView, id);
      if (streetViewToolButton == null) {
        break missingId;
      }

      id = R.id.walk_dir_tool_button;
      RadioButtonCenter walkDirToolButton = ViewBindings.findChildViewById(rootView, id);
      if (walkDirToolButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups. A missing child is
      // therefore reported before a wrong root type would be detected.
      return new GpsToolbarBinding((LinearLayout) rootView, bikeDirToolButton, directionsButtons,
          directionsTypeGroup, driveDirToolButton, friendFinderButton, mapViewGroup,
          markMySpotButton, satViewToolButton, streetViewToolButton, walkDirToolButton);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
