/*
 * Gives typed, non-null access to the views of the postcard layout: a FrameLayout root holding a
 * SurfaceView, a background view, a RelativeLayout, a framing ImageView and seven AmpImageButtons.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which finds every required child and hands them
 * to the private constructor. An instance cannot change once built, and getRoot returns the same
 * FrameLayout object that outerFramepc holds.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpImageButton;

public final class PostcardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmpImageButton cameraButton;

  @NonNull
  public final SurfaceView cameraSurfacepc;

  @NonNull
  public final AmpImageButton discardButton;

  @NonNull
  public final AmpImageButton exitButton;

  @NonNull
  public final AmpImageButton flashButton;

  @NonNull
  public final AmpImageButton frontCameraButton;

  /**
   * This is the same object as rootView. bind casts the root itself instead of looking up a child,
   * so no id check can fail for this field.
   */
  @NonNull
  public final FrameLayout outerFramepc;

  /**
   * Declared as a plain View, so any view class placed under postcard_background in the layout is
   * accepted without a cast error.
   */
  @NonNull
  public final View postcardBackground;

  @NonNull
  public final RelativeLayout postcardButtonsBackground;

  @NonNull
  public final ImageView postcardFrame;

  @NonNull
  public final AmpImageButton saveButton;

  @NonNull
  public final AmpImageButton shareButton;

  private PostcardBinding(@NonNull FrameLayout rootView, @NonNull AmpImageButton cameraButton,
      @NonNull SurfaceView cameraSurfacepc, @NonNull AmpImageButton discardButton,
      @NonNull AmpImageButton exitButton, @NonNull AmpImageButton flashButton,
      @NonNull AmpImageButton frontCameraButton, @NonNull FrameLayout outerFramepc,
      @NonNull View postcardBackground, @NonNull RelativeLayout postcardButtonsBackground,
      @NonNull ImageView postcardFrame, @NonNull AmpImageButton saveButton,
      @NonNull AmpImageButton shareButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cameraSurfacepc = cameraSurfacepc;
    this.discardButton = discardButton;
    this.exitButton = exitButton;
    this.flashButton = flashButton;
    this.frontCameraButton = frontCameraButton;
    this.outerFramepc = outerFramepc;
    this.postcardBackground = postcardBackground;
    this.postcardButtonsBackground = postcardButtonsBackground;
    this.postcardFrame = postcardFrame;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here in every case, so the call returns the layout's own root rather than the
    // parent. The parent still supplies the root's layout params. Attaching is then done by hand,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.postcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the absent view. For example,
      // if camera_button is found but camera_surfacepc is not, the message names camera_surfacepc.
      id = R.id.camera_button;
      AmpImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_surfacepc;
      SurfaceView cameraSurfacepc = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfacepc == null) {
        break missingId;
      }

      id = R.id.discard_button;
      AmpImageButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      AmpImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      AmpImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.front_camera_button;
      AmpImageButton frontCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (frontCameraButton == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up. Because the cast happens here, before
      // the remaining lookups, a root that is not a FrameLayout throws ClassCastException even if
      // later views are also missing.
      FrameLayout outerFramepc = (FrameLayout) rootView;

      id = R.id.postcard_background;
      View postcardBackground = ViewBindings.findChildViewById(rootView, id);
      if (postcardBackground == null) {
        break missingId;
      }

      id = R.id.postcard_buttons_background;
      RelativeLayout postcardButtonsBackground = ViewBindings.findChildViewById(rootView, id);
      if (postcardButtonsBackground == null) {
        break missingId;
      }

      id = R.id.postcard_frame;
      ImageView postcardFrame = ViewBindings.findChildViewById(rootView, id);
      if (postcardFrame == null) {
        break missingId;
      }

      id = R.id.save_button;
      AmpImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AmpImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new PostcardBinding((FrameLayout) rootView, cameraButton, cameraSurfacepc,
          discardButton, exitButton, flashButton, frontCameraButton, outerFramepc, postcardBackground,
          postcardButtonsBackground, postcardFrame, saveButton, shareButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
