/*
 * Binds the views of the profile_post layout: a LinearLayout root holding a comment EditText, its
 * title, a status TextView, two ImageViews and two AmpButtons. Both inflate methods end in bind.
 * bind looks up each child by id and either builds an immutable instance or throws, naming the
 * first id it could not find. The linearlayout field and getRoot both give back the root view.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class ProfilePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentBox;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageView facebookIndicator;

  /**
   * Holds the root, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView loggedInTv;

  @NonNull
  public final AmpButton photoButton;

  @NonNull
  public final AmpButton postButton;

  @NonNull
  public final ImageView twitterIndicator;

  /**
   * Private so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private ProfilePostBinding(@NonNull LinearLayout rootView, @NonNull EditText commentBox,
      @NonNull TextView commentTitle, @NonNull ImageView facebookIndicator,
      @NonNull LinearLayout linearlayout, @NonNull TextView loggedInTv,
      @NonNull AmpButton photoButton, @NonNull AmpButton postButton,
      @NonNull ImageView twitterIndicator) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.commentTitle = commentTitle;
    this.facebookIndicator = facebookIndicator;
    this.linearlayout = linearlayout;
    this.loggedInTv = loggedInTv;
    this.photoButton = photoButton;
    this.postButton = postButton;
    this.twitterIndicator = twitterIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout's own root, and
    // the parent only supplies layout params. addView then attaches it by hand, so a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.profile_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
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

      id = R.id.facebook_indicator;
      ImageView facebookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (facebookIndicator == null) {
        break missingId;
      }

      // The root doubles as this field, so there is no id to check. The cast runs before
      // logged_in_tv is looked up.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.logged_in_tv;
      TextView loggedInTv = ViewBindings.findChildViewById(rootView, id);
      if (loggedInTv == null) {
        break missingId;
      }

      id = R.id.photo_button;
      AmpButton photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.post_button;
      AmpButton postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.twitter_indicator;
      ImageView twitterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (twitterIndicator == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as linearlayout.
      return new ProfilePostBinding((LinearLayout) rootView, commentBox, commentTitle,
          facebookIndicator, linearlayout, loggedInTv, photoButton, postButton, twitterIndicator);
    }
    // id still holds the id that failed, e.g. R.id.post_button when photo_button was found but
    // post_button was not. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
