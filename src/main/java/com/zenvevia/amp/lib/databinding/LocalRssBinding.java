/*
 * Inflates or wraps the local_rss layout, rooted at a RelativeLayout. It exposes the image, the
 * interaction bar, the title and publish date texts, the web view, and an included header as a
 * nested HeaderLayoutStaticBinding. The two inflate overloads feed bind, which checks the required
 * children in a fixed order and stops at the first absent one, throwing with that id's resource
 * name. scrollview is the root itself, so scrollview and getRoot() return the same object.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.AmpWebView;
import com.zenvevia.amp.lib.uielements.InteractionBar;

public final class LocalRssBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InteractionBar interactionBar;

  /**
   * Wraps the view found under l_header_static. That layout's own children are reached through
   * this nested binding, not through fields here.
   */
  @NonNull
  public final HeaderLayoutStaticBinding lHeaderStatic;

  @NonNull
  public final TextView rssPublishDate;

  @NonNull
  public final TextView rssTitle;

  @NonNull
  public final RelativeLayout scrollview;

  @NonNull
  public final AmpWebView webview;

  private LocalRssBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull InteractionBar interactionBar, @NonNull HeaderLayoutStaticBinding lHeaderStatic,
      @NonNull TextView rssPublishDate, @NonNull TextView rssTitle,
      @NonNull RelativeLayout scrollview, @NonNull AmpWebView webview) {
    this.rootView = rootView;
    this.image = image;
    this.interactionBar = interactionBar;
    this.lHeaderStatic = lHeaderStatic;
    this.rssPublishDate = rssPublishDate;
    this.rssTitle = rssTitle;
    this.scrollview = scrollview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalRssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches during inflation. When attachToParent is true, the root is added
   * afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static LocalRssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_rss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalRssBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.interaction_bar;
      InteractionBar interactionBar = ViewBindings.findChildViewById(rootView, id);
      if (interactionBar == null) {
        break missingId;
      }

      id = R.id.l_header_static;
      // Looked up as a plain View, because the include's contents are typed by the nested binding.
      // A null here stops the chain before the nested bind runs.
      View lHeaderStatic = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderStatic == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even if a later id such
      // as rss_title is missing and this method then throws.
      HeaderLayoutStaticBinding binding_lHeaderStatic = HeaderLayoutStaticBinding.bind(lHeaderStatic);

      id = R.id.rss_publish_date;
      TextView rssPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (rssPublishDate == null) {
        break missingId;
      }

      id = R.id.rss_title;
      TextView rssTitle = ViewBindings.findChildViewById(rootView, id);
      if (rssTitle == null) {
        break missingId;
      }

      // scrollview has no lookup: it is the root, taken by cast. A root that is not a
      // RelativeLayout passes the first five lookups and only fails here with a
      // ClassCastException.
      RelativeLayout scrollview = (RelativeLayout) rootView;

      id = R.id.webview;
      AmpWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new LocalRssBinding((RelativeLayout) rootView, image, interactionBar,
          binding_lHeaderStatic, rssPublishDate, rssTitle, scrollview, webview);
    }
    // Example: if webview is absent and every other child is present, id still equals R.id.webview
    // when the block is left, so the message ends in webview's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
