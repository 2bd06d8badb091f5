/*
 * Gives typed access to the views of the rotating_image_menu layout: twelve ImageButtons numbered
 * 0 to 11, each with a TextView label, a header image, a sponsor button, a ViewPager with a
 * SpringDotsIndicator, list, progress and empty-text containers, left and right button areas, and
 * a nested info bar binding. Instances come only through inflate or bind. bind checks each
 * required child in a fixed sequence and throws on the first absent one, so a returned binding has
 * every field filled. All fields are final, and nothing in the class changes them after
 * construction.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.amp.lib.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class RotatingImageMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Labels and buttons share a numeric suffix from 0 to 11, and that suffix is the only link
   * between btnLabelN and buttonN in this class. Fields follow string order, so 10 and 11 sit
   * between 1 and 2.
   */
  @NonNull
  public final TextView btnLabel0;

  @NonNull
  public final TextView btnLabel1;

  @NonNull
  public final TextView btnLabel10;

  @NonNull
  public final TextView btnLabel11;

  @NonNull
  public final TextView btnLabel2;

  @NonNull
  public final TextView btnLabel3;

  @NonNull
  public final TextView btnLabel4;

  @NonNull
  public final TextView btnLabel5;

  @NonNull
  public final TextView btnLabel6;

  @NonNull
  public final TextView btnLabel7;

  @NonNull
  public final TextView btnLabel8;

  @NonNull
  public final TextView btnLabel9;

  @NonNull
  public final ImageButton button0;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button10;

  @NonNull
  public final ImageButton button11;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageButton button3;

  @NonNull
  public final ImageButton button4;

  @NonNull
  public final ImageButton button5;

  @NonNull
  public final ImageButton button6;

  @NonNull
  public final ImageButton button7;

  @NonNull
  public final ImageButton button8;

  @NonNull
  public final ImageButton button9;

  @NonNull
  public final ImageView headerImage;

  /**
   * Holds a binding rather than a raw view: bind wraps the info_bar child with
   * InfoBarBinding.bind, so that child's own views are reached through this object.
   */
  @NonNull
  public final InfoBarBinding infoBar;

  @NonNull
  public final TextView internalEmpty;

  @NonNull
  public final LinearLayout leftButtonArea;

  @NonNull
  public final LinearLayout linearListContainer;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Not looked up by id; bind assigns the root itself here, so menuLayout and getRoot() return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearLayout rightButtonArea;

  @NonNull
  public final FrameLayout rotatingImageMenuContainer;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SpringDotsIndicator viewPagerIndicator;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores the root and thirty-seven view references.
   */
  private RotatingImageMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLabel0,
      @NonNull TextView btnLabel1, @NonNull TextView btnLabel10, @NonNull TextView btnLabel11,
      @NonNull TextView btnLabel2, @NonNull TextView btnLabel3, @NonNull TextView btnLabel4,
      @NonNull TextView btnLabel5, @NonNull TextView btnLabel6, @NonNull TextView btnLabel7,
      @NonNull TextView btnLabel8, @NonNull TextView btnLabel9, @NonNull ImageButton button0,
      @NonNull ImageButton button1, @NonNull ImageButton button10, @NonNull ImageButton button11,
      @NonNull ImageButton button2, @NonNull ImageButton button3, @NonNull ImageButton button4,
      @NonNull ImageButton button5, @NonNull ImageButton button6, @NonNull ImageButton button7,
      @NonNull ImageButton button8, @NonNull ImageButton button9, @NonNull ImageView headerImage,
      @NonNull InfoBarBinding infoBar, @NonNull TextView internalEmpty,
      @NonNull LinearLayout leftButtonArea, @NonNull LinearLayout linearListContainer,
      @NonNull FrameLayout listContainer, @NonNull FrameLayout menuLayout,
      @NonNull LinearLayout progressContainer, @NonNull LinearLayout rightButtonArea,
      @NonNull FrameLayout rotatingImageMenuContainer, @NonNull ImageButton sponsorBar,
      @NonNull ViewPager viewPager, @NonNull SpringDotsIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.btnLabel0 = btnLabel0;
    this.btnLabel1 = btnLabel1;
    this.btnLabel10 = btnLabel10;
    this.btnLabel11 = btnLabel11;
    this.btnLabel2 = btnLabel2;
    this.btnLabel3 = btnLabel3;
    this.btnLabel4 = btnLabel4;
    this.btnLabel5 = btnLabel5;
    this.btnLabel6 = btnLabel6;
    this.btnLabel7 = btnLabel7;
    this.btnLabel8 = btnLabel8;
    this.btnLabel9 = btnLabel9;
    this.button0 = button0;
    this.button1 = button1;
    this.button10 = button10;
    this.button11 = button11;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.headerImage = headerImage;
    this.infoBar = infoBar;
    this.internalEmpty = internalEmpty;
    this.leftButtonArea = leftButtonArea;
    this.linearListContainer = linearListContainer;
    this.listContainer = listContainer;
    this.menuLayout = menuLayout;
    this.progressContainer = progressContainer;
    this.rightButtonArea = rightButtonArea;
    this.rotatingImageMenuContainer = rotatingImageMenuContainer;
    this.sponsorBar = sponsorBar;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotatingImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotatingImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params of the parent's kind while
    // leaving the attach to the line below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rotating_image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotatingImageMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search into id, so a break out of this block carries
    // the id of the first missing view to the error code after it. The search runs in written
    // order: labels, then buttons, then the remaining views. With btn_label3 and button7 both
    // absent, the message names btn_label3.
    missingId: {
      id = R.id.btn_label0;
      TextView btnLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel0 == null) {
        break missingId;
      }

      id = R.id.btn_label1;
      TextView btnLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel1 == null) {
        break missingId;
      }

      id = R.id.btn_label10;
      TextView btnLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel10 == null) {
        break missingId;
      }

      id = R.id.btn_label11;
      TextView btnLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel11 == null) {
        break missingId;
      }

      id = R.id.btn_label2;
      TextView btnLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel2 == null) {
        break missingId;
      }

      id = R.id.btn_label3;
      TextView btnLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel3 == null) {
        break missingId;
      }

      id = R.id.btn_label4;
      TextView btnLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel4 == null) {
        break missingId;
      }

      id = R.id.btn_label5;
      TextView btnLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel5 == null) {
        break missingId;
      }

      id = R.id.btn_label6;
      TextView btnLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel6 == null) {
        break missingId;
      }

      id = R.id.btn_label7;
      TextView btnLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel7 == null) {
        break missingId;
      }

      id = R.id.btn_label8;
      TextView btnLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel8 == null) {
        break missingId;
      }

      id = R.id.btn_label9;
      TextView btnLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel9 == null) {
        break missingId;
      }

      // Button lookups mirror the label lookups above, with the same string ordering of suffixes:
      // 0, 1, 10, 11, 2 and so on up to 9.
      id = R.id.button0;
      ImageButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      ImageButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button10;
      ImageButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button11;
      ImageButton button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button2;
      ImageButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      ImageButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      ImageButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      ImageButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      ImageButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      ImageButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      ImageButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      ImageButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.info_bar;
      // Found as a plain View because InfoBarBinding.bind takes a View and resolves the info bar's
      // own children itself.
      View infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      // Runs only after the null check, so InfoBarBinding.bind never receives null; the resulting
      // binding, not the raw view, goes to the constructor.
      InfoBarBinding binding_infoBar = InfoBarBinding.bind(infoBar);

      id = R.id.internalEmpty;
      TextView internalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (internalEmpty == null) {
        break missingId;
      }

      id = R.id.left_button_area;
      LinearLayout leftButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonArea == null) {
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

      // No search or null check is made here: the root is used directly, since findChildViewById
      // looks only below the root and could not return it.
      FrameLayout menuLayout = (FrameLayout) rootView;

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.right_button_area;
      LinearLayout rightButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonArea == null) {
        break missingId;
      }

      id = R.id.rotating_image_menu_container;
      FrameLayout rotatingImageMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotatingImageMenuContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      // The ViewPager and its SpringDotsIndicator are checked last; a layout that lacks only the
      // indicator still fails, with the view_pager_indicator name.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      SpringDotsIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share a type, so swapping
      // two of them, such as button1 and button10, would compile yet bind the wrong views.
      return new RotatingImageMenuBinding((FrameLayout) rootView, btnLabel0, btnLabel1, btnLabel10,
          btnLabel11, btnLabel2, btnLabel3, btnLabel4, btnLabel5, btnLabel6, btnLabel7, btnLabel8,
          btnLabel9, button0, button1, button10, button11, button2, button3, button4, button5,
          button6, button7, button8, button9, headerImage, binding_infoBar, internalEmpty,
          leftButtonArea, linearListContainer, listContainer, menuLayout, progressContainer,
          rightButtonArea, rotatingImageMenuContainer, sponsorBar, viewPager, viewPagerIndicator);
    }
    // getResourceName turns the numeric id into a package:id/entry name; for an id the resources
    // cannot resolve, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, such as one ending in id/sponsor_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
