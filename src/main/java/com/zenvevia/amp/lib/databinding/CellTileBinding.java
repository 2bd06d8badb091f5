/*
 * Inflates the cell_tile layout and binds its LinearLayout root plus three descendants found by
 * ID, throwing if any is absent. The inflate overloads delegate to bind, and CellTileDoubleBinding
 * also calls bind directly on each included tile view, so the same checks apply to standalone
 * tiles and to tiles nested in a double row.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding for the cell_tile.xml layout file.
 */
public final class CellTileBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tileBackgroundImage;

  @NonNull
  public final TextView tileTitleView;

  @NonNull
  public final RelativeLayout tileWrapper;

  private CellTileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tileBackgroundImage, @NonNull TextView tileTitleView,
      @NonNull RelativeLayout tileWrapper) {
    this.rootView = rootView;
    this.tileBackgroundImage = tileBackgroundImage;
    this.tileTitleView = tileTitleView;
    this.tileWrapper = tileWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not parent; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.cell_tile, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tileBackgroundImage, tileTitleView, tileWrapper. The LinearLayout
   * cast comes only after all three succeed, so a root of another type with every child present
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static CellTileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tileBackgroundImage;
      ImageView tileBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (tileBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tileTitleView;
      TextView tileTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tileTitleView == null) {
        break missingId;
      }

      id = R.id.tileWrapper;
      RelativeLayout tileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tileWrapper == null) {
        break missingId;
      }

      return new CellTileBinding((LinearLayout) rootView, tileBackgroundImage, tileTitleView,
          tileWrapper);
    }
    // The message names only the first absent ID; for example, if the title and wrapper are both
    // missing, just tileTitleView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
