/*
 * Binds the gallery layout, whose root is a FrameLayout, to fields for its grid, empty-state text,
 * two list containers and progress container. inflate builds the view tree and passes its root to
 * bind. bind resolves each child by ID and either builds the binding or throws, naming the first
 * ID that is absent.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class GalleryBinding implements ViewBinding {
  /**
   * The same object as menuLayout, because bind uses the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView internalEmpty;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  private GalleryBinding(@NonNull FrameLayout rootView, @NonNull GridView gridView,
      @NonNull TextView internalEmpty, @NonNull LinearLayout linearListContainer,
      @NonNull FrameLayout listContainer, @NonNull FrameLayout menuLayout,
      @NonNull LinearLayout progressContainer) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.internalEmpty = internalEmpty;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuLayout = menuLayout;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // The order is grid_view, internalEmpty, linear_list_container, list_container, then
      // progressContainer. The first one absent ends the block with id still set to it.
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.linear_list_container;
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // menuLayout is the root itself, cast rather than searched for. This cast runs only after
      // the four lookups above succeed, so a missing child is reported before a wrong root type
      // would be.
      FrameLayout menuLayout = (FrameLayout) rootView;

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same object, so getRoot() and
      // menuLayout are identical.
      return new GalleryBinding((FrameLayout) rootView, gridView, internalEmpty,
          linearListContainer, listContainer, menuLayout, progressContainer);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
