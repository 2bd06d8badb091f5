/*
 * Wraps header_layout_static, a layout whose LinearLayout root is its only bound view. bind
 * rejects null, then casts the root so that rootView and llHeaderStatic hold the same object.
 * GridMenuBinding reaches this class through its l_header_static include, so that included view
 * must be a LinearLayout.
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
 * A view binding class for the layout file R.layout.header_layout_static.
 */
public final class HeaderLayoutStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderStatic;

  private HeaderLayoutStaticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderStatic) {
    this.rootView = rootView;
    this.llHeaderStatic = llHeaderStatic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutStaticBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException, not with the
    // missing-view message the other bindings use.
    LinearLayout llHeaderStatic = (LinearLayout) rootView;

    return new HeaderLayoutStaticBinding((LinearLayout) rootView, llHeaderStatic);
  }
}
