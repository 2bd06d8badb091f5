/*
 * Maps the menu_favoritable layout onto typed fields: inflate builds the view tree and passes its
 * root to bind. bind looks up five required descendants by id, one after another, and either
 * builds the binding or throws, naming the first id that was not found. The root must be a
 * FrameLayout because bind casts it, and getRoot returns that same root. Every field is final and
 * set only by the private constructor, so callers get an instance only through inflate or bind.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MenuFavoritableBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept so that getRoot can return it; the lookups in bind search
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView internalEmpty;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  private MenuFavoritableBinding(@NonNull FrameLayout rootView, @NonNull TextView internalEmpty,
      @NonNull FrameLayout listContainer, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout progressContainer, @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.internalEmpty = internalEmpty;
    this.listContainer = listContainer;
    this.menuLayout = menuLayout;
    this.progressContainer = progressContainer;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFavoritableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent to build its layout params from, and
    // it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFavoritableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the root's layout params can be built from it, while attaching
    // is left to the step below. So when attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.menu_favoritable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFavoritableBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing. For
    // example, if menu_layout is absent, the internalEmpty and list_container lookups succeed, id
    // ends as R.id.menu_layout, and the message names that resource.
    int id;
    missingId: {
      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      return new MenuFavoritableBinding((FrameLayout) rootView, internalEmpty, listContainer,
          menuLayout, progressContainer, sponsorBar);
    }
    // Turns the numeric id into its resource name so that the exception says which view is missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
