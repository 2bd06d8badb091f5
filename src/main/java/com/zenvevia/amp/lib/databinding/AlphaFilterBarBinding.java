/*
 * Holds the alpha_filter_bar layout's five buttons and the LinearLayout that contains them. bind
 * finds the buttons by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. alphaBar is not looked up but taken as the root itself, so
 * alphaBar and getRoot() return the same object.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class AlphaFilterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button afButton;

  @NonNull
  public final Button allButton;

  @NonNull
  public final LinearLayout alphaBar;

  @NonNull
  public final Button glButton;

  @NonNull
  public final Button mrButton;

  @NonNull
  public final Button szButton;

  private AlphaFilterBarBinding(@NonNull LinearLayout rootView, @NonNull Button afButton,
      @NonNull Button allButton, @NonNull LinearLayout alphaBar, @NonNull Button glButton,
      @NonNull Button mrButton, @NonNull Button szButton) {
    this.rootView = rootView;
    this.afButton = afButton;
    this.allButton = allButton;
    this.alphaBar = alphaBar;
    this.glButton = glButton;
    this.mrButton = mrButton;
    this.szButton = szButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphaFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphaFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes the layout params; the view is added to parent only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.alpha_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphaFilterBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // Each lookup first stores its id so that the error after the block can name whichever button
    // was absent.
    missingId: {
      id = R.id.af_button;
      Button afButton = ViewBindings.findChildViewById(rootView, id);
      if (afButton == null) {
        break missingId;
      }

      id = R.id.all_button;
      Button allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      // No id lookup here because the bar is the root view, so id still holds all_button; if the
      // root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout alphaBar = (LinearLayout) rootView;

      id = R.id.gl_button;
      Button glButton = ViewBindings.findChildViewById(rootView, id);
      if (glButton == null) {
        break missingId;
      }

      id = R.id.mr_button;
      Button mrButton = ViewBindings.findChildViewById(rootView, id);
      if (mrButton == null) {
        break missingId;
      }

      id = R.id.sz_button;
      Button szButton = ViewBindings.findChildViewById(rootView, id);
      if (szButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and alphaBar hold the same
      // instance.
      return new AlphaFilterBarBinding((LinearLayout) rootView, afButton, allButton, alphaBar,
          glButton, mrButton, szButton);
    }
    // Only the first missing button is named; for example, if gl_button and sz_button are both
    // absent, the message names gl_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
