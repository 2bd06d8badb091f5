/*
 * Binds the album_gallery layout, rooted at a RelativeLayout, into one object that exposes the
 * gallery, the previous and next image buttons, the title layout and the title text. inflate
 * creates the view tree and passes it to bind. bind resolves the five ids one after another and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
 * The holder keeps no other state, and its fields are fixed once bind returns.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class AlbumGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final ImageButton nextImageButton;

  @NonNull
  public final ImageButton prevImageButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private AlbumGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Gallery gallery,
      @NonNull ImageButton nextImageButton, @NonNull ImageButton prevImageButton,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.nextImageButton = nextImageButton;
    this.prevImageButton = prevImageButton;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout attributes resolve against it; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.album_gallery, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so callers asking to
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // Lookups run in the order gallery, next button, previous button, title layout, title text.
    // When several are missing, only the first in that order is reported; for example, with both
    // buttons absent the error names next_image_button.
    missingId: {
      id = R.id.gallery;
      Gallery gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.next_image_button;
      ImageButton nextImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButton == null) {
        break missingId;
      }

      id = R.id.prev_image_button;
      ImageButton prevImageButton = ViewBindings.findChildViewById(rootView, id);
      if (prevImageButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException instead of the missing-view error if
      // the layout's root is some other type.
      return new AlbumGalleryBinding((RelativeLayout) rootView, gallery, nextImageButton,
          prevImageButton, titleLayout, titleText);
    }
    // Builds the message from the id left over from the failed lookup, e.g. a missing title_text
    // yields a name ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
