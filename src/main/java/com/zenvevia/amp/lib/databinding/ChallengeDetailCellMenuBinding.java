/*
 * Binds the challenge detail cell, exposing its objective image and name as typed fields. inflate
 * builds it from R.layout.challenge_detail_cell_menu and passes it to bind. bind requires both
 * children and throws, naming the first one that is missing.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view-binding class for layout file R.layout.challenge_detail_cell_menu.
 */
public final class ChallengeDetailCellMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView objectiveImage;

  public final TextView objectiveName;

  private ChallengeDetailCellMenuBinding(RelativeLayout rootView, ImageView objectiveImage,
      TextView objectiveName) {
    this.rootView = rootView;
    this.objectiveImage = objectiveImage;
    this.objectiveName = objectiveName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChallengeDetailCellMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters unless attachToParent is true, in which case it must be
   * non-null for the addView call.
   */
  public static ChallengeDetailCellMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_detail_cell_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks objective_image before objective_name, so if both are absent the message names
   * objective_image. The root must be a RelativeLayout for the final cast to succeed.
   */
  public static ChallengeDetailCellMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.objective_image;
      ImageView objectiveImage = ViewBindings.findChildViewById(rootView, id);
      if (objectiveImage == null) {
        break missingId;
      }

      id = R.id.objective_name;
      TextView objectiveName = ViewBindings.findChildViewById(rootView, id);
      if (objectiveName == null) {
        break missingId;
      }

      return new ChallengeDetailCellMenuBinding((RelativeLayout) rootView, objectiveImage,
          objectiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
