/*
 * Maps the page layout onto typed fields: a RelativeLayout root holding a web view with its
 * progress bar, a form, title and info texts with dividers, a floating button, an interaction bar,
 * an ad container and an included static header. inflate builds the tree and hands the root to
 * bind. bind checks eighteen ids in a fixed order, wraps the header include in its own binding as
 * soon as it is found, and either constructs the binding or throws, naming the first missing id.
 * Every field is final and set once in the private constructor.
 */
package com.zenvevia.amp.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.uielements.AmpWebView;
import com.zenvevia.amp.lib.uielements.PageInteractionBar;

public final class PageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * buttonFloating and buttonFloatingContainer are separate lookups, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final ImageButton buttonFloating;

  @NonNull
  public final FrameLayout buttonFloatingContainer;

  @NonNull
  public final EditText formInput;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final TextView formQuestion;

  @NonNull
  public final Button formSubmit;

  /**
   * A project view class looked up like any other; the view under R.id.interaction_bar must be of
   * this type, or the lookup throws ClassCastException.
   */
  @NonNull
  public final PageInteractionBar interactionBar;

  /**
   * Nested binding for the included header, not a plain view: bind finds the include's root and
   * passes it to HeaderLayoutStaticBinding.bind.
   */
  @NonNull
  public final HeaderLayoutStaticBinding lHeaderStatic;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final ImageView pageFooter;

  @NonNull
  public final TextView pageInfo;

  /**
   * Typed as plain View, so this lookup accepts any view class under R.id.page_info_divider and
   * cannot fail with a type mismatch.
   */
  @NonNull
  public final View pageInfoDivider;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final View pageTitleDivider;

  /**
   * Typed as LinearLayout, so the view under R.id.scrollview must be a LinearLayout for the lookup
   * to succeed.
   */
  @NonNull
  public final LinearLayout scrollview;

  @NonNull
  public final ImageButton sponsorBar;

  /**
   * Project WebView type; the view under R.id.webview must be an AmpWebView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AmpWebView webview;

  @NonNull
  public final ProgressBar webviewProgress;

  private PageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton buttonFloating,
      @NonNull FrameLayout buttonFloatingContainer, @NonNull EditText formInput,
      @NonNull RelativeLayout formLayout, @NonNull TextView formQuestion,
      @NonNull Button formSubmit, @NonNull PageInteractionBar interactionBar,
      @NonNull HeaderLayoutStaticBinding lHeaderStatic, @NonNull LinearLayout llAdview,
      @NonNull ImageView pageFooter, @NonNull TextView pageInfo, @NonNull View pageInfoDivider,
      @NonNull TextView pageTitle, @NonNull View pageTitleDivider, @NonNull LinearLayout scrollview,
      @NonNull ImageButton sponsorBar, @NonNull AmpWebView webview,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.buttonFloating = buttonFloating;
    this.buttonFloatingContainer = buttonFloatingContainer;
    this.formInput = formInput;
    this.formLayout = formLayout;
    this.formQuestion = formQuestion;
    this.formSubmit = formSubmit;
    this.interactionBar = interactionBar;
    this.lHeaderStatic = lHeaderStatic;
    this.llAdview = llAdview;
    this.pageFooter = pageFooter;
    this.pageInfo = pageInfo;
    this.pageInfoDivider = pageInfoDivider;
    this.pageTitle = pageTitle;
    this.pageTitleDivider = pageTitleDivider;
    this.scrollview = scrollview;
    this.sponsorBar = sponsorBar;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params for the root. Attaching happens separately below, so
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // id holds the id whose lookup is in progress, so after a break it names the missing view. For
    // example, if form_question is absent, the button_floating, button_floating_container,
    // form_input and form_layout lookups succeed, id is R.id.form_question, and the exception
    // names it.
    int id;
    missingId: {
      id = R.id.button_floating;
      ImageButton buttonFloating = ViewBindings.findChildViewById(rootView, id);
      if (buttonFloating == null) {
        break missingId;
      }

      id = R.id.button_floating_container;
      FrameLayout buttonFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonFloatingContainer == null) {
        break missingId;
      }

      id = R.id.form_input;
      // Besides checking presence, each lookup checks the type. A view under this id that is not
      // an EditText throws ClassCastException rather than reaching the missing-id message.
      EditText formInput = ViewBindings.findChildViewById(rootView, id);
      if (formInput == null) {
        break missingId;
      }

      id = R.id.form_layout;
      RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.form_question;
      TextView formQuestion = ViewBindings.findChildViewById(rootView, id);
      if (formQuestion == null) {
        break missingId;
      }

      id = R.id.form_submit;
      Button formSubmit = ViewBindings.findChildViewById(rootView, id);
      if (formSubmit == null) {
        break missingId;
      }

      id = R.id.interaction_bar;
      PageInteractionBar interactionBar = ViewBindings.findChildViewById(rootView, id);
      if (interactionBar == null) {
        break missingId;
      }

      id = R.id.l_header_static;
      View lHeaderStatic = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderStatic == null) {
        break missingId;
      }
      // The header's own views are bound here, between the interaction_bar and ll_adview checks,
      // so anything thrown by HeaderLayoutStaticBinding.bind surfaces before the remaining lookups
      // run.
      HeaderLayoutStaticBinding binding_lHeaderStatic = HeaderLayoutStaticBinding.bind(lHeaderStatic);

      id = R.id.ll_adview;
      LinearLayout llAdview = ViewBindings.findChildViewById(rootView, id);
      if (llAdview == null) {
        break missingId;
      }

      id = R.id.page_footer;
      ImageView pageFooter = ViewBindings.findChildViewById(rootView, id);
      if (pageFooter == null) {
        break missingId;
      }

      id = R.id.page_info;
      TextView pageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.page_info_divider;
      // Like pageTitleDivider below, this divider is requested as a plain View, so only its
      // absence can stop bind.
      View pageInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (pageInfoDivider == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.page_title_divider;
      View pageTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleDivider == null) {
        break missingId;
      }

      id = R.id.scrollview;
      LinearLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sponsor_bar;
      ImageButton sponsorBar = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBar == null) {
        break missingId;
      }

      id = R.id.webview;
      AmpWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new PageBinding((RelativeLayout) rootView, buttonFloating, buttonFloatingContainer,
          formInput, formLayout, formQuestion, formSubmit, interactionBar, binding_lHeaderStatic,
          llAdview, pageFooter, pageInfo, pageInfoDivider, pageTitle, pageTitleDivider, scrollview,
          sponsorBar, webview, webviewProgress);
    }
    // Resolves the first missing id, in lookup order, to its resource name, so that the message
    // points at one view in the page layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
