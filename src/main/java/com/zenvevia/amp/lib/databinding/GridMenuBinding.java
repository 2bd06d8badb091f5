/*
 * Wraps the grid_menu layout. bind collects a WebView footer, a GridView, a sponsor ImageButton
 * and two included layouts, converts each include into its own binding, and then builds the object
 * through the private constructor. The root LinearLayout is stored twice, as rootView and as
 * mainLayout. Both inflate overloads end in bind, so a layout missing a required view fails the
 * same way however it was created.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file R.layout.grid_menu.
 */
public final class GridMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView footer;

  @NonNull
  public final GridView gridView;

  /**
   * Nested binding for the info_bar include; InfoBarBinding.bind expects that view to be a
   * RelativeLayout holding alert_button and info_button.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  /**
   * Nested binding for the l_header_static include; HeaderLayoutStaticBinding.bind casts that view
   * to LinearLayout.
   */
  @NonNull
  public final HeaderLayoutStaticBinding lHeaderStatic;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageButton sponsorBar;

  private GridMenuBinding(@NonNull LinearLayout rootView, @NonNull WebView footer,
      @NonNull GridView gridView, @NonNull InfoBarBinding infoBar,
      @NonNull HeaderLayoutStaticBinding lHeaderStatic, @NonNull LinearLayout mainLayout,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.footer = footer;
    this.gridView = gridView;
    this.infoBar = infoBar;
    this.lHeaderStatic = lHeaderStatic;
    this.mainLayout = mainLayout;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.footer;
      WebView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Looked up as a plain View, then handed to InfoBarBinding.bind. If that include lacks
      // alert_button or info_button, the NullPointerException thrown there names the inner id and
      // escapes from this bind.
      id = R.id.info_bar;
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      id = R.id.l_header_static;
      View lHeaderStatic = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderStatic == null) {
        break missingId;
      }
      HeaderLayoutStaticBinding binding_lHeaderStatic = HeaderLayoutStaticBinding.bind(lHeaderStatic);

      // The root itself serves as mainLayout, so it is cast rather than searched for. A root that
      // is not a LinearLayout throws ClassCastException here, after footer, grid_view and both
      // includes were found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new GridMenuBinding((LinearLayout) rootView, footer, gridView, binding_infoBar,
          binding_lHeaderStatic, mainLayout, sponsorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
