/*
 * Gives typed, final references to the four id-bearing views of the cell_rss_menu layout, whose
 * LinearLayout root is returned by getRoot. The inflate methods inflate the layout and pass the
 * result to bind, which can also be used alone on an existing tree.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellRssMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView grabberIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextarrow;

  private CellRssMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView grabberIcon,
      @NonNull ImageView image, @NonNull TextView name, @NonNull ImageView nextarrow) {
    this.rootView = rootView;
    this.grabberIcon = grabberIcon;
    this.image = image;
    this.name = name;
    this.nextarrow = nextarrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRssMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent contributes its layout parameters, then adds the
   * root only if attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static CellRssMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_rss_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRssMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order grabber_icon, image, name, nextarrow, and the first one that
    // returns null ends the block, so later ids are not searched.
    missingId: {
      id = R.id.grabber_icon;
      ImageView grabberIcon = ViewBindings.findChildViewById(rootView, id);
      if (grabberIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextarrow;
      ImageView nextarrow = ViewBindings.findChildViewById(rootView, id);
      if (nextarrow == null) {
        break missingId;
      }

      // Only reached with all four views found; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new CellRssMenuBinding((LinearLayout) rootView, grabberIcon, image, name, nextarrow);
    }
    // id still holds the failed lookup, for example R.id.name when grabber_icon and image exist
    // but name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
