/*
 * Binds the views of the tutorial layout to typed fields, so callers reach the allow, not-allow
 * and tutorial buttons, the close image, the pager and its dot indicator without their own
 * lookups. Either inflate overload inflates R.layout.tutorial and hands the root to bind. bind can
 * also be called directly on a view tree that already exists. bind checks every required child in
 * turn and either builds the instance or throws, so a returned binding has no null field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmpButton allowButton;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AmpButton notAllowButton;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final AmpButton tutorialButton;

  /**
   * Same object as the root view: bind takes it from the cast root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout tutorialLayout;

  private TutorialBinding(@NonNull RelativeLayout rootView, @NonNull AmpButton allowButton,
      @NonNull SpringDotsIndicator indicator, @NonNull ImageView ivClose,
      @NonNull AmpButton notAllowButton, @NonNull NonSwipeableViewPager pager,
      @NonNull AmpButton tutorialButton, @NonNull RelativeLayout tutorialLayout) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.notAllowButton = notAllowButton;
    this.pager = pager;
    this.tutorialButton = tutorialButton;
    this.tutorialLayout = tutorialLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the inflater only uses the parent
    // to build the root's layout params and attaching happens on the next lines; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first required view not found; checks run in a fixed order and only that first
    // missing one is reported.
    missingId: {
      id = R.id.allowButton;
      AmpButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpringDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.notAllowButton;
      AmpButton notAllowButton = ViewBindings.findChildViewById(rootView, id);
      if (notAllowButton == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      AmpButton tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout tutorialLayout = (RelativeLayout) rootView;

      return new TutorialBinding((RelativeLayout) rootView, allowButton, indicator, ivClose,
          notAllowButton, pager, tutorialButton, tutorialLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
