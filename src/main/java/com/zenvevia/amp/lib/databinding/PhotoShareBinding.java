/*
 * Collects the fourteen views of the photo_share layout under a RelativeLayout root into final
 * fields, so callers reach buttons, texts, the sliding drawer and the images without repeated
 * lookups. inflate creates the view tree and passes its root to bind. bind resolves every id in a
 * fixed sequence and either returns a fully populated holder or throws, naming the first id it
 * could not find. No view here is optional: once construction succeeds, every field is non-null.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;

public final class PhotoShareBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot; no public field aliases it, and
   * photoShareLayout is found as a descendant by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelPhotoButton;

  @NonNull
  public final Button choosePhotoButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView flickrBanner;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView loggedinas;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginInstructions;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout photoShareLayout;

  @NonNull
  public final Button sharePhotoButton;

  @NonNull
  public final SlidingDrawer sharePictureDrawer;

  @NonNull
  public final ImageButton sponsorBar;

  @NonNull
  public final Button takePhotoButton;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor itself does no checking.
   */
  private PhotoShareBinding(@NonNull final RelativeLayout rootView,
      @NonNull final Button cancelPhotoButton, @NonNull final Button choosePhotoButton,
      @NonNull final LinearLayout content, @NonNull final ImageView flickrBanner,
      @NonNull final ImageView handle, @NonNull final TextView loggedinas,
      @NonNull final Button loginButton, @NonNull final TextView loginInstructions,
      @NonNull final Button logoutButton, @NonNull final LinearLayout photoShareLayout,
      @NonNull final Button sharePhotoButton, @NonNull final SlidingDrawer sharePictureDrawer,
      @NonNull final ImageButton sponsorBar, @NonNull final Button takePhotoButton) {
    this.rootView = rootView;
    this.cancelPhotoButton = cancelPhotoButton;
    this.choosePhotoButton = choosePhotoButton;
    this.content = content;
    this.flickrBanner = flickrBanner;
    this.handle = handle;
    this.loggedinas = loggedinas;
    this.loginButton = loginButton;
    this.loginInstructions = loginInstructions;
    this.logoutButton = logoutButton;
    this.photoShareLayout = photoShareLayout;
    this.sharePhotoButton = sharePhotoButton;
    this.sharePictureDrawer = sharePictureDrawer;
    this.sponsorBar = sponsorBar;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoShareBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoShareBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The tree is inflated detached and attached separately, so root is always the layout's
    // RelativeLayout and never the parent; attachToParent true with a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.photo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoShareBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With fourteen sequential lookups the reported id depends on order: if login_button and
    // logout_button are both absent, the block exits at login_button and the message names it,
    // leaving later ids unchecked.
    missingId:
    {
      id = R.id.cancel_photo_button;
      final Button cancelPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhotoButton == null) {
        break missingId;
      }

      id = R.id.choose_photo_button;
      final Button choosePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePhotoButton == null) {
        break missingId;
      }

      id = R.id.content;
      // The result type comes from the declared variable, so content must be a LinearLayout in the
      // layout; a view of another type with this id fails with ClassCastException, not the
      // missing-view message.
      final LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flickr_banner;
      final ImageView flickrBanner = ViewBindings.findChildViewById(rootView, id);
      if (flickrBanner == null) {
        break missingId;
      }

      id = R.id.handle;
      final ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.loggedinas;
      final TextView loggedinas = ViewBindings.findChildViewById(rootView, id);
      if (loggedinas == null) {
        break missingId;
      }

      id = R.id.login_button;
      final Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_instructions;
      final TextView loginInstructions = ViewBindings.findChildViewById(rootView, id);
      if (loginInstructions == null) {
        break missingId;
      }

      id = R.id.logout_button;
      final Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.photo_share_layout;
      final LinearLayout photoShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoShareLayout == null) {
        break missingId;
      }

      id = R.id.share_photo_button;
      final Button sharePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (sharePhotoButton == null) {
        break missingId;
      }

      id = R.id.share_picture_drawer;
      final SlidingDrawer sharePictureDrawer = ViewBindings.findChildViewById(rootView, id);
      if (sharePictureDrawer == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      final ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      final Button takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after every child is found, so a wrong root
      // type surfaces here as ClassCastException.
      return new PhotoShareBinding((RelativeLayout) rootView, cancelPhotoButton, choosePhotoButton,
          content, flickrBanner, handle, loggedinas, loginButton, loginInstructions, logoutButton,
          photoShareLayout, sharePhotoButton, sharePictureDrawer, sponsorBar, takePhotoButton);
    }
    // id is assigned before each break, which lets the compiler accept its use here; any added
    // lookup must set id before its own break to keep the message accurate.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
