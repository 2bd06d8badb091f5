/*
 * Binds the schedule filter button layout, whose root LinearLayout is also exposed as filterBar.
 * The inflate methods create the tree and hand its root to bind. bind casts the root, looks up the
 * filter button and the selected location text, and returns a binding only when both are found.
 * Otherwise it throws an exception that names the missing ID.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ScheduleFilterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, because bind casts rather than searches for it.
   */
  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final TextView selectedLocationText;

  private ScheduleFilterButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterBar,
      @NonNull Button filterButton, @NonNull TextView selectedLocationText) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.filterButton = filterButton;
    this.selectedLocationText = selectedLocationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters for that
    // parent; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.schedule_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFilterButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-ID message.
      LinearLayout filterBar = (LinearLayout) rootView;

      id = R.id.filter_button;
      // The root itself is never matched; the search walks its children in order, and the first
      // child subtree that holds the ID wins.
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.selected_location_text;
      TextView selectedLocationText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationText == null) {
        break missingId;
      }

      return new ScheduleFilterButtonBinding((LinearLayout) rootView, filterBar, filterButton,
          selectedLocationText);
    }
    // id still holds whichever of the two lookups failed, for example selected_location_text when
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
