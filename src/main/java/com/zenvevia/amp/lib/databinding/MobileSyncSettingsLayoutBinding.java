/*
 * Gives callers typed, ready-made references to the views of the mobile_sync_settings_layout
 * resource, so they need no repeated id lookups. A caller either inflates the layout through one
 * of the two inflate overloads or passes an already inflated tree to bind. Both paths end in bind,
 * which resolves every id below the root in a fixed order and hands the results to the private
 * constructor. The constructor only stores references, so every public field in a returned
 * instance is set once and is non-null. If any id is absent, no instance is built and bind throws
 * a NullPointerException that names that id.
 */
package com.zenvevia.amp.lib.databinding;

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

import com.zenvevia.amp.lib.R;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot and receive the
 * ScrollView at the top of this layout. Every field is final and only the private constructor
 * assigns them, so after bind returns a binding cannot be made to point at other views.
 */
public final class MobileSyncSettingsLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast to ScrollView. The
   * cast happens after all child lookups succeed, so a missing id is reported before a wrong root
   * type would be.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view bind found under the matching R.id entry, and its name is
   * that id in camel case. For example, brandingBar comes from R.id.branding_bar and
   * mobilesyncCheckUpdatesIv from R.id.mobilesync_check_updates_iv.
   */
  @NonNull
  public final Button brandingBar;

  @NonNull
  public final RelativeLayout brandingBarRl;

  /**
   * The declared class matters. bind assigns each lookup result to a variable of this type, so a
   * view of an unrelated class under this id fails with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llDiagnosticContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout mobilesyncAppUpdateSettingsLayout;

  @NonNull
  public final Spinner mobilesyncAppUpdateSettingsSpinner;

  /**
   * Divider fields are typed as plain View, so without a cast callers can use only View members on
   * them, such as visibility or layout params.
   */
  @NonNull
  public final View mobilesyncAppUpdateSettingsSpinnerDivider;

  @NonNull
  public final TextView mobilesyncAppUpdateSettingsText;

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
   * Each Text and Value pair, like this one and mobilesyncDeviceIdValue, is two independent
   * TextViews. Nothing in the binding links them, so a caller that updates one must update the
   * other itself.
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

  @NonNull
  public final TextView mobilesyncEnableDiagnostics;

  @NonNull
  public final TextView mobilesyncEnableDiagnosticsAr;

  @NonNull
  public final View mobilesyncEnableDiagnosticsArDivider;

  @NonNull
  public final FrameLayout mobilesyncEnableDiagnosticsArLayout;

  /**
   * This Switch and mobilesyncEnableDiagnosticsSwitch are bound separately. bind checks only that
   * they exist, not their checked state or any listener.
   */
  @NonNull
  public final Switch mobilesyncEnableDiagnosticsArSwitch;

  @NonNull
  public final View mobilesyncEnableDiagnosticsDivider;

  @NonNull
  public final FrameLayout mobilesyncEnableDiagnosticsLayout;

  @NonNull
  public final Switch mobilesyncEnableDiagnosticsSwitch;

  /**
   * bind never sets text on this or any other TextView, so each one shows whatever the layout
   * declares until a caller changes it.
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

  @NonNull
  public final TextView mobilesyncResetAppData;

  @NonNull
  public final ImageView mobilesyncResetAppDataIv;

  @NonNull
  public final FrameLayout mobilesyncResetAppDataLayout;

  /**
   * Despite its name, bind treats this view like every other child. The binding's root stays the
   * ScrollView in rootView, not this LinearLayout.
   */
  @NonNull
  public final LinearLayout mobilesyncSettingsParentView;

  /**
   * This field and tvSubscribedTopics are the last ids bind checks, so either one is reported as
   * missing only when every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView tvHiddenTopics;

  @NonNull
  public final TextView tvSubscribedTopics;

  /**
   * Private, so instances come only from bind, which has already rejected null for each argument.
   * The parameter order must match bind's argument list exactly. With 18 TextView and 11 View
   * parameters, swapping two of the same type would still compile and silently bind the wrong view
   * to a field.
   */
  private MobileSyncSettingsLayoutBinding(@NonNull ScrollView rootView, @NonNull Button brandingBar,
      @NonNull RelativeLayout brandingBarRl, @NonNull LinearLayout llDiagnosticContainer,
      @NonNull ImageView logo, @NonNull FrameLayout mobilesyncAppUpdateSettingsLayout,
      @NonNull Spinner mobilesyncAppUpdateSettingsSpinner,
      @NonNull View mobilesyncAppUpdateSettingsSpinnerDivider,
      @NonNull TextView mobilesyncAppUpdateSettingsText, @NonNull TextView mobilesyncCheckUpdates,
      @NonNull View mobilesyncCheckUpdatesDivider, @NonNull ImageView mobilesyncCheckUpdatesIv,
      @NonNull FrameLayout mobilesyncCheckUpdatesLayout,
      @NonNull View mobilesyncDeviceIdDivider, @NonNull RelativeLayout mobilesyncDeviceIdLayout,
      @NonNull TextView mobilesyncDeviceIdText, @NonNull TextView mobilesyncDeviceIdValue,
      @NonNull View mobilesyncDeviceTokenDivider,
      @NonNull RelativeLayout mobilesyncDeviceTokenLayout,
      @NonNull TextView mobilesyncDeviceTokenText, @NonNull TextView mobilesyncDeviceTokenValue,
      @NonNull TextView mobilesyncEnableDiagnostics,
      @NonNull TextView mobilesyncEnableDiagnosticsAr,
      @NonNull View mobilesyncEnableDiagnosticsArDivider,
      @NonNull FrameLayout mobilesyncEnableDiagnosticsArLayout,
      @NonNull Switch mobilesyncEnableDiagnosticsArSwitch,
      @NonNull View mobilesyncEnableDiagnosticsDivider,
      @NonNull FrameLayout mobilesyncEnableDiagnosticsLayout,
      @NonNull Switch mobilesyncEnableDiagnosticsSwitch, @NonNull TextView mobilesyncLastsync,
      @NonNull View mobilesyncLastsyncDivider, @NonNull FrameLayout mobilesyncLastsyncLayout,
      @NonNull View mobilesyncPinpointDivider,
      @NonNull View mobilesyncPinpointEndpointArnDivider,
      @NonNull View mobilesyncPinpointEndpointIdDivider,
      @NonNull RelativeLayout mobilesyncPinpointEndpointIdLayout,
      @NonNull TextView mobilesyncPinpointEndpointIdText,
      @NonNull TextView mobilesyncPinpointEndpointIdValue,
      @NonNull RelativeLayout mobilesyncPinpointLayout,
      @NonNull View mobilesyncPinpointStatusDivider,
      @NonNull RelativeLayout mobilesyncPinpointStatusLayout,
      @NonNull TextView mobilesyncPinpointStatusText,
      @NonNull TextView mobilesyncPinpointStatusValue, @NonNull TextView mobilesyncPinpointText,
      @NonNull TextView mobilesyncPinpointValue, @NonNull TextView mobilesyncResetAppData,
      @NonNull ImageView mobilesyncResetAppDataIv,
      @NonNull FrameLayout mobilesyncResetAppDataLayout,
      @NonNull LinearLayout mobilesyncSettingsParentView, @NonNull TextView tvHiddenTopics,
      @NonNull TextView tvSubscribedTopics) {
    // Plain assignments with no copying or checks. The @NonNull promise on the fields rests
    // entirely on the null tests in bind.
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
   * Returns the ScrollView that bind received, never the parent passed to inflate. After
   * inflate(inflater, parent, true) this is the inflated layout, which by then is a child of
   * parent.
   */
  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no container to be
   * turned into LayoutParams. Attaching the result is left to the caller.
   */
  @NonNull
  public static MobileSyncSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileSyncSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while still returning the inflated root. Passing true here would make inflate
    // return parent, so bind would search parent and then try to cast it to ScrollView.
    View root = inflater.inflate(R.layout.mobile_sync_settings_layout, parent, false);
    // Attaching by hand keeps root, not parent, as the value handed to bind. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups and the missing-view exception live in bind, so both inflate overloads share
    // its failure behaviour.
    return bind(root);
  }

  /**
   * Accepts any view tree whose descendants carry all the listed ids, whether it was inflated by
   * this class or elsewhere. Lookups run in a fixed order and the block is left at the first null.
   * With several ids absent, only the earliest is reported: if logo and tvHiddenTopics are both
   * missing, the message names logo.
   */
  @NonNull
  public static MobileSyncSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block works as a forward jump. break missingId skips the constructor call and
    // the return and lands on the exception code after the block. The only normal way out of the
    // block is the return at its end.
    missingId: {
      // id is reassigned before every lookup, so at any break it already holds the id that failed.
      // The assignment must stay ahead of its lookup or the message would name the previous view.
      id = R.id.branding_bar;
      // ViewBindings.findChildViewById walks the children of rootView and searches inside each,
      // skipping rootView itself, so an id set on the root element is not found here. If rootView
      // is not a ViewGroup, every lookup returns null, so this first one fails and the message
      // names branding_bar. With a duplicated id, the first match among the children in order
      // wins.
      Button brandingBar = ViewBindings.findChildViewById(rootView, id);
      if (brandingBar == null) {
        break missingId;
      }

      id = R.id.branding_bar_rl;
      RelativeLayout brandingBarRl = ViewBindings.findChildViewById(rootView, id);
      if (brandingBarRl == null) {
        break missingId;
      }

      id = R.id.llDiagnosticContainer;
      // The generic result is cast to LinearLayout at this assignment. A view of another class
      // under R.id.llDiagnosticContainer therefore throws ClassCastException here instead of
      // breaking out with a missing-id message.
      LinearLayout llDiagnosticContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnosticContainer == null) {
        break missingId;
      }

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
      // Only presence is checked. No adapter or selection is set here, so the spinner has whatever
      // entries the layout gives it until a caller supplies them.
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
      // The variable's type is android.widget.Switch, so the layout must declare that widget or a
      // subclass under this id for the assignment to succeed.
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

      id = R.id.mobilesync_pinpoint_endpoint_id_divider;
      View mobilesyncPinpointEndpointIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (mobilesyncPinpointEndpointIdDivider == null) {
        break missingId;
      }

      // Lookups run in ascending order of id name, as this group shows:
      // mobilesync_pinpoint_divider, then the endpoint ids, then mobilesync_pinpoint_layout, then
      // the status ids. The order affects only which id is reported when several are missing.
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

      id = R.id.tvSubscribedTopics;
      TextView tvSubscribedTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedTopics == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The ScrollView cast is not checked until
      // here, so a root of another type passes all lookups and only then fails with
      // ClassCastException. Arguments must line up position by position with the constructor's
      // parameters.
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
          mobilesyncPinpointEndpointArnDivider, mobilesyncPinpointEndpointIdDivider,
          mobilesyncPinpointEndpointIdLayout, mobilesyncPinpointEndpointIdText,
          mobilesyncPinpointEndpointIdValue, mobilesyncPinpointLayout,
          mobilesyncPinpointStatusDivider, mobilesyncPinpointStatusLayout,
          mobilesyncPinpointStatusText, mobilesyncPinpointStatusValue, mobilesyncPinpointText,
          mobilesyncPinpointValue, mobilesyncResetAppData, mobilesyncResetAppDataIv,
          mobilesyncResetAppDataLayout, mobilesyncSettingsParentView, tvHiddenTopics,
          tvSubscribedTopics);
    }
    // Resources.getResourceName returns the package:type/entry form, so if R.id.logo is the
    // missing view the message ends in id/logo. This gives a readable name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return promise. Callers that may
    // pass a tree lacking one of these ids must be ready to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
