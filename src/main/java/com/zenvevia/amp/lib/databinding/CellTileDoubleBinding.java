/*
 * Binds the cell_tile_double layout: a LinearLayout root holding two tile layouts and a spacer
 * view. bind locates each tile's root by ID and hands it to CellTileBinding.bind, so each half is
 * exposed as a nested binding with its own fields, not as a raw view. A child missing inside
 * either tile is therefore reported by that nested call, not by this class.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellTileDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view at R.id.left_tile, so that view must itself be a LinearLayout containing
   * the three children CellTileBinding requires.
   */
  @NonNull
  public final CellTileBinding leftTile;

  @NonNull
  public final CellTileBinding rightTile;

  /**
   * Kept as a plain View, so any view class at R.id.tile_spacer is accepted.
   */
  @NonNull
  public final View tileSpacer;

  private CellTileDoubleBinding(@NonNull LinearLayout rootView, @NonNull CellTileBinding leftTile,
      @NonNull CellTileBinding rightTile, @NonNull View tileSpacer) {
    this.rootView = rootView;
    this.leftTile = leftTile;
    this.rightTile = rightTile;
    this.tileSpacer = tileSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTileDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTileDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_tile_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTileDoubleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.left_tile;
      View leftTile = ViewBindings.findChildViewById(rootView, id);
      if (leftTile == null) {
        break missingId;
      }
      // The left tile is bound before the right one is looked up, so a fault inside the left tile
      // throws here with a tile child ID such as tileWrapper, and right_tile and tile_spacer are
      // never checked.
      CellTileBinding binding_leftTile = CellTileBinding.bind(leftTile);

      id = R.id.right_tile;
      View rightTile = ViewBindings.findChildViewById(rootView, id);
      if (rightTile == null) {
        break missingId;
      }
      CellTileBinding binding_rightTile = CellTileBinding.bind(rightTile);

      id = R.id.tile_spacer;
      View tileSpacer = ViewBindings.findChildViewById(rootView, id);
      if (tileSpacer == null) {
        break missingId;
      }

      // The root is cast last, after both nested bindings and the spacer have succeeded.
      return new CellTileDoubleBinding((LinearLayout) rootView, binding_leftTile,
          binding_rightTile, tileSpacer);
    }
    // This branch covers only the three IDs checked in this method, not IDs inside the tiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
