/*
 * Binds the exo_player2 layout, whose root is a FrameLayout, to fields for its video surface,
 * subtitle view, shutter view, two status text views, a controls container and five buttons.
 * inflate creates the view tree and passes it to bind. bind looks up eleven required children by
 * id in a fixed order and throws on the first one missing, naming it by resource name. The root is
 * stored twice, as rootView for getRoot and as the public root field, and both point at the same
 * object.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.google.android.exoplayer.VideoSurfaceView;
import com.google.android.exoplayer.text.SubtitleView;

public final class ExoPlayer2Binding implements ViewBinding {
  /**
   * The root as passed to bind; the same object as the public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button audioControls;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final TextView playerStateView;

  @NonNull
  public final Button pp;

  @NonNull
  public final Button retryButton;

  /**
   * Not found by lookup: bind assigns the root view itself here, so this is always identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as plain View, so the layout may declare any view class under this id.
   */
  @NonNull
  public final View shutter;

  @NonNull
  public final SubtitleView subtitles;

  @NonNull
  public final VideoSurfaceView surfaceView;

  @NonNull
  public final Button textControls;

  @NonNull
  public final Button verboseLogControls;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ExoPlayer2Binding(@NonNull FrameLayout rootView, @NonNull Button audioControls,
      @NonNull LinearLayout controlsRoot, @NonNull TextView debugTextView,
      @NonNull TextView playerStateView, @NonNull Button pp, @NonNull Button retryButton,
      @NonNull FrameLayout root, @NonNull View shutter, @NonNull SubtitleView subtitles,
      @NonNull VideoSurfaceView surfaceView, @NonNull Button textControls,
      @NonNull Button verboseLogControls) {
    this.rootView = rootView;
    this.audioControls = audioControls;
    this.controlsRoot = controlsRoot;
    this.debugTextView = debugTextView;
    this.playerStateView = playerStateView;
    this.pp = pp;
    this.retryButton = retryButton;
    this.root = root;
    this.shutter = shutter;
    this.subtitles = subtitles;
    this.surfaceView = surfaceView;
    this.textControls = textControls;
    this.verboseLogControls = verboseLogControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout parameters during inflation and attaches afterwards, so bind
   * always receives the layout's own root. If attachToParent is true, a null parent fails at
   * addView.
   */
  @NonNull
  public static ExoPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exo_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The root is cast partway through the lookups, so a wrong root
   * type fails with ClassCastException only after the first six children were found.
   */
  @NonNull
  public static ExoPlayer2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.audio_controls;
      Button audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) {
        break missingId;
      }

      id = R.id.controls_root;
      LinearLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.player_state_view;
      TextView playerStateView = ViewBindings.findChildViewById(rootView, id);
      if (playerStateView == null) {
        break missingId;
      }

      id = R.id.pp;
      Button pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Cast before the remaining lookups; the constructor call repeats the same cast for
      // rootView.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.shutter;
      View shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.subtitles;
      SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.surface_view;
      VideoSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.text_controls;
      Button textControls = ViewBindings.findChildViewById(rootView, id);
      if (textControls == null) {
        break missingId;
      }

      id = R.id.verbose_log_controls;
      Button verboseLogControls = ViewBindings.findChildViewById(rootView, id);
      if (verboseLogControls == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ExoPlayer2Binding((FrameLayout) rootView, audioControls, controlsRoot, debugTextView,
          playerStateView, pp, retryButton, root, shutter, subtitles, surfaceView, textControls,
          verboseLogControls);
    }
    // Reached only by a break. The failing id becomes its resource name; if only the pp button is
    // absent, for example, the message ends in id/pp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
