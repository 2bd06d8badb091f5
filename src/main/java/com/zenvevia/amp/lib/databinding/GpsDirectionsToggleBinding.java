/*
 * Binds the directions toggle layout: a LinearLayout root holding a RadioGroup and two
 * SegmentedControlButton toggles. inflate builds the view tree, and bind resolves
 * directions_group, then listToggle, then mapToggle, throwing with the first missing ID. The root
 * doubles as directionsToggleLayout.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;

public final class GpsDirectionsToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from the root, like the toggles. bind does not look the toggles up through this
   * group.
   */
  @NonNull
  public final RadioGroup directionsGroup;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout directionsToggleLayout;

  @NonNull
  public final SegmentedControlButton listToggle;

  @NonNull
  public final SegmentedControlButton mapToggle;

  private GpsDirectionsToggleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup directionsGroup, @NonNull LinearLayout directionsToggleLayout,
      @NonNull SegmentedControlButton listToggle, @NonNull SegmentedControlButton mapToggle) {
    this.rootView = rootView;
    this.directionsGroup = directionsGroup;
    this.directionsToggleLayout = directionsToggleLayout;
    this.listToggle = listToggle;
    this.mapToggle = mapToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsDirectionsToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added to it only after inflation,
   * so bind still receives the layout's root.
   */
  @NonNull
  public static GpsDirectionsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gps_directions_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsDirectionsToggleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.directions_group;
      RadioGroup directionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionsGroup == null) {
        break missingId;
      }

      // Cast after the group is found. A root that is not a LinearLayout fails here before either
      // toggle is checked.
      LinearLayout directionsToggleLayout = (LinearLayout) rootView;

      // Both toggles share the SegmentedControlButton type. A view of another class under either
      // ID fails with ClassCastException on assignment.
      id = R.id.listToggle;
      SegmentedControlButton listToggle = ViewBindings.findChildViewById(rootView, id);
      if (listToggle == null) {
        break missingId;
      }

      // Reached only if listToggle was found. If mapToggle alone is missing, the message names
      // mapToggle.
      id = R.id.mapToggle;
      SegmentedControlButton mapToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapToggle == null) {
        break missingId;
      }

      // directionsToggleLayout is passed both as the root and as its own field.
      return new GpsDirectionsToggleBinding(directionsToggleLayout, directionsGroup,
          directionsToggleLayout, listToggle, mapToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
