/*
 * Binds the challenge_objective_menu layout, rooted in a RelativeLayout, to two FrameLayouts, a
 * TextView, three Buttons and a LinearLayout. inflate builds the tree and passes its root to bind.
 * bind resolves the seven ids in a fixed order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ChallengeObjectiveMenuBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentList;

  @NonNull
  public final FrameLayout fragmentMap;

  @NonNull
  public final TextView objectiveComplete;

  @NonNull
  public final Button objectiveList;

  @NonNull
  public final Button objectiveMap;

  @NonNull
  public final Button objectiveQuit;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so within this class only bind creates instances, and only with all seven views
   * found.
   */
  private ChallengeObjectiveMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentList, @NonNull FrameLayout fragmentMap,
      @NonNull TextView objectiveComplete, @NonNull Button objectiveList,
      @NonNull Button objectiveMap, @NonNull Button objectiveQuit,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.fragmentList = fragmentList;
    this.fragmentMap = fragmentMap;
    this.objectiveComplete = objectiveComplete;
    this.objectiveList = objectiveList;
    this.objectiveMap = objectiveMap;
    this.objectiveQuit = objectiveQuit;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeObjectiveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeObjectiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout root rather than the parent, while still
    // letting a given parent supply layout params.
    View root = inflater.inflate(R.layout.challenge_objective_menu, parent, false);
    // A true flag needs a non-null parent; with null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeObjectiveMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fragment_list;
      FrameLayout fragmentList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentList == null) {
        break missingId;
      }

      id = R.id.fragment_map;
      FrameLayout fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      // The variable type fixes the expected class. A view under objective_complete that is not a
      // TextView raises ClassCastException at this assignment instead of reaching the null check.
      id = R.id.objective_complete;
      TextView objectiveComplete = ViewBindings.findChildViewById(rootView, id);
      if (objectiveComplete == null) {
        break missingId;
      }

      id = R.id.objective_list;
      Button objectiveList = ViewBindings.findChildViewById(rootView, id);
      if (objectiveList == null) {
        break missingId;
      }

      id = R.id.objective_map;
      Button objectiveMap = ViewBindings.findChildViewById(rootView, id);
      if (objectiveMap == null) {
        break missingId;
      }

      id = R.id.objective_quit;
      Button objectiveQuit = ViewBindings.findChildViewById(rootView, id);
      if (objectiveQuit == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ChallengeObjectiveMenuBinding((RelativeLayout) rootView, fragmentList, fragmentMap,
          objectiveComplete, objectiveList, objectiveMap, objectiveQuit, topLayout);
    }
    // Example: with only top_layout absent, all six earlier lookups pass and the message names
    // top_layout in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
