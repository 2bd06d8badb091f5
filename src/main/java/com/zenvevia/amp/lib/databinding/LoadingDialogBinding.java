/*
 * Inflates or wraps the loading_dialog layout and holds typed references to its progress bar and
 * text view under a LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the object through the private constructor, or throws naming the first id
 * it cannot find. layoutRoot and getRoot() refer to the same view.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a lookup, because
   * child lookup does not match the root view itself.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar loadingDialogProgressBar;

  @NonNull
  public final TextView loadingText;

  private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar loadingDialogProgressBar, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.loadingDialogProgressBar = loadingDialogProgressBar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when attachToParent is true. In that case parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any child is
      // checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.loading_dialog_progress_bar;
      ProgressBar loadingDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LoadingDialogBinding((LinearLayout) rootView, layoutRoot,
          loadingDialogProgressBar, loadingText);
    }
    // id holds whichever lookup failed. If both children are missing, the message names
    // loading_dialog_progress_bar, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
