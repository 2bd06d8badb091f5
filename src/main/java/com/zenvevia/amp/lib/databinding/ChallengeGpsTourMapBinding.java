/*
 * Binds the GPS tour map screen, giving typed access to its map container, directions list and
 * toggles, tour navigation buttons, location and elevation labels, and objective-status overlay.
 * Either inflate overload builds the tree from R.layout.challenge_gps_tour_map and feeds it to
 * bind. bind looks up twenty-six children by ID in a fixed order and stops at the first one
 * absent, with an exception naming it. Only a fully resolved set reaches the private constructor,
 * so every public field is non-null on any instance. mainFrame is not looked up but is the root
 * itself.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;

/**
 * A view-binding class for layout file R.layout.challenge_gps_tour_map.
 */
public final class ChallengeGpsTourMapBinding implements ViewBinding {
  /**
   * Kept as the concrete FrameLayout so getRoot returns that type; bind supplies the same object
   * it also stores in mainFrame.
   */
  private final FrameLayout rootView;

  public final ImageView challengeObjectiveStatusCloseIv;

  public final ImageView challengeObjectiveStatusIv;

  public final RelativeLayout challengeObjectiveStatusLayout;

  public final RadioGroup directionsGroup;

  public final ListView directionsList;

  public final LinearLayout directionsToggleLayout;

  public final LinearLayout dualTourBars;

  public final TextView elevationLabel;

  public final LinearLayout labelsLayout;

  /**
   * Looked up by R.id.listToggle, whose camel-case name differs from the snake-case IDs around it;
   * a rename in the layout must be matched in bind.
   */
  public final SegmentedControlButton listToggle;

  public final TextView locationLabel;

  /**
   * Alias of the root, not a separate child: both this and rootView are set from the one view bind
   * was given.
   */
  public final FrameLayout mainFrame;

  public final RelativeLayout mainlayout;

  public final LinearLayout mapContainer;

  public final AmpButton mapListSwitch;

  public final SegmentedControlButton mapToggle;

  public final ImageButton markMySpotButton;

  public final ImageButton nextTourButton;

  public final TextView objectivesCountTv;

  public final ImageButton prevTourButton;

  public final AmpButton quitBtn;

  public final RelativeLayout sliderImport;

  public final Button startButton;

  public final LinearLayout tourBar;

  public final LinearLayout tourInfoLayout;

  public final TextView tourInfoText;

  public final TextView walkingDirText;

  /**
   * Parameter order mirrors the field order and the call in bind. With several LinearLayout,
   * TextView and ImageButton parameters side by side, a reordering compiles silently and swaps
   * views.
   */
  private ChallengeGpsTourMapBinding(FrameLayout rootView,
      ImageView challengeObjectiveStatusCloseIv, ImageView challengeObjectiveStatusIv,
      RelativeLayout challengeObjectiveStatusLayout, RadioGroup directionsGroup,
      ListView directionsList, LinearLayout directionsToggleLayout, LinearLayout dualTourBars,
      TextView elevationLabel, LinearLayout labelsLayout, SegmentedControlButton listToggle,
      TextView locationLabel, FrameLayout mainFrame, RelativeLayout mainlayout,
      LinearLayout mapContainer, AmpButton mapListSwitch, SegmentedControlButton mapToggle,
      ImageButton markMySpotButton, ImageButton nextTourButton, TextView objectivesCountTv,
      ImageButton prevTourButton, AmpButton quitBtn, RelativeLayout sliderImport, Button startButton,
      LinearLayout tourBar, LinearLayout tourInfoLayout, TextView tourInfoText,
      TextView walkingDirText) {
    this.rootView = rootView;
    this.challengeObjectiveStatusCloseIv = challengeObjectiveStatusCloseIv;
    this.challengeObjectiveStatusIv = challengeObjectiveStatusIv;
    this.challengeObjectiveStatusLayout = challengeObjectiveStatusLayout;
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
    this.mapListSwitch = mapListSwitch;
    this.mapToggle = mapToggle;
    this.markMySpotButton = markMySpotButton;
    this.nextTourButton = nextTourButton;
    this.objectivesCountTv = objectivesCountTv;
    this.prevTourButton = prevTourButton;
    this.quitBtn = quitBtn;
    this.sliderImport = sliderImport;
    this.startButton = startButton;
    this.tourBar = tourBar;
    this.tourInfoLayout = tourInfoLayout;
    this.tourInfoText = tourInfoText;
    this.walkingDirText = walkingDirText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, leaving the root without container
   * layout parameters until a caller adds it.
   */
  public static ChallengeGpsTourMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root pick up parent-specific layout
   * parameters, and the explicit addView attaches it only on request. A null parent with
   * attachToParent true fails with a NullPointerException.
   */
  public static ChallengeGpsTourMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_gps_tour_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the order the fields are declared, which is also the order errors are
   * reported in. If elevation_label and tour_bar were both absent, the first seven lookups
   * succeed, the eighth fails, and the message names elevation_label; tour_bar is never reached.
   */
  public static ChallengeGpsTourMapBinding bind(View rootView) {
    // Kept outside the labeled block so the ID of the failing lookup is still known after the
    // break.
    int id;
    missingId: {
      id = R.id.challenge_objective_status_close_iv;
      // findChildViewById searches the root's descendants; a null here means the layout lacks this
      // ID, and control leaves the block at once.
      ImageView challengeObjectiveStatusCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (challengeObjectiveStatusCloseIv == null) {
        break missingId;
      }

      id = R.id.challenge_objective_status_iv;
      ImageView challengeObjectiveStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (challengeObjectiveStatusIv == null) {
        break missingId;
      }

      id = R.id.challenge_objective_status_layout;
      RelativeLayout challengeObjectiveStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeObjectiveStatusLayout == null) {
        break missingId;
      }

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

      // The root itself is the main frame, so there is no lookup or null check. This cast, like
      // the one in the return, throws ClassCastException if the layout's root is not a
      // FrameLayout.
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

      id = R.id.map_list_switch;
      AmpButton mapListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapListSwitch == null) {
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

      id = R.id.objectives_count_tv;
      TextView objectivesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (objectivesCountTv == null) {
        break missingId;
      }

      id = R.id.prev_tour_button;
      ImageButton prevTourButton = ViewBindings.findChildViewById(rootView, id);
      if (prevTourButton == null) {
        break missingId;
      }

      id = R.id.quit_btn;
      AmpButton quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.slider_import;
      RelativeLayout sliderImport = ViewBindings.findChildViewById(rootView, id);
      if (sliderImport == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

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

      // Reached only when all twenty-six lookups succeeded; the root is passed twice, once as
      // rootView and once as mainFrame.
      return new ChallengeGpsTourMapBinding((FrameLayout) rootView, challengeObjectiveStatusCloseIv,
          challengeObjectiveStatusIv, challengeObjectiveStatusLayout, directionsGroup, directionsList,
          directionsToggleLayout, dualTourBars, elevationLabel, labelsLayout, listToggle,
          locationLabel, mainFrame, mainlayout, mapContainer, mapListSwitch, mapToggle,
          markMySpotButton, nextTourButton, objectivesCountTv, prevTourButton, quitBtn,
          sliderImport, startButton, tourBar, tourInfoLayout, tourInfoText, walkingDirText);
    }
    // Converts the integer ID left in id to its package:type/entry resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout missing any required child fails at bind time
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
