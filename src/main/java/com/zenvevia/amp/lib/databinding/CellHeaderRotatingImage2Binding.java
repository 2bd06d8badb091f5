/*
 * Holds typed references to the cell_header_rotating_image2 layout: two LinearLayouts, a
 * FrameLayout, a LoopViewPager and a SpringDotsIndicator inside a RelativeLayout root. The inflate
 * overloads build the tree and defer to bind. bind resolves all five children by id in a fixed
 * order and throws on the first one absent.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.menu.LoopViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class CellHeaderRotatingImage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final SpringDotsIndicator menuViewPagerIndicator;

  /**
   * Typed as LoopViewPager, so the view with id view_pager must be that class; otherwise assigning
   * the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final LoopViewPager viewPager;

  @NonNull
  public final FrameLayout viewPagerFl;

  private CellHeaderRotatingImage2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llText,
      @NonNull SpringDotsIndicator menuViewPagerIndicator, @NonNull LoopViewPager viewPager,
      @NonNull FrameLayout viewPagerFl) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.llText = llText;
    this.menuViewPagerIndicator = menuViewPagerIndicator;
    this.viewPager = viewPager;
    this.viewPagerFl = viewPagerFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHeaderRotatingImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHeaderRotatingImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the RelativeLayout root itself, sized for parent, so
    // bind can search it.
    View root = inflater.inflate(R.layout.cell_header_rotating_image2, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHeaderRotatingImage2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so if ll_text and view_pager are both
      // missing, only ll_text is reported.
      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.menu_view_pager_indicator;
      SpringDotsIndicator menuViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_fl;
      FrameLayout viewPagerFl = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFl == null) {
        break missingId;
      }

      // The root cast is unchecked, so any root type other than RelativeLayout throws
      // ClassCastException.
      return new CellHeaderRotatingImage2Binding((RelativeLayout) rootView, llLabel, llText,
          menuViewPagerIndicator, viewPager, viewPagerFl);
    }
    // Maps the failing int id to its resource name, one ending in id/view_pager_fl when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
