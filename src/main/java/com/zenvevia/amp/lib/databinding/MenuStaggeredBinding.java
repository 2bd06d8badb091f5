/*
 * Maps the menu_staggered layout onto typed fields, covering a staggered grid, two included
 * sub-layouts and several containers. inflate builds the tree and hands its root to bind. bind
 * checks the required ids in a fixed order, wraps each include in its own binding as soon as it is
 * found, and returns the binding or throws, naming the first missing id. The root view also serves
 * as menuLayout, so both fields refer to the same FrameLayout. Fields are final and set only
 * through the private constructor.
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
import com.etsy.android.grid.StaggeredGridView;

public final class MenuStaggeredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included info bar, built from the view found under R.id.info_bar rather
   * than a plain view reference.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  @NonNull
  public final TextView internalEmpty;

  /**
   * Nested binding for the included static header, built the same way from the view under
   * R.id.l_header_static.
   */
  @NonNull
  public final HeaderLayoutStaticBinding lHeaderStatic;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final StaggeredGridView staggeredGridView;

  private MenuStaggeredBinding(@NonNull FrameLayout rootView, @NonNull InfoBarBinding infoBar,
      @NonNull TextView internalEmpty, @NonNull HeaderLayoutStaticBinding lHeaderStatic,
      @NonNull LinearLayout linearListContainer, @NonNull FrameLayout listContainer,
      @NonNull FrameLayout menuLayout, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton sponsorBar, @NonNull StaggeredGridView staggeredGridView) {
    this.rootView = rootView;
    this.infoBar = infoBar;
    this.internalEmpty = internalEmpty;
    this.lHeaderStatic = lHeaderStatic;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuLayout = menuLayout;
    this.progressContainer = progressContainer;
    this.sponsorBar = sponsorBar;
    this.staggeredGridView = staggeredGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuStaggeredBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the missing view. For example, if
    // the info bar and internalEmpty are found but l_header_static is not, id is
    // R.id.l_header_static when the exception is built.
    int id;
    missingId: {
      id = R.id.info_bar;
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // The include's own views are bound right after it is found and before internalEmpty is
      // checked, so anything thrown by InfoBarBinding.bind comes out ahead of the later lookups.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.l_header_static;
      View lHeaderStatic = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderStatic == null) {
        break missingId;
      }
      // Like the info bar, the header include is handed to its nested binding at once, between the
      // internalEmpty and linear_list_container checks.
      HeaderLayoutStaticBinding binding_lHeaderStatic = HeaderLayoutStaticBinding.bind(lHeaderStatic);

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

      // No lookup is needed because the root is this view. The step cannot break, but the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout menuLayout = (FrameLayout) rootView;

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

      id = R.id.staggered_grid_view;
      StaggeredGridView staggeredGridView = ViewBindings.findChildViewById(rootView, id);
      if (staggeredGridView == null) {
        break missingId;
      }

      // Reached only after all seven id lookups succeed; the root is cast again for the rootView
      // field and is the same object as menuLayout.
      return new MenuStaggeredBinding((FrameLayout) rootView, binding_infoBar, internalEmpty,
          binding_lHeaderStatic, linearListContainer, listContainer, menuLayout, progressContainer,
          sponsorBar, staggeredGridView);
    }
    // At this point id is the first required id, in lookup order, that had no matching descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
