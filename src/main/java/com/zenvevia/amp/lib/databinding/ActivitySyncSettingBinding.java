/*
 * Declares the typed view holder for the activity_sync_setting layout, with final fields for the
 * event spinner, the last-sync text, the restore button, the scroll view and two switches. The
 * constructor is protected, so instances come from the inflate and bind factories. Those factories
 * pass R.layout.activity_sync_setting to ViewDataBinding and cast the result back to this type.
 * The overloads without a component fall back to DataBindingUtil's default component, while the
 * deprecated overloads take it explicitly.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvevia.amp.lib.R;

public abstract class ActivitySyncSettingBinding extends ViewDataBinding {
  @NonNull
  public final Spinner eventSyncSpinner;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final Button restoreContentButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch shareLocationSwitch;

  @NonNull
  public final Switch syncLaunchSwitch;

  protected ActivitySyncSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner eventSyncSpinner, TextView lastSync, Button restoreContentButton,
      ScrollView scrollView, Switch shareLocationSwitch, Switch syncLaunchSwitch) {
    // super must run before the fields are set so the base class registers the root and component
    // first; _localFieldCount sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventSyncSpinner = eventSyncSpinner;
    this.lastSync = lastSync;
    this.restoreContentButton = restoreContentButton;
    this.scrollView = scrollView;
    this.shareLocationSwitch = shareLocationSwitch;
    this.syncLaunchSwitch = syncLaunchSwitch;
  }

  @NonNull
  public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view; with true,
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySyncSettingBinding>inflateInternal(inflater, R.layout.activity_sync_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivitySyncSettingBinding>inflateInternal(inflater, R.layout.activity_sync_setting, null, false, component);
  }

  @NonNull
  public static ActivitySyncSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyncSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds whichever binding is registered for this layout id over view;
    // the cast relies on that registration producing this type.
    return (ActivitySyncSettingBinding)bind(component, view, R.layout.activity_sync_setting);
  }
}
