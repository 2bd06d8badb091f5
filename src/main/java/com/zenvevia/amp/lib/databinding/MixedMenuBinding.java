/*
 * Maps the mixed_menu layout onto typed fields: a scroll view, a holder and several LinearLayout
 * containers under a FrameLayout root. inflate builds the tree and passes the root to bind. bind
 * looks up six ids in order, uses the root itself as menuLayout, and either returns the binding or
 * throws, naming the first missing id. rootView and menuLayout therefore refer to the same object.
 * Every field is final and assigned once in the private constructor.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MixedMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearListContainer;

  /**
   * Typed as LinearLayout, so the view under R.id.list_container in this layout has to be a
   * LinearLayout, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout menuHolder;

  /**
   * The same FrameLayout as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final ScrollView mmscroll;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  private MixedMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearListContainer, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout menuHolder, @NonNull FrameLayout menuLayout,
      @NonNull ScrollView mmscroll, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuHolder = menuHolder;
    this.menuLayout = menuLayout;
    this.mmscroll = mmscroll;
    this.progressContainer = progressContainer;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. The explicit
    // addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mixed_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixedMenuBinding bind(@NonNull View rootView) {
    // id holds the id being looked up when a break happens. For example, if mmscroll is absent,
    // the three earlier lookups succeed, id is R.id.mmscroll, and the message names it.
    int id;
    missingId: {
      id = R.id.linear_list_container;
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.menu_holder;
      LinearLayout menuHolder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      // Needs no lookup because the root is itself this layout. The cast throws ClassCastException
      // if the root is not a FrameLayout, and id is left unchanged because this step cannot break.
      FrameLayout menuLayout = (FrameLayout) rootView;

      id = R.id.mmscroll;
      ScrollView mmscroll = ViewBindings.findChildViewById(rootView, id);
      if (mmscroll == null) {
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

      // Reached only when all six lookups found their views; rootView and menuLayout are the same
      // object here.
      return new MixedMenuBinding((FrameLayout) rootView, linearListContainer, listContainer,
          menuHolder, menuLayout, mmscroll, progressContainer, sponsorBar);
    }
    // Builds the message from the resource name of the first missing id, so a wrong layout can be
    // traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
