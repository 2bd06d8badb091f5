/*
 * Binds the poi_standard layout: a LinearLayout root that must contain two ImageButtons, a
 * FrameLayout, a Button and a platform WebView. bind resolves five ids in order, takes the root
 * itself as scrollview, and builds the holder only when all five were found. inflate wraps layout
 * inflation around that same check.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class PoiStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout scrollview;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final Button visitButton;

  /**
   * A platform android.webkit.WebView typed directly; the holder only stores the reference and
   * configures nothing on it.
   */
  @NonNull
  public final WebView webview;

  private PoiStandardBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton addButton, @NonNull final FrameLayout contentFrame,
      @NonNull final LinearLayout scrollview, @NonNull final ImageButton sponsorBar,
      @NonNull final Button visitButton, @NonNull final WebView webview) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contentFrame = contentFrame;
    this.scrollview = scrollview;
    this.sponsorBar = sponsorBar;
    this.visitButton = visitButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiStandardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiStandardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately keeps the returned view the
    // layout root whether or not a parent is given; with true the inflater would return the parent
    // instead.
    final View root = inflater.inflate(R.layout.poi_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiStandardBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.addButton;
      final ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Here the root cast comes before sponsor_bar, visit_button and webview, so a wrong root
      // type is reported by ClassCastException even if those three are missing.
      final LinearLayout scrollview = (LinearLayout) rootView;

      id = R.id.sponsor_bar;
      final ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.visit_button;
      final Button visitButton = ViewBindings.findChildViewById(rootView, id);
      if (visitButton == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all five ids resolved to views
      // of the declared types.
      id = R.id.webview;
      final WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new PoiStandardBinding((LinearLayout) rootView, addButton, contentFrame, scrollview,
          sponsorBar, visitButton, webview);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
