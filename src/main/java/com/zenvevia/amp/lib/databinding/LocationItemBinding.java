/*
 * Binds the location_item layout: a RelativeLayout root holding a location text view and two views
 * named as horizontal and vertical lines. inflate creates the view tree and passes it to bind.
 * bind resolves the three children in order and returns a binding holding them, or throws naming
 * the first missing id. Callers read the public final fields directly, and none of them changes
 * after construction.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View locationHorizontalLine;

  @NonNull
  public final View locationVerticalLine;

  @NonNull
  public final TextView tvLocation;

  private LocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View locationHorizontalLine, @NonNull View locationVerticalLine,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.locationHorizontalLine = locationHorizontalLine;
    this.locationVerticalLine = locationVerticalLine;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root stays detached and parent only shapes its layout params, so
   * the caller decides where getRoot() is added.
   */
  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.location_horizontal_line;
      View locationHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (locationHorizontalLine == null) {
        break missingId;
      }

      id = R.id.location_vertical_line;
      View locationVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (locationVerticalLine == null) {
        break missingId;
      }

      // This id is camel case, unlike the two above. The layout must keep R.id.tvLocation
      // matching, or bind throws.
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A wrong root type therefore
      // shows as a ClassCastException, not as the missing-view error.
      return new LocationItemBinding((RelativeLayout) rootView, locationHorizontalLine,
          locationVerticalLine, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
