/*
 * Wraps the image_menu layout: two ImageViews, a ListView, a sponsor ImageButton and the
 * RelativeLayout root, which is stored both as rootView and as menuLayout. bind looks the children
 * up in field order and stops at the first one that is absent. The ListView uses the platform id
 * android.R.id.list instead of an id from this library's R class.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view binding class for the layout file R.layout.image_menu.
 */
public final class ImageMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homepageBottom;

  @NonNull
  public final ImageView homepageTop;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final ImageButton sponsorBar;

  private ImageMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homepageBottom,
      @NonNull ImageView homepageTop, @NonNull ListView list, @NonNull RelativeLayout menuLayout,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.homepageBottom = homepageBottom;
    this.homepageTop = homepageTop;
    this.list = list;
    this.menuLayout = menuLayout;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the reported id. If homepage_top and list are both missing, id is left at
   * homepage_top's value and only that name appears in the message.
   */
  @NonNull
  public static ImageMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.homepage_bottom;
      ImageView homepageBottom = ViewBindings.findChildViewById(rootView, id);
      if (homepageBottom == null) {
        break missingId;
      }

      id = R.id.homepage_top;
      ImageView homepageTop = ViewBindings.findChildViewById(rootView, id);
      if (homepageTop == null) {
        break missingId;
      }

      // Because this is a framework id, a missing list is reported under the android package, with
      // a name of the form android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // menuLayout is the root itself. The cast sits between the list and sponsor_bar lookups, so
      // a wrong root type surfaces as ClassCastException only when the first three views were
      // found.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new ImageMenuBinding((RelativeLayout) rootView, homepageBottom, homepageTop, list,
          menuLayout, sponsorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
