/*
 * Binds the cell_slider_header layout, which has the same structure as the slider cell: a
 * RelativeLayout root that also appears as rootLayout, plus the name and sidemenu_icon views.
 * inflate hands the new tree to bind, which throws naming the first of those two ids it cannot
 * find.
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

public final class CellSliderHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Holds the root itself, so this field and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView sidemenuIcon;

  private CellSliderHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView sidemenuIcon) {
    this.rootView = rootView;
    this.name = name;
    this.rootLayout = rootLayout;
    this.sidemenuIcon = sidemenuIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSliderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only supplies layout parameters; when
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static CellSliderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_slider_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSliderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id lookup, so id is unchanged and a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sidemenu_icon;
      ImageView sidemenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (sidemenuIcon == null) {
        break missingId;
      }

      return new CellSliderHeaderBinding((RelativeLayout) rootView, name, rootLayout, sidemenuIcon);
    }
    // id is R.id.name or R.id.sidemenu_icon, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
