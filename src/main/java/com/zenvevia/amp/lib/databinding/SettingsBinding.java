/*
 * Holds typed references to the views of the settings layout, so callers can reach its three
 * text-size radio buttons, its radio group, its sound switch and its two labels without their own
 * lookups. The inflate overloads build the view tree and hand it to bind. bind finds each required
 * child by id and either returns a binding or throws, naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a binding only comes from inflate or
 * bind. The LinearLayout root is returned by getRoot() and is also exposed as settingsLayout.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton largeTextRadio;

  @NonNull
  public final RadioButton mediumTextRadio;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final RadioButton smallTextRadio;

  @NonNull
  public final TextView soundSetting;

  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final RadioGroup textSettingsGroup;

  @NonNull
  public final TextView textSizeSetting;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton largeTextRadio,
      @NonNull RadioButton mediumTextRadio, @NonNull LinearLayout settingsLayout,
      @NonNull RadioButton smallTextRadio, @NonNull TextView soundSetting,
      @NonNull Switch soundSwitch, @NonNull RadioGroup textSettingsGroup,
      @NonNull TextView textSizeSetting) {
    this.rootView = rootView;
    this.largeTextRadio = largeTextRadio;
    this.mediumTextRadio = mediumTextRadio;
    this.settingsLayout = settingsLayout;
    this.smallTextRadio = smallTextRadio;
    this.soundSetting = soundSetting;
    this.soundSwitch = soundSwitch;
    this.textSettingsGroup = textSettingsGroup;
    this.textSizeSetting = textSizeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and adding
    // the root to the parent is done below. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first. A failed check breaks out of this labelled block, and
    // the code after it reads id to name the missing view. For example, if small_text_radio is
    // absent, the two earlier lookups succeed, id is left at R.id.small_text_radio, and the
    // message names that id.
    missingId: {
      id = R.id.large_text_radio;
      RadioButton largeTextRadio = ViewBindings.findChildViewById(rootView, id);
      if (largeTextRadio == null) {
        break missingId;
      }

      id = R.id.medium_text_radio;
      RadioButton mediumTextRadio = ViewBindings.findChildViewById(rootView, id);
      if (mediumTextRadio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the earlier
      // children were found.
      LinearLayout settingsLayout = (LinearLayout) rootView;

      id = R.id.small_text_radio;
      RadioButton smallTextRadio = ViewBindings.findChildViewById(rootView, id);
      if (smallTextRadio == null) {
        break missingId;
      }

      id = R.id.sound_setting;
      TextView soundSetting = ViewBindings.findChildViewById(rootView, id);
      if (soundSetting == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      Switch soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.text_settings_group;
      RadioGroup textSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsGroup == null) {
        break missingId;
      }

      id = R.id.text_size_setting;
      TextView textSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSetting == null) {
        break missingId;
      }

      return new SettingsBinding((LinearLayout) rootView, largeTextRadio, mediumTextRadio,
          settingsLayout, smallTextRadio, soundSetting, soundSwitch, textSettingsGroup,
          textSizeSetting);
    }
    // Reached only through a break. getResourceName gives the failing id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
