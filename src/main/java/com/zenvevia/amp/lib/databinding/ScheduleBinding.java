/*
 * Holds typed references to every view of the schedule layout, so callers get them without
 * repeated ID lookups. The two inflate methods build the view tree and pass its root to bind. bind
 * finds each required child by ID, wraps the included toggle view in its own ToggleBinding, and
 * either returns a fully populated instance or throws an exception naming the first ID it could
 * not find. All references are set once in the private constructor, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class ScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button c3ScheduleSyncButton;

  @NonNull
  public final ListView dailytabsNonstaticLv;

  @NonNull
  public final ListView dailytabsStaticLv;

  @NonNull
  public final ScrollView dailytabsSv;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout menuHolder;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * Binding of the included toggle layout rather than a plain view, built by ToggleBinding.bind
   * from the view found under the toggle ID.
   */
  @NonNull
  public final ToggleBinding toggle;

  /**
   * Private, so instances come only from bind, which passes in only views it has already found.
   */
  private ScheduleBinding(@NonNull RelativeLayout rootView, @NonNull Button c3ScheduleSyncButton,
      @NonNull ListView dailytabsNonstaticLv, @NonNull ListView dailytabsStaticLv,
      @NonNull ScrollView dailytabsSv, @NonNull LinearLayout linearListContainer,
      @NonNull LinearLayout listContainer, @NonNull LinearLayout menuHolder,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout scheduleLayout,
      @NonNull SearchView searchView, @NonNull ImageButton sponsorBar, @NonNull ToggleBinding toggle) {
    this.rootView = rootView;
    this.c3ScheduleSyncButton = c3ScheduleSyncButton;
    this.dailytabsNonstaticLv = dailytabsNonstaticLv;
    this.dailytabsStaticLv = dailytabsStaticLv;
    this.dailytabsSv = dailytabsSv;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuHolder = menuHolder;
    this.rootLayout = rootLayout;
    this.scheduleLayout = scheduleLayout;
    this.searchView = searchView;
    this.sponsorBar = sponsorBar;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // that parent while the attach step stays in the check below; the returned view is therefore
    // always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.schedule, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that
    // failed. Lookups run in the order written, so if both the sync button and the search view are
    // absent, the error names the sync button's ID.
    missingId: {
      id = R.id.c3_schedule_sync_button;
      // findChildViewById searches only the root's descendants and returns null when none has this
      // ID; a found view of another type fails the generic cast with ClassCastException instead.
      Button c3ScheduleSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (c3ScheduleSyncButton == null) {
        break missingId;
      }

      id = R.id.dailytabs_nonstatic_lv;
      ListView dailytabsNonstaticLv = ViewBindings.findChildViewById(rootView, id);
      if (dailytabsNonstaticLv == null) {
        break missingId;
      }

      id = R.id.dailytabs_static_lv;
      ListView dailytabsStaticLv = ViewBindings.findChildViewById(rootView, id);
      if (dailytabsStaticLv == null) {
        break missingId;
      }

      id = R.id.dailytabs_sv;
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

      // rootLayout is the root itself, so it is cast rather than looked up; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.toggle;
      View toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      // The nested binding is built before the outer one, so an exception thrown inside it also
      // ends this method and no ScheduleBinding is created.
      ToggleBinding binding_toggle = ToggleBinding.bind(toggle);

      // Both rootView and rootLayout end up referring to the same object.
      return new ScheduleBinding((RelativeLayout) rootView, c3ScheduleSyncButton,
          dailytabsNonstaticLv, dailytabsStaticLv, dailytabsSv, linearListContainer, listContainer,
          menuHolder, rootLayout, scheduleLayout, searchView, sponsorBar, binding_toggle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing search
    // view is reported under its id/search_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
