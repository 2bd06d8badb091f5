/*
 * Binds the staggered_list_view layout, whose root is itself the StaggeredGridView, so the binding
 * holds that one view under two names. inflate builds the tree and passes it to bind, which does
 * no id lookup and only checks and casts the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;
import com.etsy.android.grid.StaggeredGridView;

public final class StaggeredListViewBinding implements ViewBinding {
  @NonNull
  private final StaggeredGridView rootView;

  /**
   * Same object that getRoot returns, since bind passes the root for both fields.
   */
  @NonNull
  public final StaggeredGridView list;

  private StaggeredListViewBinding(@NonNull StaggeredGridView rootView,
      @NonNull StaggeredGridView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public StaggeredGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staggered_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredListViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No child lookup is made.
    StaggeredGridView list = (StaggeredGridView) rootView;

    return new StaggeredListViewBinding((StaggeredGridView) rootView, list);
  }
}
