/*
 * Wraps the gps_tour_map layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child under that root, turns the two included layouts into their own
 * binding objects and passes everything to the private constructor. A binding is only returned
 * when every lookup succeeds; otherwise bind throws. Fields are final, so a binding refers to the
 * same views for its whole life.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;

/**
 * A view binding class for the layout file R.layout.gps_tour_map.
 */
public final class GpsTourMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also held in mainFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup directionsGroup;

  @NonNull
  public final ListView directionsList;

  @NonNull
  public final LinearLayout directionsToggleLayout;

  @NonNull
  public final LinearLayout dualTourBars;

  @NonNull
  public final TextView elevationLabel;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final SegmentedControlButton listToggle;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final SegmentedControlButton mapToggle;

  @NonNull
  public final ImageButton markMySpotButton;

  @NonNull
  public final ImageButton nextTourButton;

  @NonNull
  public final ImageButton prevTourButton;

  /**
   * Holds a nested binding for the include found under slider_import rather than a raw view, so
   * the views inside it are reached through that binding's own fields.
   */
  @NonNull
  public final MapSlidableMenuBinding sliderImport;

  @NonNull
  public final Button startButton;

  /**
   * Likewise wraps the include with id toolbar in a GpsToolbarBinding.
   */
  @NonNull
  public final GpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout tourBar;

  @NonNull
  public final LinearLayout tourInfoLayout;

  @NonNull
  public final TextView tourInfoText;

  @NonNull
  public final TextView walkingDirText;

  /**
   * Only bind calls this, and only after every view has been found, so no argument is null here.
   */
  private GpsTourMapBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup directionsGroup,
      @NonNull ListView directionsList, @NonNull LinearLayout directionsToggleLayout,
      @NonNull LinearLayout dualTourBars, @NonNull TextView elevationLabel,
      @NonNull LinearLayout labelsLayout, @NonNull SegmentedControlButton listToggle,
      @NonNull TextView locationLabel, @NonNull FrameLayout mainFrame,
      @NonNull RelativeLayout mainlayout, @NonNull LinearLayout mapContainer,
      @NonNull SegmentedControlButton mapToggle, @NonNull ImageButton markMySpotButton,
      @NonNull ImageButton nextTourButton, @NonNull ImageButton prevTourButton,
      @NonNull MapSlidableMenuBinding sliderImport, @NonNull Button startButton,
      @NonNull GpsToolbarBinding toolbar, @NonNull LinearLayout tourBar,
      @NonNull LinearLayout tourInfoLayout, @NonNull TextView tourInfoText,
      @NonNull TextView walkingDirText) {
    this.rootView = rootView;
    this.directionsGroup = directionsGroup;
    this.directionsList = directionsList;
    this.directionsToggleLayout = directionsToggleLayout;
    this.dualTourBars = dualTourBars;
    this.elevationLabel = elevationLabel;
    this.labelsLayout = labelsLayout;
    this.listToggle = listToggle;
    this.locationLabel = locationLabel;
    this.mainFrame = mainFrame;
    this.mainlayout = mainlayout;
    this.mapContainer = mapContainer;
    this.mapToggle = mapToggle;
    this.markMySpotButton = markMySpotButton;
    this.nextTourButton = nextTourButton;
    this.prevTourButton = prevTourButton;
    this.sliderImport = sliderImport;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.tourBar = tourBar;
    this.tourInfoLayout = tourInfoLayout;
    this.tourInfoText = tourInfoText;
    this.walkingDirText = walkingDirText;
  }

  /**
   * Returns the top-level FrameLayout; when inflate ran with attachToParent false, this is the
   * view the caller still has to place on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, and the
   * view stays detached.
   */
  @NonNull
  public static GpsTourMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsTourMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters suited to
    // the parent while leaving the actual attach to the step below.
    View root = inflater.inflate(R.layout.gps_tour_map, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the tree in a fixed order and stops at the first missing view. For example, if
   * directions_group exists but directions_list does not, id still holds R.id.directions_list when
   * the block is left, and the exception names that id even if later views are missing too.
   */
  @NonNull
  public static GpsTourMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Leaving this labelled block with break skips the return, so control reaches the throw below
    // only when a lookup came back null.
    missingId: {
      id = R.id.directions_group;
      RadioGroup directionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (directionsGroup == null) {
        break missingId;
      }

      id = R.id.directions_list;
      ListView directionsList = ViewBindings.findChildViewById(rootView, id);
      if (directionsList == null) {
        break missingId;
      }

      id = R.id.directions_toggle_layout;
      LinearLayout directionsToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionsToggleLayout == null) {
        break missingId;
      }

      id = R.id.dual_tour_bars;
      LinearLayout dualTourBars = ViewBindings.findChildViewById(rootView, id);
      if (dualTourBars == null) {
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

      id = R.id.listToggle;
      SegmentedControlButton listToggle = ViewBindings.findChildViewById(rootView, id);
      if (listToggle == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // mainFrame is the root itself rather than a child, so it is taken by cast, not lookup. A
      // root that is not a FrameLayout throws ClassCastException here, but only after the eight
      // lookups above succeeded.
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

      id = R.id.mapToggle;
      SegmentedControlButton mapToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapToggle == null) {
        break missingId;
      }

      id = R.id.mark_my_spot_button;
      ImageButton markMySpotButton = ViewBindings.findChildViewById(rootView, id);
      if (markMySpotButton == null) {
        break missingId;
      }

      id = R.id.next_tour_button;
      ImageButton nextTourButton = ViewBindings.findChildViewById(rootView, id);
      if (nextTourButton == null) {
        break missingId;
      }

      id = R.id.prev_tour_button;
      ImageButton prevTourButton = ViewBindings.findChildViewById(rootView, id);
      if (prevTourButton == null) {
        break missingId;
      }

      // Fetched as a plain View and passed to MapSlidableMenuBinding.bind, which builds the nested
      // binding; any exception thrown there propagates out of this bind unchanged.
      id = R.id.slider_import;
      View sliderImport = ViewBindings.findChildViewById(rootView, id);
      if (sliderImport == null) {
        break missingId;
      }
      MapSlidableMenuBinding binding_sliderImport = MapSlidableMenuBinding.bind(sliderImport);

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Same pattern as slider_import: the view under id toolbar becomes the root of a
      // GpsToolbarBinding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GpsToolbarBinding binding_toolbar = GpsToolbarBinding.bind(toolbar);

      id = R.id.tour_bar;
      LinearLayout tourBar = ViewBindings.findChildViewById(rootView, id);
      if (tourBar == null) {
        break missingId;
      }

      id = R.id.tour_info_layout;
      LinearLayout tourInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoLayout == null) {
        break missingId;
      }

      id = R.id.tour_info_text;
      TextView tourInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tourInfoText == null) {
        break missingId;
      }

      id = R.id.walking_dir_text;
      TextView walkingDirText = ViewBindings.findChildViewById(rootView, id);
      if (walkingDirText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainFrame end up pointing
      // at the same FrameLayout.
      return new GpsTourMapBinding((FrameLayout) rootView, directionsGroup, directionsList,
          directionsToggleLayout, dualTourBars, elevationLabel, labelsLayout, listToggle,
          locationLabel, mainFrame, mainlayout, mapContainer, mapToggle, markMySpotButton,
          nextTourButton, prevTourButton, binding_sliderImport, startButton, binding_toolbar,
          tourBar, tourInfoLayout, tourInfoText, walkingDirText);
    }
    // getResourceName turns the int id into a string of the form package:id/entry; if
    // walking_dir_text was the one missing, the name ends in id/walking_dir_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
