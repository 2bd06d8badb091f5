/*
 * Binds the search layout's spinners, date buttons, date text views, search field and submit
 * button under a LinearLayout root that is also exposed as mainLayout. The inflate methods create
 * the tree and call bind. bind finds each child by ID and returns the full binding only if every
 * lookup succeeds. Otherwise it throws an exception that names the first missing ID, checked in
 * the order the lookups are written.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final Spinner distanceSpinner;

  @NonNull
  public final ImageButton fromButton;

  @NonNull
  public final TextView fromDate;

  /**
   * The root itself under a second name, cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final Button searchme;

  @NonNull
  public final ImageButton toButton;

  @NonNull
  public final TextView toDate;

  /**
   * Private, so callers obtain instances only through bind or inflate, which supply every argument
   * after a successful lookup.
   */
  private SearchBinding(@NonNull LinearLayout rootView, @NonNull Spinner categorySpinner,
      @NonNull Spinner distanceSpinner, @NonNull ImageButton fromButton,
      @NonNull TextView fromDate, @NonNull LinearLayout mainLayout,
      @NonNull Spinner regionSpinner, @NonNull EditText searchText, @NonNull Button searchme,
      @NonNull ImageButton toButton, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.categorySpinner = categorySpinner;
    this.distanceSpinner = distanceSpinner;
    this.fromButton = fromButton;
    this.fromDate = fromDate;
    this.mainLayout = mainLayout;
    this.regionSpinner = regionSpinner;
    this.searchText = searchText;
    this.searchme = searchme;
    this.toButton = toButton;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive layout parameters for
    // that parent, while attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.search, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so the break target knows which view was missing;
    // with only to_date absent, all eight earlier lookups pass and to_date is reported.
    missingId: {
      id = R.id.category_spinner;
      // findChildViewById looks only through the root's descendants; a match of the wrong widget
      // type throws ClassCastException at this assignment.
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.distance_spinner;
      Spinner distanceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distanceSpinner == null) {
        break missingId;
      }

      id = R.id.from_button;
      ImageButton fromButton = ViewBindings.findChildViewById(rootView, id);
      if (fromButton == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id untouched; a root that is not a LinearLayout
      // throws ClassCastException instead of a missing-ID error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.region_spinner;
      Spinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchme;
      Button searchme = ViewBindings.findChildViewById(rootView, id);
      if (searchme == null) {
        break missingId;
      }

      id = R.id.to_button;
      ImageButton toButton = ViewBindings.findChildViewById(rootView, id);
      if (toButton == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // rootView is cast once more for the private root field, so rootView and mainLayout refer to
      // the same object.
      return new SearchBinding((LinearLayout) rootView, categorySpinner, distanceSpinner, fromButton,
          fromDate, mainLayout, regionSpinner, searchText, searchme, toButton, toDate);
    }
    // The ID left in id is turned into its package:type/entry resource name and put in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
