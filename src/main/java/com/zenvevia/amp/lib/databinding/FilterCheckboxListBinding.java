/*
 * Binds the filter_checkbox_list layout, a LinearLayout holding a list view and a clear button of
 * type AmpButton. bind requires both children and checks the clear button before the list. If
 * either is missing, it throws a NullPointerException naming the first missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class FilterCheckboxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmpButton filterClearItems;

  @NonNull
  public final ListView filterList;

  private FilterCheckboxListBinding(@NonNull LinearLayout rootView,
      @NonNull AmpButton filterClearItems, @NonNull ListView filterList) {
    this.rootView = rootView;
    this.filterClearItems = filterClearItems;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens afterwards and
   * needs a non-null parent.
   */
  @NonNull
  public static FilterCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_checkbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only once both children have been found.
   */
  @NonNull
  public static FilterCheckboxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_clear_items;
      AmpButton filterClearItems = ViewBindings.findChildViewById(rootView, id);
      if (filterClearItems == null) {
        break missingId;
      }

      id = R.id.filter_list;
      ListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new FilterCheckboxListBinding((LinearLayout) rootView, filterClearItems, filterList);
    }
    // Reached only by a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
