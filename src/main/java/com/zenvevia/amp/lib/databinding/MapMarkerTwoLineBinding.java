/*
 * Wraps the map_marker_two_line layout so callers reach its title TextView through a typed field
 * instead of an id lookup. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on an existing view: it finds the title and throws if the title is absent.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MapMarkerTwoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapPinTitle;

  private MapMarkerTwoLineBinding(@NonNull LinearLayout rootView, @NonNull TextView mapPinTitle) {
    this.rootView = rootView;
    this.mapPinTitle = mapPinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here, and attaching is a separate step
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerTwoLineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a break skip the return while id still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.map_pin_title;
      TextView mapPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapPinTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout,
      // which is a different failure from the missing-view exception below.
      return new MapMarkerTwoLineBinding((LinearLayout) rootView, mapPinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a full resource name of the form package:id/map_pin_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
