/*
 * Wraps the poi_album layout: a LinearLayout root holding a GridView with id album_grid. inflate
 * builds the tree, and bind checks for the grid and then stores the root twice, as the private
 * rootView returned by getRoot and as the public layout_2 field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class PoiAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView albumGrid;

  @NonNull
  public final LinearLayout layout_2;

  private PoiAlbumBinding(@NonNull final LinearLayout rootView, @NonNull final GridView albumGrid,
      @NonNull final LinearLayout layout) {
    this.rootView = rootView;
    this.albumGrid = albumGrid;
    // layout_2 receives the constructor's layout argument, which bind always passes as the root,
    // so layout_2 is the same object as getRoot().
    this.layout_2 = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAlbumBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlbumBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.poi_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlbumBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.album_grid;
      final GridView albumGrid = ViewBindings.findChildViewById(rootView, id);
      if (albumGrid == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // beneath the root; a root of another type throws ClassCastException here, after album_grid
      // was found.
      final LinearLayout layout = (LinearLayout) rootView;

      return new PoiAlbumBinding((LinearLayout) rootView, albumGrid, layout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
