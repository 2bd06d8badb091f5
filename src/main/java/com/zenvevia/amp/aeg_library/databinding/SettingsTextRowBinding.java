/*
 * Gives typed access to the two text views of the settings_text_row layout, either by inflating
 * that layout or by attaching to a view that was already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the deprecated
 * overload that takes an Object. That overload passes R.layout.settings_text_row to
 * ViewDataBinding, which returns the binding registered for that layout.
 * SettingsTextRowBindingImpl supplies the actual views through the protected constructor.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvevia.amp.aeg_library.R;

/**
 * The class is abstract, so callers reach SettingsTextRowBindingImpl only through the static
 * inflate and bind methods.
 */
public abstract class SettingsTextRowBinding extends ViewDataBinding {

  /**
   * Set from the view with id settings_row_name, which SettingsTextRowBindingImpl maps to binding
   * slot 1.
   */
  @NonNull
  public final TextView settingsRowName;

  /**
   * Set from the view with id settings_row_value, which SettingsTextRowBindingImpl maps to binding
   * slot 2.
   */
  @NonNull
  public final TextView settingsRowValue;

  protected SettingsTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingsRowName, TextView settingsRowValue) {
    // _localFieldCount is the number of observed fields; SettingsTextRowBindingImpl passes 0
    // because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsRowName = settingsRowName;
    this.settingsRowValue = settingsRowValue;
  }

  @NonNull
  public static SettingsTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; when false, root only informs
    // layout inflation.
    return ViewDataBinding.<SettingsTextRowBinding>inflateInternal(inflater, R.layout.settings_text_row, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SettingsTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the row is inflated with no parent and is not attached
    // anywhere.
    return ViewDataBinding.<SettingsTextRowBinding>inflateInternal(inflater, R.layout.settings_text_row, null, false, component);
  }

  public static SettingsTextRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static SettingsTextRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding registered for R.layout.settings_text_row being of this
    // type.
    return (SettingsTextRowBinding)bind(component, view, R.layout.settings_text_row);
  }
}
