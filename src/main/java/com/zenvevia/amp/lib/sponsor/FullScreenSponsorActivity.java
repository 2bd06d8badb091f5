/*
 * Shows a full-screen sponsor image described by intent extras and closes on the dismiss button,
 * the back key, or after a timeout in seconds. Tapping the image logs an ad click and sends its
 * link to the navigation manager or to any app that can view it. onCreate injects the navigation
 * manager and sponsor service before reading the extras, and the three setup steps rely on those
 * fields.
 */
package com.zenvevia.amp.lib.sponsor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.di.ActivityComponent;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.util.Utils;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class FullScreenSponsorActivity extends Activity {

  @Inject NavigationManager navManager;
  @Inject SponsorService sponsorService;
  private String adImageUrl;
  private String adName;
  private int itemId;
  private String navigateUrl;
  private int timeout;
  public static final String AD_NAME = "AD_NAME";
  public static final String AD_TIMEOUT = "AdTimeout";
  public static final String AD_ITEM_ID_EXTRA = "AdItemId";
  public static final String AD_NAV_URL_EXTRA = "AdNavUrl";
  public static final String AD_IMAGE_URL = "AD_IMAGE_URL";

  protected AnalyticsManager analyticsManager;
  protected ActivityComponent component;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    analyticsManager = ((LibraryApplication)LibraryApplication.context).getAnalyticsManager();
    component = ((HasApplicationComponent)getApplicationContext()).provideActivityComponent(this);
    // Injection runs before super.onCreate, so the injected fields are set before anything else in
    // the activity uses them.
    component.inject(this);
    super.onCreate(savedInstanceState);
    Log.d("SponsorService","Created fullscrren!");
    setContentView(R.layout.dialog_sponsor_full_screen);

    // The extras are read before the setup calls, which use itemId, navigateUrl and timeout.
    itemId = getIntent().getIntExtra(AD_ITEM_ID_EXTRA, 0);
    navigateUrl = getIntent().getStringExtra(AD_NAV_URL_EXTRA);
    adName = getIntent().getStringExtra(AD_NAME);
    adImageUrl = getIntent().getStringExtra(AD_IMAGE_URL);
    // The timeout defaults to 10 seconds when the extra is absent.
    timeout = getIntent().getIntExtra(AD_TIMEOUT, 10);
    setupAdImage();
    setupDismissButton();
    setupTimeout();
  }

  private void setupDismissButton() {
    Button dismissButton = (Button)findViewById(R.id.dismiss_button);
    dismissButton.setOnClickListener(v -> {
      finish();
      // Fade animations replace the default close transition, as they also do on the timeout and
      // back paths.
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    });
  }

  private void setupAdImage() {
    ImageView adImage = (ImageView)findViewById(R.id.sponsor_image);
    Drawable drawable = sponsorService.getFullScreenAdDrawable(itemId);
    if (drawable != null) {
      // When the service supplies a drawable for this item, it is handed to Glide as the image's
      // placeholder.
      Glide.with(this).load("").placeholder(drawable).into(adImage);
    }
    adImage.setOnClickListener(v -> {
      // An empty link, or the word none in any case, makes the image do nothing when tapped.
      if (Utils.isNullOrEmpty(navigateUrl) || navigateUrl.equalsIgnoreCase("none")) {
        return;
      }
      if (!Utils.isNullOrEmpty(adImageUrl) && !Utils.isNullOrEmpty(adName)) {
        analyticsManager.logAdClick(adImageUrl, AdItem.AdType.FULL_SCREEN, adName);
      }
      finish();
      // The activity finishes first; links starting with internal or settings go to the navigation
      // manager, and any other link opens as a URI with ACTION_VIEW.
      if(navigateUrl.startsWith("internal")){
        navManager.handleInternalLink(this, navigateUrl);
      }else if(navigateUrl.startsWith("settings")){
        navManager.handleSettingsLink(this, navigateUrl);
      }else{
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(navigateUrl));
        startActivity(intent);
      }
    });
  }

  private void setupTimeout() {
    // Closes after timeout seconds, converted to milliseconds: the default 10 gives 10000 ms.
    new Handler().postDelayed(() -> {
      finish();
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }, timeout*1000);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

}
