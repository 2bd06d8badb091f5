/*
 * Binds the tile_download_dialog layout, a LinearLayout root with one required ProgressBar under
 * download_progress. inflate creates the tree and calls bind. bind checks for the bar and builds
 * the holder, or throws NullPointerException naming the id when it is absent.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class TileDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps this reference, so updates made through it change the live bar in the tree.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  private TileDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgress) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false and addView runs separately, so bind always receives the
    // inflated root rather than the parent. The addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.tile_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // The cast comes after the lookup. A root of another type passes the check and then throws
      // ClassCastException.
      return new TileDownloadDialogBinding((LinearLayout) rootView, downloadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
