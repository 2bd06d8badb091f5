/*
 * Wraps the challenge_map_marker_overlay layout: a RelativeLayout root holding one required
 * ImageView and one required TextView. inflate creates the view tree and hands it to bind. bind
 * finds the two children by id and throws a NullPointerException naming the first absent one
 * rather than returning a partial binding.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ChallengeMapMarkerOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mapOverlayObjectiveImage;

  @NonNull
  public final TextView mapOverlayObjectiveName;

  private ChallengeMapMarkerOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mapOverlayObjectiveImage, @NonNull TextView mapOverlayObjectiveName) {
    this.rootView = rootView;
    this.mapOverlayObjectiveImage = mapOverlayObjectiveImage;
    this.mapOverlayObjectiveName = mapOverlayObjectiveName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeMapMarkerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeMapMarkerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so root stays the inflated layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.challenge_map_marker_overlay, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeMapMarkerOverlayBinding bind(@NonNull View rootView) {
    // Holds the id searched last; after a break it names the missing view. For example, it is
    // map_overlay_objective_name when only the image was found.
    int id;
    missingId: {
      id = R.id.map_overlay_objective_image;
      ImageView mapOverlayObjectiveImage = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlayObjectiveImage == null) {
        break missingId;
      }

      id = R.id.map_overlay_objective_name;
      TextView mapOverlayObjectiveName = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlayObjectiveName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ChallengeMapMarkerOverlayBinding((RelativeLayout) rootView,
          mapOverlayObjectiveImage, mapOverlayObjectiveName);
    }
    // The resource name turns the numeric id into a readable package:id/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
