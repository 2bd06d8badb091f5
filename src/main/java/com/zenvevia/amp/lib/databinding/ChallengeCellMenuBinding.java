/*
 * Inflates challenge_cell_menu and gives typed access to its RelativeLayout root and five
 * descendants: two image views, two text views and a LinearLayout. inflate delegates to bind,
 * which checks each ID in turn and stops at the first one absent from the tree, so a binding that
 * is returned has no unresolved field. Fields are final and set only by the private constructor.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding for the challenge_cell_menu.xml layout file.
 */
public final class ChallengeCellMenuBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot() returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView objectiveImage;

  @NonNull
  public final ImageView objectiveLocationImage;

  @NonNull
  public final TextView objectiveName;

  @NonNull
  public final TextView objectiveSubtitle;

  @NonNull
  public final LinearLayout objectiveTitleLayout;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private ChallengeCellMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView objectiveImage, @NonNull ImageView objectiveLocationImage,
      @NonNull TextView objectiveName, @NonNull TextView objectiveSubtitle,
      @NonNull LinearLayout objectiveTitleLayout) {
    this.rootView = rootView;
    this.objectiveImage = objectiveImage;
    this.objectiveLocationImage = objectiveLocationImage;
    this.objectiveName = objectiveName;
    this.objectiveSubtitle = objectiveSubtitle;
    this.objectiveTitleLayout = objectiveTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeCellMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeCellMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.challenge_cell_menu, parent, false);
    // parent must be non-null when attachToParent is true, because the root is added to it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order objective_image, objective_location_image, objective_name,
   * objective_subtitle, objective_title_layout. If, for example, only the subtitle is missing, the
   * first three succeed, the break happens at objective_subtitle, and the title layout is never
   * looked up.
   */
  @NonNull
  public static ChallengeCellMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.objective_image;
      ImageView objectiveImage = ViewBindings.findChildViewById(rootView, id);
      if (objectiveImage == null) {
        break missingId;
      }

      id = R.id.objective_location_image;
      ImageView objectiveLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (objectiveLocationImage == null) {
        break missingId;
      }

      id = R.id.objective_name;
      TextView objectiveName = ViewBindings.findChildViewById(rootView, id);
      if (objectiveName == null) {
        break missingId;
      }

      id = R.id.objective_subtitle;
      TextView objectiveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (objectiveSubtitle == null) {
        break missingId;
      }

      // objectiveName and objectiveSubtitle are searched among all descendants of the root, so
      // they are found whether or not they sit inside this layout.
      id = R.id.objective_title_layout;
      LinearLayout objectiveTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectiveTitleLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ChallengeCellMenuBinding((RelativeLayout) rootView, objectiveImage,
          objectiveLocationImage, objectiveName, objectiveSubtitle, objectiveTitleLayout);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
