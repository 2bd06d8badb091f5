/*
 * Binds the main_legacy layout, whose root is a TabHost, with a sponsor image button plus the
 * framework tab widget and content frame. bind looks up sponsor_bar from the app's ids and the
 * other two from android.R.id, the ids TabHost looks for when it is set up. It then builds the
 * binding or throws naming the first missing id. tabhost is the root itself.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MainLegacyBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Same instance as rootView. TabHost.setup() on it needs the tabs and tabcontent children that
   * bind has already checked.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private MainLegacyBinding(@NonNull TabHost rootView, @NonNull ImageButton sponsorBar,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.sponsorBar = sponsorBar;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLegacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      // This is a framework id, so the layout must declare it as @android:id/tabcontent. An
      // app-local id with the same name would not match.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a TabHost passes the first two checks
      // and then throws ClassCastException.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new MainLegacyBinding((TabHost) rootView, sponsorBar, tabcontent, tabhost, tabs);
    }
    // For framework ids, getResourceName returns a name in the android package, for example
    // android:id/tabs when the tab widget is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
