/*
 * Gives typed access to the views of the activity_schedule_grid layout, whose root is a
 * LinearLayout. inflate builds that layout and passes its root to bind, or bind is called on a
 * tree the caller already holds. bind finds seven required children by id in a fixed order, takes
 * the root itself by cast partway through, and throws at the first missing child. A returned
 * binding therefore has every field set, and menuLayout is the same object as the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.schedule.grid.HorizontalScheduleView;

public final class ActivityScheduleGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView dailytabsSv;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout menuHolder;

  /**
   * Same object as the root returned by getRoot, because the root view carries this id.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final HorizontalScheduleView schedule;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * Private, so instances come only from bind once each of the seven lookups has returned a view.
   */
  private ActivityScheduleGridBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView dailytabsSv, @NonNull LinearLayout linearListContainer,
      @NonNull LinearLayout listContainer, @NonNull LinearLayout menuHolder,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout progressContainer,
      @NonNull HorizontalScheduleView schedule, @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.dailytabsSv = dailytabsSv;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuHolder = menuHolder;
    this.menuLayout = menuLayout;
    this.progressContainer = progressContainer;
    this.schedule = schedule;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent only supplies layout params and the
    // same root reaches bind either way. When attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_schedule_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so any break leaves in id the view that was missing, for the
    // single error path below.
    missingId: {
      id = R.id.dailytabs_sv;
      // findChildViewById searches below the root but not the root itself, and returns null when
      // no view has the id.
      ScrollView dailytabsSv = ViewBindings.findChildViewById(rootView, id);
      if (dailytabsSv == null) {
        break missingId;
      }

      id = R.id.linear_list_container;
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.menu_holder;
      LinearLayout menuHolder = ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      // Taken by cast because the child search skips the root. This step cannot break out of the
      // block, but a root of another type throws ClassCastException here.
      LinearLayout menuLayout = (LinearLayout) rootView;

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.schedule;
      HorizontalScheduleView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new ActivityScheduleGridBinding((LinearLayout) rootView, dailytabsSv,
          linearListContainer, listContainer, menuHolder, menuLayout, progressContainer, schedule,
          sponsorBar);
    }
    // Example: if schedule is missing, the first five lookups passed, id equals R.id.schedule, and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
