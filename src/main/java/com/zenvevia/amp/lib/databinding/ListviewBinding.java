/*
 * Binds the listview layout, whose root is itself the ListView, so rootView and list are the same
 * object and bind needs no child lookup.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

/**
 * A view-binding class for layout file R.layout.listview. list is the root view.
 */
public final class ListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private ListviewBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the ListView rather than the parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView; a non-null root that is
    // not a ListView instead fails with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView list = (ListView) rootView;

    return new ListviewBinding((ListView) rootView, list);
  }
}
