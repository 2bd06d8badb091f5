/*
 * Wraps the locations layout, a RelativeLayout root that includes a toggle layout bound through
 * ToggleBinding. bind takes the root as locationsLayout by cast, finds the toggle include by id
 * and hands it to ToggleBinding.bind. If the toggle is absent, bind throws with the id's resource
 * name.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class LocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. It is reached by cast because child lookup does not match the root
   * view itself.
   */
  @NonNull
  public final RelativeLayout locationsLayout;

  @NonNull
  public final ToggleBinding toggle;

  private LocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locationsLayout, @NonNull ToggleBinding toggle) {
    this.rootView = rootView;
    this.locationsLayout = locationsLayout;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      RelativeLayout locationsLayout = (RelativeLayout) rootView;

      // Toggle is the only required child, so any missing-view error from this method names
      // toggle.
      id = R.id.toggle;
      View toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      // The toggle layout's own children are reached through binding_toggle, not through fields of
      // this class.
      ToggleBinding binding_toggle = ToggleBinding.bind(toggle);

      return new LocationsBinding((RelativeLayout) rootView, locationsLayout, binding_toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
