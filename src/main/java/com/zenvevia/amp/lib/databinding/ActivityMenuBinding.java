/*
 * Gives typed access to the views of the activity_menu layout, whose root is a DrawerLayout.
 * inflate builds that layout and hands its root to bind, or bind is called on a tree the caller
 * already holds. bind takes the root by cast, then finds five required children by id in a fixed
 * order and throws at the first one missing. A returned binding therefore has every field set, and
 * drawerLayout is the root itself.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root from getRoot, because the root view carries this id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Filled from the view whose id is layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llAdcontainer;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * Private, so instances come only from bind once all five lookups succeed.
   */
  private ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout layout, @NonNull LinearLayout llAdcontainer,
      @NonNull LinearLayout llAdview, @NonNull RelativeLayout rlContainer,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layout_2 = layout;
    this.llAdcontainer = llAdcontainer;
    this.llAdview = llAdview;
    this.rlContainer = rlContainer;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only lends layout params; attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, because the child search skips the root itself.
      // This step cannot break out of the block, so id need not be set yet; a root of another type
      // throws ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout;
      // findChildViewById returns null when no child has the id, which triggers the break below.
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

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new ActivityMenuBinding((DrawerLayout) rootView, drawerLayout, layout, llAdcontainer,
          llAdview, rlContainer, sponsorBar);
    }
    // Example: if ll_adview is missing, layout and ll_adcontainer were found, id equals
    // R.id.ll_adview, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
