/*
 * Wraps the page_email_layout view tree. inflate builds the tree and passes its root to bind,
 * which requires email_button and returns an immutable holder. getRoot and the public emailLayout
 * field both hold the same root LinearLayout.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class PageEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final LinearLayout emailLayout;

  private PageEmailLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button emailButton, @NonNull final LinearLayout emailLayout) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEmailLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEmailLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the tree
    // detached so bind receives the layout's own root; with attachToParent true, parent must be
    // non-null or addView throws.
    final View root = inflater.inflate(R.layout.page_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageEmailLayoutBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.email_button;
      final Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root, so emailLayout and rootView are the same object; a root of another type throws
      // ClassCastException here.
      final LinearLayout emailLayout = (LinearLayout) rootView;

      return new PageEmailLayoutBinding((LinearLayout) rootView, emailButton, emailLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
