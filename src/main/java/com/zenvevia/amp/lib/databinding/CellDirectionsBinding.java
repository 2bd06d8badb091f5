/*
 * Binds the cell_directions layout to typed fields: a LinearLayout root, a nested LinearLayout and
 * four text views. The inflate overloads create the tree and defer to bind. bind resolves the five
 * children in a fixed order and throws NullPointerException naming the first absent one. Because
 * the constructor is private, bind is the only way to obtain an instance.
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

public final class CellDirectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directionsLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView title;

  private CellDirectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout directionsLayout, @NonNull TextView distance,
      @NonNull TextView instructions, @NonNull TextView stepNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.directionsLayout = directionsLayout;
    this.distance = distance;
    this.instructions = instructions;
    this.stepNumber = stepNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the cell root itself, sized by parent's layout
    // params. The optional attach is then done by hand.
    View root = inflater.inflate(R.layout.cell_directions, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDirectionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so a layout lacking both distance
      // and title reports only distance.
      id = R.id.directionsLayout;
      LinearLayout directionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionsLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new CellDirectionsBinding((LinearLayout) rootView, directionsLayout, distance,
          instructions, stepNumber, title);
    }
    // Turns the failed id into its resource name, so the message shows which view is absent rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
