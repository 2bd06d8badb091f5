/*
 * Wraps the activity_alert layout, whose root is a FrameLayout and which exposes no child views.
 * Both inflate overloads go through bind, which only checks for null and casts the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

/** ActivityAlertBinding implements ViewBinding for the activity_alert layout. */
public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAlertBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout parameters and is added only when
    // attachToParent is true; a null parent then fails.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name instead of failing later in the cast or in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAlertBinding((FrameLayout) rootView);
  }
}
