/*
 * Binds the views of the profile_post_gps layout: a LinearLayout root with a comment EditText, its
 * title, a status TextView and three plain Buttons. Both inflate methods end in bind. bind
 * resolves each child by id, stops at the first absent one and throws with that id's resource
 * name; otherwise it returns an instance whose fields never change. The root is exposed both by
 * getRoot and by the linearlayout field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ProfilePostGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentBox;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final Button fbloginbutton;

  /**
   * Same object as rootView, because bind assigns the root rather than a found child.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView loggedInTv;

  @NonNull
  public final Button postButton;

  @NonNull
  public final Button twitloginbutton;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ProfilePostGpsBinding(@NonNull LinearLayout rootView, @NonNull EditText commentBox,
      @NonNull TextView commentTitle, @NonNull Button fbloginbutton,
      @NonNull LinearLayout linearlayout, @NonNull TextView loggedInTv, @NonNull Button postButton,
      @NonNull Button twitloginbutton) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.commentTitle = commentTitle;
    this.fbloginbutton = fbloginbutton;
    this.linearlayout = linearlayout;
    this.loggedInTv = loggedInTv;
    this.postButton = postButton;
    this.twitloginbutton = twitloginbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePostGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePostGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, not the parent. The optional
    // parent is used only for layout params, and addView attaches by hand when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.profile_post_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePostGpsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.comment_box;
      // findChildViewById is generic, so if the view under an id has a different class, this
      // assignment throws ClassCastException rather than reporting a missing view.
      EditText commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.fbloginbutton;
      Button fbloginbutton = ViewBindings.findChildViewById(rootView, id);
      if (fbloginbutton == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so id keeps the previous value, R.id.fbloginbutton,
      // until the next assignment.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.logged_in_tv;
      TextView loggedInTv = ViewBindings.findChildViewById(rootView, id);
      if (loggedInTv == null) {
        break missingId;
      }

      id = R.id.post_button;
      Button postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.twitloginbutton;
      Button twitloginbutton = ViewBindings.findChildViewById(rootView, id);
      if (twitloginbutton == null) {
        break missingId;
      }

      return new ProfilePostGpsBinding((LinearLayout) rootView, commentBox, commentTitle,
          fbloginbutton, linearlayout, loggedInTv, postButton, twitloginbutton);
    }
    // The id left in place by the break, e.g. R.id.twitloginbutton if only that one is absent, is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
