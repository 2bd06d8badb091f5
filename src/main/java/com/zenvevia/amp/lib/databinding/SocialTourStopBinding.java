/*
 * Binds the social tour stop screen, exposing thirteen views: check-in and take-picture buttons, a
 * description and an events title, an image, a ViewPager, and separate map and picture sections.
 * Each of those two sections has a layout, a progress bar and a title, and the map section also
 * has its own image. bind finds the children in a fixed order and only then casts the root to
 * LinearLayout, so the constructor never receives a null view. A missing child ends the lookup at
 * once and produces a NullPointerException naming that id. The inflate overloads build the tree
 * and share this path.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.R;

public final class SocialTourStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkInButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eventsTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final ProgressBar mapProgress;

  @NonNull
  public final TextView mapTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout pixLayout;

  @NonNull
  public final ProgressBar pixProgress;

  @NonNull
  public final TextView pixTitle;

  @NonNull
  public final Button takePixButton;

  /**
   * The constructor is private, so instances come only from bind after every view has been found,
   * and the final fields are never reassigned.
   */
  private SocialTourStopBinding(@NonNull LinearLayout rootView, @NonNull Button checkInButton,
      @NonNull TextView description, @NonNull TextView eventsTitle, @NonNull ImageView image,
      @NonNull ImageView mapImage, @NonNull LinearLayout mapLayout, @NonNull ProgressBar mapProgress,
      @NonNull TextView mapTitle, @NonNull ViewPager pager, @NonNull LinearLayout pixLayout,
      @NonNull ProgressBar pixProgress, @NonNull TextView pixTitle, @NonNull Button takePixButton) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.description = description;
    this.eventsTitle = eventsTitle;
    this.image = image;
    this.mapImage = mapImage;
    this.mapLayout = mapLayout;
    this.mapProgress = mapProgress;
    this.mapTitle = mapTitle;
    this.pager = pager;
    this.pixLayout = pixLayout;
    this.pixProgress = pixProgress;
    this.pixTitle = pixTitle;
    this.takePixButton = takePixButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialTourStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialTourStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching happens below. A true
    // flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.social_tour_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialTourStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking it up, so a break leaves id at the failing view. For
    // example, if pix_layout is absent, the first nine lookups succeed, id is left at
    // R.id.pix_layout, and the lookups after it are skipped.
    missingId: {
      id = R.id.check_in_button;
      // The lookup result is assigned to a typed local. If a view with this id exists but is of
      // another class, the assignment throws ClassCastException instead of taking the missing-id
      // path. The same holds for every lookup below.
      Button checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.events_title;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_progress;
      ProgressBar mapProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapProgress == null) {
        break missingId;
      }

      id = R.id.map_title;
      TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTitle == null) {
        break missingId;
      }

      // Typed as the androidx ViewPager, so the view with this id must be that class for the
      // assignment to succeed.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pix_layout;
      LinearLayout pixLayout = ViewBindings.findChildViewById(rootView, id);
      if (pixLayout == null) {
        break missingId;
      }

      id = R.id.pix_progress;
      ProgressBar pixProgress = ViewBindings.findChildViewById(rootView, id);
      if (pixProgress == null) {
        break missingId;
      }

      id = R.id.pix_title;
      TextView pixTitle = ViewBindings.findChildViewById(rootView, id);
      if (pixTitle == null) {
        break missingId;
      }

      id = R.id.take_pix_button;
      Button takePixButton = ViewBindings.findChildViewById(rootView, id);
      if (takePixButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all thirteen
      // children were found.
      return new SocialTourStopBinding((LinearLayout) rootView, checkInButton, description,
          eventsTitle, image, mapImage, mapLayout, mapProgress, mapTitle, pager, pixLayout,
          pixProgress, pixTitle, takePixButton);
    }
    // Runs only after a break and converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
