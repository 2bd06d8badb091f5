/*
 * Binds the views of the tiled map layout to typed fields so callers can reach them without
 * repeated lookups. The inflate methods build the view tree and pass it to bind, or a caller can
 * run bind on a tree it already holds. bind fetches each required child by id in a fixed order and
 * throws at the first one that is absent, so a returned binding always has every field set.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.tiled.TiledScrollView;

public final class TiledMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutZoom;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, because bind takes it by casting
   * the root and not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TiledScrollView tiledView;

  @NonNull
  public final Button trashcan;

  private TiledMapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutZoom,
      @NonNull RelativeLayout mainFrame, @NonNull ImageButton sponsorBar,
      @NonNull TiledScrollView tiledView, @NonNull Button trashcan) {
    this.rootView = rootView;
    this.layoutZoom = layoutZoom;
    this.mainFrame = mainFrame;
    this.sponsorBar = sponsorBar;
    this.tiledView = tiledView;
    this.trashcan = trashcan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiledMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiledMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view; attachToParent may be true only when parent is non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.tiled_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiledMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // message names the first missing view; e.g. if layout_zoom is found but sponsor_bar is not,
    // it names sponsor_bar.
    missingId: {
      id = R.id.layout_zoom;
      LinearLayout layoutZoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainFrame = (RelativeLayout) rootView;

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.tiled_view;
      TiledScrollView tiledView = ViewBindings.findChildViewById(rootView, id);
      if (tiledView == null) {
        break missingId;
      }

      id = R.id.trashcan;
      Button trashcan = ViewBindings.findChildViewById(rootView, id);
      if (trashcan == null) {
        break missingId;
      }

      return new TiledMapBinding((RelativeLayout) rootView, layoutZoom, mainFrame, sponsorBar,
          tiledView, trashcan);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
