/*
 * Binds the festival_menu layout: a LinearLayout root with header and footer web views, a divider
 * image, a sponsor button, a tab layout, two pagers and an info bar section. bind finds each
 * required child by id. For the info bar, it wraps the found view in an InfoBarBinding, so callers
 * reach that section's views through a nested binding. The root is kept as rootView and also
 * exposed as mainLayout. Any missing child stops bind with a NullPointerException naming its id.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FestivalMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final WebView footer;

  @NonNull
  public final WebView header;

  /**
   * A nested binding rather than a view; its root is the child found under the info_bar id.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  /**
   * The same object as the root, set by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The view under the pager id must be a NonSwipeableViewPager, or the assignment in bind fails
   * with ClassCastException; togglePager, by contrast, is a plain ViewPager.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager togglePager;

  private FestivalMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull WebView footer, @NonNull WebView header, @NonNull InfoBarBinding infoBar,
      @NonNull LinearLayout mainLayout, @NonNull NonSwipeableViewPager pager,
      @NonNull ImageButton sponsorBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager togglePager) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.infoBar = infoBar;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.sponsorBar = sponsorBar;
    this.tabLayout = tabLayout;
    this.togglePager = togglePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then attaches only if asked; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FestivalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.festival_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens after the info bar lookup and before the
   * pager lookup.
   */
  @NonNull
  public static FestivalMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      WebView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      WebView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_bar;
      // Found as a plain View and checked only for presence here; its typed views are reached
      // through the nested binding.
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // Delegates to InfoBarBinding.bind with the found view as its root; any exception from that
      // call propagates out of this method unchanged.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      LinearLayout mainLayout = (LinearLayout) rootView;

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

      id = R.id.toggle_pager;
      ViewPager togglePager = ViewBindings.findChildViewById(rootView, id);
      if (togglePager == null) {
        break missingId;
      }

      return new FestivalMenuBinding((LinearLayout) rootView, divider, footer, header,
          binding_infoBar, mainLayout, pager, sponsorBar, tabLayout, togglePager);
    }
    // Reached only via a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
