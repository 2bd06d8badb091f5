/*
 * Wraps the info_bar_qhd layout, which has the same shape as info_bar: a RelativeLayout root
 * stored as rootView and infoBarQhd, plus alert_button and info_button. It uses the same R.id
 * values for the buttons as InfoBarBinding, so code reads the two buttons from either binding the
 * same way; only the inflated layout resource differs.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file R.layout.info_bar_qhd.
 */
public final class InfoBarQhdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertButton;

  @NonNull
  public final RelativeLayout infoBarQhd;

  @NonNull
  public final Button infoButton;

  private InfoBarQhdBinding(@NonNull RelativeLayout rootView, @NonNull Button alertButton,
      @NonNull RelativeLayout infoBarQhd, @NonNull Button infoButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.infoBarQhd = infoBarQhd;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarQhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarQhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource id differs from InfoBarBinding's inflate; the parent still just provides
    // layout parameters.
    View root = inflater.inflate(R.layout.info_bar_qhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarQhdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If info_button is absent, id holds R.id.info_button at the break, and the message ends with
    // id/info_button.
    missingId: {
      id = R.id.alert_button;
      Button alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after
      // alert_button was found.
      RelativeLayout infoBarQhd = (RelativeLayout) rootView;

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      return new InfoBarQhdBinding((RelativeLayout) rootView, alertButton, infoBarQhd, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
