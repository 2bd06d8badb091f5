/*
 * Binds the views of the 24-hour time mark layout, a time label and one line view, under a
 * LinearLayout root. The inflate methods create the tree and delegate to bind, which looks up both
 * children by id and throws on the first one missing, so every field of a returned binding is set.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class TimeMark24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeLine;

  private TimeMark24Binding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull View timeLine) {
    this.rootView = rootView;
    this.time = time;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeMark24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeMark24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the add happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.time_mark_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeMark24Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed: if time is missing the message names time
    // and time_line is never checked.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TimeMark24Binding((LinearLayout) rootView, time, timeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
