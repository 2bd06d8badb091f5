/*
 * Creates or wraps the forecast_item layout and holds typed references to its day-of-week text,
 * high/low temperature text and icon. Callers either inflate, which builds the views and hands the
 * root to bind, or call bind on a view that already exists. bind looks up each child by id and
 * throws on the first one that is absent, so every public field is non-null once an instance
 * exists.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

/**
 * A view-binding class for layout file R.layout.forecast_item (one day of the weather forecast).
 */
public final class ForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final TextView highLowTemps;

  @NonNull
  public final ImageView icon;

  private ForecastItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayOfWeek, @NonNull TextView highLowTemps, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.dayOfWeek = dayOfWeek;
    this.highLowTemps = highLowTemps;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the layout's root layout parameters for that parent, while false
    // keeps inflate returning the layout root rather than the parent, which is what bind needs;
    // attaching happens on the next line instead, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view not found; a layout
    // without highLowTemps ends with id = R.id.highLowTemps, and the exception carries that
    // resource name.
    int id;
    missingId: {
      id = R.id.dayOfWeek;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.highLowTemps;
      TextView highLowTemps = ViewBindings.findChildViewById(rootView, id);
      if (highLowTemps == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ForecastItemBinding((LinearLayout) rootView, dayOfWeek, highLowTemps, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
