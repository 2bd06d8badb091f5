/*
 * Binds the cell_slider layout, whose RelativeLayout root is exposed both through getRoot and
 * through the rootLayout field. inflate passes the new tree to bind, which looks up name and
 * sidemenu_icon and throws naming the first one it cannot find.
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

public final class CellSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; it is taken from the root itself, not looked up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView sidemenuIcon;

  private CellSliderBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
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
  public static CellSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so a parent lends layout parameters, adding the root only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CellSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step cannot fail the missing-id check. It
      // throws ClassCastException if the root is not a RelativeLayout, before sidemenu_icon is
      // looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sidemenu_icon;
      ImageView sidemenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (sidemenuIcon == null) {
        break missingId;
      }

      return new CellSliderBinding((RelativeLayout) rootView, name, rootLayout, sidemenuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
