/*
 * Wraps the info_bar layout: a RelativeLayout root, stored as both rootView and infoBar, plus two
 * required buttons, alert_button and info_button. bind looks up the buttons under the root and
 * throws an exception naming the first one not found. GridMenuBinding calls this bind on its
 * info_bar include, so a failure here also propagates out of that outer bind.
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
 * A view binding class for the layout file R.layout.info_bar.
 */
public final class InfoBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertButton;

  @NonNull
  public final RelativeLayout infoBar;

  @NonNull
  public final Button infoButton;

  private InfoBarBinding(@NonNull RelativeLayout rootView, @NonNull Button alertButton,
      @NonNull RelativeLayout infoBar, @NonNull Button infoButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.infoBar = infoBar;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // alert_button is checked before info_button, so when both are missing the message names
    // alert_button.
    missingId: {
      id = R.id.alert_button;
      Button alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      // The root is the infoBar view itself, hence a cast; it runs between the two button lookups.
      RelativeLayout infoBar = (RelativeLayout) rootView;

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Reached only when both buttons exist, so all three view arguments are non-null.
      return new InfoBarBinding((RelativeLayout) rootView, alertButton, infoBar, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
