/*
 * Holds direct references to the views of the event_reminder layout, so callers can reach its
 * fourteen named child views without repeated lookups. Instances come only from bind, either
 * called directly on an already inflated tree or through one of the inflate methods, which inflate
 * the layout and pass the result to bind. bind finds each required child by id, stops at the first
 * one that is absent and throws with that id's resource name, and otherwise hands every found view
 * to the private constructor. Every reference is final and is set once.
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

public final class EventReminderBinding implements ViewBinding {
  /**
   * The root of the tree, typed as LinearLayout because bind casts it to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventReminderAddEventTv;

  @NonNull
  public final ImageView eventReminderAddIv;

  @NonNull
  public final RelativeLayout eventReminderBottomLayout;

  @NonNull
  public final TextView eventReminderDateTv;

  @NonNull
  public final ImageView eventReminderInfoIv;

  @NonNull
  public final TextView eventReminderLocationTv;

  @NonNull
  public final RelativeLayout eventReminderMiddleAddEventLayout;

  @NonNull
  public final RelativeLayout eventReminderMiddleShowEventLayout;

  @NonNull
  public final ImageView eventReminderNextEventIv;

  @NonNull
  public final LinearLayout eventReminderNextEventLl;

  @NonNull
  public final TextView eventReminderNextEventTv;

  @NonNull
  public final TextView eventReminderTimeTv;

  @NonNull
  public final TextView eventReminderTitleTv;

  @NonNull
  public final FrameLayout eventReminderTopLayout;

  /**
   * Private, so every instance comes from bind, which passes only views it has found and checked
   * for null.
   */
  private EventReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventReminderAddEventTv, @NonNull ImageView eventReminderAddIv,
      @NonNull RelativeLayout eventReminderBottomLayout, @NonNull TextView eventReminderDateTv,
      @NonNull ImageView eventReminderInfoIv, @NonNull TextView eventReminderLocationTv,
      @NonNull RelativeLayout eventReminderMiddleAddEventLayout,
      @NonNull RelativeLayout eventReminderMiddleShowEventLayout,
      @NonNull ImageView eventReminderNextEventIv, @NonNull LinearLayout eventReminderNextEventLl,
      @NonNull TextView eventReminderNextEventTv, @NonNull TextView eventReminderTimeTv,
      @NonNull TextView eventReminderTitleTv, @NonNull FrameLayout eventReminderTopLayout) {
    this.rootView = rootView;
    this.eventReminderAddEventTv = eventReminderAddEventTv;
    this.eventReminderAddIv = eventReminderAddIv;
    this.eventReminderBottomLayout = eventReminderBottomLayout;
    this.eventReminderDateTv = eventReminderDateTv;
    this.eventReminderInfoIv = eventReminderInfoIv;
    this.eventReminderLocationTv = eventReminderLocationTv;
    this.eventReminderMiddleAddEventLayout = eventReminderMiddleAddEventLayout;
    this.eventReminderMiddleShowEventLayout = eventReminderMiddleShowEventLayout;
    this.eventReminderNextEventIv = eventReminderNextEventIv;
    this.eventReminderNextEventLl = eventReminderNextEventLl;
    this.eventReminderNextEventTv = eventReminderNextEventTv;
    this.eventReminderTimeTv = eventReminderTimeTv;
    this.eventReminderTitleTv = eventReminderTitleTv;
    this.eventReminderTopLayout = eventReminderTopLayout;
  }

  /**
   * Returns the stored root, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the layout's root element are not
   * resolved against any container; use the three-argument form when the view will sit in a known
   * parent.
   */
  @NonNull
  public static EventReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater so the root receives layout parameters made by that parent, but
   * never lets the inflater attach. When attachToParent is true, parent must be non-null because
   * it is dereferenced directly.
   */
  @NonNull
  public static EventReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_reminder, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's own root, rather than at the
      // parent that an attaching inflate call returns.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and builds the binding only if
   * all are present. rootView must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static EventReminderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup leaves the block it still
    // names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block; the block can only end normally by
    // returning the finished binding.
    missingId: {
      id = R.id.event_reminder_add_event_tv;
      TextView eventReminderAddEventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderAddEventTv == null) {
        // Only the first absent view in this order is reported, and later ids are not checked. If
        // both the date and time text views are missing, for example, the message names
        // event_reminder_date_tv.
        break missingId;
      }

      id = R.id.event_reminder_add_iv;
      ImageView eventReminderAddIv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderAddIv == null) {
        break missingId;
      }

      id = R.id.event_reminder_bottom_layout;
      RelativeLayout eventReminderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderBottomLayout == null) {
        break missingId;
      }

      id = R.id.event_reminder_date_tv;
      TextView eventReminderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderDateTv == null) {
        break missingId;
      }

      id = R.id.event_reminder_info_iv;
      ImageView eventReminderInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderInfoIv == null) {
        break missingId;
      }

      id = R.id.event_reminder_location_tv;
      TextView eventReminderLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderLocationTv == null) {
        break missingId;
      }

      id = R.id.event_reminder_middle_add_event_layout;
      RelativeLayout eventReminderMiddleAddEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderMiddleAddEventLayout == null) {
        break missingId;
      }

      id = R.id.event_reminder_middle_show_event_layout;
      RelativeLayout eventReminderMiddleShowEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderMiddleShowEventLayout == null) {
        break missingId;
      }

      id = R.id.event_reminder_next_event_iv;
      ImageView eventReminderNextEventIv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderNextEventIv == null) {
        break missingId;
      }

      id = R.id.event_reminder_next_event_ll;
      LinearLayout eventReminderNextEventLl = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderNextEventLl == null) {
        break missingId;
      }

      id = R.id.event_reminder_next_event_tv;
      TextView eventReminderNextEventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderNextEventTv == null) {
        break missingId;
      }

      id = R.id.event_reminder_time_tv;
      TextView eventReminderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderTimeTv == null) {
        break missingId;
      }

      id = R.id.event_reminder_title_tv;
      TextView eventReminderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderTitleTv == null) {
        break missingId;
      }

      id = R.id.event_reminder_top_layout;
      FrameLayout eventReminderTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderTopLayout == null) {
        break missingId;
      }

      // All fourteen children have been found; the root is cast only at this point, after the
      // lookups.
      return new EventReminderBinding((LinearLayout) rootView, eventReminderAddEventTv,
          eventReminderAddIv, eventReminderBottomLayout, eventReminderDateTv, eventReminderInfoIv,
          eventReminderLocationTv, eventReminderMiddleAddEventLayout,
          eventReminderMiddleShowEventLayout, eventReminderNextEventIv, eventReminderNextEventLl,
          eventReminderNextEventTv, eventReminderTimeTv, eventReminderTitleTv,
          eventReminderTopLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a binding that is returned never
    // holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
