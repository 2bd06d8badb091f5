/*
 * Binds the toggle menu layout, whose LinearLayout root holds a divider, header and footer
 * WebViews, an included info bar, a non-swipeable pager, a sponsor button, a tab layout and a
 * second pager. The inflate methods build the tree and delegate to bind. bind looks up the
 * children in a fixed order, turns the included info bar into its own binding, and throws on the
 * first missing id, so each field of a returned binding is set. mainLayout and getRoot return the
 * same object.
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

public final class ToggleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final WebView footer;

  @NonNull
  public final WebView header;

  /**
   * Holds a nested binding created from the view with id info_bar, not the raw view.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager togglePager;

  private ToggleMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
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
  public static ToggleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is added explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toggle_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first failure breaks out with id naming it; e.g. with
    // divider and footer present but header absent, the exception names header and the later views
    // are never looked up.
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
      // Fetched as a plain View because it is passed straight to InfoBarBinding.bind below rather
      // than used directly.
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so InfoBarBinding.bind is never given a null view
      // here.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      // Throws ClassCastException if the root is not a LinearLayout; this is not covered by the
      // missing-view exception.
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

      return new ToggleMenuBinding((LinearLayout) rootView, divider, footer, header, binding_infoBar,
          mainLayout, pager, sponsorBar, tabLayout, togglePager);
    }
    // getResourceName supplies the package:type/entry name of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
