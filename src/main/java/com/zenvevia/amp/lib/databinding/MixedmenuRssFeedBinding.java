/*
 * Maps the mixedmenu_rss_feed layout onto typed fields: a RelativeLayout root holding two layouts
 * that have text views for unread-count and updated states. inflate builds the tree and passes its
 * root to bind. bind looks up six required descendants in a fixed order and builds the binding, or
 * throws naming the first id that is missing. The root must be a RelativeLayout because bind casts
 * it. getRoot returns it, and every field is final and set only by the private constructor.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MixedmenuRssFeedBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Its type matches the layout's root element, which bind checks with
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rssNewArticlesLayout;

  @NonNull
  public final TextView rssUnreadCountTv;

  /**
   * Nested container looked up by id; it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rssUnreadLayout;

  @NonNull
  public final LinearLayout rssUpdatedLayout;

  @NonNull
  public final TextView rssUpdatedReadMoreTv;

  @NonNull
  public final TextView rssUpdatedTv;

  private MixedmenuRssFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rssNewArticlesLayout, @NonNull TextView rssUnreadCountTv,
      @NonNull RelativeLayout rssUnreadLayout, @NonNull LinearLayout rssUpdatedLayout,
      @NonNull TextView rssUpdatedReadMoreTv, @NonNull TextView rssUpdatedTv) {
    this.rootView = rootView;
    this.rssNewArticlesLayout = rssNewArticlesLayout;
    this.rssUnreadCountTv = rssUnreadCountTv;
    this.rssUnreadLayout = rssUnreadLayout;
    this.rssUpdatedLayout = rssUpdatedLayout;
    this.rssUpdatedReadMoreTv = rssUpdatedReadMoreTv;
    this.rssUpdatedTv = rssUpdatedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixedmenuRssFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MixedmenuRssFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attaching is the separate step below, so
    // passing attachToParent true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.mixedmenu_rss_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixedmenuRssFeedBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so a break leaves it on the missing view. For
    // example, if rss_unread_count_tv is absent, the first lookup succeeds, id becomes
    // R.id.rss_unread_count_tv, and the exception names that resource.
    int id;
    missingId: {
      id = R.id.rss_new_articles_layout;
      LinearLayout rssNewArticlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssNewArticlesLayout == null) {
        break missingId;
      }

      id = R.id.rss_unread_count_tv;
      // Each lookup is also a type check: a view under this id that is not a TextView fails with
      // ClassCastException instead of breaking out.
      TextView rssUnreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rssUnreadCountTv == null) {
        break missingId;
      }

      id = R.id.rss_unread_layout;
      RelativeLayout rssUnreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssUnreadLayout == null) {
        break missingId;
      }

      id = R.id.rss_updated_layout;
      LinearLayout rssUpdatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rssUpdatedLayout == null) {
        break missingId;
      }

      id = R.id.rss_updated_read_more_tv;
      TextView rssUpdatedReadMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (rssUpdatedReadMoreTv == null) {
        break missingId;
      }

      id = R.id.rss_updated_tv;
      TextView rssUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (rssUpdatedTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new MixedmenuRssFeedBinding((RelativeLayout) rootView, rssNewArticlesLayout,
          rssUnreadCountTv, rssUnreadLayout, rssUpdatedLayout, rssUpdatedReadMoreTv, rssUpdatedTv);
    }
    // id is the first missing one in lookup order; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
