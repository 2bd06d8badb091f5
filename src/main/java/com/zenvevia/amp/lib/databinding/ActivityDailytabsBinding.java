/*
 * Holds typed references to the views of the activity_dailytabs layout, so callers skip repeated
 * lookups by id. Callers either use inflate, which builds the view tree from that layout and
 * passes its root to bind, or call bind directly on a tree they already hold. bind looks up each
 * required child by id in a fixed order and throws at the first one it cannot find. Otherwise it
 * hands every view to the private constructor, so each instance has all its fields set.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * Each public field and the root are fixed by the constructor and point at views inside one
 * inflated tree.
 */
public final class ActivityDailytabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout progressContainer;

  /**
   * Same object as the root returned by getRoot, because the root view itself carries this id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * Holds the toggle view wrapped in its own binding rather than the raw view.
   */
  @NonNull
  public final ToggleBinding toggle;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityDailytabsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dailytabsNonstaticLv, @NonNull ListView dailytabsStaticLv,
      @NonNull ScrollView dailytabsSv, @NonNull LinearLayout linearListContainer,
      @NonNull LinearLayout listContainer, @NonNull LinearLayout menuHolder,
      @NonNull LinearLayout progressContainer, @NonNull LinearLayout rootLayout,
      @NonNull SearchView searchView, @NonNull ImageButton sponsorBar,
      @NonNull ToggleBinding toggle) {
    this.rootView = rootView;
    this.dailytabsNonstaticLv = dailytabsNonstaticLv;
    this.dailytabsStaticLv = dailytabsStaticLv;
    this.dailytabsSv = dailytabsSv;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuHolder = menuHolder;
    this.progressContainer = progressContainer;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.sponsorBar = sponsorBar;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailytabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailytabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params and the
    // same root reaches bind either way. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_dailytabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailytabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump to one shared error path. id is set before
    // every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.dailytabs_nonstatic_lv;
      // findChildViewById searches below the root but not the root itself, and returns null when
      // nothing matches.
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

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root is this view, so it is taken by cast rather than looked up, since the child
      // search skips the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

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
      // Reached only once the toggle view is known to exist.
      ToggleBinding binding_toggle = ToggleBinding.bind(toggle);

      return new ActivityDailytabsBinding((LinearLayout) rootView, dailytabsNonstaticLv,
          dailytabsStaticLv, dailytabsSv, linearListContainer, listContainer, menuHolder,
          progressContainer, rootLayout, searchView, sponsorBar, binding_toggle);
    }
    // Example: if search_view is absent, every earlier lookup succeeded, id equals
    // R.id.search_view, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
