/*
 * Binds the rotating_image_menu_page layout, a FrameLayout root holding an ImageView and a
 * ProgressBar; inflate builds the tree and forwards it to bind, which resolves both children
 * before building the object.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class RotatingImageMenuPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind after both lookups succeed, so neither view field is ever null.
   */
  private RotatingImageMenuPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingImageMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatingImageMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout params fit the parent;
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rotating_image_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatingImageMenuPageBinding bind(@NonNull View rootView) {
    int id;
    // image is searched before progressBar, so when both are missing the error names image; the id
    // variable carries whichever lookup failed to the code after the block.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RotatingImageMenuPageBinding((FrameLayout) rootView, image, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
