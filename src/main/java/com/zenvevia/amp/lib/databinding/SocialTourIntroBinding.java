/*
 * Binds the social tour intro layout: a LinearLayout root, also exposed as scrollview, holding a
 * sponsor button, a start tour button and a WebView. bind casts the root first, then finds the
 * three children in order. If one is missing, it throws a NullPointerException with the resource
 * name of the first one absent. The inflate overloads create the tree and pass it to bind.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SocialTourIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scrollview;

  @NonNull
  public final Button sponsorBar;

  @NonNull
  public final Button startTourButton;

  @NonNull
  public final WebView webview;

  private SocialTourIntroBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout scrollview,
      @NonNull Button sponsorBar, @NonNull Button startTourButton, @NonNull WebView webview) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.sponsorBar = sponsorBar;
    this.startTourButton = startTourButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialTourIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialTourIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and the root is added to it below when requested.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.social_tour_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialTourIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of the wrong type throws ClassCastException
      // before any child is checked. Every break below happens after id has been assigned.
      LinearLayout scrollview = (LinearLayout) rootView;

      id = R.id.sponsor_bar;
      Button sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.start_tour_button;
      Button startTourButton = ViewBindings.findChildViewById(rootView, id);
      if (startTourButton == null) {
        break missingId;
      }

      // For example, if only webview is missing, the two button lookups succeed, id stays
      // R.id.webview, and the message names it.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new SocialTourIntroBinding((LinearLayout) rootView, scrollview, sponsorBar,
          startTourButton, webview);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
