/*
 * Binds the scoring menu layout, a LinearLayout root that also serves as menuLayout. It holds two
 * AmpButtons, a list, a button row, a sponsor image button and an included info bar. The inflate
 * methods create the tree and call bind. bind finds each child by ID, builds an InfoBarBinding for
 * the included bar, and either constructs the full binding or throws an exception naming the first
 * missing ID.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class ScoringMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmpButton historyButton;

  /**
   * Nested binding for the included info bar layout, not a view itself.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout menuButtonsLayout;

  /**
   * The root LinearLayout under a second name; it is cast in bind, not searched for.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final AmpButton scoreButton;

  @NonNull
  public final ImageButton sponsorBar;

  private ScoringMenuBinding(@NonNull LinearLayout rootView, @NonNull AmpButton historyButton,
      @NonNull InfoBarBinding infoBar, @NonNull ListView list,
      @NonNull LinearLayout menuButtonsLayout, @NonNull LinearLayout menuLayout,
      @NonNull AmpButton scoreButton, @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.historyButton = historyButton;
    this.infoBar = infoBar;
    this.list = list;
    this.menuButtonsLayout = menuButtonsLayout;
    this.menuLayout = menuLayout;
    this.scoreButton = scoreButton;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoringMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoringMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout parameters without
    // adding it; addView below does the adding only when asked.
    View root = inflater.inflate(R.layout.scoring_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoringMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.history_button;
      // The inferred type means the view under this ID must be an AmpButton; a plain Button would
      // throw ClassCastException here.
      AmpButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.info_bar;
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // Built as soon as the bar is found and before the later lookups, so an exception thrown
      // inside InfoBarBinding.bind ends this method before the list is searched.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      // Uses the platform's android.R.id.list rather than an ID from this library's R, so the
      // layout must give the list that framework ID.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menu_buttons_layout;
      LinearLayout menuButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonsLayout == null) {
        break missingId;
      }

      // Cast rather than looked up because this view is the root; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout menuLayout = (LinearLayout) rootView;

      id = R.id.score_button;
      AmpButton scoreButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreButton == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new ScoringMenuBinding((LinearLayout) rootView, historyButton, binding_infoBar, list,
          menuButtonsLayout, menuLayout, scoreButton, sponsorBar);
    }
    // id holds the last ID assigned before the break, which may be the framework list ID, reported
    // under the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
