/*
 * Holds the two buttons and root LinearLayout of page_tour_layout, created either by inflating the
 * layout through inflate or by wrapping an existing view through bind. inflate always funnels into
 * bind, so the missing-view check runs on both paths, and tourLayout is the root itself.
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

public final class PageTourLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audioButton;

  @NonNull
  public final LinearLayout tourLayout;

  @NonNull
  public final Button videoButton;

  private PageTourLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button audioButton, @NonNull final LinearLayout tourLayout,
      @NonNull final Button videoButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.tourLayout = tourLayout;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTourLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTourLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_tour_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTourLayoutBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and the first null exits: with both buttons absent, id still
    // holds audio_button, so the message names audio_button and video_button is never searched.
    missingId:
    {
      id = R.id.audio_button;
      final Button audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      final LinearLayout tourLayout = (LinearLayout) rootView;

      id = R.id.video_button;
      // The generic result is cast to Button from the declared variable type, so a view with this
      // id of another class throws ClassCastException instead of the missing-view exception.
      final Button videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      return new PageTourLayoutBinding((LinearLayout) rootView, audioButton, tourLayout,
          videoButton);
    }
    // getResourceName gives the full package:type/name form and throws Resources.NotFoundException
    // if the id is not a known resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
