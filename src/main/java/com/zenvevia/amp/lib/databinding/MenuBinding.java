/*
 * Binds the menu layout, a RelativeLayout screen with a branding bar, an info bar, a search view,
 * a ListView, header and empty-state texts, a schedule area, a progress container and a sponsor
 * button. inflate builds the tree and hands it to bind. bind looks up fifteen children in a fixed
 * order and throws, naming the first one missing. The info bar child is wrapped in its own
 * InfoBarBinding, and the root also fills menuLayout, so the finished binding has sixteen public
 * fields beside the root.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button brandingBar;

  @NonNull
  public final RelativeLayout brandingBarRl;

  /**
   * This is a nested binding, so the info bar's inner views are reached through this field rather
   * than by id.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  @NonNull
  public final TextView internalEmpty;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageView logo;

  /**
   * This is the same object as rootView; bind fills it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  /**
   * The list is looked up by this app's id mlist, unlike MenuAccordionBinding and
   * MenuEditableBinding, which use android.R.id.list.
   */
  @NonNull
  public final ListView mlist;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * tvEmpty and internalEmpty are separate TextViews with distinct ids, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeader1;

  private MenuBinding(@NonNull RelativeLayout rootView, @NonNull Button brandingBar,
      @NonNull RelativeLayout brandingBarRl, @NonNull InfoBarBinding infoBar,
      @NonNull TextView internalEmpty, @NonNull LinearLayout linearListContainer,
      @NonNull FrameLayout listContainer, @NonNull ImageView logo, @NonNull RelativeLayout menuLayout,
      @NonNull ListView mlist, @NonNull LinearLayout progressContainer,
      @NonNull LinearLayout scheduleLayout, @NonNull SearchView search,
      @NonNull ImageButton sponsorBar, @NonNull TextView tvEmpty, @NonNull TextView tvHeader,
      @NonNull TextView tvHeader1) {
    this.rootView = rootView;
    this.brandingBar = brandingBar;
    this.brandingBarRl = brandingBarRl;
    this.infoBar = infoBar;
    this.internalEmpty = internalEmpty;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.logo = logo;
    this.menuLayout = menuLayout;
    this.mlist = mlist;
    this.progressContainer = progressContainer;
    this.scheduleLayout = scheduleLayout;
    this.search = search;
    this.sponsorBar = sponsorBar;
    this.tvEmpty = tvEmpty;
    this.tvHeader = tvHeader;
    this.tvHeader1 = tvHeader1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. Attaching is done after, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.branding_bar;
      Button brandingBar = ViewBindings.findChildViewById(rootView, id);
      if (brandingBar == null) {
        break missingId;
      }

      id = R.id.branding_bar_rl;
      RelativeLayout brandingBarRl = ViewBindings.findChildViewById(rootView, id);
      if (brandingBarRl == null) {
        break missingId;
      }

      id = R.id.info_bar;
      // The info bar is held as a plain View until the null check passes, then handed to
      // InfoBarBinding.bind.
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // The nested bind runs partway through the sequence, so children after info_bar are looked
      // up only once it returns.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.linear_list_container;
      LinearLayout linearListContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearListContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast, and a root that is not a RelativeLayout fails
      // here after seven children have already been found.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.mlist;
      ListView mlist = ViewBindings.findChildViewById(rootView, id);
      if (mlist == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.search;
      // The search view is typed as android.widget.SearchView, so a view with this id of an
      // unrelated SearchView class throws ClassCastException.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header1;
      TextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The root appears once as the root
      // and again as menuLayout.
      return new MenuBinding((RelativeLayout) rootView, brandingBar, brandingBarRl, binding_infoBar,
          internalEmpty, linearListContainer, listContainer, logo, menuLayout, mlist,
          progressContainer, scheduleLayout, search, sponsorBar, tvEmpty, tvHeader, tvHeader1);
    }
    // For example, if every child except tv_header1 is found, the message names tv_header1 and the
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
