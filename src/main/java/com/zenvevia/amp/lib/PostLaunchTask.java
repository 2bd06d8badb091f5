/*
 * Runs setup after launch. onPreExecute, on the main thread, picks the sponsor type from app
 * domain settings; doInBackground then starts sponsor sync only for the AMP type, starts the
 * post-loading service and calls followStaticFriends. The listener passed to execute is told on
 * the UI thread when sponsors load and when the task completes. The constructor injects the fields
 * through the activity's component, so that component must exist before the task is built.
 */
package com.zenvevia.amp.lib;

import android.app.Activity;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.ff.FriendFinderManager;
import com.zenvevia.amp.lib.sponsor.SponsorLoadingService;
import com.zenvevia.amp.lib.sponsor.SponsorService;
import com.zenvevia.amp.lib.util.LOG;

import javax.inject.Inject;

public class PostLaunchTask extends AsyncTask<PostLaunchTask.PostLaunchCompletedListener, Void, Void> implements SponsorLoadingService.SponsorsLoadedListener {

    private PostLaunchCompletedListener listener;
    private Activity activity;

    @Inject
    SponsorService sponsorService;
    @Inject
    SponsorLoadingService sponsorLoadingService;
    @Inject
    PostLoadingService postLoadingService;
    @Inject
    FriendFinderManager ffManager;

    @Inject
    public PostLaunchTask(Activity activity){
        // The activity must implement HasActivityComponent and already hold its component, or the
        // cast or the inject call fails.
        this.activity = activity;
        ((HasActivityComponent) activity).getComponent().inject(this);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        String sponsorshipSystemSupport = SettingsManager.getAppDomainSetting("SponsorshipSystemSupport");

        LOG.INSTANCE.d("-onPreExecute(): type=" + sponsorshipSystemSupport);
        // The newer SponsorshipSystemSupport setting takes precedence; the older
        // Sponsorshipenabled setting is consulted only when the newer one is absent.
        if (sponsorshipSystemSupport != null)
        {
            // New sponsor config.
            SponsorService.SPONSOR_TYPE type = SponsorService.SPONSOR_TYPE.parse(sponsorshipSystemSupport);
            sponsorService.setSponsorType(type);
            LOG.INSTANCE.d("-onPreExecute(): sponsorService.getSponsorType()=" + sponsorService.getSponsorType());


        }
        else if (SettingsManager.getAppDomainSetting("Sponsorshipenabled") != null)
        {
            // Old sponsor config.
            if (SettingsManager.getAppDomainSettingBoolean("Sponsorshipenabled", false))
            {
                sponsorService.setSponsorType(SponsorService.SPONSOR_TYPE.AMP);
            }

        }
        else {
            // No sponsor config -- no sponsors.
            sponsorService.setSponsorType(SponsorService.SPONSOR_TYPE.NONE);
        }
    }

    @Override
    protected Void doInBackground(PostLaunchCompletedListener... listeners) {

        // Only the first listener is kept; with none, both callbacks are skipped.
        if (listeners.length > 0) listener = listeners[0];

        if(sponsorService.getSponsorType() == SponsorService.SPONSOR_TYPE.AMP)
        {
            //launch sponsor reloading service
            LOG.INSTANCE.d("launching sponsor sync");
            // Passes this task as the listener, so sync completion reaches onSponsorsLoaded.
            sponsorLoadingService.launchSponsorshipSync(this);
        }
        else
        {
            LOG.INSTANCE.d("not launching sponsor sync");
        }

        postLoadingService.launchPostLoadingService();
        ffManager.followStaticFriends(activity);
        return null;
    }

    @Override
    public void onSponsorsLoaded() {
        // Posts to the UI thread so the listener runs there, whatever thread reports the load.
        activity.runOnUiThread(()->{
            if (listener != null) listener.onSponsorsLoaded();
        });
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);

        // Called on the main thread once doInBackground has returned.
        if (listener != null) listener.onPostLaunchCompleted();
    }

    public interface PostLaunchCompletedListener {
        void onPostLaunchCompleted();
        void onSponsorsLoaded();
    }
}
