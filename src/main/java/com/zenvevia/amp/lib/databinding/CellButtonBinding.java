/*
 * Binds the cell_button layout's map and start buttons under a LinearLayout root. inflate creates
 * the tree from R.layout.cell_button and calls bind, which looks up map_button and then
 * start_button; both must be present for the private constructor to run, and the first absent one
 * is named in a NullPointerException.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button startButton;

  private CellButtonBinding(@NonNull LinearLayout rootView, @NonNull Button mapButton,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached and the caller decides
   * where to add it.
   */
  @NonNull
  public static CellButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellButtonBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.map_button;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new CellButtonBinding((LinearLayout) rootView, mapButton, startButton);
    }
    // getResourceName turns the int id into a readable name so the message says which view the
    // layout lacks; this runs only after a break, when id is already set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
