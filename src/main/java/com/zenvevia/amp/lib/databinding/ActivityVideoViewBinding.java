/*
 * Holds direct references to the caption text, the progress bar and the video view of the
 * activity_video_view layout, whose root must be a ConstraintLayout. Both inflate overloads end in
 * bind. bind looks up each id under the root in a fixed order and throws on the first one missing,
 * naming it by its resource name.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull ProgressBar progress, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.caption = caption;
    this.progress = progress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params, and then adds the
    // view itself when asked; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error
    int id;
    // The labeled block lets each failed lookup jump straight to the error while id still holds
    // the view that was missing; reaching the return means all three views were found.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityVideoViewBinding((ConstraintLayout) rootView, caption, progress,
          videoView);
    }
    // getResourceName returns the full package:type/entry form, so a missing progress bar is
    // reported with a name ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
