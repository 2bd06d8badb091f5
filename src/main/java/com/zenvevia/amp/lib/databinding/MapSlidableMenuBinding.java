/*
 * Binds the map_slidable_menu layout: a LinearLayout root holding left and right arrow images with
 * their background frames, a horizontal list and a progress bar. inflate builds the tree and hands
 * it to bind. bind looks up the six children in a fixed order, stops at the first one it cannot
 * find and throws with that view's resource name. On success each field holds a non-null view from
 * the same tree, so callers need no further null checks.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.map.HorizontalListView;

public final class MapSlidableMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout leftArrowBackground;

  @NonNull
  public final HorizontalListView listview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final FrameLayout rightArrowBackground;

  /**
   * This is the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout sliderLayout;

  private MapSlidableMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftArrow,
      @NonNull FrameLayout leftArrowBackground, @NonNull HorizontalListView listview,
      @NonNull ProgressBar progressBar, @NonNull ImageView rightArrow,
      @NonNull FrameLayout rightArrowBackground, @NonNull LinearLayout sliderLayout) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.leftArrowBackground = leftArrowBackground;
    this.listview = listview;
    this.progressBar = progressBar;
    this.rightArrow = rightArrow;
    this.rightArrowBackground = rightArrowBackground;
    this.sliderLayout = sliderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSlidableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSlidableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's LayoutParams without
    // adding it to the parent. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.map_slidable_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSlidableMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so a break leaves id naming exactly the missing
    // view. For example, if left_arrow is found and left_arrow_background is not, the exception
    // names left_arrow_background.
    missingId: {
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_arrow_background;
      FrameLayout leftArrowBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowBackground == null) {
        break missingId;
      }

      id = R.id.listview;
      // The result is assigned to HorizontalListView, so a view with this id of another class
      // throws ClassCastException instead of the missing-view exception.
      HorizontalListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_background;
      FrameLayout rightArrowBackground = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBackground == null) {
        break missingId;
      }

      // No lookup is done here because the slider is the root. A root of another type fails this
      // cast only after all six children have been found.
      LinearLayout sliderLayout = (LinearLayout) rootView;

      return new MapSlidableMenuBinding((LinearLayout) rootView, leftArrow, leftArrowBackground,
          listview, progressBar, rightArrow, rightArrowBackground, sliderLayout);
    }
    // This line is reached only through a break, so id always holds the id of a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
