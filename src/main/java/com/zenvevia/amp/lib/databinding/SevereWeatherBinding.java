/*
 * Binds the severe weather layout, exposing its alert text, its enable checkbox and its sponsor
 * image button alongside the RelativeLayout root. inflate builds the tree and bind finds the three
 * child ids in order. If one is absent, bind throws a NullPointerException that names the first
 * absent id. The root also serves as the scrollview field.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SevereWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertsCalcMain;

  @NonNull
  public final CheckBox alertsCheckboxEnable;

  @NonNull
  public final RelativeLayout scrollview;

  @NonNull
  public final ImageButton sponsorBar;

  private SevereWeatherBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertsCalcMain,
      @NonNull CheckBox alertsCheckboxEnable, @NonNull RelativeLayout scrollview,
      @NonNull ImageButton sponsorBar) {
    this.rootView = rootView;
    this.alertsCalcMain = alertsCalcMain;
    this.alertsCheckboxEnable = alertsCheckboxEnable;
    this.scrollview = scrollview;
    this.sponsorBar = sponsorBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SevereWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevereWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done explicitly below. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.severe_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevereWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a layout without sponsor_bar leaves id at R.id.sponsor_bar once both earlier
    // lookups have succeeded.
    missingId: {
      id = R.id.alerts_calc_main;
      TextView alertsCalcMain = ViewBindings.findChildViewById(rootView, id);
      if (alertsCalcMain == null) {
        break missingId;
      }

      id = R.id.alerts_checkbox_enable;
      CheckBox alertsCheckboxEnable = ViewBindings.findChildViewById(rootView, id);
      if (alertsCheckboxEnable == null) {
        break missingId;
      }

      // No lookup happens here, because the field is the root itself cast to RelativeLayout. A
      // root of another type throws ClassCastException.
      RelativeLayout scrollview = (RelativeLayout) rootView;

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      return new SevereWeatherBinding((RelativeLayout) rootView, alertsCalcMain,
          alertsCheckboxEnable, scrollview, sponsorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
