/*
 * Wraps the imageview layout, which is a single ImageView with no children. bind checks for null
 * and casts the root, storing the same view as both rootView and imageView.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file R.layout.imageview.
 */
public final class ImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewBinding bind(@NonNull View rootView) {
    // Required because casting null succeeds silently; without this check the binding would carry
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here; there are no ids to look
    // up, so no missing-view message can occur.
    ImageView imageView = (ImageView) rootView;

    return new ImageviewBinding((ImageView) rootView, imageView);
  }
}
