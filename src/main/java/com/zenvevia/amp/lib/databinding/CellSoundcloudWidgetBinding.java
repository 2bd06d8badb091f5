/*
 * Inflates the cell_soundcloud_widget layout and holds typed references to its RelativeLayout root
 * and twelve descendant views, so callers reach them through fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds each child by resource ID in a fixed order and
 * builds an instance only when every lookup succeeds. The root serves both as getRoot() and as
 * soundcloudWidgetMainLayout. All fields are final and set once in the private constructor, so
 * each binding stays tied to the view tree that was passed to bind.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class CellSoundcloudWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object stored in soundcloudWidgetMainLayout, because
   * bind passes the one root view to both constructor parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout soundcloudWidgetBottomLayout;

  @NonNull
  public final ImageView soundcloudWidgetBottomLayoutArrow;

  @NonNull
  public final RelativeLayout soundcloudWidgetEmptyLayout;

  @NonNull
  public final ImageView soundcloudWidgetIcon;

  /**
   * This view is never looked up by ID: bind assigns the root view itself here, so changing it
   * through this field or through getRoot() affects one and the same view.
   */
  @NonNull
  public final RelativeLayout soundcloudWidgetMainLayout;

  @NonNull
  public final RelativeLayout soundcloudWidgetTopLayout;

  @NonNull
  public final TextView soundcloudWidgetTrackArtistName;

  @NonNull
  public final TextView soundcloudWidgetTrackDuration;

  @NonNull
  public final LinearLayout soundcloudWidgetTrackInfo;

  @NonNull
  public final TextView soundcloudWidgetTrackName;

  @NonNull
  public final ImageView soundcloudWidgetTrackPlayerAction;

  /**
   * This is the only field whose type comes from outside the Android framework, so the view at
   * that ID must be a CircularProgressBar or a subclass for bind to succeed.
   */
  @NonNull
  public final CircularProgressBar soundcloudWidgetTrackPlayerCircularProgressbar;

  @NonNull
  public final FrameLayout soundcloudWidgetTrackPlayerInfo;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null;
   * the references are stored as given, with no further checks.
   */
  private CellSoundcloudWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout soundcloudWidgetBottomLayout,
      @NonNull ImageView soundcloudWidgetBottomLayoutArrow,
      @NonNull RelativeLayout soundcloudWidgetEmptyLayout, @NonNull ImageView soundcloudWidgetIcon,
      @NonNull RelativeLayout soundcloudWidgetMainLayout,
      @NonNull RelativeLayout soundcloudWidgetTopLayout,
      @NonNull TextView soundcloudWidgetTrackArtistName,
      @NonNull TextView soundcloudWidgetTrackDuration,
      @NonNull LinearLayout soundcloudWidgetTrackInfo,
      @NonNull TextView soundcloudWidgetTrackName,
      @NonNull ImageView soundcloudWidgetTrackPlayerAction,
      @NonNull CircularProgressBar soundcloudWidgetTrackPlayerCircularProgressbar,
      @NonNull FrameLayout soundcloudWidgetTrackPlayerInfo) {
    this.rootView = rootView;
    this.soundcloudWidgetBottomLayout = soundcloudWidgetBottomLayout;
    this.soundcloudWidgetBottomLayoutArrow = soundcloudWidgetBottomLayoutArrow;
    this.soundcloudWidgetEmptyLayout = soundcloudWidgetEmptyLayout;
    this.soundcloudWidgetIcon = soundcloudWidgetIcon;
    this.soundcloudWidgetMainLayout = soundcloudWidgetMainLayout;
    this.soundcloudWidgetTopLayout = soundcloudWidgetTopLayout;
    this.soundcloudWidgetTrackArtistName = soundcloudWidgetTrackArtistName;
    this.soundcloudWidgetTrackDuration = soundcloudWidgetTrackDuration;
    this.soundcloudWidgetTrackInfo = soundcloudWidgetTrackInfo;
    this.soundcloudWidgetTrackName = soundcloudWidgetTrackName;
    this.soundcloudWidgetTrackPlayerAction = soundcloudWidgetTrackPlayerAction;
    this.soundcloudWidgetTrackPlayerCircularProgressbar = soundcloudWidgetTrackPlayerCircularProgressbar;
    this.soundcloudWidgetTrackPlayerInfo = soundcloudWidgetTrackPlayerInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and no container supplies its layout
   * parameters.
   */
  @NonNull
  public static CellSoundcloudWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSoundcloudWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets parent build layout params from the root's
    // XML attributes, yet the call still returns the inflated root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.cell_soundcloud_widget, parent, false);
    // When attachToParent is true, parent must be non-null because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast that fills soundcloudWidgetMainLayout throws
   * ClassCastException once the first four lookups have succeeded. The ViewBindings helper
   * searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static CellSoundcloudWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the ID that
    // failed; for example, if the arrow is absent, id equals
    // R.id.soundcloud_widget_bottom_layout_arrow and the empty-layout lookup never runs.
    missingId: {
      id = R.id.soundcloud_widget_bottom_layout;
      RelativeLayout soundcloudWidgetBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetBottomLayout == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_bottom_layout_arrow;
      ImageView soundcloudWidgetBottomLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetBottomLayoutArrow == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_empty_layout;
      RelativeLayout soundcloudWidgetEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetEmptyLayout == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_icon;
      ImageView soundcloudWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetIcon == null) {
        break missingId;
      }

      // Neither id nor any lookup changes at this step, so it can never break out of the block; it
      // only reuses the root.
      RelativeLayout soundcloudWidgetMainLayout = (RelativeLayout) rootView;

      id = R.id.soundcloud_widget_top_layout;
      RelativeLayout soundcloudWidgetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTopLayout == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_track_artist_name;
      TextView soundcloudWidgetTrackArtistName = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackArtistName == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_track_duration;
      TextView soundcloudWidgetTrackDuration = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackDuration == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_track_info;
      LinearLayout soundcloudWidgetTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackInfo == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_track_name;
      TextView soundcloudWidgetTrackName = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackName == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_track_player_action;
      ImageView soundcloudWidgetTrackPlayerAction = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackPlayerAction == null) {
        break missingId;
      }

      // A view found at this ID but of another class is not treated as missing: assigning it to
      // the typed local throws ClassCastException instead of breaking out.
      id = R.id.soundcloud_widget_track_player_circularProgressbar;
      CircularProgressBar soundcloudWidgetTrackPlayerCircularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackPlayerCircularProgressbar == null) {
        break missingId;
      }

      id = R.id.soundcloud_widget_track_player_info;
      FrameLayout soundcloudWidgetTrackPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (soundcloudWidgetTrackPlayerInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is cast again, yielding the
      // same object already held as soundcloudWidgetMainLayout.
      return new CellSoundcloudWidgetBinding((RelativeLayout) rootView,
          soundcloudWidgetBottomLayout, soundcloudWidgetBottomLayoutArrow,
          soundcloudWidgetEmptyLayout, soundcloudWidgetIcon, soundcloudWidgetMainLayout,
          soundcloudWidgetTopLayout, soundcloudWidgetTrackArtistName, soundcloudWidgetTrackDuration,
          soundcloudWidgetTrackInfo, soundcloudWidgetTrackName, soundcloudWidgetTrackPlayerAction,
          soundcloudWidgetTrackPlayerCircularProgressbar, soundcloudWidgetTrackPlayerInfo);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException; for example, an absent icon gives a
    // message ending in ":id/soundcloud_widget_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
