/*
 * Wraps the header_layout_scroll layout, whose root LinearLayout is the only bound view. bind
 * checks for null, then casts the root once for rootView and once for llHeaderScroll, so both
 * fields refer to the same object. There are no child lookups, so this binding never fails with a
 * missing-view message.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file R.layout.header_layout_scroll.
 */
public final class HeaderLayoutScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderScroll;

  private HeaderLayoutScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderScroll) {
    this.rootView = rootView;
    this.llHeaderScroll = llHeaderScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutScrollBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout llHeaderScroll = (LinearLayout) rootView;

    return new HeaderLayoutScrollBinding((LinearLayout) rootView, llHeaderScroll);
  }
}
