/*
 * Binds the menu_accordion layout: a FrameLayout root with an empty-state text, a static header,
 * two list containers, an expandable list, a progress container and a sponsor image button. bind
 * resolves seven children in order, stops at the first missing one and throws an exception naming
 * it. The header child is not kept as a raw view. It is passed to HeaderLayoutStaticBinding.bind,
 * and the nested binding is stored, so callers reach the header's own views through lHeaderStatic.
 * The root is reused as menuLayout.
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
import com.zenvevia.amp.lib.menu.accordion.ui.FloatingGroupExpandableListView;

public final class MenuAccordionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView internalEmpty;

  /**
   * This is the nested binding for the header, built from the child with id l_header_static.
   */
  @NonNull
  public final HeaderLayoutStaticBinding lHeaderStatic;

  @NonNull
  public final LinearLayout linearListContainer;

  /**
   * The list is found under the platform id android.R.id.list rather than an id of this app.
   */
  @NonNull
  public final FloatingGroupExpandableListView list;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * This is the same object as the root; no separate child is looked up for it.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  private MenuAccordionBinding(@NonNull FrameLayout rootView, @NonNull TextView internalEmpty,
      @NonNull HeaderLayoutStaticBinding lHeaderStatic, @NonNull LinearLayout linearListContainer,
      @NonNull FloatingGroupExpandableListView list, @NonNull FrameLayout listContainer,
      @NonNull FrameLayout menuLayout, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.internalEmpty = internalEmpty;
    this.lHeaderStatic = lHeaderStatic;
    this.linearListContainer = linearListContainer;
    this.list = list;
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
  public static MenuAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true adds the root to the parent after inflation, so a parent must
    // then be supplied.
    View root = inflater.inflate(R.layout.menu_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAccordionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.l_header_static;
      // The header is typed only as View because its contents are bound by the nested binding
      // below.
      View lHeaderStatic = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderStatic == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a real view.
      // Nothing it throws is caught in this method.
      HeaderLayoutStaticBinding binding_lHeaderStatic = HeaderLayoutStaticBinding.bind(lHeaderStatic);

      id = R.id.linear_list_container;
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      // Because this is the framework id, a missing list is reported by the resource name
      // android:id/list.
      id = android.R.id.list;
      FloatingGroupExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // No lookup is done here because menuLayout is the root. A root that is not a FrameLayout
      // fails this cast after five children have been found.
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

      // rootView is passed twice, as the root and again as menuLayout.
      return new MenuAccordionBinding((FrameLayout) rootView, internalEmpty, binding_lHeaderStatic,
          linearListContainer, list, listContainer, menuLayout, progressContainer, sponsorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
