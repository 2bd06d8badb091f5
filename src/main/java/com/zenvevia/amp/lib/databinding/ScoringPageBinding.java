/*
 * Binds the scoring page layout: two AmpButtons, a menu row, a sponsor image button and a WebView
 * under a LinearLayout root that is also exposed as scrollview. The inflate methods build the tree
 * and pass the root to bind. bind resolves the children in a fixed order and returns a complete
 * binding, or throws with the resource name of the first ID it could not find.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class ScoringPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmpButton historyButton;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final AmpButton scoreButton;

  /**
   * Despite its type, this field is the root LinearLayout, cast in bind.
   */
  @NonNull
  public final LinearLayout scrollview;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * The WebView is stored as found; no loading or settings are applied here.
   */
  @NonNull
  public final WebView webview;

  private ScoringPageBinding(@NonNull LinearLayout rootView, @NonNull AmpButton historyButton,
      @NonNull LinearLayout menuLayout, @NonNull AmpButton scoreButton,
      @NonNull LinearLayout scrollview, @NonNull ImageButton sponsorBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.menuLayout = menuLayout;
    this.scoreButton = scoreButton;
    this.scrollview = scrollview;
    this.sponsorBar = sponsorBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoringPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoringPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the value returned is always the page root, even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.scoring_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoringPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a break happens it names the view that was just
    // missed; for a layout lacking both the menu row and the webview, menu_layout is reported.
    missingId: {
      id = R.id.history_button;
      AmpButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.score_button;
      AmpButton scoreButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreButton == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and does not change id, so a wrong root type
      // throws ClassCastException rather than a missing-ID error.
      LinearLayout scrollview = (LinearLayout) rootView;

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // Only descendants are searched, so a root that carries this ID does not satisfy the lookup.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so it and scrollview point to the same
      // object.
      return new ScoringPageBinding((LinearLayout) rootView, historyButton, menuLayout, scoreButton,
          scrollview, sponsorBar, webview);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
