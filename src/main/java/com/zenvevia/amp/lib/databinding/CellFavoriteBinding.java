/*
 * Exposes the cell_favorite layout as typed fields: a toggle button, two image views and a name
 * text inside a LinearLayout root. Both inflate overloads inflate the layout and call bind. bind
 * finds each child by id in a set order, reuses the root as scheduleLayout, and throws naming the
 * first id it could not find.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextarrow;

  /**
   * Aliases the root view. bind never searches for it, so it is present whenever the root is.
   */
  @NonNull
  public final LinearLayout scheduleLayout;

  private CellFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton favorite,
      @NonNull ImageView image, @NonNull TextView name, @NonNull ImageView nextarrow,
      @NonNull LinearLayout scheduleLayout) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.image = image;
    this.name = name;
    this.nextarrow = nextarrow;
    this.scheduleLayout = scheduleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the cell view itself even when parent is given,
    // and that view is what bind must receive.
    View root = inflater.inflate(R.layout.cell_favorite, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.favorite;
      ToggleButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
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

      // This is a cast without an instanceof check, so a root of another type throws
      // ClassCastException.
      LinearLayout scheduleLayout = (LinearLayout) rootView;

      return new CellFavoriteBinding((LinearLayout) rootView, favorite, image, name, nextarrow,
          scheduleLayout);
    }
    // The id left by the last assignment is the failed one. A layout with favorite and image but
    // no name reports name, and nextarrow is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
