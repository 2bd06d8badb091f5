/*
 * Wraps a layout made of a single Spinner and exposes it only through getRoot(), with no child
 * fields or lookups.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

public final class SpinnerScheduleBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  private SpinnerScheduleBinding(@NonNull Spinner rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and adding happens below when requested. A null
    // parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.spinner_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerScheduleBinding bind(@NonNull View rootView) {
    // The null check comes before the cast, because casting null would otherwise succeed and
    // produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Spinner.
    return new SpinnerScheduleBinding((Spinner) rootView);
  }
}
