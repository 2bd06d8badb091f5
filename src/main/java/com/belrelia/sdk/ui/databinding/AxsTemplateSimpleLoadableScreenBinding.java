/*
 * Wraps the loadable-screen layout, whose root must be a FrameLayout, so callers get that root
 * from getRoot; both inflate overloads end in bind, which does the cast.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * A view-binding class for layout file R.layout.axs_template_simple_loadable_screen.
 */
public final class AxsTemplateSimpleLoadableScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AxsTemplateSimpleLoadableScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTemplateSimpleLoadableScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateSimpleLoadableScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; the view is attached
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_template_simple_loadable_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateSimpleLoadableScreenBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView; a root that is not a
    // FrameLayout fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AxsTemplateSimpleLoadableScreenBinding((FrameLayout) rootView);
  }
}
