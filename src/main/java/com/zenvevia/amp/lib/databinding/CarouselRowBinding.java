/*
 * Binds the carousel_row layout, a FrameLayout holding an image and a label, to two typed fields.
 * inflate builds the tree from R.layout.carousel_row and calls bind, which finds image and then
 * label and builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CarouselRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private CarouselRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselRowBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      // Reached only if image was found, so when both views are absent the message names image,
      // not label.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a row whose root is another view type
      // throws ClassCastException here.
      return new CarouselRowBinding((FrameLayout) rootView, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
