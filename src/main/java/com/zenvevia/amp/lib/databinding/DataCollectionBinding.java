/*
 * Binds the data_collection layout, whose ScrollView root holds an image, a form container, two
 * buttons, two text views, two AmpWebView instances and two ProgressBar views. bind resolves these
 * ten children in order and then builds the binding, exposing the root a second time as sv. The
 * inflate paths only create the tree and pass it to bind, so every entry point runs the same
 * checks and raises the same missing-view error.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.AmpWebView;

public final class DataCollectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final AmpButton continueButton;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView orText;

  @NonNull
  public final Button skipNowButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AmpWebView webview;

  @NonNull
  public final AmpWebView webviewFooter;

  /**
   * Both ProgressBar fields are looked up after the two web views, so a missing progress bar is
   * reported only when both AmpWebView lookups have succeeded.
   */
  @NonNull
  public final ProgressBar webviewProgress;

  @NonNull
  public final ProgressBar webviewProgressFooter;

  private DataCollectionBinding(@NonNull ScrollView rootView, @NonNull ImageView blurImage,
      @NonNull AmpButton continueButton, @NonNull LinearLayout formContainer,
      @NonNull TextView orText, @NonNull Button skipNowButton, @NonNull TextView subtitle,
      @NonNull ScrollView sv, @NonNull AmpWebView webview, @NonNull AmpWebView webviewFooter,
      @NonNull ProgressBar webviewProgress, @NonNull ProgressBar webviewProgressFooter) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.continueButton = continueButton;
    this.formContainer = formContainer;
    this.orText = orText;
    this.skipNowButton = skipNowButton;
    this.subtitle = subtitle;
    this.sv = sv;
    this.webview = webview;
    this.webviewFooter = webviewFooter;
    this.webviewProgress = webviewProgress;
    this.webviewProgressFooter = webviewProgressFooter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, sets the layout parameters, and a true
    // attachToParent calls addView on it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.data_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCollectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      // The generic lookup is cast to AmpButton on assignment, so a view of another type with this
      // id throws ClassCastException instead of taking the missing-view path.
      id = R.id.continueButton;
      AmpButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.skipNowButton;
      Button skipNowButton = ViewBindings.findChildViewById(rootView, id);
      if (skipNowButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, between subtitle and webview; this step leaves id as
      // R.id.subtitle, which is overwritten before the next search.
      ScrollView sv = (ScrollView) rootView;

      id = R.id.webview;
      AmpWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // If only webview_progress_footer is absent, every earlier lookup succeeds and id ends as
      // R.id.webview_progress_footer, which the message then names.
      id = R.id.webview_footer;
      AmpWebView webviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (webviewFooter == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      id = R.id.webview_progress_footer;
      ProgressBar webviewProgressFooter = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressFooter == null) {
        break missingId;
      }

      // The root is cast to ScrollView twice, once for sv above and once here, so both fields hold
      // one instance.
      return new DataCollectionBinding((ScrollView) rootView, blurImage, continueButton,
          formContainer, orText, skipNowButton, subtitle, sv, webview, webviewFooter,
          webviewProgress, webviewProgressFooter);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
