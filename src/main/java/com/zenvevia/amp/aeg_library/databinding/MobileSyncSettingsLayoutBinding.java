/*
 * Holds typed references to the views of the mobile_sync_settings_layout resource, whose root must
 * be a ScrollView, so callers can reach each row's text, switch, spinner, icon and divider views
 * without their own findViewById calls. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up every required id below that root and either returns a fully
 * populated binding or throws before any instance exists. Because the constructor is private and
 * is reached only from bind after every lookup has succeeded, each public field of a returned
 * binding refers to a real view. The binding keeps no state beyond these final references and
 * never changes the views it holds.
 */
package com.zenvevia.amp.aeg_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.aeg_library.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Each bind call creates
 * a new object, so binding the same tree twice yields two bindings that point at the same views.
 */
public final class MobileSyncSettingsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, it is final and set once in the constructor from a lookup that
   * bind has already checked against null, so callers can use it without null checks for the life
   * of the binding.
   */
  @NonNull
  public final Button brandingBar;

  @NonNull
  public final RelativeLayout brandingBarRl;

  /**
   * bind refers to R.id.llDiagnosticContainer by name, as it does for every field, so renaming
   * that id in the layout stops this class compiling until the reference in bind is updated to
   * match.
   */
  @NonNull
  public final LinearLayout llDiagnosticContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout mobilesyncAppUpdateSettingsLayout;

  /**
   * The binding sets no adapter or selection on this Spinner, so it shows only what the layout
   * declares or what a caller installs after binding.
   */
  @NonNull
  public final Spinner mobilesyncAppUpdateSettingsSpinner;

  /**
   * Dividers are typed as plain View, so only View methods such as setVisibility are available on
   * them without a cast, and any view class declared under that id satisfies the lookup.
   */
  @NonNull
  public final View mobilesyncAppUpdateSettingsSpinnerDivider;

  @NonNull
  public final TextView mobilesyncAppUpdateSettingsText;

  /**
   * mobilesyncCheckUpdates, its ImageView, its FrameLayout and its divider are four separate
   * fields, so changing how that row looks or reacts may mean touching several of them.
   */
  @NonNull
  public final TextView mobilesyncCheckUpdates;

  @NonNull
  public final View mobilesyncCheckUpdatesDivider;

  @NonNull
  public final ImageView mobilesyncCheckUpdatesIv;

  @NonNull
  public final FrameLayout mobilesyncCheckUpdatesLayout;

  @NonNull
  public final View mobilesyncDeviceIdDivider;

  @NonNull
  public final RelativeLayout mobilesyncDeviceIdLayout;

  /**
   * The device id, device token and mobilesyncPinpoint groups each pair a ...Text and a ...Value
   * TextView with a RelativeLayout and a divider View sharing the same prefix; the binding only
   * stores them, so any text in the Value views comes from callers.
   */
  @NonNull
  public final TextView mobilesyncDeviceIdText;

  @NonNull
  public final TextView mobilesyncDeviceIdValue;

  @NonNull
  public final View mobilesyncDeviceTokenDivider;

  @NonNull
  public final RelativeLayout mobilesyncDeviceTokenLayout;

  @NonNull
  public final TextView mobilesyncDeviceTokenText;

  @NonNull
  public final TextView mobilesyncDeviceTokenValue;

  /**
   * mobilesyncEnableDiagnostics and mobilesyncEnableDiagnosticsAr run in parallel, each with its
   * own Switch, FrameLayout and divider field.
   */
  @NonNull
  public final TextView mobilesyncEnableDiagnostics;

  @NonNull
  public final TextView mobilesyncEnableDiagnosticsAr;

  @NonNull
  public final View mobilesyncEnableDiagnosticsArDivider;

  @NonNull
  public final FrameLayout mobilesyncEnableDiagnosticsArLayout;

  @NonNull
  public final Switch mobilesyncEnableDiagnosticsArSwitch;

  @NonNull
  public final View mobilesyncEnableDiagnosticsDivider;

  @NonNull
  public final FrameLayout mobilesyncEnableDiagnosticsLayout;

  /**
   * One of two Switch fields, alongside mobilesyncEnableDiagnosticsArSwitch; they are distinct
   * views, and the binding links no state between them, so any coupling is left to the caller.
   */
  @NonNull
  public final Switch mobilesyncEnableDiagnosticsSwitch;

  /**
   * Stored with its own divider and FrameLayout; the binding writes no text into it.
   */
  @NonNull
  public final TextView mobilesyncLastsync;

  @NonNull
  public final View mobilesyncLastsyncDivider;

  @NonNull
  public final FrameLayout mobilesyncLastsyncLayout;

  @NonNull
  public final View mobilesyncPinpointDivider;

  @NonNull
  public final View mobilesyncPinpointEndpointArnDivider;

  @NonNull
  public final RelativeLayout mobilesyncPinpointEndpointArnLayout;

  @NonNull
  public final TextView mobilesyncPinpointEndpointArnText;

  @NonNull
  public final TextView mobilesyncPinpointEndpointArnValue;

  @NonNull
  public final View mobilesyncPinpointEndpointIdDivider;

  @NonNull
  public final RelativeLayout mobilesyncPinpointEndpointIdLayout;

  @NonNull
  public final TextView mobilesyncPinpointEndpointIdText;

  @NonNull
  public final TextView mobilesyncPinpointEndpointIdValue;

  @NonNull
  public final RelativeLayout mobilesyncPinpointLayout;

  @NonNull
  public final View mobilesyncPinpointStatusDivider;

  @NonNull
  public final RelativeLayout mobilesyncPinpointStatusLayout;

  @NonNull
  public final TextView mobilesyncPinpointStatusText;

  @NonNull
  public final TextView mobilesyncPinpointStatusValue;

  @NonNull
  public final TextView mobilesyncPinpointText;

  @NonNull
  public final TextView mobilesyncPinpointValue;

  /**
   * Paired with mobilesyncResetAppDataIv and mobilesyncResetAppDataLayout, the same TextView,
   * ImageView and FrameLayout pattern as the check-updates fields.
   */
  @NonNull
  public final TextView mobilesyncResetAppData;

  @NonNull
  public final ImageView mobilesyncResetAppDataIv;

  @NonNull
  public final FrameLayout mobilesyncResetAppDataLayout;

  /**
   * A LinearLayout separate from the root; the ScrollView root itself is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout mobilesyncSettingsParentView;

  /**
   * tvHiddenTopics and tvSubscribedTopics are the last two lookups in bind, so a layout missing
   * both reports only tvHiddenTopics.
   */
  @NonNull
  public final TextView tvHiddenTopics;

  @NonNull
  public final TextView tvSubscribedTopics;

  /**
   * Private, so bind is the only way to construct one, and it stores each argument without checks
   * because bind has already rejected null for every view. Parameter order matches the field order
   * and the argument list in bind. Since many neighbouring parameters share a type (TextView,
   * View, RelativeLayout), swapping two of them in either place still compiles but wires fields to
   * the wrong views.
   */
  private MobileSyncSettingsLayoutBinding(@NonNull ScrollView rootView, @NonNull Button brandingBar,
      @NonNull RelativeLayout brandingBarRl, @NonNull LinearLayout llDiagnosticContainer,
      @NonNull ImageView logo, @NonNull FrameLayout mobilesyncAppUpdateSettingsLayout,
      @NonNull Spinner mobilesyncAppUpdateSettingsSpinner,
      @NonNull View mobilesyncAppUpdateSettingsSpinnerDivider,
      @NonNull TextView mobilesyncAppUpdateSettingsText, @NonNull TextView mobilesyncCheckUpdates,
      @NonNull View mobilesyncCheckUpdatesDivider, @NonNull ImageView mobilesyncCheckUpdatesIv,
      @NonNull FrameLayout mobilesyncCheckUpdatesLayout, @NonNull View mobilesyncDeviceIdDivider,
      @NonNull RelativeLayout mobilesyncDeviceIdLayout, @NonNull TextView mobilesyncDeviceIdText,
      @NonNull TextView mobilesyncDeviceIdValue, @NonNull View mobilesyncDeviceTokenDivider,
      @NonNull RelativeLayout mobilesyncDeviceTokenLayout,
      @NonNull TextView mobilesyncDeviceTokenText, @NonNull TextView mobilesyncDeviceTokenValue,
      @NonNull TextView mobilesyncEnableDiagnostics, @NonNull TextView mobilesyncEnableDiagnosticsAr,
      @NonNull View mobilesyncEnableDiagnosticsArDivider,
      @NonNull FrameLayout mobilesyncEnableDiagnosticsArLayout,
      @NonNull Switch mobilesyncEnableDiagnosticsArSwitch,
      @NonNull View mobilesyncEnableDiagnosticsDivider,
      @NonNull FrameLayout mobilesyncEnableDiagnosticsLayout,
      @NonNull Switch mobilesyncEnableDiagnosticsSwitch, @NonNull TextView mobilesyncLastsync,
      @NonNull View mobilesyncLastsyncDivider, @NonNull FrameLayout mobilesyncLastsyncLayout,
      @NonNull View mobilesyncPinpointDivider,
      @NonNull View mobilesyncPinpointEndpointArnDivider,
      @NonNull RelativeLayout mobilesyncPinpointEndpointArnLayout,
      @NonNull TextView mobilesyncPinpointEndpointArnText,
      @NonNull TextView mobilesyncPinpointEndpointArnValue,
      @NonNull View mobilesyncPinpointEndpointIdDivider,
      @NonNull RelativeLayout mobilesyncPinpointEndpointIdLayout,
      @NonNull TextView mobilesyncPinpointEndpointIdText,
      @NonNull TextView mobilesyncPinpointEndpointIdValue,
      @NonNull RelativeLayout mobilesyncPinpointLayout, @NonNull View mobilesyncPinpointStatusDivider,
      @NonNull RelativeLayout mobilesyncPinpointStatusLayout,
      @NonNull TextView mobilesyncPinpointStatusText,
      @NonNull TextView mobilesyncPinpointStatusValue, @NonNull TextView mobilesyncPinpointText,
      @NonNull TextView mobilesyncPinpointValue, @NonNull TextView mobilesyncResetAppData,
      @NonNull ImageView mobilesyncResetAppDataIv,
      @NonNull FrameLayout mobilesyncResetAppDataLayout,
      @NonNull LinearLayout mobilesyncSettingsParentView, @NonNull TextView tvHiddenTopics,
      @NonNull TextView tvSubscribedTopics) {
    // The ScrollView that bind cast from its argument; getRoot returns this exact reference.
    this.rootView = rootView;
    this.brandingBar = brandingBar;
    this.brandingBarRl = brandingBarRl;
    this.llDiagnosticContainer = llDiagnosticContainer;
    this.logo = logo;
    this.mobilesyncAppUpdateSettingsLayout = mobilesyncAppUpdateSettingsLayout;
    this.mobilesyncAppUpdateSettingsSpinner = mobilesyncAppUpdateSettingsSpinner;
    this.mobilesyncAppUpdateSettingsSpinnerDivider = mobilesyncAppUpdateSettingsSpinnerDivider;
    this.mobilesyncAppUpdateSettingsText = mobilesyncAppUpdateSettingsText;
    this.mobilesyncCheckUpdates = mobilesyncCheckUpdates;
    this.mobilesyncCheckUpdatesDivider = mobilesyncCheckUpdatesDivider;
    this.mobilesyncCheckUpdatesIv = mobilesyncCheckUpdatesIv;
    this.mobilesyncCheckUpdatesLayout = mobilesyncCheckUpdatesLayout;
    this.mobilesyncDeviceIdDivider = mobilesyncDeviceIdDivider;
    this.mobilesyncDeviceIdLayout = mobilesyncDeviceIdLayout;
    this.mobilesyncDeviceIdText = mobilesyncDeviceIdText;
    this.mobilesyncDeviceIdValue = mobilesyncDeviceIdValue;
    this.mobilesyncDeviceTokenDivider = mobilesyncDeviceTokenDivider;
    this.mobilesyncDeviceTokenLayout = mobilesyncDeviceTokenLayout;
    this.mobilesyncDeviceTokenText = mobilesyncDeviceTokenText;
    this.mobilesyncDeviceTokenValue = mobilesyncDeviceTokenValue;
    this.mobilesyncEnableDiagnostics = mobilesyncEnableDiagnostics;
    this.mobilesyncEnableDiagnosticsAr = mobilesyncEnableDiagnosticsAr;
    this.mobilesyncEnableDiagnosticsArDivider = mobilesyncEnableDiagnosticsArDivider;
    this.mobilesyncEnableDiagnosticsArLayout = mobilesyncEnableDiagnosticsArLayout;
    this.mobilesyncEnableDiagnosticsArSwitch = mobilesyncEnableDiagnosticsArSwitch;
    this.mobilesyncEnableDiagnosticsDivider = mobilesyncEnableDiagnosticsDivider;
    this.mobilesyncEnableDiagnosticsLayout = mobilesyncEnableDiagnosticsLayout;
    this.mobilesyncEnableDiagnosticsSwitch = mobilesyncEnableDiagnosticsSwitch;
    this.mobilesyncLastsync = mobilesyncLastsync;
    this.mobilesyncLastsyncDivider = mobilesyncLastsyncDivider;
    this.mobilesyncLastsyncLayout = mobilesyncLastsyncLayout;
    this.mobilesyncPinpointDivider = mobilesyncPinpointDivider;
    this.mobilesyncPinpointEndpointArnDivider = mobilesyncPinpointEndpointArnDivider;
    this.mobilesyncPinpointEndpointArnLayout = mobilesyncPinpointEndpointArnLayout;
    this.mobilesyncPinpointEndpointArnText = mobilesyncPinpointEndpointArnText;
    this.mobilesyncPinpointEndpointArnValue = mobilesyncPinpointEndpointArnValue;
    this.mobilesyncPinpointEndpointIdDivider = mobilesyncPinpointEndpointIdDivider;
    this.mobilesyncPinpointEndpointIdLayout = mobilesyncPinpointEndpointIdLayout;
    this.mobilesyncPinpointEndpointIdText = mobilesyncPinpointEndpointIdText;
    this.mobilesyncPinpointEndpointIdValue = mobilesyncPinpointEndpointIdValue;
    this.mobilesyncPinpointLayout = mobilesyncPinpointLayout;
    this.mobilesyncPinpointStatusDivider = mobilesyncPinpointStatusDivider;
    this.mobilesyncPinpointStatusLayout = mobilesyncPinpointStatusLayout;
    this.mobilesyncPinpointStatusText = mobilesyncPinpointStatusText;
    this.mobilesyncPinpointStatusValue = mobilesyncPinpointStatusValue;
    this.mobilesyncPinpointText = mobilesyncPinpointText;
    this.mobilesyncPinpointValue = mobilesyncPinpointValue;
    this.mobilesyncResetAppData = mobilesyncResetAppData;
    this.mobilesyncResetAppDataIv = mobilesyncResetAppDataIv;
    this.mobilesyncResetAppDataLayout = mobilesyncResetAppDataLayout;
    this.mobilesyncSettingsParentView = mobilesyncSettingsParentView;
    this.tvHiddenTopics = tvHiddenTopics;
    this.tvSubscribedTopics = tvSubscribedTopics;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use methods
   * such as fullScroll or smoothScrollTo without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes in the XML are not
   * turned into LayoutParams for any container. The caller must add the returned root somewhere
   * itself, for example by passing binding.getRoot() to setContentView.
   */
  @NonNull
  public static MobileSyncSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater only to build the root's LayoutParams;
   * attaching is done here instead. With attachToParent true the parent must be non-null, because
   * addView is called on it directly; with false the parent may be null.
   */
  @NonNull
  public static MobileSyncSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. If it were
    // true, inflate would return the parent, and bind would then search below the parent and cast
    // the parent to ScrollView.
    View root = inflater.inflate(R.layout.mobile_sync_settings_layout, parent, false);
    if (attachToParent) {
      // addView with no LayoutParams argument keeps those the inflater already set from parent.
      // This runs before bind, so if a required view is missing the exception is thrown after the
      // root is already in the parent.
      parent.addView(root);
    }
    // Goes through the same bind path used for existing trees, so inflated and pre-existing
    // layouts pass one set of checks.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be the layout's ScrollView root, because each id
   * is searched for below it. A missing view is reported as a NullPointerException; null is never
   * returned.
   */
  @NonNull
  public static MobileSyncSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Every failed lookup breaks to the single throw after this block, and the return inside the
    // block is the only way out without an exception.
    missingId: {
      id = R.id.branding_bar;
      // findChildViewById is generic over its return type, so the view is cast to Button only at
      // this assignment. If the layout puts a different class under branding_bar, this line throws
      // ClassCastException rather than the missing-view error below; each later lookup behaves the
      // same way for its declared type.
      Button brandingBar = ViewBindings.findChildViewById(rootView, id);
      if (brandingBar == null) {
        // id still holds R.id.branding_bar at this point, so the message after the block names
        // this view. The same holds for every later break, because id is reassigned just before
        // each lookup.
        break missingId;
      }

      id = R.id.branding_bar_rl;
      RelativeLayout brandingBarRl = ViewBindings.findChildViewById(rootView, id);
      if (brandingBarRl == null) {
        break missingId;
      }

      id = R.id.llDiagnosticContainer;
      LinearLayout llDiagnosticContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnosticContainer == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, so when several ids are absent only the
      // first in this sequence is reported. For example, if both logo and tvSubscribedTopics are
      // missing, the error names logo, and the second gap shows only after logo is restored.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mobilesync_app_update_settings_layout;
      FrameLayout mobilesyncAppUpdateSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncAppUpdateSettingsLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_app_update_settings_spinner;
      Spinner mobilesyncAppUpdateSettingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncAppUpdateSettingsSpinner == null) {
        break missingId;
      }

      id = R.id.mobilesync_app_update_settings_spinner_divider;
      View mobilesyncAppUpdateSettingsSpinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncAppUpdateSettingsSpinnerDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_app_update_settings_text;
      TextView mobilesyncAppUpdateSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncAppUpdateSettingsText == null) {
        break missingId;
      }

      id = R.id.mobilesync_check_updates;
      TextView mobilesyncCheckUpdates = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncCheckUpdates == null) {
        break missingId;
      }

      id = R.id.mobilesync_check_updates_divider;
      View mobilesyncCheckUpdatesDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncCheckUpdatesDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_check_updates_iv;
      ImageView mobilesyncCheckUpdatesIv = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncCheckUpdatesIv == null) {
        break missingId;
      }

      id = R.id.mobilesync_check_updates_layout;
      FrameLayout mobilesyncCheckUpdatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncCheckUpdatesLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_id_divider;
      View mobilesyncDeviceIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceIdDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_id_layout;
      RelativeLayout mobilesyncDeviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceIdLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_id_text;
      TextView mobilesyncDeviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceIdText == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_id_value;
      TextView mobilesyncDeviceIdValue = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_token_divider;
      View mobilesyncDeviceTokenDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceTokenDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_token_layout;
      RelativeLayout mobilesyncDeviceTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceTokenLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_token_text;
      TextView mobilesyncDeviceTokenText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceTokenText == null) {
        break missingId;
      }

      id = R.id.mobilesync_device_token_value;
      TextView mobilesyncDeviceTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncDeviceTokenValue == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics;
      TextView mobilesyncEnableDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnostics == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_ar;
      TextView mobilesyncEnableDiagnosticsAr = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsAr == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_ar_divider;
      View mobilesyncEnableDiagnosticsArDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsArDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_ar_layout;
      FrameLayout mobilesyncEnableDiagnosticsArLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsArLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_ar_switch;
      // Each lookup searches from rootView, not from the row containers, so moving a view into a
      // different container in the XML needs no change here as long as it stays below rootView.
      Switch mobilesyncEnableDiagnosticsArSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsArSwitch == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_divider;
      View mobilesyncEnableDiagnosticsDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_layout;
      FrameLayout mobilesyncEnableDiagnosticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_enable_diagnostics_switch;
      Switch mobilesyncEnableDiagnosticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncEnableDiagnosticsSwitch == null) {
        break missingId;
      }

      id = R.id.mobilesync_lastsync;
      TextView mobilesyncLastsync = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncLastsync == null) {
        break missingId;
      }

      id = R.id.mobilesync_lastsync_divider;
      View mobilesyncLastsyncDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncLastsyncDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_lastsync_layout;
      FrameLayout mobilesyncLastsyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncLastsyncLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_divider;
      View mobilesyncPinpointDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_arn_divider;
      View mobilesyncPinpointEndpointArnDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointArnDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_arn_layout;
      RelativeLayout mobilesyncPinpointEndpointArnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointArnLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_arn_text;
      TextView mobilesyncPinpointEndpointArnText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointArnText == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_arn_value;
      TextView mobilesyncPinpointEndpointArnValue = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointArnValue == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_id_divider;
      View mobilesyncPinpointEndpointIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointIdDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_id_layout;
      RelativeLayout mobilesyncPinpointEndpointIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointIdLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_id_text;
      TextView mobilesyncPinpointEndpointIdText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointIdText == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_endpoint_id_value;
      TextView mobilesyncPinpointEndpointIdValue = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointIdValue == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_layout;
      RelativeLayout mobilesyncPinpointLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_status_divider;
      View mobilesyncPinpointStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointStatusDivider == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_status_layout;
      RelativeLayout mobilesyncPinpointStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointStatusLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_status_text;
      TextView mobilesyncPinpointStatusText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointStatusText == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_status_value;
      TextView mobilesyncPinpointStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointStatusValue == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_text;
      TextView mobilesyncPinpointText = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointText == null) {
        break missingId;
      }

      id = R.id.mobilesync_pinpoint_value;
      TextView mobilesyncPinpointValue = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointValue == null) {
        break missingId;
      }

      id = R.id.mobilesync_reset_app_data;
      TextView mobilesyncResetAppData = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncResetAppData == null) {
        break missingId;
      }

      id = R.id.mobilesync_reset_app_data_iv;
      ImageView mobilesyncResetAppDataIv = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncResetAppDataIv == null) {
        break missingId;
      }

      id = R.id.mobilesync_reset_app_data_layout;
      FrameLayout mobilesyncResetAppDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncResetAppDataLayout == null) {
        break missingId;
      }

      id = R.id.mobilesync_settings_parent_view;
      LinearLayout mobilesyncSettingsParentView = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncSettingsParentView == null) {
        break missingId;
      }

      id = R.id.tvHiddenTopics;
      TextView tvHiddenTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenTopics == null) {
        break missingId;
      }

      // Last check; once it passes, every local above is non-null, and control falls through to
      // the return.
      id = R.id.tvSubscribedTopics;
      TextView tvSubscribedTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedTopics == null) {
        break missingId;
      }

      // The only cast of rootView happens here, after all lookups, so a root of the wrong type
      // passes every lookup that finds its view and then fails with ClassCastException instead of
      // the missing-view message.
      return new MobileSyncSettingsLayoutBinding((ScrollView) rootView, brandingBar, brandingBarRl,
          llDiagnosticContainer, logo, mobilesyncAppUpdateSettingsLayout,
          mobilesyncAppUpdateSettingsSpinner, mobilesyncAppUpdateSettingsSpinnerDivider,
          mobilesyncAppUpdateSettingsText, mobilesyncCheckUpdates, mobilesyncCheckUpdatesDivider,
          mobilesyncCheckUpdatesIv, mobilesyncCheckUpdatesLayout, mobilesyncDeviceIdDivider,
          mobilesyncDeviceIdLayout, mobilesyncDeviceIdText, mobilesyncDeviceIdValue,
          mobilesyncDeviceTokenDivider, mobilesyncDeviceTokenLayout, mobilesyncDeviceTokenText,
          mobilesyncDeviceTokenValue, mobilesyncEnableDiagnostics, mobilesyncEnableDiagnosticsAr,
          mobilesyncEnableDiagnosticsArDivider, mobilesyncEnableDiagnosticsArLayout,
          mobilesyncEnableDiagnosticsArSwitch, mobilesyncEnableDiagnosticsDivider,
          mobilesyncEnableDiagnosticsLayout, mobilesyncEnableDiagnosticsSwitch, mobilesyncLastsync,
          mobilesyncLastsyncDivider, mobilesyncLastsyncLayout, mobilesyncPinpointDivider,
          mobilesyncPinpointEndpointArnDivider, mobilesyncPinpointEndpointArnLayout,
          mobilesyncPinpointEndpointArnText, mobilesyncPinpointEndpointArnValue,
          mobilesyncPinpointEndpointIdDivider, mobilesyncPinpointEndpointIdLayout,
          mobilesyncPinpointEndpointIdText, mobilesyncPinpointEndpointIdValue,
          mobilesyncPinpointLayout, mobilesyncPinpointStatusDivider, mobilesyncPinpointStatusLayout,
          mobilesyncPinpointStatusText, mobilesyncPinpointStatusValue, mobilesyncPinpointText,
          mobilesyncPinpointValue, mobilesyncResetAppData, mobilesyncResetAppDataIv,
          mobilesyncResetAppDataLayout, mobilesyncSettingsParentView, tvHiddenTopics,
          tvSubscribedTopics);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing logo yields a name ending in id/logo, which is easier
    // to match to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example the prefix then a name
    // ending in id/logo. Because the method throws instead of returning, callers never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
