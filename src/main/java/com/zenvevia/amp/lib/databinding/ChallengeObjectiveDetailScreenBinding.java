/*
 * Binds the challenge_objective_detail_screen layout, whose root is a RelativeLayout, to ten
 * required child views: two nested RelativeLayouts, two AmpButtons, two ImageViews, a TextView, an
 * AmpWebView with its FrameLayout, and a ProgressBar. The inflate overloads create the tree and
 * pass it to bind. bind resolves the children one id at a time, in the same order as the
 * constructor parameters. The binding is built only after all ten lookups succeed; the first
 * absent id stops the chain and is named in a NullPointerException.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.AmpWebView;

public final class ChallengeObjectiveDetailScreenBinding implements ViewBinding {
  /**
   * The inflated root: the same object that getRoot returns and that bind casts to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout challengeDetailBottomviewLayout;

  @NonNull
  public final AmpButton challengeDetailHintBtn;

  @NonNull
  public final ImageView challengeDetailObjectiveStatusCloseIv;

  @NonNull
  public final ImageView challengeDetailObjectiveStatusIv;

  @NonNull
  public final RelativeLayout challengeDetailObjectiveStatusLayout;

  @NonNull
  public final AmpButton challengeDetailSubmitBtn;

  @NonNull
  public final TextView challengeDetailTocompleteQnsTv;

  @NonNull
  public final AmpWebView challengeDetailWv;

  @NonNull
  public final FrameLayout challengeDetailWvLayout;

  @NonNull
  public final ProgressBar challengeDetailWvProgress;

  /**
   * Private, so instances in this class come only from bind, after every argument has passed its
   * null check.
   */
  private ChallengeObjectiveDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout challengeDetailBottomviewLayout,
      @NonNull AmpButton challengeDetailHintBtn,
      @NonNull ImageView challengeDetailObjectiveStatusCloseIv,
      @NonNull ImageView challengeDetailObjectiveStatusIv,
      @NonNull RelativeLayout challengeDetailObjectiveStatusLayout,
      @NonNull AmpButton challengeDetailSubmitBtn, @NonNull TextView challengeDetailTocompleteQnsTv,
      @NonNull AmpWebView challengeDetailWv, @NonNull FrameLayout challengeDetailWvLayout,
      @NonNull ProgressBar challengeDetailWvProgress) {
    this.rootView = rootView;
    this.challengeDetailBottomviewLayout = challengeDetailBottomviewLayout;
    this.challengeDetailHintBtn = challengeDetailHintBtn;
    this.challengeDetailObjectiveStatusCloseIv = challengeDetailObjectiveStatusCloseIv;
    this.challengeDetailObjectiveStatusIv = challengeDetailObjectiveStatusIv;
    this.challengeDetailObjectiveStatusLayout = challengeDetailObjectiveStatusLayout;
    this.challengeDetailSubmitBtn = challengeDetailSubmitBtn;
    this.challengeDetailTocompleteQnsTv = challengeDetailTocompleteQnsTv;
    this.challengeDetailWv = challengeDetailWv;
    this.challengeDetailWvLayout = challengeDetailWvLayout;
    this.challengeDetailWvProgress = challengeDetailWvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeObjectiveDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeObjectiveDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout root instead of the parent,
    // while the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.challenge_objective_detail_screen, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeObjectiveDetailScreenBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on break, it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.challenge_detail_bottomview_layout;
      // The variable's declared type fixes the expected class. A view of a different class under
      // this id raises ClassCastException at assignment instead of reaching the null check.
      RelativeLayout challengeDetailBottomviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailBottomviewLayout == null) {
        break missingId;
      }

      id = R.id.challenge_detail_hint_btn;
      AmpButton challengeDetailHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailHintBtn == null) {
        break missingId;
      }

      id = R.id.challenge_detail_objective_status_close_iv;
      ImageView challengeDetailObjectiveStatusCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailObjectiveStatusCloseIv == null) {
        break missingId;
      }

      id = R.id.challenge_detail_objective_status_iv;
      ImageView challengeDetailObjectiveStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailObjectiveStatusIv == null) {
        break missingId;
      }

      id = R.id.challenge_detail_objective_status_layout;
      RelativeLayout challengeDetailObjectiveStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailObjectiveStatusLayout == null) {
        break missingId;
      }

      id = R.id.challenge_detail_submit_btn;
      AmpButton challengeDetailSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailSubmitBtn == null) {
        break missingId;
      }

      id = R.id.challenge_detail_tocomplete_qns_tv;
      TextView challengeDetailTocompleteQnsTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailTocompleteQnsTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest is
      // reported. For example, with both the hint button and the web view absent, the message
      // names challenge_detail_hint_btn.
      id = R.id.challenge_detail_wv;
      AmpWebView challengeDetailWv = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailWv == null) {
        break missingId;
      }

      id = R.id.challenge_detail_wv_layout;
      FrameLayout challengeDetailWvLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailWvLayout == null) {
        break missingId;
      }

      id = R.id.challenge_detail_wv_progress;
      ProgressBar challengeDetailWvProgress = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailWvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all ten children
      // were found.
      return new ChallengeObjectiveDetailScreenBinding((RelativeLayout) rootView,
          challengeDetailBottomviewLayout, challengeDetailHintBtn,
          challengeDetailObjectiveStatusCloseIv, challengeDetailObjectiveStatusIv,
          challengeDetailObjectiveStatusLayout, challengeDetailSubmitBtn,
          challengeDetailTocompleteQnsTv, challengeDetailWv, challengeDetailWvLayout,
          challengeDetailWvProgress);
    }
    // Example: with only challenge_detail_wv_progress absent, the nine earlier lookups pass, id
    // holds its value, and the message ends with that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
