/*
 * Binds the static_map layout. Its root FrameLayout doubles as mapFrame, and one required child,
 * the status TextView, is found by id. inflate creates the tree and defers to bind, which either
 * returns a complete binding or throws, naming the absent id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class StaticMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView. It is taken by cast rather than lookup because findChildViewById
   * does not match the root itself.
   */
  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final TextView statusText;

  private StaticMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapFrame,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.mapFrame = mapFrame;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this layout's root. Attaching, when
    // asked, is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.static_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when status_text exists.
      FrameLayout mapFrame = (FrameLayout) rootView;

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new StaticMapBinding((FrameLayout) rootView, mapFrame, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
