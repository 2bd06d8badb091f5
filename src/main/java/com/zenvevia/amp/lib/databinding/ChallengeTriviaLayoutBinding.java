/*
 * Binds the challenge_trivia_layout, rooted in a RelativeLayout, to a ListView, two nested
 * RelativeLayouts, two ImageViews, a TextView and an AmpButton. The inflate overloads inflate the
 * layout and delegate to bind. bind finds each of the seven ids under the root in declaration
 * order. Only a complete set reaches the private constructor; the first id that cannot be found
 * becomes a NullPointerException whose message carries its resource name.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class ChallengeTriviaLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView directionsList;

  @NonNull
  public final RelativeLayout triviaBottomLay;

  @NonNull
  public final ImageView triviaChallengeStatusCloseIv;

  @NonNull
  public final ImageView triviaChallengeStatusIv;

  @NonNull
  public final RelativeLayout triviaChallengeStatusLayout;

  @NonNull
  public final TextView triviaObjectivesCountTv;

  @NonNull
  public final AmpButton triviaQuitBtn;

  /**
   * Private, so within this class instances come only from bind, after each argument has passed a
   * null check.
   */
  private ChallengeTriviaLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView directionsList, @NonNull RelativeLayout triviaBottomLay,
      @NonNull ImageView triviaChallengeStatusCloseIv, @NonNull ImageView triviaChallengeStatusIv,
      @NonNull RelativeLayout triviaChallengeStatusLayout,
      @NonNull TextView triviaObjectivesCountTv, @NonNull AmpButton triviaQuitBtn) {
    this.rootView = rootView;
    this.directionsList = directionsList;
    this.triviaBottomLay = triviaBottomLay;
    this.triviaChallengeStatusCloseIv = triviaChallengeStatusCloseIv;
    this.triviaChallengeStatusIv = triviaChallengeStatusIv;
    this.triviaChallengeStatusLayout = triviaChallengeStatusLayout;
    this.triviaObjectivesCountTv = triviaObjectivesCountTv;
    this.triviaQuitBtn = triviaQuitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeTriviaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeTriviaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root instead of the
    // parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.challenge_trivia_layout, parent, false);
    // A true flag requires a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeTriviaLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that produced the null.
    int id;
    missingId: {
      id = R.id.directions_list;
      // The declared type fixes the expected class. A view under directions_list that is not a
      // ListView raises ClassCastException at assignment instead of a break.
      ListView directionsList = ViewBindings.findChildViewById(rootView, id);
      if (directionsList == null) {
        break missingId;
      }

      id = R.id.trivia_bottom_lay;
      RelativeLayout triviaBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (triviaBottomLay == null) {
        break missingId;
      }

      id = R.id.trivia_challenge_status_close_iv;
      ImageView triviaChallengeStatusCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (triviaChallengeStatusCloseIv == null) {
        break missingId;
      }

      id = R.id.trivia_challenge_status_iv;
      ImageView triviaChallengeStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (triviaChallengeStatusIv == null) {
        break missingId;
      }

      id = R.id.trivia_challenge_status_layout;
      RelativeLayout triviaChallengeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (triviaChallengeStatusLayout == null) {
        break missingId;
      }

      id = R.id.trivia_objectives_count_tv;
      TextView triviaObjectivesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (triviaObjectivesCountTv == null) {
        break missingId;
      }

      id = R.id.trivia_quit_btn;
      AmpButton triviaQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (triviaQuitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all seven
      // lookups succeeded.
      return new ChallengeTriviaLayoutBinding((RelativeLayout) rootView, directionsList,
          triviaBottomLay, triviaChallengeStatusCloseIv, triviaChallengeStatusIv,
          triviaChallengeStatusLayout, triviaObjectivesCountTv, triviaQuitBtn);
    }
    // Example: if trivia_quit_btn is the only missing view, the six earlier lookups succeed and
    // the exception text ends with the full name of trivia_quit_btn in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
