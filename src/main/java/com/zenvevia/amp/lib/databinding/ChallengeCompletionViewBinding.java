/*
 * Wraps the challenge-completion layout so callers get typed references to its summary, detail,
 * web-view and button children instead of looking each one up. The inflate overloads build the
 * view tree from R.layout.challenge_completion_view and hand it to bind. bind resolves each child
 * by ID in a fixed order and stops with the name of the first one absent. Only after every lookup
 * succeeds does it construct the binding. The constructor is private, so bind is the only path to
 * an instance, and every public field is non-null once one exists.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.AmpWebView;

/**
 * A view-binding class for layout file R.layout.challenge_completion_view.
 */
public final class ChallengeCompletionViewBinding implements ViewBinding {
  /**
   * Held as the concrete RelativeLayout so getRoot can return that type without a cast at call
   * sites.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout challengeStatusBottomviewLayout;

  public final LinearLayout challengeStatusCompletionOptions;

  public final AmpButton challengeStatusContinueBtn;

  public final TextView challengeStatusDetailGoodJobText;

  public final LinearLayout challengeStatusDetailLayout;

  public final ListView challengeStatusDetailLv;

  public final TextView challengeStatusDetailTitle;

  public final AmpButton challengeStatusDoneBtn;

  public final AmpButton challengeStatusRetakeBtn;

  public final TextView challengeStatusSummaryCorrectTv;

  public final TextView challengeStatusSummaryCountTv;

  public final LinearLayout challengeStatusSummaryLayout;

  public final TextView challengeStatusSummaryTitleTv;

  public final TextView challengeStatusSummaryYougotTv;

  public final AmpWebView challengeStatusWv;

  public final ProgressBar challengeStatusWvProgress;

  /**
   * Not looked up by ID: bind reuses the root view for this field, so it and getRoot() refer to
   * one and the same RelativeLayout.
   */
  public final RelativeLayout triviaChallengeStatusLayout;

  public final RelativeLayout twoButtonLayout;

  /**
   * Only bind calls this, after null-checking each looked-up argument. The argument order must
   * match the call in bind, since many parameters share a type and a swap would compile yet wire
   * the wrong view.
   */
  private ChallengeCompletionViewBinding(RelativeLayout rootView,
      RelativeLayout challengeStatusBottomviewLayout,
      LinearLayout challengeStatusCompletionOptions, AmpButton challengeStatusContinueBtn,
      TextView challengeStatusDetailGoodJobText, LinearLayout challengeStatusDetailLayout,
      ListView challengeStatusDetailLv, TextView challengeStatusDetailTitle,
      AmpButton challengeStatusDoneBtn, AmpButton challengeStatusRetakeBtn,
      TextView challengeStatusSummaryCorrectTv, TextView challengeStatusSummaryCountTv,
      LinearLayout challengeStatusSummaryLayout, TextView challengeStatusSummaryTitleTv,
      TextView challengeStatusSummaryYougotTv, AmpWebView challengeStatusWv,
      ProgressBar challengeStatusWvProgress, RelativeLayout triviaChallengeStatusLayout,
      RelativeLayout twoButtonLayout) {
    this.rootView = rootView;
    this.challengeStatusBottomviewLayout = challengeStatusBottomviewLayout;
    this.challengeStatusCompletionOptions = challengeStatusCompletionOptions;
    this.challengeStatusContinueBtn = challengeStatusContinueBtn;
    this.challengeStatusDetailGoodJobText = challengeStatusDetailGoodJobText;
    this.challengeStatusDetailLayout = challengeStatusDetailLayout;
    this.challengeStatusDetailLv = challengeStatusDetailLv;
    this.challengeStatusDetailTitle = challengeStatusDetailTitle;
    this.challengeStatusDoneBtn = challengeStatusDoneBtn;
    this.challengeStatusRetakeBtn = challengeStatusRetakeBtn;
    this.challengeStatusSummaryCorrectTv = challengeStatusSummaryCorrectTv;
    this.challengeStatusSummaryCountTv = challengeStatusSummaryCountTv;
    this.challengeStatusSummaryLayout = challengeStatusSummaryLayout;
    this.challengeStatusSummaryTitleTv = challengeStatusSummaryTitleTv;
    this.challengeStatusSummaryYougotTv = challengeStatusSummaryYougotTv;
    this.challengeStatusWv = challengeStatusWv;
    this.challengeStatusWvProgress = challengeStatusWvProgress;
    this.triviaChallengeStatusLayout = triviaChallengeStatusLayout;
    this.twoButtonLayout = twoButtonLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  public static ChallengeCompletionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but false for attaching, so the root's layout parameters are
   * built from parent while the addView decision stays here. When attachToParent is true, parent
   * must be non-null or parent.addView throws a NullPointerException.
   */
  public static ChallengeCompletionViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_completion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a layout edit that drops or renames an ID fails here
    // on first inflation rather than later when a field is used.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in field order; the labeled block lets any null
   * lookup jump straight to the error path with id still holding the ID that failed. Example: if
   * challenge_status_detail_lv is absent, the first five lookups succeed, id is left at
   * R.id.challenge_status_detail_lv, and the exception names that resource.
   */
  public static ChallengeCompletionViewBinding bind(View rootView) {
    // Declared outside the block so its last value survives the break and can be turned into a
    // resource name for the message.
    int id;
    missingId: {
      id = R.id.challenge_status_bottomview_layout;
      // findChildViewById searches below rootView, not rootView itself, which is why the
      // root-level field is taken by a cast further down.
      RelativeLayout challengeStatusBottomviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusBottomviewLayout == null) {
        break missingId;
      }

      id = R.id.challenge_status_completion_options;
      LinearLayout challengeStatusCompletionOptions = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusCompletionOptions == null) {
        break missingId;
      }

      id = R.id.challenge_status_continue_btn;
      AmpButton challengeStatusContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusContinueBtn == null) {
        break missingId;
      }

