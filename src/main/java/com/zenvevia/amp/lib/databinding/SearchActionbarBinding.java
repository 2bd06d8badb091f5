/*
 * Wraps the search action bar layout, whose root is a single EditText with no child views to
 * resolve. The inflate methods create the view and call bind, which checks for null and casts it.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

public final class SearchActionbarBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private SearchActionbarBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActionbarBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit check is the only guard against a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    return new SearchActionbarBinding((EditText) rootView);
  }
}
