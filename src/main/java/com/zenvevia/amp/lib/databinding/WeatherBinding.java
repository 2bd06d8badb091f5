/*
 * Binds the weather layout to typed fields: current temperature, condition text, location, icon,
 * attribution, four dividers, a horizontal line, the forecast row, and five included day
 * forecasts, each wrapped in its own ForecastItemBinding. Either inflate overload inflates
 * R.layout.weather and passes the root to bind. bind looks up every required view in a fixed order
 * and binds each included forecast as soon as it is found. It then either builds the instance or
 * throws for the first view it cannot find.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class WeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTemperature;

  @NonNull
  public final TextView currentWeather;

  /**
   * Each day forecast is a nested binding over an included item layout, so that item's inner views
   * are reached through these nested bindings.
   */
  @NonNull
  public final ForecastItemBinding dayFiveForecast;

  @NonNull
  public final ForecastItemBinding dayFourForecast;

  @NonNull
  public final ForecastItemBinding dayOneForecast;

  @NonNull
  public final ForecastItemBinding dayThreeForecast;

  @NonNull
  public final ForecastItemBinding dayTwoForecast;

  /**
   * Dividers and the horizontal line are typed as plain View, since bind only checks that they
   * exist and never casts them.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout forecastLayout;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView weatherAttribution;

  /**
   * Arguments are positional and several share a type (five ForecastItemBinding, five View), so
   * reordering these parameters or the call in bind still compiles but assigns views to the wrong
   * fields.
   */
  private WeatherBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentTemperature,
      @NonNull TextView currentWeather, @NonNull ForecastItemBinding dayFiveForecast,
      @NonNull ForecastItemBinding dayFourForecast, @NonNull ForecastItemBinding dayOneForecast,
      @NonNull ForecastItemBinding dayThreeForecast, @NonNull ForecastItemBinding dayTwoForecast,
      @NonNull View dividerFour, @NonNull View dividerOne, @NonNull View dividerThree,
      @NonNull View dividerTwo, @NonNull LinearLayout forecastLayout,
      @NonNull View horizontalLine, @NonNull ImageView icon, @NonNull RelativeLayout layout,
      @NonNull TextView locationName, @NonNull TextView weatherAttribution) {
    this.rootView = rootView;
    this.currentTemperature = currentTemperature;
    this.currentWeather = currentWeather;
    this.dayFiveForecast = dayFiveForecast;
    this.dayFourForecast = dayFourForecast;
    this.dayOneForecast = dayOneForecast;
    this.dayThreeForecast = dayThreeForecast;
    this.dayTwoForecast = dayTwoForecast;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.forecastLayout = forecastLayout;
    this.horizontalLine = horizontalLine;
    this.icon = icon;
    this.layout = layout;
    this.locationName = locationName;
    this.weatherAttribution = weatherAttribution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout params; the root is attached on the next
    // lines, which require parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on break it identifies the failing view; for
    // example, if dividerThree is absent, the nine earlier lookups succeed, id holds
    // R.id.dividerThree, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.currentTemperature;
      TextView currentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperature == null) {
        break missingId;
      }

      id = R.id.currentWeather;
      TextView currentWeather = ViewBindings.findChildViewById(rootView, id);
      if (currentWeather == null) {
        break missingId;
      }

      id = R.id.dayFiveForecast;
      View dayFiveForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayFiveForecast == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, before later views are checked; if a
      // later view is then missing, the nested bindings already built are dropped with the throw.
      ForecastItemBinding binding_dayFiveForecast = ForecastItemBinding.bind(dayFiveForecast);

      id = R.id.dayFourForecast;
      View dayFourForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayFourForecast == null) {
        break missingId;
      }
      ForecastItemBinding binding_dayFourForecast = ForecastItemBinding.bind(dayFourForecast);

      id = R.id.dayOneForecast;
      View dayOneForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayOneForecast == null) {
        break missingId;
      }
      ForecastItemBinding binding_dayOneForecast = ForecastItemBinding.bind(dayOneForecast);

      id = R.id.dayThreeForecast;
      View dayThreeForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayThreeForecast == null) {
        break missingId;
      }
      ForecastItemBinding binding_dayThreeForecast = ForecastItemBinding.bind(dayThreeForecast);

      id = R.id.dayTwoForecast;
      View dayTwoForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayTwoForecast == null) {
        break missingId;
      }
      ForecastItemBinding binding_dayTwoForecast = ForecastItemBinding.bind(dayTwoForecast);

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.forecastLayout;
      LinearLayout forecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (forecastLayout == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root itself cast to RelativeLayout, the same object as rootView; a root of
      // another type throws ClassCastException here, before locationName and weatherAttribution
      // are checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.weatherAttribution;
      TextView weatherAttribution = ViewBindings.findChildViewById(rootView, id);
      if (weatherAttribution == null) {
        break missingId;
      }

      return new WeatherBinding((RelativeLayout) rootView, currentTemperature, currentWeather,
          binding_dayFiveForecast, binding_dayFourForecast, binding_dayOneForecast,
          binding_dayThreeForecast, binding_dayTwoForecast, dividerFour, dividerOne, dividerThree,
          dividerTwo, forecastLayout, horizontalLine, icon, layout, locationName,
          weatherAttribution);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; this
    // runs only after a break, and the exception type is NullPointerException even though nothing
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
