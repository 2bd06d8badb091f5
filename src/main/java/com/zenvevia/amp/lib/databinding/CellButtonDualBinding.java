/*
 * Binds the cell_button_dual layout, which holds add, edit, map and start buttons and a grabber
 * ImageView under a LinearLayout root. inflate creates the tree from R.layout.cell_button_dual and
 * hands it to bind, which looks up the five ids in order and calls the private constructor only
 * when all are found. The first id that cannot be found is reported in a NullPointerException.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellButtonDualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView grabberIcon;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final Button startButton;

  /**
   * Private so every instance comes from bind with five checked views; addButton, editButton,
   * mapButton and startButton share the Button type, so their argument order in bind is not
   * checked by the compiler.
   */
  private CellButtonDualBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull Button editButton, @NonNull ImageView grabberIcon, @NonNull Button mapButton,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editButton = editButton;
    this.grabberIcon = grabberIcon;
    this.mapButton = mapButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellButtonDualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellButtonDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be resolved for
    // that container while the returned root is still the inflated view, not parent.
    View root = inflater.inflate(R.layout.cell_button_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellButtonDualBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.grabber_icon;
      // The grabber is the only ImageView lookup; a view with this id of another class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      ImageView grabberIcon = ViewBindings.findChildViewById(rootView, id);
      if (grabberIcon == null) {
        break missingId;
      }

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

      return new CellButtonDualBinding((LinearLayout) rootView, addButton, editButton, grabberIcon,
          mapButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
