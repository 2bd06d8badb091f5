/*
 * Binds the menu_editable layout, a FrameLayout root with an empty-state text, a TouchListView, a
 * list container, a progress container and a sponsor button. bind finds the five children in order
 * and throws with the resource name of the first missing one, and the root itself fills
 * menuLayout. Its structure matches MenuAccordionBinding without the header and the inner linear
 * container, with a TouchListView in place of the expandable list.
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
import com.commonsware.cwac.tlv.TouchListView;

public final class MenuEditableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView internalEmpty;

  /**
   * The list is found under the platform id android.R.id.list, so an error for it reads
   * android:id/list.
   */
  @NonNull
  public final TouchListView list;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * This is the same object as the root; bind does no lookup for it.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageButton sponsorBar;

  private MenuEditableBinding(@NonNull FrameLayout rootView, @NonNull TextView internalEmpty,
      @NonNull TouchListView list, @NonNull FrameLayout listContainer,
      @NonNull FrameLayout menuLayout, @NonNull LinearLayout progressContainer,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.internalEmpty = internalEmpty;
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
  public static MenuEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. A true attachToParent adds the root afterwards
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEditableBinding bind(@NonNull View rootView) {
    // id is assigned before every search, so the break below leaves the block with the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = android.R.id.list;
      // The result is assigned to TouchListView, so a list of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      TouchListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast after three children have been found.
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

      // rootView is passed twice, once as the root and once as menuLayout.
      return new MenuEditableBinding((FrameLayout) rootView, internalEmpty, list, listContainer,
          menuLayout, progressContainer, sponsorBar);
    }
    // This line is reached only from a break, so id always names the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
