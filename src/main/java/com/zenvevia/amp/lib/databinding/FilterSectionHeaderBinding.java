/*
 * Binds the filter_section_header layout, whose root is itself an AmpTextView with no children to
 * look up, so the binding holds only that root. inflate creates the view and bind checks and casts
 * it.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.AmpTextView;

public final class FilterSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final AmpTextView rootView;

  private FilterSectionHeaderBinding(@NonNull AmpTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AmpTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only check is for a null view, which is reported as a NullPointerException with the
   * message rootView. A non-null view of another type fails the cast with ClassCastException.
   */
  @NonNull
  public static FilterSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterSectionHeaderBinding((AmpTextView) rootView);
  }
}
