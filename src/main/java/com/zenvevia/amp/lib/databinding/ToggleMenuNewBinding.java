/*
 * Binds the drawer-based toggle menu layout, whose DrawerLayout root contains two divider images,
 * four LinearLayout containers, a non-swipeable pager, a sponsor button and a tab layout. The
 * inflate methods build the tree and pass it to bind. bind first casts the root, then looks up
 * each child by id in a fixed order and throws on the first missing one, so every field of a
 * returned binding is non-null. drawerLayout and getRoot are the same object.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ToggleMenuNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Identical to rootView; bind sets it by casting the root rather than by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final ImageView ivTopDivider;

  /**
   * Holds the view bound to R.id.layout; the constructor takes it as the parameter named layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llAdcontainer;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TabLayout tabLayout;

  private ToggleMenuNewBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivBottomDivider, @NonNull ImageView ivTopDivider,
      @NonNull LinearLayout layout, @NonNull LinearLayout llAdcontainer,
      @NonNull LinearLayout llAdview, @NonNull LinearLayout llTabContainer,
      @NonNull NonSwipeableViewPager pager, @NonNull ImageButton sponsorBar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivBottomDivider = ivBottomDivider;
    this.ivTopDivider = ivTopDivider;
    // The parameter layout is stored under the field name layout_2.
    this.layout_2 = layout;
    this.llAdcontainer = llAdcontainer;
    this.llAdview = llAdview;
    this.llTabContainer = llTabContainer;
    this.pager = pager;
    this.sponsorBar = sponsorBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes the layout params; the explicit addView that follows
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.toggle_menu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleMenuNewBinding bind(@NonNull View rootView) {
    int id;
    // On each break id still holds the lookup just attempted, so the message names the first
    // missing view; e.g. if both dividers are found but layout is not, it names layout and the
    // containers after it are never checked.
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a DrawerLayout throws
      // ClassCastException instead of reaching the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_bottom_divider;
      ImageView ivBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_top_divider;
      ImageView ivTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDivider == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_adcontainer;
      LinearLayout llAdcontainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdcontainer == null) {
        break missingId;
      }

      id = R.id.ll_adview;
      LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ToggleMenuNewBinding((DrawerLayout) rootView, drawerLayout, ivBottomDivider,
          ivTopDivider, layout, llAdcontainer, llAdview, llTabContainer, pager, sponsorBar,
          tabLayout);
    }
    // getResourceName converts the failed id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
