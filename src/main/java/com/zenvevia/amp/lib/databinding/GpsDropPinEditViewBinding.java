/*
 * Wraps the gps_drop_pin_edit_view layout in an object that holds typed references to its root
 * RelativeLayout, a delete button, a LinearLayout and two EditText fields. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find. The private constructor sets every
 * field once, so a binding always points into the tree it was bound from.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class GpsDropPinEditViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmpButton gpsDropPinEditDeleteButton;

  @NonNull
  public final LinearLayout gpsDropPinEditLayout;

  @NonNull
  public final EditText gpsDropPinEditName;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout gpsDropPinEditNegativeSpace;

  @NonNull
  public final EditText gpsDropPinEditNotes;

  private GpsDropPinEditViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AmpButton gpsDropPinEditDeleteButton, @NonNull LinearLayout gpsDropPinEditLayout,
      @NonNull EditText gpsDropPinEditName, @NonNull RelativeLayout gpsDropPinEditNegativeSpace,
      @NonNull EditText gpsDropPinEditNotes) {
    this.rootView = rootView;
    this.gpsDropPinEditDeleteButton = gpsDropPinEditDeleteButton;
    this.gpsDropPinEditLayout = gpsDropPinEditLayout;
    this.gpsDropPinEditName = gpsDropPinEditName;
    this.gpsDropPinEditNegativeSpace = gpsDropPinEditNegativeSpace;
    this.gpsDropPinEditNotes = gpsDropPinEditNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsDropPinEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsDropPinEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is still passed so that layout parameters
    // suited to it are created for the root, and attaching is done separately with addView. A null
    // parent with attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.gps_drop_pin_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsDropPinEditViewBinding bind(@NonNull View rootView) {
    // Leaves the block with 'id' set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that lookup's id,
    // so only the first missing view is reported. If both the name and notes fields are absent,
    // the message names gps_drop_pin_edit_name because it is checked earlier.
    missingId: {
      id = R.id.gps_drop_pin_edit_delete_button;
      AmpButton gpsDropPinEditDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsDropPinEditDeleteButton == null) {
        break missingId;
      }

      id = R.id.gps_drop_pin_edit_layout;
      LinearLayout gpsDropPinEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsDropPinEditLayout == null) {
        break missingId;
      }

      id = R.id.gps_drop_pin_edit_name;
      EditText gpsDropPinEditName = ViewBindings.findChildViewById(rootView, id);
      if (gpsDropPinEditName == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A layout whose root is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout gpsDropPinEditNegativeSpace = (RelativeLayout) rootView;

      id = R.id.gps_drop_pin_edit_notes;
      EditText gpsDropPinEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (gpsDropPinEditNotes == null) {
        break missingId;
      }

      return new GpsDropPinEditViewBinding((RelativeLayout) rootView, gpsDropPinEditDeleteButton,
          gpsDropPinEditLayout, gpsDropPinEditName, gpsDropPinEditNegativeSpace,
          gpsDropPinEditNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
