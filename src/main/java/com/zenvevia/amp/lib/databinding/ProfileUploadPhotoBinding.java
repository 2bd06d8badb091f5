/*
 * Binds the views of the profile_upload_photo layout: a LinearLayout root with three Buttons, a
 * comment EditText, its title and an ImageView for a photo. inflate produces the root and passes
 * it to bind. bind checks each child by id in a fixed order and either builds an immutable
 * instance or throws, naming the first missing id. The root appears both through getRoot and as
 * the linearlayout field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ProfileUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseNewPhotoButton;

  @NonNull
  public final EditText commentBox;

  @NonNull
  public final TextView commentTitle;

  /**
   * Refers to the root itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final ImageView photoToUpload;

  @NonNull
  public final Button postButton;

  @NonNull
  public final Button takeNewPhotoButton;

  /**
   * Private; bind is the only caller and supplies non-null views for each parameter.
   */
  private ProfileUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseNewPhotoButton, @NonNull EditText commentBox,
      @NonNull TextView commentTitle, @NonNull LinearLayout linearlayout,
      @NonNull ImageView photoToUpload, @NonNull Button postButton,
      @NonNull Button takeNewPhotoButton) {
    this.rootView = rootView;
    this.chooseNewPhotoButton = chooseNewPhotoButton;
    this.commentBox = commentBox;
    this.commentTitle = commentTitle;
    this.linearlayout = linearlayout;
    this.photoToUpload = photoToUpload;
    this.postButton = postButton;
    this.takeNewPhotoButton = takeNewPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned root is the layout's root view. When
    // attachToParent is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.profile_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUploadPhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // choose_new_photo_button is checked first. If several views are absent, this order decides
      // which id the message names.
      id = R.id.choose_new_photo_button;
      Button chooseNewPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseNewPhotoButton == null) {
        break missingId;
      }

      id = R.id.comment_box;
      EditText commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // The root stands in for this field, so nothing is looked up and id is not updated.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.photo_to_upload;
      ImageView photoToUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoToUpload == null) {
        break missingId;
      }

      id = R.id.post_button;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.take_new_photo_button;
      Button takeNewPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takeNewPhotoButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearlayout.
      return new ProfileUploadPhotoBinding((LinearLayout) rootView, chooseNewPhotoButton,
          commentBox, commentTitle, linearlayout, photoToUpload, postButton, takeNewPhotoButton);
    }
    // id names the lookup that broke out of the block; for example, it is R.id.photo_to_upload if
    // only the ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
