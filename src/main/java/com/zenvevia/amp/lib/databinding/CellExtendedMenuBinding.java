/*
 * Collects the views of the cell_extended_menu layout, a LinearLayout root with an image and three
 * text views, behind typed fields. Every path ends in bind. bind looks the children up by id,
 * aliases the root as scheduleLayout, and throws on the first child it cannot find.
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

public final class CellExtendedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Not a child view: bind assigns the root here, so this field and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout scheduleLayout;

  private CellExtendedMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView details, @NonNull ImageView image, @NonNull TextView name,
      @NonNull LinearLayout scheduleLayout) {
    this.rootView = rootView;
    this.description = description;
    this.details = details;
    this.image = image;
    this.name = name;
    this.scheduleLayout = scheduleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellExtendedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellExtendedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_extended_menu, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellExtendedMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      // This cast runs only after the four lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      LinearLayout scheduleLayout = (LinearLayout) rootView;

      return new CellExtendedMenuBinding((LinearLayout) rootView, description, details, image, name,
          scheduleLayout);
    }
    // For example, a layout without a name view reaches here with id equal to R.id.name, after
    // description, details and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
