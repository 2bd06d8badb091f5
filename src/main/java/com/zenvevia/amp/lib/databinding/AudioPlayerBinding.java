/*
 * Gathers the audio_player layout's album art image, play/pause button, three song text fields and
 * two volume buttons under a LinearLayout root. inflate creates the view tree, optionally adds it
 * to a parent, and hands it to bind. bind looks up all seven ids in a fixed order: a missing one
 * stops the process with a NullPointerException naming it, and otherwise the holder is built with
 * every reference set. The holder stores no other state, so it stays valid only as long as the
 * caller keeps using the same view tree.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class AudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView songAlbum;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final ImageButton volumeDownButton;

  @NonNull
  public final ImageButton volumeUpButton;

  private AudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull ImageButton playPauseButton, @NonNull TextView songAlbum,
      @NonNull TextView songArtist, @NonNull TextView songTitle,
      @NonNull ImageButton volumeDownButton, @NonNull ImageButton volumeUpButton) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.playPauseButton = playPauseButton;
    this.songAlbum = songAlbum;
    this.songArtist = songArtist;
    this.songTitle = songTitle;
    this.volumeDownButton = volumeDownButton;
    this.volumeUpButton = volumeUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes resolve against
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and calls parent directly, so that case requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // The lookup order is album art, play/pause, album, artist, title, volume down, volume up, and
    // id is reassigned before each lookup. The first null stops the sequence, so if song_artist
    // and volume_up_button are both missing, only song_artist is reported.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.song_album;
      TextView songAlbum = ViewBindings.findChildViewById(rootView, id);
      if (songAlbum == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.volume_down_button;
      ImageButton volumeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownButton == null) {
        break missingId;
      }

      id = R.id.volume_up_button;
      ImageButton volumeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error below.
      return new AudioPlayerBinding((LinearLayout) rootView, albumArt, playPauseButton, songAlbum,
          songArtist, songTitle, volumeDownButton, volumeUpButton);
    }
    // Reached only by a break from the block, so id names the view that was absent when the error
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
