/*
 * Binds the rotating_image_dfp_menu_page layout, whose FrameLayout root must contain a
 * LinearLayout with id ll_adview; inflate creates the view tree and hands it to bind, which looks
 * up that one child and stores it with the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class RotatingImageDfpMenuPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAdview;

  private RotatingImageDfpMenuPageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAdview) {
    this.rootView = rootView;
    this.llAdview = llAdview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingImageDfpMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatingImageDfpMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is deferred so the inflater can build the root's layout params from the parent;
    // attachToParent set to true with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.rotating_image_dfp_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatingImageDfpMenuPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_adview;
      LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
        break missingId;
      }

      return new RotatingImageDfpMenuPageBinding((FrameLayout) rootView, llAdview);
    }
    // Reached only by a break, when ll_adview was not found; getResourceName turns the numeric id
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
