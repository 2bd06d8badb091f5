/*
 * Binds a small layout made of a LinearLayout bar holding one Button, exposing the bar, which is
 * also the root, and the button. inflate creates the view tree, and bind finds the button or
 * throws naming its ID.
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

public final class GpsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so gpsBar and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout gpsBar;

  @NonNull
  public final Button gpsButton;

  private GpsButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gpsBar,
      @NonNull Button gpsButton) {
    this.rootView = rootView;
    this.gpsBar = gpsBar;
    this.gpsButton = gpsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which gets the root through addView.
   */
  @NonNull
  public static GpsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gps_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type raises ClassCastException before the
      // button lookup runs.
      LinearLayout gpsBar = (LinearLayout) rootView;

      id = R.id.gps_button;
      Button gpsButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsButton == null) {
        break missingId;
      }

      // gpsBar fills both the root and the bar field.
      return new GpsButtonBinding(gpsBar, gpsBar, gpsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
