/*
 * Binds the challenge_objective_list_menu layout, whose root is a FrameLayout, to its child views
 * and to a nested InfoBarBinding for the view under info_bar. bind looks up each required id in
 * order. It converts the info_bar view into its own binding before going on, and it uses the root
 * itself as menuLayout instead of searching for it. Any absent id ends the lookup and raises a
 * NullPointerException naming it.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ChallengeObjectiveListMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding rather than a plain view, built by InfoBarBinding.bind from the view found
   * under info_bar.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  @NonNull
  public final TextView internalEmpty;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * The same object as rootView, so menuLayout and getRoot() refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TextView tvHeader;

  private ChallengeObjectiveListMenuBinding(@NonNull FrameLayout rootView,
      @NonNull InfoBarBinding infoBar, @NonNull TextView internalEmpty,
      @NonNull LinearLayout linearListContainer, @NonNull FrameLayout listContainer,
      @NonNull FrameLayout menuLayout, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton sponsorBar, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.infoBar = infoBar;
    this.internalEmpty = internalEmpty;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuLayout = menuLayout;
    this.progressContainer = progressContainer;
    this.sponsorBar = sponsorBar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeObjectiveListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeObjectiveListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout root, while the parent, if any, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.challenge_objective_list_menu, parent, false);
    // A true flag requires a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeObjectiveListMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_bar;
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // Runs only after the null check, so InfoBarBinding.bind always gets a non-null view.
      // Nothing here catches what it throws, so its failures leave this method directly.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.linear_list_container;
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // No lookup happens here, because the root is the menu layout. id is not updated and this
      // step cannot break; a root that is not a FrameLayout throws ClassCastException at this
      // cast.
      FrameLayout menuLayout = (FrameLayout) rootView;

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for the rootView field, so both fields hold
      // the same instance.
      return new ChallengeObjectiveListMenuBinding((FrameLayout) rootView, binding_infoBar,
          internalEmpty, linearListContainer, listContainer, menuLayout, progressContainer,
          sponsorBar, tvHeader);
    }
    // Example: if tv_header alone is absent, every earlier lookup succeeds, id holds
    // R.id.tv_header, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
