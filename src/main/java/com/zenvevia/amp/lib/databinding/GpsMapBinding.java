/*
 * Binds the gps_map layout: a RelativeLayout root holding a directions list, a map container, a
 * parking button, a text view, and two included sub-layouts. Each sub-layout is exposed as its own
 * binding object rather than as a View. bind checks seven ids in field order. For each of the two
 * includes it finds the included view and hands it to that layout's own bind, so a failure there
 * surfaces from the nested class. The first id missing at this level is reported through
 * NullPointerException.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class GpsMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView directionsList;

  /**
   * Set to the root view itself by bind, so it is identical to what getRoot returns. The
   * separately looked-up mainlayout is a different, child RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageButton mmsParking;

  /**
   * A binding for the included slidable menu, not a View. Its views are reached through its fields
   * and its top view through getRoot.
   */
  @NonNull
  public final MapSlidableMenuBinding sliderImport;

  @NonNull
  public final GpsToolbarBinding toolbar;

  @NonNull
  public final TextView walkingDirText;

  private GpsMapBinding(@NonNull RelativeLayout rootView, @NonNull ListView directionsList,
      @NonNull RelativeLayout mainFrame, @NonNull RelativeLayout mainlayout,
      @NonNull FrameLayout mapContainer, @NonNull ImageButton mmsParking,
      @NonNull MapSlidableMenuBinding sliderImport, @NonNull GpsToolbarBinding toolbar,
      @NonNull TextView walkingDirText) {
    this.rootView = rootView;
    this.directionsList = directionsList;
    this.mainFrame = mainFrame;
    this.mainlayout = mainlayout;
    this.mapContainer = mapContainer;
    this.mmsParking = mmsParking;
    this.sliderImport = sliderImport;
    this.toolbar = toolbar;
    this.walkingDirText = walkingDirText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Adding to the parent happens via
    // addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.gps_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsMapBinding bind(@NonNull View rootView) {
    // Leaves the block with 'id' set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.directions_list;
      ListView directionsList = ViewBindings.findChildViewById(rootView, id);
      if (directionsList == null) {
        break missingId;
      }

      RelativeLayout mainFrame = (RelativeLayout) rootView;

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mms_parking;
      ImageButton mmsParking = ViewBindings.findChildViewById(rootView, id);
      if (mmsParking == null) {
        break missingId;
      }

      id = R.id.slider_import;
      // Included layouts are fetched as plain View and passed to their own binding's bind. That
      // bind runs its own required-view checks and may throw with an id from the nested layout
      // rather than one from gps_map.
      View sliderImport = ViewBindings.findChildViewById(rootView, id);
      if (sliderImport == null) {
        break missingId;
      }
      MapSlidableMenuBinding binding_sliderImport = MapSlidableMenuBinding.bind(sliderImport);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // GpsToolbarBinding.bind casts the view it receives to LinearLayout, so the view with id
      // toolbar must be a LinearLayout or a ClassCastException follows.
      GpsToolbarBinding binding_toolbar = GpsToolbarBinding.bind(toolbar);

      id = R.id.walking_dir_text;
      TextView walkingDirText = ViewBindings.findChildViewById(rootView, id);
      if (walkingDirText == null) {
        break missingId;
      }

      // This line runs only after all seven lookups and both nested binds have succeeded.
      return new GpsMapBinding((RelativeLayout) rootView, directionsList, mainFrame, mainlayout,
          mapContainer, mmsParking, binding_sliderImport, binding_toolbar, walkingDirText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
