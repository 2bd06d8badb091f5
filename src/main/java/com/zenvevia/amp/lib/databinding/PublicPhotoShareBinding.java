/*
 * Binds the views of the public_photo_share layout: a RelativeLayout root holding two Buttons, an
 * ImageView, a TextView and a FrameLayout. Both inflate methods end in bind. bind looks up each of
 * the five children by id and either returns an immutable instance or throws, naming the first
 * absent id. No field repeats the root, so getRoot is the only way to reach it.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class PublicPhotoShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button choosePhotoButton;

  @NonNull
  public final ImageView flickrBanner;

  @NonNull
  public final TextView loginInstructionss;

  /**
   * Found by id beneath the root. It is a child, not the root itself, unlike the layout fields of
   * the LinearLayout bindings.
   */
  @NonNull
  public final FrameLayout photoShareLayout;

  @NonNull
  public final Button takePhotoButton;

  /**
   * Called only from bind, after each child lookup has returned non-null.
   */
  private PublicPhotoShareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button choosePhotoButton, @NonNull ImageView flickrBanner,
      @NonNull TextView loginInstructionss, @NonNull FrameLayout photoShareLayout,
      @NonNull Button takePhotoButton) {
    this.rootView = rootView;
    this.choosePhotoButton = choosePhotoButton;
    this.flickrBanner = flickrBanner;
    this.loginInstructionss = loginInstructionss;
    this.photoShareLayout = photoShareLayout;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicPhotoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicPhotoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root it returns is the layout's own. Attaching
    // happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.public_photo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicPhotoShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.choose_photo_button;
      Button choosePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoButton == null) {
        break missingId;
      }

      id = R.id.flickr_banner;
      ImageView flickrBanner = ViewBindings.findChildViewById(rootView, id);
      if (flickrBanner == null) {
        break missingId;
      }

      id = R.id.login_instructionss;
      TextView loginInstructionss = ViewBindings.findChildViewById(rootView, id);
      if (loginInstructionss == null) {
        break missingId;
      }

      id = R.id.photo_share_layout;
      FrameLayout photoShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoShareLayout == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      Button takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated root has another
      // class.
      return new PublicPhotoShareBinding((RelativeLayout) rootView, choosePhotoButton, flickrBanner,
          loginInstructionss, photoShareLayout, takePhotoButton);
    }
    // id holds the lookup that failed, e.g. R.id.photo_share_layout when only that view is absent,
    // and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
