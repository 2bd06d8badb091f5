/*
 * Binds the exo_player3 layout: a FrameLayout root holding a video surface view and an image
 * inside a scroll container. bind looks up three required children by id and stores the root
 * itself in both rootView and root. A missing child makes bind throw a NullPointerException naming
 * the first missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.google.android.exoplayer.VideoSurfaceView;

public final class ExoPlayer3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exoplayerOffAirImage;

  @NonNull
  public final ScrollView exoplayerOffAirImageScrollContainer;

  /**
   * The same object as rootView, assigned by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final VideoSurfaceView surfaceView;

  private ExoPlayer3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView exoplayerOffAirImage,
      @NonNull ScrollView exoplayerOffAirImageScrollContainer, @NonNull FrameLayout root,
      @NonNull VideoSurfaceView surfaceView) {
    this.rootView = rootView;
    this.exoplayerOffAirImage = exoplayerOffAirImage;
    this.exoplayerOffAirImageScrollContainer = exoplayerOffAirImageScrollContainer;
    this.root = root;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens afterwards and
   * needs a non-null parent.
   */
  @NonNull
  public static ExoPlayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_player3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The lookups run in the order image, scroll container, surface,
   * and the root is cast between the second and third.
   */
  @NonNull
  public static ExoPlayer3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exoplayer_off_air_image;
      ImageView exoplayerOffAirImage = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerOffAirImage == null) {
        break missingId;
      }

      id = R.id.exoplayer_off_air_image_scroll_container;
      ScrollView exoplayerOffAirImageScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerOffAirImageScrollContainer == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.surface_view;
      VideoSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ExoPlayer3Binding((FrameLayout) rootView, exoplayerOffAirImage,
          exoplayerOffAirImageScrollContainer, root, surfaceView);
    }
    // Reached only by a break, with id holding the lookup that returned null; a missing surface
    // view, for example, is reported as surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
