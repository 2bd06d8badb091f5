/*
 * Binds the countdown_header layout, a FrameLayout root with two image views and two text views
 * beneath it. Inflation goes through bind, which fetches the four children in order and stops at
 * the first one that is absent, naming its resource in a NullPointerException. The root is also
 * exposed as countdownTimerHeader, so the header frame is reachable without a separate lookup.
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

public final class CountdownHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView countdownTimer;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final FrameLayout countdownTimerHeader;

  @NonNull
  public final TextView countdownTimerTitle;

  @NonNull
  public final ImageView imageView;

  private CountdownHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull TextView countdownTimer, @NonNull FrameLayout countdownTimerHeader,
      @NonNull TextView countdownTimerTitle, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.background = background;
    this.countdownTimer = countdownTimer;
    this.countdownTimerHeader = countdownTimerHeader;
    this.countdownTimerTitle = countdownTimerTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request; a true attachToParent needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.countdown_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      // Taken from the root by a cast between the lookups; this step cannot break out, so id still
      // holds countdown_timer here until the next assignment replaces it.
      FrameLayout countdownTimerHeader = (FrameLayout) rootView;

      id = R.id.countdown_timer_title;
      TextView countdownTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerTitle == null) {
        break missingId;
      }

      // Example: if background and both text views exist but this image view does not, id stays
      // R.id.imageView and the message names that resource.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CountdownHeaderBinding((FrameLayout) rootView, background, countdownTimer,
          countdownTimerHeader, countdownTimerTitle, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
