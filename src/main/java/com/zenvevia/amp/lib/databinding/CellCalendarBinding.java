/*
 * Wraps the cell_calendar layout, a LinearLayout root holding a date text and two dot views, in
 * one object with typed fields. Both inflate overloads build the tree and hand its root to bind.
 * bind resolves each child by id and throws if any is missing, so a binding never holds a null
 * view.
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

public final class CellCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View calDot;

  @NonNull
  public final View calDotFiltered;

  /**
   * Set to the root itself rather than found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final TextView dateCell;

  private CellCalendarBinding(@NonNull LinearLayout rootView, @NonNull View calDot,
      @NonNull View calDotFiltered, @NonNull LinearLayout calendarLayout,
      @NonNull TextView dateCell) {
    this.rootView = rootView;
    this.calDot = calDot;
    this.calDotFiltered = calDotFiltered;
    this.calendarLayout = calendarLayout;
    this.dateCell = dateCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies parent's layout params, and the returned view
    // stays the cell root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.cell_calendar, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cal_dot;
      View calDot = ViewBindings.findChildViewById(rootView, id);
      if (calDot == null) {
        break missingId;
      }

      id = R.id.cal_dot_filtered;
      View calDotFiltered = ViewBindings.findChildViewById(rootView, id);
      if (calDotFiltered == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout calendarLayout = (LinearLayout) rootView;

      id = R.id.date_cell;
      TextView dateCell = ViewBindings.findChildViewById(rootView, id);
      if (dateCell == null) {
        break missingId;
      }

      return new CellCalendarBinding((LinearLayout) rootView, calDot, calDotFiltered,
          calendarLayout, dateCell);
    }
    // id holds the first lookup that failed. With cal_dot found but cal_dot_filtered absent, the
    // message names cal_dot_filtered and date_cell is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
