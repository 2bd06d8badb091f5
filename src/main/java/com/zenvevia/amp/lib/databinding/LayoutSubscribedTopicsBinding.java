/*
 * Binds layout_subscribed_topics: a ConstraintLayout root with a title TextView and a
 * LinearLayout, llTopicsContainer. inflate builds the views unattached, optionally adds them to
 * the parent, then hands the root to bind. bind looks up both children in order and throws on the
 * first missing one. clContainer is the root itself, so it and getRoot refer to the same view.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view-binding class for layout file R.layout.layout_subscribed_topics. clContainer is the root view.
 */
public final class LayoutSubscribedTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout llTopicsContainer;

  @NonNull
  public final TextView tvTitle;

  private LayoutSubscribedTopicsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull LinearLayout llTopicsContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.llTopicsContainer = llTopicsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribedTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribedTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root rather than the parent, which bind expects;
    // attaching is done by addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_subscribed_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribedTopicsBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the message names the missing view; a layout lacking
    // tv_title fails with id = R.id.tv_title, and getResourceName yields its package-qualified
    // name in the form package:id/tv_title.
    int id;
    missingId: {
      id = R.id.ll_topics_container;
      LinearLayout llTopicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopicsContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; any root other than a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      return new LayoutSubscribedTopicsBinding((ConstraintLayout) rootView, clContainer, llTopicsContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
