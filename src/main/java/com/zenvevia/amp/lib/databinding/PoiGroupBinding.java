/*
 * Gathers the views of poi_group, all under a LinearLayout root: four SegmentedControlButtons, a
 * RadioGroup, a FrameLayout and two ImageButtons. inflate only creates the tree and optionally
 * attaches it. bind fills the nine fields and fails with the first id it cannot find. The root is
 * shared by the private rootView and the public scrollview field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.SegmentedControlButton;

public final class PoiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addButton;

  /**
   * Only the type matters here: the lookup result is cast to SegmentedControlButton, so any other
   * view class with this id fails with ClassCastException.
   */
  @NonNull
  public final SegmentedControlButton albumButton;

  @NonNull
  public final SegmentedControlButton eventsButton;

  @NonNull
  public final FrameLayout groupContent;

  @NonNull
  public final SegmentedControlButton infoButton;

  @NonNull
  public final SegmentedControlButton overviewButton;

  @NonNull
  public final RadioGroup poiGroup;

  /**
   * Not looked up: bind assigns the root itself, so scrollview and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout scrollview;

  @NonNull
  public final ImageButton sponsorBar;

  private PoiGroupBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton addButton, @NonNull final SegmentedControlButton albumButton,
      @NonNull final SegmentedControlButton eventsButton, @NonNull final FrameLayout groupContent,
      @NonNull final SegmentedControlButton infoButton,
      @NonNull final SegmentedControlButton overviewButton, @NonNull final RadioGroup poiGroup,
      @NonNull final LinearLayout scrollview, @NonNull final ImageButton sponsorBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.albumButton = albumButton;
    this.eventsButton = eventsButton;
    this.groupContent = groupContent;
    this.infoButton = infoButton;
    this.overviewButton = overviewButton;
    this.poiGroup = poiGroup;
    this.scrollview = scrollview;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.poi_group, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent; addView places the root after the parent's existing
      // children, using the layout params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiGroupBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids resolve in the order addButton, albumButton, eventsButton, group_content, infoButton,
    // overviewButton, poi_group, sponsor_bar; if albumButton and sponsor_bar are both missing, the
    // message reports albumButton.
    missingId:
    {
      id = R.id.addButton;
      final ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.albumButton;
      final SegmentedControlButton albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.eventsButton;
      final SegmentedControlButton eventsButton = ViewBindings.findChildViewById(rootView, id);
      if (eventsButton == null) {
        break missingId;
      }

      id = R.id.group_content;
      final FrameLayout groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.infoButton;
      final SegmentedControlButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.overviewButton;
      final SegmentedControlButton overviewButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewButton == null) {
        break missingId;
      }

      id = R.id.poi_group;
      final RadioGroup poiGroup = ViewBindings.findChildViewById(rootView, id);
      if (poiGroup == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-LinearLayout root throws ClassCastException only
      // when the first seven ids were found; if one of them is missing, the NullPointerException
      // comes first, and sponsor_bar is checked only after this cast succeeds.
      final LinearLayout scrollview = (LinearLayout) rootView;

      id = R.id.sponsor_bar;
      final ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new PoiGroupBinding((LinearLayout) rootView, addButton, albumButton, eventsButton,
          groupContent, infoButton, overviewButton, poiGroup, scrollview, sponsorBar);
    }
    // The message joins the fixed prefix with the qualified resource name; a missing sponsor_bar,
    // for example, is reported by a name ending in id/sponsor_bar.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
