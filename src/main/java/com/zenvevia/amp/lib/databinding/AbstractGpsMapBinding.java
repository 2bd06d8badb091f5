/*
 * Holds typed references to the views of the abstract_gps_map layout. Both inflate overloads
 * inflate the layout, optionally add it to a parent and then call bind. bind looks up each
 * required child by id, in a fixed order, and throws as soon as one is missing. The root
 * FrameLayout is kept twice, as rootView and as mainFrame.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/** AbstractGpsMapBinding implements ViewBinding for the abstract_gps_map layout. */
public final class AbstractGpsMapBinding implements ViewBinding {
  /**
   * The root of the inflated tree, handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView directionsList;

  @NonNull
  public final TextView elevationLabel;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final TextView locationLabel;

  /**
   * The same object as rootView: bind takes it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final TextView walkingDirText;

  private AbstractGpsMapBinding(@NonNull FrameLayout rootView, @NonNull ListView directionsList,
      @NonNull TextView elevationLabel, @NonNull LinearLayout labelsLayout,
      @NonNull TextView locationLabel, @NonNull FrameLayout mainFrame,
      @NonNull RelativeLayout mainlayout, @NonNull LinearLayout mapContainer,
      @NonNull TextView walkingDirText) {
    this.rootView = rootView;
    this.directionsList = directionsList;
    this.elevationLabel = elevationLabel;
    this.labelsLayout = labelsLayout;
    this.locationLabel = locationLabel;
    this.mainFrame = mainFrame;
    this.mainlayout = mainlayout;
    this.mapContainer = mapContainer;
    this.walkingDirText = walkingDirText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbstractGpsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbstractGpsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.abstract_gps_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbstractGpsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so a
    // single error path after it can name the missing view.
    missingId: {
      id = R.id.directions_list;
      ListView directionsList = ViewBindings.findChildViewById(rootView, id);
      if (directionsList == null) {
        break missingId;
      }

      id = R.id.elevation_label;
      TextView elevationLabel = ViewBindings.findChildViewById(rootView, id);
      if (elevationLabel == null) {
        break missingId;
      }

      id = R.id.labels_layout;
      LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // The root itself is the main frame, so it is cast and not searched for; a root that isn't a
      // FrameLayout throws ClassCastException.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.map_container;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.walking_dir_text;
      TextView walkingDirText = ViewBindings.findChildViewById(rootView, id);
      if (walkingDirText == null) {
        break missingId;
      }

      return new AbstractGpsMapBinding((FrameLayout) rootView, directionsList, elevationLabel,
          labelsLayout, locationLabel, mainFrame, mainlayout, mapContainer, walkingDirText);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
