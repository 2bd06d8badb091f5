/*
 * Gives typed access to the views of the activity_nested_toggle_menu layout, whose root is a
 * RelativeLayout. inflate builds that layout and passes its root to bind, or bind is called on a
 * tree the caller already holds. bind finds six required children by id in a fixed order, takes
 * the root itself by cast in the middle of that order, and throws at the first missing child. A
 * returned binding therefore has every field set, and menuLayout is the same object as the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;

public final class ActivityNestedToggleMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout menuHolder;

  /**
   * Same object as the root returned by getRoot, because the root view carries this id.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final NonSwipeableViewPager nestedTogglePager;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * Private, so bind is the only caller, and only after all six lookups have succeeded.
   */
  private ActivityNestedToggleMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearListContainer, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout menuHolder, @NonNull RelativeLayout menuLayout,
      @NonNull NonSwipeableViewPager nestedTogglePager, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuHolder = menuHolder;
    this.menuLayout = menuLayout;
    this.nestedTogglePager = nestedTogglePager;
    this.progressContainer = progressContainer;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNestedToggleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNestedToggleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent only supplies layout params and the
    // same root reaches bind either way. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_nested_toggle_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNestedToggleMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves in id the view that was not found, and the
    // shared message below reports it.
    missingId: {
      id = R.id.linear_list_container;
      // findChildViewById searches below the root only and returns null when no view has the id.
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.menu_holder;
      LinearLayout menuHolder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, because the child search would not match the root
      // itself. The cast cannot break out of the block, but a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.nested_toggle_pager;
      NonSwipeableViewPager nestedTogglePager = ViewBindings.findChildViewById(rootView, id);
      if (nestedTogglePager == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new ActivityNestedToggleMenuBinding((RelativeLayout) rootView, linearListContainer,
          listContainer, menuHolder, menuLayout, nestedTogglePager, progressContainer, sponsorBar);
    }
    // Example: if nested_toggle_pager is missing, the three earlier children were found, id equals
    // R.id.nested_toggle_pager, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
