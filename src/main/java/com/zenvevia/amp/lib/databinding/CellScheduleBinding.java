/*
 * Gives typed, final references to the seventeen id-bearing views of the cell_schedule layout
 * under its LinearLayout root. Inflating goes through inflate, which ends in bind, and bind may
 * also be applied to a tree inflated elsewhere. bind searches the ids in the alphabetical order of
 * their fields and builds the binding only if every one is found. The first missing id stops the
 * search and is reported by name in a NullPointerException.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class CellScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarm;

  @NonNull
  public final ImageView alarmDivider;

  @NonNull
  public final LinearLayout alarmInsideButton;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView genre;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlayIv;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Unlike the ImageView nextarrow fields of the other cell bindings here, this one is a
   * ToggleButton, so the layout's nextarrow view must be a ToggleButton or a subclass.
   */
  @NonNull
  public final ToggleButton nextarrow;

  @NonNull
  public final ImageView nextarrowImage;

  @NonNull
  public final LinearLayout reminderAlarm;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final TextView sectionHeaderView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private CellScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarm,
      @NonNull ImageView alarmDivider, @NonNull LinearLayout alarmInsideButton,
      @NonNull TextView alarmText, @NonNull TextView date, @NonNull TextView genre,
      @NonNull ImageView image, @NonNull ImageView imagePlayIv, @NonNull TextView location,
      @NonNull TextView name, @NonNull ToggleButton nextarrow, @NonNull ImageView nextarrowImage,
      @NonNull LinearLayout reminderAlarm, @NonNull LinearLayout scheduleLayout,
      @NonNull TextView sectionHeaderView, @NonNull TextView time, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.alarmDivider = alarmDivider;
    this.alarmInsideButton = alarmInsideButton;
    this.alarmText = alarmText;
    this.date = date;
    this.genre = genre;
    this.image = image;
    this.imagePlayIv = imagePlayIv;
    this.location = location;
    this.name = name;
    this.nextarrow = nextarrow;
    this.nextarrowImage = nextarrowImage;
    this.reminderAlarm = reminderAlarm;
    this.scheduleLayout = scheduleLayout;
    this.sectionHeaderView = sectionHeaderView;
    this.time = time;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static CellScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only supplies layout parameters. The root
   * is added by addView only when attachToParent is true, and then parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static CellScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any of the seventeen lookups breaks out of this labeled block, skipping the
    // return with id left at the lookup that failed.
    missingId: {
      id = R.id.alarm;
      ImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.alarm_divider;
      ImageView alarmDivider = ViewBindings.findChildViewById(rootView, id);
      if (alarmDivider == null) {
        break missingId;
      }

      id = R.id.alarm_inside_button;
      LinearLayout alarmInsideButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmInsideButton == null) {
        break missingId;
      }

      id = R.id.alarm_text;
      TextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.genre;
      TextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_play_iv;
      ImageView imagePlayIv = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayIv == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextarrow;
      // Assigned to ToggleButton, so a nextarrow view of another class throws ClassCastException
      // here rather than taking the missing-id path.
      ToggleButton nextarrow = ViewBindings.findChildViewById(rootView, id);
      if (nextarrow == null) {
        break missingId;
      }

      id = R.id.nextarrow_image;
      ImageView nextarrowImage = ViewBindings.findChildViewById(rootView, id);
      if (nextarrowImage == null) {
        break missingId;
      }

      id = R.id.reminder_alarm;
      LinearLayout reminderAlarm = ViewBindings.findChildViewById(rootView, id);
      if (reminderAlarm == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      // This id is referenced in camelCase, unlike the snake_case ids around it, so renaming it in
      // the layout leaves R.id.sectionHeaderView undefined and this line no longer compiles.
      id = R.id.sectionHeaderView;
      TextView sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new CellScheduleBinding((LinearLayout) rootView, alarm, alarmDivider,
          alarmInsideButton, alarmText, date, genre, image, imagePlayIv, location, name, nextarrow,
          nextarrowImage, reminderAlarm, scheduleLayout, sectionHeaderView, time, tvEmpty);
    }
    // For example, if every view up to name exists but nextarrow is absent, id holds
    // R.id.nextarrow and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
