/*
 * Confirms and launches a child app domain chosen from an item. onCreate reads the item id and app
 * domain id from the launching intent. A domain already downloaded goes straight to launch;
 * otherwise a non-cancelable dialog asks first. Every launch path sets the global app domain id
 * before populating settings or starting the loading screen, then finishes this activity.
 */
package com.zenvevia.amp.lib.appdomainaccess;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;

public class AppDomainAccessActivity extends Activity{

    /**
     * Zero counts as not downloaded, so it always leads to the download dialog.
     */
    private int mAppDomainId;
    private int mItemId;

    private Item mItem;

    private static Bundle savedInstanceState;
    private boolean onPauseCalled;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);

        LOG.INSTANCE.d("loaded SettingsFragment");

        savedInstanceState = _savedInstanceState;

        mItemId = getIntent().getIntExtra("ItemId", 0);

        // The key is read in lower case ("appdomainid"), and its value must be a decimal string or
        // parseInt throws.
        mAppDomainId = Integer.parseInt(this.getIntent().getExtras().getString("AppDomainId".toLowerCase()));

        mItem = ItemManager.getItemForId(mItemId);

        if(mAppDomainId!= 0 && AppDomainAccessUtils.checkIfAppDomainDownloaded(String.valueOf(mAppDomainId))){
            //if the app domain has already been downloaded just launch it.
            setNewAppDomainId();
            SettingsManager.populateAppDomainSettings();
            launchApp(true);
        }else {
            showDownloadDialog();
        }
    }

    private void showUpdateDialog() {
        // Ok relaunches with a forced sync, and No launches without one; both set the domain id
        // first.
        showDialog(mItem.getItemExtraProperty("Subtitle"), "This app already exists, update before launching?", "Ok", (DialogInterface.OnClickListener) (dialog, which) -> {
            setNewAppDomainId();
            launchApp(true);
        }, "No", (DialogInterface.OnClickListener) (dialog, which) -> {
            setNewAppDomainId();
            launchApp(false);
        });
    }

    private void showDownloadDialog(){
        showDialog(mItem.getItemExtraProperty("Subtitle"), mItem.getItemExtraProperty("LaunchConfirmation"),"Ok", (DialogInterface.OnClickListener) (dialog, which) -> {
            setNewAppDomainId();
            SettingsManager.populateAppDomainSettings();

            launchApp(true);
        },"Cancel", (DialogInterface.OnClickListener) (dialog, which) -> {
            // Finishing closes this screen without launching anything.
            dialog.dismiss();
            finish();
        });
    }

    public void showDialog(String title, String message, String okButtonLabel, DialogInterface.OnClickListener okOnClickListener, String cancelLabel, DialogInterface.OnClickListener cancelListener) {
        // only show dialog if allowed.  If not allowed, then we are in the process of destroying
        // the activity and we don't need to create the dialog anyway, since we are going away
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Back presses and outside taps cannot close the dialog, so the user must pick one of
            // the two buttons.
            builder.setCancelable(false);
            builder.setMessage(message).setTitle(title).setPositiveButton(okButtonLabel, okOnClickListener).setNegativeButton(cancelLabel, cancelListener);
            AlertDialog dialog = builder.create();

            dialog.show();
        }
    }

    protected void setNewAppDomainId(){
        com.zenvevia.amp.lib.AppDomain.setAppDomainID(String.valueOf(mAppDomainId));
    }

    /**
     * The loading activity class comes from the application object. NEW_TASK together with
     * CLEAR_TASK makes it the root of a fresh task and clears the current back stack, and finish()
     * then ends this screen as well.
     */
    protected void launchApp(boolean forceSync){
        LibraryApplication context = (LibraryApplication) LibraryApplication.context;
        Intent moveIntent = new Intent(this, context.getLoadingActivityClass());
        moveIntent.putExtra("SHOW_VIDEO_EXTRA", false);
        moveIntent.putExtra("ResetDatabase", false);
        moveIntent.putExtra("ForceSync", forceSync);
        moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // set the splash image to the image of the item selected.
        if(!Utils.isNullOrEmpty(mItem.getContent()) && !mItem.getContent().trim().contains("spacer.gif")) {
            moveIntent.putExtra("SPLASH_IMAGE_EXTRA", mItem.getContent());
        } else if(!Utils.isNullOrEmpty(mItem.getImageUrl()) && !mItem.getImageUrl().trim().contains("spacer.gif")) {
            moveIntent.putExtra("SPLASH_IMAGE_EXTRA", mItem.getImageUrl());
        }

        startActivity(moveIntent);
        finish();
    }
}
