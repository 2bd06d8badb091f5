/*
 * Wraps the gps_drop_pin_toolbar layout in typed references to its root RelativeLayout, an icon
 * and a text view. inflate creates the tree and passes its root to bind. bind checks that both
 * children exist before constructing the binding, and otherwise throws naming the missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class GpsDropPinToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final RelativeLayout gpsDropPinToolbar;

  @NonNull
  public final ImageView gpsDropPinToolbarIcon;

  @NonNull
  public final TextView gpsDropPinToolbarText;

  private GpsDropPinToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gpsDropPinToolbar, @NonNull ImageView gpsDropPinToolbarIcon,
      @NonNull TextView gpsDropPinToolbarText) {
    this.rootView = rootView;
    this.gpsDropPinToolbar = gpsDropPinToolbar;
    this.gpsDropPinToolbarIcon = gpsDropPinToolbarIcon;
    this.gpsDropPinToolbarText = gpsDropPinToolbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsDropPinToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsDropPinToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gps_drop_pin_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsDropPinToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with 'id' set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, before any lookup. A root that is not a RelativeLayout therefore
      // raises ClassCastException even when the icon or text is also missing.
      RelativeLayout gpsDropPinToolbar = (RelativeLayout) rootView;

      id = R.id.gps_drop_pin_toolbar_icon;
      ImageView gpsDropPinToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsDropPinToolbarIcon == null) {
        break missingId;
      }

      id = R.id.gps_drop_pin_toolbar_text;
      TextView gpsDropPinToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (gpsDropPinToolbarText == null) {
        break missingId;
      }

      return new GpsDropPinToolbarBinding((RelativeLayout) rootView, gpsDropPinToolbar,
          gpsDropPinToolbarIcon, gpsDropPinToolbarText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // these resources do not know would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
