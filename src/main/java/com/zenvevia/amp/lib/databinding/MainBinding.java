/*
 * Binds the main layout: a DrawerLayout root holding a TabLayout strip, a NonSwipeableViewPager,
 * top and bottom divider images, and two LinearLayouts whose names mention ads. It also holds a
 * sponsor image button and a floating image button inside its FrameLayout container. Callers
 * inflate the layout or bind an existing tree, then use the public fields; the binding itself
 * wires nothing. bind visits ten child ids in a fixed order and stops at the first missing one, so
 * one error reports one id even if several are absent. drawerLayout is the root, obtained by cast
 * rather than lookup.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton buttonFloating;

  @NonNull
  public final FrameLayout buttonFloatingContainer;

  /**
   * Same object as rootView and getRoot(), set by casting the root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBottomDivider;

  @NonNull
  public final ImageView ivTopDivider;

  @NonNull
  public final LinearLayout llAdcontainer;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final LinearLayout llTabContainer;

  /**
   * Typed as the custom NonSwipeableViewPager. A layout that uses a plain pager under this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TabLayout tabLayout;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull ImageButton buttonFloating,
      @NonNull FrameLayout buttonFloatingContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivBottomDivider, @NonNull ImageView ivTopDivider,
      @NonNull LinearLayout llAdcontainer, @NonNull LinearLayout llAdview,
      @NonNull LinearLayout llTabContainer, @NonNull NonSwipeableViewPager pager,
      @NonNull ImageButton sponsorBar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.buttonFloating = buttonFloating;
    this.buttonFloatingContainer = buttonFloatingContainer;
    this.drawerLayout = drawerLayout;
    this.ivBottomDivider = ivBottomDivider;
    this.ivTopDivider = ivTopDivider;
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
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot, so a parent only supplies layout params. The
   * view is added afterwards if asked, and the returned binding wraps the same root either way.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.button_floating;
      // Lookups run in this order. If button_floating and tab_layout were both absent, the thrown
      // message would name only button_floating.
      ImageButton buttonFloating = ViewBindings.findChildViewById(rootView, id);
      if (buttonFloating == null) {
        break missingId;
      }

      id = R.id.button_floating_container;
      FrameLayout buttonFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonFloatingContainer == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a DrawerLayout throws
      // ClassCastException after the two floating-button checks pass but before the dividers are
      // checked.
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
      // TabLayout comes from the Material Components library, so the layout must use that class,
      // or a subclass, for this id.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, buttonFloating, buttonFloatingContainer,
          drawerLayout, ivBottomDivider, ivTopDivider, llAdcontainer, llAdview, llTabContainer,
          pager, sponsorBar, tabLayout);
    }
    // Resources.getResourceName gives a full name in package:type/entry form, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
