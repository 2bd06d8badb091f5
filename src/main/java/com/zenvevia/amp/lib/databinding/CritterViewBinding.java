/*
 * Binds the critter_view layout, whose LinearLayout root holds five matching groups of views plus
 * a total group. The bird, butterfly, fox, frog and rabbit groups each have a count TextView, a
 * dot RelativeLayout and an ImageView; the total group has a background ImageView, a count
 * TextView and a dot RelativeLayout, making eighteen child views in all. Both inflate overloads
 * funnel into bind, which resolves every child before building the binding, so a constructed
 * instance never has a null field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CritterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Count text for the bird group; each critter contributes the same trio of count text, dot
   * layout and image, declared in that order.
   */
  @NonNull
  public final TextView critterBirdCountTv;

  @NonNull
  public final RelativeLayout critterBirdDotLayout;

  @NonNull
  public final ImageView critterBirdIv;

  @NonNull
  public final TextView critterButterflyCountTv;

  @NonNull
  public final RelativeLayout critterButterflyDotLayout;

  @NonNull
  public final ImageView critterButterflyIv;

  @NonNull
  public final TextView critterFoxCountTv;

  @NonNull
  public final RelativeLayout critterFoxDotLayout;

  @NonNull
  public final ImageView critterFoxIv;

  @NonNull
  public final TextView critterFrogCountTv;

  @NonNull
  public final RelativeLayout critterFrogDotLayout;

  @NonNull
  public final ImageView critterFrogIv;

  @NonNull
  public final TextView critterRabbitCountTv;

  @NonNull
  public final RelativeLayout critterRabbitDotLayout;

  @NonNull
  public final ImageView critterRabbitIv;

  /**
   * The total group differs: its image is a background and comes before its count text and dot
   * layout.
   */
  @NonNull
  public final ImageView critterTotalBgIv;

  @NonNull
  public final TextView critterTotalCountTv;

  @NonNull
  public final RelativeLayout critterTotalDotLayout;

  /**
   * Parameters follow the field order exactly, and bind passes its arguments in the same order, so
   * adding a view means updating the field, the parameter list and the call together.
   */
  private CritterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView critterBirdCountTv,
      @NonNull RelativeLayout critterBirdDotLayout, @NonNull ImageView critterBirdIv,
      @NonNull TextView critterButterflyCountTv,
      @NonNull RelativeLayout critterButterflyDotLayout, @NonNull ImageView critterButterflyIv,
      @NonNull TextView critterFoxCountTv, @NonNull RelativeLayout critterFoxDotLayout,
      @NonNull ImageView critterFoxIv, @NonNull TextView critterFrogCountTv,
      @NonNull RelativeLayout critterFrogDotLayout, @NonNull ImageView critterFrogIv,
      @NonNull TextView critterRabbitCountTv, @NonNull RelativeLayout critterRabbitDotLayout,
      @NonNull ImageView critterRabbitIv, @NonNull ImageView critterTotalBgIv,
      @NonNull TextView critterTotalCountTv, @NonNull RelativeLayout critterTotalDotLayout) {
    this.rootView = rootView;
    this.critterBirdCountTv = critterBirdCountTv;
    this.critterBirdDotLayout = critterBirdDotLayout;
    this.critterBirdIv = critterBirdIv;
    this.critterButterflyCountTv = critterButterflyCountTv;
    this.critterButterflyDotLayout = critterButterflyDotLayout;
    this.critterButterflyIv = critterButterflyIv;
    this.critterFoxCountTv = critterFoxCountTv;
    this.critterFoxDotLayout = critterFoxDotLayout;
    this.critterFoxIv = critterFoxIv;
    this.critterFrogCountTv = critterFrogCountTv;
    this.critterFrogDotLayout = critterFrogDotLayout;
    this.critterFrogIv = critterFrogIv;
    this.critterRabbitCountTv = critterRabbitCountTv;
    this.critterRabbitDotLayout = critterRabbitDotLayout;
    this.critterRabbitIv = critterRabbitIv;
    this.critterTotalBgIv = critterTotalBgIv;
    this.critterTotalCountTv = critterTotalCountTv;
    this.critterTotalDotLayout = critterTotalDotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static CritterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CritterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; parent only provides layout parameters, and the addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.critter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, not only one built by inflate; each lookup
   * searches beneath rootView.
   */
  @NonNull
  public static CritterViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // Lookups run group by group in field order; because id is reassigned before each search, a
      // break always leaves it on the first view that was not found.
      id = R.id.critter_bird_count_tv;
      TextView critterBirdCountTv = ViewBindings.findChildViewById(rootView, id);
      if (critterBirdCountTv == null) {
        break missingId;
      }

      id = R.id.critter_bird_dot_layout;
      RelativeLayout critterBirdDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (critterBirdDotLayout == null) {
        break missingId;
      }

      // Example: with both bird views present but critter_bird_iv absent, the search returns null,
      // the block exits with id equal to R.id.critter_bird_iv, and none of the later lookups run.
      id = R.id.critter_bird_iv;
      ImageView critterBirdIv = ViewBindings.findChildViewById(rootView, id);
      if (critterBirdIv == null) {
        break missingId;
      }

      id = R.id.critter_butterfly_count_tv;
      TextView critterButterflyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (critterButterflyCountTv == null) {
        break missingId;
      }

      id = R.id.critter_butterfly_dot_layout;
      RelativeLayout critterButterflyDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (critterButterflyDotLayout == null) {
        break missingId;
      }

      id = R.id.critter_butterfly_iv;
      ImageView critterButterflyIv = ViewBindings.findChildViewById(rootView, id);
      if (critterButterflyIv == null) {
        break missingId;
      }

      id = R.id.critter_fox_count_tv;
      TextView critterFoxCountTv = ViewBindings.findChildViewById(rootView, id);
      if (critterFoxCountTv == null) {
        break missingId;
      }

      id = R.id.critter_fox_dot_layout;
      RelativeLayout critterFoxDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (critterFoxDotLayout == null) {
        break missingId;
      }

      id = R.id.critter_fox_iv;
      ImageView critterFoxIv = ViewBindings.findChildViewById(rootView, id);
      if (critterFoxIv == null) {
        break missingId;
      }

      id = R.id.critter_frog_count_tv;
      TextView critterFrogCountTv = ViewBindings.findChildViewById(rootView, id);
      if (critterFrogCountTv == null) {
        break missingId;
      }

      id = R.id.critter_frog_dot_layout;
      RelativeLayout critterFrogDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (critterFrogDotLayout == null) {
        break missingId;
      }

      id = R.id.critter_frog_iv;
      ImageView critterFrogIv = ViewBindings.findChildViewById(rootView, id);
      if (critterFrogIv == null) {
        break missingId;
      }

      id = R.id.critter_rabbit_count_tv;
      TextView critterRabbitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (critterRabbitCountTv == null) {
        break missingId;
      }

      id = R.id.critter_rabbit_dot_layout;
      RelativeLayout critterRabbitDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (critterRabbitDotLayout == null) {
        break missingId;
      }

      id = R.id.critter_rabbit_iv;
      ImageView critterRabbitIv = ViewBindings.findChildViewById(rootView, id);
      if (critterRabbitIv == null) {
        break missingId;
      }

      // The total group is checked last, so a missing view here is reported only after all fifteen
      // critter views have been found.
      id = R.id.critter_total_bg_iv;
      ImageView critterTotalBgIv = ViewBindings.findChildViewById(rootView, id);
      if (critterTotalBgIv == null) {
        break missingId;
      }

      id = R.id.critter_total_count_tv;
      TextView critterTotalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (critterTotalCountTv == null) {
        break missingId;
      }

      id = R.id.critter_total_dot_layout;
      RelativeLayout critterTotalDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (critterTotalDotLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the unchecked cast then needs the root to
      // be a LinearLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new CritterViewBinding((LinearLayout) rootView, critterBirdCountTv,
          critterBirdDotLayout, critterBirdIv, critterButterflyCountTv, critterButterflyDotLayout,
          critterButterflyIv, critterFoxCountTv, critterFoxDotLayout, critterFoxIv,
          critterFrogCountTv, critterFrogDotLayout, critterFrogIv, critterRabbitCountTv,
          critterRabbitDotLayout, critterRabbitIv, critterTotalBgIv, critterTotalCountTv,
          critterTotalDotLayout);
    }
    // getResourceName yields the package-qualified type and entry name of the id, so the error
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers receive for a layout that lacks a required view; a
    // partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
