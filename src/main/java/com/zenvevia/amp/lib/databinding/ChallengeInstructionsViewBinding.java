/*
 * Inflates the challenge_instructions_view layout, or wraps one that is already inflated, and
 * exposes its RelativeLayout root and five required child views as final fields. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the instance
 * only when every child is present. The first absent child stops the lookup and becomes a
 * NullPointerException naming its id, so a caller never receives a binding with a null field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.AmpWebView;

public final class ChallengeInstructionsViewBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmpButton challengeInstructionsBtn;

  @NonNull
  public final ImageView challengeInstructionsIv;

  @NonNull
  public final AmpWebView challengeInstructionsWv;

  @NonNull
  public final FrameLayout challengeInstructionsWvLayout;

  @NonNull
  public final ProgressBar challengeInstructionsWvProgress;

  private ChallengeInstructionsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AmpButton challengeInstructionsBtn, @NonNull ImageView challengeInstructionsIv,
      @NonNull AmpWebView challengeInstructionsWv,
      @NonNull FrameLayout challengeInstructionsWvLayout,
      @NonNull ProgressBar challengeInstructionsWvProgress) {
    this.rootView = rootView;
    this.challengeInstructionsBtn = challengeInstructionsBtn;
    this.challengeInstructionsIv = challengeInstructionsIv;
    this.challengeInstructionsWv = challengeInstructionsWv;
    this.challengeInstructionsWvLayout = challengeInstructionsWvLayout;
    this.challengeInstructionsWvProgress = challengeInstructionsWvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeInstructionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeInstructionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent still supplies layout params, and root stays
    // the layout's own root instead of the parent that an attaching inflate would return, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.challenge_instructions_view, parent, false);
    // A true flag requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeInstructionsViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id of the first child that
    // was not found.
    int id;
    // Control leaves this labeled block only through break; a complete set of views returns from
    // inside it.
    missingId: {
      id = R.id.challenge_instructions_btn;
      AmpButton challengeInstructionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeInstructionsBtn == null) {
        break missingId;
      }

      id = R.id.challenge_instructions_iv;
      ImageView challengeInstructionsIv = ViewBindings.findChildViewById(rootView, id);
      if (challengeInstructionsIv == null) {
        break missingId;
      }

      id = R.id.challenge_instructions_wv;
      AmpWebView challengeInstructionsWv = ViewBindings.findChildViewById(rootView, id);
      if (challengeInstructionsWv == null) {
        break missingId;
      }

      id = R.id.challenge_instructions_wv_layout;
      FrameLayout challengeInstructionsWvLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeInstructionsWvLayout == null) {
        break missingId;
      }

      id = R.id.challenge_instructions_wv_progress;
      ProgressBar challengeInstructionsWvProgress = ViewBindings.findChildViewById(rootView, id);
      if (challengeInstructionsWvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ChallengeInstructionsViewBinding((RelativeLayout) rootView,
          challengeInstructionsBtn, challengeInstructionsIv, challengeInstructionsWv,
          challengeInstructionsWvLayout, challengeInstructionsWvProgress);
    }
    // Example: if challenge_instructions_btn is found but challenge_instructions_iv is not, id
    // still holds R.id.challenge_instructions_iv, and the message ends with its full resource name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
