/*
 * Gives typed, final references to the seven id-bearing views of the cell_rss_banner_image layout,
 * whose root is a LinearLayout. Both inflate methods build the view tree and pass it to bind, and
 * bind can also be called alone on a tree inflated elsewhere. bind looks the ids up one at a time
 * in a fixed order. It builds the binding only after all seven are found; otherwise it throws an
 * exception naming the first id it could not find.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.AutoResizeTextView;

public final class CellRssBannerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rssBackgroundImageview;

  @NonNull
  public final FrameLayout rssBannerFrameLayout;

  @NonNull
  public final TextView rssDayTextview;

  @NonNull
  public final TextView rssMonthTextview;

  @NonNull
  public final View rssSeperator;

  @NonNull
  public final RelativeLayout rssTitleRelativeLayout;

  @NonNull
  public final AutoResizeTextView rssTitleTextview;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private CellRssBannerImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rssBackgroundImageview, @NonNull FrameLayout rssBannerFrameLayout,
      @NonNull TextView rssDayTextview, @NonNull TextView rssMonthTextview,
      @NonNull View rssSeperator, @NonNull RelativeLayout rssTitleRelativeLayout,
      @NonNull AutoResizeTextView rssTitleTextview) {
    this.rootView = rootView;
    this.rssBackgroundImageview = rssBackgroundImageview;
    this.rssBannerFrameLayout = rssBannerFrameLayout;
    this.rssDayTextview = rssDayTextview;
    this.rssMonthTextview = rssMonthTextview;
    this.rssSeperator = rssSeperator;
    this.rssTitleRelativeLayout = rssTitleRelativeLayout;
    this.rssTitleTextview = rssTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRssBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so a non-null parent only supplies layout
   * parameters. The root is then added with addView when attachToParent is true, which requires
   * parent to be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static CellRssBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_rss_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRssBannerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.rss_background_imageview;
      // Assignment casts the found view to ImageView, so a view of another class with this id
      // throws ClassCastException rather than breaking out.
      ImageView rssBackgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (rssBackgroundImageview == null) {
        break missingId;
      }

      id = R.id.rss_banner_frame_layout;
      FrameLayout rssBannerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssBannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.rss_day_textview;
      TextView rssDayTextview = ViewBindings.findChildViewById(rootView, id);
      if (rssDayTextview == null) {
        break missingId;
      }

      id = R.id.rss_month_textview;
      TextView rssMonthTextview = ViewBindings.findChildViewById(rootView, id);
      if (rssMonthTextview == null) {
        break missingId;
      }

      id = R.id.rss_seperator;
      View rssSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rssSeperator == null) {
        break missingId;
      }

      id = R.id.rss_title_relative_layout;
      RelativeLayout rssTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rss_title_textview;
      AutoResizeTextView rssTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (rssTitleTextview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself is cast to LinearLayout, so
      // a root of another type throws ClassCastException.
      return new CellRssBannerImageBinding((LinearLayout) rootView, rssBackgroundImageview,
          rssBannerFrameLayout, rssDayTextview, rssMonthTextview, rssSeperator,
          rssTitleRelativeLayout, rssTitleTextview);
    }
    // For example, if only rss_day_textview is absent, the first two lookups succeed, id holds
    // R.id.rss_day_textview, and the message ends with that resource's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
