/*
 * Binds the media_pager layout, whose root is itself the ViewPager, so the binding holds one view
 * under two names and bind does no child lookups.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.R;

public final class MediaPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * This is the same object as rootView, so getRoot and pager can be used interchangeably.
   */
  @NonNull
  public final ViewPager pager;

  private MediaPagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPagerBinding bind(@NonNull View rootView) {
    // A cast lets null through, so without this check a null argument would produce a binding
    // whose fields are both null instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. This layout has no missing-view message.
    ViewPager pager = (ViewPager) rootView;
    return new MediaPagerBinding(pager, pager);
  }
}
