/*
 * Binds the views of the 12-hour time mark layout to typed fields: a time label and two line views
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind checks each id
 * in turn and throws if one is missing, so a binding that is returned never holds a null field.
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

public final class TimeMark12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeHorizontalLine;

  @NonNull
  public final View timeLine;

  private TimeMark12Binding(@NonNull RelativeLayout rootView, @NonNull TextView time,
      @NonNull View timeHorizontalLine, @NonNull View timeLine) {
    this.rootView = rootView;
    this.time = time;
    this.timeHorizontalLine = timeHorizontalLine;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeMark12Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeMark12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.time_mark_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeMark12Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found;
    // e.g. if time and time_horizontal_line exist but time_line does not, the message reports
    // time_line.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_horizontal_line;
      View timeHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (timeHorizontalLine == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new TimeMark12Binding((RelativeLayout) rootView, time, timeHorizontalLine, timeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
