/*
 * Inflates cell_twitter and exposes nine typed descendants of its RelativeLayout root: four text
 * views, two image views and three buttons. Both inflate overloads end in bind, which finds each
 * view by ID in the alphabetical order of the field names and either returns a fully populated
 * binding or throws, naming the first absent ID. All fields are final, so a binding keeps
 * referring to the views it was built with.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellTwitterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot() returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorHandle;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as Button, so the view at R.id.favoriteButton must be a Button or a subclass, or bind
   * throws ClassCastException at that lookup instead of reporting a missing view.
   */
  @NonNull
  public final Button favoriteButton;

  @NonNull
  public final ImageView mediaEntity;

  @NonNull
  public final Button replyButton;

  @NonNull
  public final Button retweetButton;

  @NonNull
  public final TextView tweetDate;

  @NonNull
  public final TextView tweetText;

  /**
   * Called only from bind once every lookup has returned a view, so no argument is null.
   */
  private CellTwitterBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorHandle,
      @NonNull TextView authorName, @NonNull ImageView avatar, @NonNull Button favoriteButton,
      @NonNull ImageView mediaEntity, @NonNull Button replyButton, @NonNull Button retweetButton,
      @NonNull TextView tweetDate, @NonNull TextView tweetText) {
    this.rootView = rootView;
    this.authorHandle = authorHandle;
    this.authorName = authorName;
    this.avatar = avatar;
    this.favoriteButton = favoriteButton;
    this.mediaEntity = mediaEntity;
    this.replyButton = replyButton;
    this.retweetButton = retweetButton;
    this.tweetDate = tweetDate;
    this.tweetText = tweetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root itself; parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.cell_twitter, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks on null, so the first gap decides the message. For
   * example, if both tweetDate and tweetText are absent, the break happens at tweetDate and only
   * that ID is reported.
   */
  @NonNull
  public static CellTwitterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.authorHandle;
      TextView authorHandle = ViewBindings.findChildViewById(rootView, id);
      if (authorHandle == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      Button favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.mediaEntity;
      ImageView mediaEntity = ViewBindings.findChildViewById(rootView, id);
      if (mediaEntity == null) {
        break missingId;
      }

      id = R.id.replyButton;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.retweetButton;
      Button retweetButton = ViewBindings.findChildViewById(rootView, id);
      if (retweetButton == null) {
        break missingId;
      }

      id = R.id.tweetDate;
      TextView tweetDate = ViewBindings.findChildViewById(rootView, id);
      if (tweetDate == null) {
        break missingId;
      }

      id = R.id.tweetText;
      TextView tweetText = ViewBindings.findChildViewById(rootView, id);
      if (tweetText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all nine views are found, so a root of another
      // type gives ClassCastException rather than the missing-view message.
      return new CellTwitterBinding((RelativeLayout) rootView, authorHandle, authorName, avatar,
          favoriteButton, mediaEntity, replyButton, retweetButton, tweetDate, tweetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as one ending in
    // ":id/avatar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
