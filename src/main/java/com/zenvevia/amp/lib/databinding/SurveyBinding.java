/*
 * Binds the survey layout: a FrameLayout root that also serves as menuLayout, a nested list
 * section bound through ListviewBinding, and four required views for the question area, progress
 * label, title and thank-you text. bind finds the list container under the platform list id and
 * hands it to ListviewBinding.bind before the remaining lookups. inflate creates the tree and
 * calls bind. Any absent id ends in a NullPointerException naming it.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, built from the subtree found under android.R.id.list.
   */
  @NonNull
  public final ListviewBinding list;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final TextView progressLabel1;

  @NonNull
  public final LinearLayout questionLayout1;

  @NonNull
  public final TextView thankYouMessage;

  @NonNull
  public final TextView title1;

  private SurveyBinding(@NonNull FrameLayout rootView, @NonNull ListviewBinding list,
      @NonNull FrameLayout menuLayout, @NonNull TextView progressLabel1,
      @NonNull LinearLayout questionLayout1, @NonNull TextView thankYouMessage,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.list = list;
    this.menuLayout = menuLayout;
    this.progressLabel1 = progressLabel1;
    this.questionLayout1 = questionLayout1;
    this.thankYouMessage = thankYouMessage;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Uses the platform id android.R.id.list, not one from the library's R. The layout must
      // declare the list with that id, and getResourceName then reports it under the android
      // package.
      id = android.R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ListviewBinding.bind throws surfaces before
      // any missing survey id is checked.
      ListviewBinding binding_list = ListviewBinding.bind(list);

      // menuLayout is the root itself, obtained by cast. The cast follows the list lookup, so a
      // root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout menuLayout = (FrameLayout) rootView;

      // The remaining order is progress_label_1, question_layout_1, thank_you_message, title_1,
      // and the first one missing is the one reported.
      id = R.id.progress_label_1;
      TextView progressLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel1 == null) {
        break missingId;
      }

      id = R.id.question_layout_1;
      LinearLayout questionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout1 == null) {
        break missingId;
      }

      id = R.id.thank_you_message;
      TextView thankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMessage == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      return new SurveyBinding((FrameLayout) rootView, binding_list, menuLayout, progressLabel1,
          questionLayout1, thankYouMessage, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
