/*
 * Binds the rotating_dfp_menu_page layout, a FrameLayout root holding one PublisherAdView found
 * under the id pad, and throws naming that id if the view is absent.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public final class RotatingDfpMenuPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PublisherAdView pad;

  private RotatingDfpMenuPageBinding(@NonNull FrameLayout rootView,
      @NonNull PublisherAdView pad) {
    this.rootView = rootView;
    this.pad = pad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingDfpMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatingDfpMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. When
    // attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.rotating_dfp_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatingDfpMenuPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.pad;
      PublisherAdView pad = ViewBindings.findChildViewById(rootView, id);
      if (pad == null) {
        break missingId;
      }

      // Reached only when pad was found. The cast fails with ClassCastException if the root is not
      // a FrameLayout.
      return new RotatingDfpMenuPageBinding((FrameLayout) rootView, pad);
    }
    // id can only be R.id.pad here, since that is the single lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