      id = R.id.challenge_status_detail_good_job_text;
      TextView challengeStatusDetailGoodJobText = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusDetailGoodJobText == null) {
        break missingId;
      }

      id = R.id.challenge_status_detail_layout;
      LinearLayout challengeStatusDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusDetailLayout == null) {
        break missingId;
      }

      id = R.id.challenge_status_detail_lv;
      ListView challengeStatusDetailLv = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusDetailLv == null) {
        break missingId;
      }

      id = R.id.challenge_status_detail_title;
      TextView challengeStatusDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusDetailTitle == null) {
        break missingId;
      }

      id = R.id.challenge_status_done_btn;
      AmpButton challengeStatusDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusDoneBtn == null) {
        break missingId;
      }

      id = R.id.challenge_status_retake_btn;
      AmpButton challengeStatusRetakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusRetakeBtn == null) {
        break missingId;
      }

      id = R.id.challenge_status_summary_correct_tv;
      TextView challengeStatusSummaryCorrectTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusSummaryCorrectTv == null) {
        break missingId;
      }

      id = R.id.challenge_status_summary_count_tv;
      TextView challengeStatusSummaryCountTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusSummaryCountTv == null) {
        break missingId;
      }

      id = R.id.challenge_status_summary_layout;
      LinearLayout challengeStatusSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusSummaryLayout == null) {
        break missingId;
      }

      id = R.id.challenge_status_summary_title_tv;
      TextView challengeStatusSummaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusSummaryTitleTv == null) {
        break missingId;
      }

      id = R.id.challenge_status_summary_yougot_tv;
      TextView challengeStatusSummaryYougotTv = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusSummaryYougotTv == null) {
        break missingId;
      }

      id = R.id.challenge_status__wv;
      AmpWebView challengeStatusWv = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusWv == null) {
        break missingId;
      }

      id = R.id.challenge_status_wv_progress;
      ProgressBar challengeStatusWvProgress = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusWvProgress == null) {
        break missingId;
      }

      // The root is this layout, so no lookup or null check is needed; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout triviaChallengeStatusLayout = (RelativeLayout) rootView;

      id = R.id.two_button_layout;
      RelativeLayout twoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonLayout == null) {
        break missingId;
      }

      return new ChallengeCompletionViewBinding((RelativeLayout) rootView,
          challengeStatusBottomviewLayout, challengeStatusCompletionOptions,
          challengeStatusContinueBtn, challengeStatusDetailGoodJobText, challengeStatusDetailLayout,
          challengeStatusDetailLv, challengeStatusDetailTitle, challengeStatusDoneBtn,
          challengeStatusRetakeBtn, challengeStatusSummaryCorrectTv, challengeStatusSummaryCountTv,
          challengeStatusSummaryLayout, challengeStatusSummaryTitleTv, challengeStatusSummaryYougotTv,
          challengeStatusWv, challengeStatusWvProgress, triviaChallengeStatusLayout,
          twoButtonLayout);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
