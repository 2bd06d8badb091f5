/*
 * Binds the views of the splash layout into one holder whose fields are final. inflate turns the
 * layout resource into a view tree and hands it to bind. bind looks up nine required descendants
 * by id and passes them, with the root, to the private constructor. Callers may also call bind on
 * a tree they inflated themselves. Since each field is set once, the binding points at the views
 * that existed when bind ran. If any id is absent, no binding is made and bind throws instead.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class SplashBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to RelativeLayout only after all lookups
   * succeed, so a root of another type fails late, with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final WebView spinningLogo;

  @NonNull
  public final ImageView splashImageView;

  @NonNull
  public final RelativeLayout splashScreenRl;

  @NonNull
  public final RelativeLayout splashScreenVideoRl;

  @NonNull
  public final AmpButton splashSkipBtn;

  @NonNull
  public final VideoView splashVideoView;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarSecondary,
      @NonNull WebView spinningLogo, @NonNull ImageView splashImageView,
      @NonNull RelativeLayout splashScreenRl, @NonNull RelativeLayout splashScreenVideoRl,
      @NonNull AmpButton splashSkipBtn, @NonNull VideoView splashVideoView) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.spinningLogo = spinningLogo;
    this.splashImageView = splashImageView;
    this.splashScreenRl = splashScreenRl;
    this.splashScreenVideoRl = splashScreenVideoRl;
    this.splashSkipBtn = splashSkipBtn;
    this.splashVideoView = splashVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately below. With true, the
    // inflater would return the parent, and bind would then receive the wrong view. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and id keeps the last value tried, so when several views are
      // missing the error names the first one in this sequence. findChildViewById searches beneath
      // rootView, not rootView itself.
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_secondary;
      ProgressBar progressBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecondary == null) {
        break missingId;
      }

      id = R.id.spinning_logo;
      WebView spinningLogo = ViewBindings.findChildViewById(rootView, id);
      if (spinningLogo == null) {
        break missingId;
      }

      id = R.id.splash_image_view;
      ImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView == null) {
        break missingId;
      }

      id = R.id.splash_screen_rl;
      RelativeLayout splashScreenRl = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenRl == null) {
        break missingId;
      }

      id = R.id.splash_screen_video_rl;
      RelativeLayout splashScreenVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenVideoRl == null) {
        break missingId;
      }

      id = R.id.splash_skip_btn;
      AmpButton splashSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashSkipBtn == null) {
        break missingId;
      }

      id = R.id.splash_video_view;
      VideoView splashVideoView = ViewBindings.findChildViewById(rootView, id);
      if (splashVideoView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new SplashBinding((RelativeLayout) rootView, loadingText, progressBar,
          progressBarSecondary, spinningLogo, splashImageView, splashScreenRl, splashScreenVideoRl,
          splashSkipBtn, splashVideoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
