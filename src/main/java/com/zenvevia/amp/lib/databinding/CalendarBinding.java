/*
 * Exposes the calendar layout's views as typed fields: navigation image buttons, an AmpButton,
 * title and weekday text views, a month GridView and several LinearLayout sections. inflate builds
 * the tree from R.layout.calendar and passes it to bind, which finds twenty views by id in a fixed
 * order and stops at the first that is absent. The root LinearLayout is stored twice, as rootView
 * for getRoot and as calendarLayout, which is taken from the root rather than looked up. Only a
 * complete set of views reaches the private constructor, so every public field is non-null once
 * bind returns.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.button.AmpButton;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmpButton allDatesBtn;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final TextView eventTitleTV;

  @NonNull
  public final LinearLayout llAdviewCal;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderEvent;

  @NonNull
  public final LinearLayout llSched;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final GridView monthGridview;

  @NonNull
  public final TextView monthTitleTV;

  @NonNull
  public final ImageButton nextMonthBtn;

  @NonNull
  public final ImageButton prevMonthBtn;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  /**
   * Many parameters share a type (nine TextViews, four ImageButtons, six LinearLayouts), so the
   * compiler would not catch two swapped arguments in bind's call; keep the order there in step
   * with this list.
   */
  private CalendarBinding(@NonNull LinearLayout rootView, @NonNull AmpButton allDatesBtn,
      @NonNull ImageButton backBtn, @NonNull LinearLayout calendarLayout,
      @NonNull TextView eventTitleTV, @NonNull LinearLayout llAdviewCal,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHeaderEvent,
      @NonNull LinearLayout llSched, @NonNull LinearLayout llWeek, @NonNull GridView monthGridview,
      @NonNull TextView monthTitleTV, @NonNull ImageButton nextMonthBtn,
      @NonNull ImageButton prevMonthBtn, @NonNull ImageButton sponsorBar, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvSat, @NonNull TextView tvSun,
      @NonNull TextView tvThu, @NonNull TextView tvTue, @NonNull TextView tvWed) {
    this.rootView = rootView;
    this.allDatesBtn = allDatesBtn;
    this.backBtn = backBtn;
    this.calendarLayout = calendarLayout;
    this.eventTitleTV = eventTitleTV;
    this.llAdviewCal = llAdviewCal;
    this.llHeader = llHeader;
    this.llHeaderEvent = llHeaderEvent;
    this.llSched = llSched;
    this.llWeek = llWeek;
    this.monthGridview = monthGridview;
    this.monthTitleTV = monthTitleTV;
    this.nextMonthBtn = nextMonthBtn;
    this.prevMonthBtn = prevMonthBtn;
    this.sponsorBar = sponsorBar;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
  }

  /**
   * Returns LinearLayout rather than View, so callers get LinearLayout methods without a cast; it
   * is the same instance as calendarLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; id keeps the first one that is missing.
    int id;
    missingId: {
      id = R.id.allDatesBtn;
      // findChildViewById's result is assigned through an unchecked generic cast, so a view with
      // this id that is not an AmpButton fails here with ClassCastException rather than taking the
      // missing-id path.
      AmpButton allDatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (allDatesBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, because findChildViewById only searches
      // the root's children; this cast also throws ClassCastException, before any later lookup
      // runs, if the root is not a LinearLayout.
      LinearLayout calendarLayout = (LinearLayout) rootView;

      id = R.id.eventTitleTV;
      TextView eventTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTV == null) {
        break missingId;
      }

      // Layout ids are snake_case while the fields are camelCase (ll_adview_cal becomes
      // llAdviewCal); the message thrown at the end shows the snake_case name.
      id = R.id.ll_adview_cal;
      LinearLayout llAdviewCal = ViewBindings.findChildViewById(rootView, id);
      if (llAdviewCal == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_event;
      LinearLayout llHeaderEvent = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderEvent == null) {
        break missingId;
      }

      id = R.id.ll_sched;
      LinearLayout llSched = ViewBindings.findChildViewById(rootView, id);
      if (llSched == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.monthGridview;
      GridView monthGridview = ViewBindings.findChildViewById(rootView, id);
      if (monthGridview == null) {
        break missingId;
      }

      id = R.id.monthTitleTV;
      TextView monthTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleTV == null) {
        break missingId;
      }

      id = R.id.nextMonthBtn;
      ImageButton nextMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthBtn == null) {
        break missingId;
      }

      id = R.id.prevMonthBtn;
      ImageButton prevMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthBtn == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_thu;
      TextView tvThu = ViewBindings.findChildViewById(rootView, id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast to LinearLayout a second
      // time, so rootView and calendarLayout end up as one object.
      return new CalendarBinding((LinearLayout) rootView, allDatesBtn, backBtn, calendarLayout,
          eventTitleTV, llAdviewCal, llHeader, llHeaderEvent, llSched, llWeek, monthGridview,
          monthTitleTV, nextMonthBtn, prevMonthBtn, sponsorBar, tvFri, tvMon, tvSat, tvSun, tvThu,
          tvTue, tvWed);
    }
    // Example: with every view present except tv_mon, lookups stop after tv_fri, id holds
    // R.id.tv_mon, tv_sat through tv_wed are never searched, and the exception message carries the
    // full resource name of tv_mon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
