/*
 * Binds the filter_list_item layout, a RelativeLayout whose only required child is a check box.
 * bind does a single lookup, so it needs no labeled block: a missing check box throws at once with
 * its resource name, and otherwise the root is cast and wrapped.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox1;

  private FilterListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox1) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. It is cast only after the check box is found, so a wrong
   * root type raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    int id = R.id.checkBox1;
    CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
    if (checkBox1 == null) {
      // Turns the id into its resource name, so the message names checkBox1 instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FilterListItemBinding((RelativeLayout) rootView, checkBox1);
  }
}
