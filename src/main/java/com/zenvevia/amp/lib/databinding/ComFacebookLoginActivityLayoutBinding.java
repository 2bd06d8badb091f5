/*
 * Inflates or wraps a layout whose RelativeLayout root holds one progress bar, and exposes both
 * through final fields. The inflate overloads hand the new root to bind, which is the only place
 * the progress bar is looked up and checked.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ComFacebookLoginActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar comFacebookLoginActivityProgressBar;

  private ComFacebookLoginActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar comFacebookLoginActivityProgressBar) {
    this.rootView = rootView;
    this.comFacebookLoginActivityProgressBar = comFacebookLoginActivityProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookLoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookLoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here; attaching happens
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.com_facebook_login_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookLoginActivityLayoutBinding bind(@NonNull View rootView) {
    // With just one required view there is no labelled block; the check and the exception sit
    // inline.
    int id = R.id.com_facebook_login_activity_progress_bar;
    ProgressBar comFacebookLoginActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (comFacebookLoginActivityProgressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast unchecked, so a tree whose root is not a RelativeLayout throws
    // ClassCastException.
    return new ComFacebookLoginActivityLayoutBinding((RelativeLayout) rootView,
        comFacebookLoginActivityProgressBar);
  }
}
