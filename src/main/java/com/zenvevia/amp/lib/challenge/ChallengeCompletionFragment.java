/*
 * Shows the end-of-challenge result screen. onCreateView counts how many of the challenge's
 * objectives are stored as PASSED, compares that percentage with the item's required percentage,
 * and picks success or failure HTML plus an optional summary or per-objective detail panel.
 * UpdateWebviewTask processes the HTML off the main thread and loads it into the WebView. Two
 * flags, shared with the image-download callbacks, keep the progress indicator up until both jobs
 * finish. onResume rebuilds the retake, continue and done buttons each time, so the doneUDC flag
 * set by continue decides which buttons show when the data-collection form returns.
 */
package com.zenvevia.amp.lib.challenge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.gps_map.ChallengeObjectiveMenuAdapter;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.WebViewManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Receives image-download start and finish callbacks and reload requests from the web view manager
 * through the WebviewManagerDelegate interface.
 */
public class ChallengeCompletionFragment extends AmpFragment implements
        AbstractWebviewManager.WebviewManagerDelegate, View.OnClickListener {

    /**
     * Fragment argument key whose value, when present and non-empty, is parsed as a boolean for
     * the web client's leave-app setting.
     */
    private final static String IEP_EXTERNAL_LINKS = "externallinks";
    final static private String IMAGE_PATH_ARG = "imageUrl";

    private final static int WEBVIEW_ANIMATION_TIME_MILLIS = 2000;
    private final static int PROGRESS_ANIMATION_TIME_MILLIS = 1000;

    private static String TAG = "ChallengeCompletionFragment";

    /**
     * Raw success or failure content chosen in onCreateView. It is the input to UpdateWebviewTask
     * and to webClient.init, and the task compares its result against it.
     */
    private String content;
    private WebView webview;
    private View progressIndicator;

    /**
     * These two flags are shared between the HTML task and the image callbacks, so the progress
     * indicator is hidden only by whichever of the two finishes last.
     */
    private boolean cssUpdateInProgress = false;
    private boolean imageDownloadInProgress = false;

    private Item item;
    private View mView;
    private String mChallengeName;
    /**
     * Set once the continue button has opened the end-of-challenge form, so the next onResume
     * shows the single done button instead of retake and continue.
     */
    private boolean doneUDC = false;

    /**
     * Processes the content through WebViewManager on a background thread and loads the result on
     * the main thread. A fresh instance is made for each load because an AsyncTask can execute
     * only once.
     */
    private class UpdateWebviewTask extends AsyncTask<String, Void, String> {

        private View view;

        public UpdateWebviewTask(View view) {
            this.view = view;
        }

        /**
         * Runs on the main thread before the background work, fading the WebView out while its
         * HTML is rebuilt.
         */
        @Override
        protected void onPreExecute() {
            animateAlphaFadeCompat(webview, false, WEBVIEW_ANIMATION_TIME_MILLIS);
            cssUpdateInProgress = true;
            showProgressIndicator();
        }

        @Override
        protected String doInBackground(String... params) {
            // Built with the current rootId, which onCreateView reads from the arguments before it
            // starts the task through setupWebview.
            WebViewManager wm = new WebViewManager(rootId);
            String fileUrl = params[0];
            // The fragment itself is passed as the delegate, which is how onStartImageDownload and
            // onCompleteImageDownload get called.
            return wm.getHtmlContent(ChallengeCompletionFragment.this, fileUrl, true, "");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // When the processed HTML equals the raw content string, nothing is loaded at this
            // point.
            if (!result.equals(content))
                loadWebviewContent(result, view);
            // If images are still downloading, hiding the indicator is left to
            // onCompleteImageDownload.
            if (!imageDownloadInProgress)
                hideProgressIndicator();
            cssUpdateInProgress = false;
            animateAlphaFadeCompat(webview, true, WEBVIEW_ANIMATION_TIME_MILLIS);
        }

    }

    /**
     * Used by setupWebview, so injection in onCreate must happen before onCreateView.
     */
    @Inject
    AmpWebViewClient webClient;

    @Inject
    Provider<ImageLoader> providerForImageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement HasActivityComponent; any other activity makes this
        // cast throw ClassCastException.
        HasActivityComponent hasActivityComponent = (HasActivityComponent) getActivity();
        hasActivityComponent.getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A missing "Id" argument gives -1, which is then used as the challenge root for all the
        // objective lookups below. The "Item" argument is required, because item.getName() is
        // called on it straight away.
        rootId = getArguments().getInt("Id", -1);
        item = (Item) getArguments().get("Item");
        mChallengeName = item.getName();

        mView = super.onCreateView(inflater, container, savedInstanceState, R.layout.challenge_completion_view);

        setupBackground(mView);

        // A missing requirement counts as 0 percent. A non-numeric value makes parseInt throw
        // NumberFormatException.
        int challengePercentage;
        if(item.getItemExtraProperty("CompletionPercentageRequirement") != null)
        {
            challengePercentage = Integer.parseInt(item.getItemExtraProperty("CompletionPercentageRequirement"));
        }else{
            challengePercentage = 0;
        }

        // Counts objectives whose stored status is PASSED in any letter case. Objectives with no
        // stored status count as not passed.
        int correct = 0;
        for (int i = 0; i < ChallengeObjectiveManager.getTotalCount(rootId); i++) {
            String status = ChallengeObjectiveDBManager.getObjectiveStatusValue(ChallengeObjectiveManager.getObjectiveItemArray(rootId).get(i).getId());
            if (status != null) {
                if (status.equalsIgnoreCase("PASSED"))
                    correct++;
            }
        }

        // For example, 3 passed out of 4 gives 75.0, which fails a requirement of 80 and passes
        // one of 75. With zero objectives, 0 / 0f is NaN, and every comparison with NaN is false,
        // so the failure branch is chosen.
        float percent = (correct / (float) ChallengeObjectiveManager.getTotalCount(rootId)) * 100;

        // The pre-result form is launched before the rest of the result screen is built.
        if(Utils.getUserDataCollection(item, Utils.UDCLocation.PRERESULT))
        {
            displayUserDataCollectionForm();

        }

        // Without this property the view is returned as it is: there is no WebView setup and no
        // task, and progressIndicator stays null, so the show and hide helpers do nothing.
        String challengeCompletion = item.getItemExtraProperty("DisplayResultsInformation");
        if (challengeCompletion == null)
            return mView;

        progressIndicator = mView.findViewById(R.id.challenge_status_wv_progress);
        String challengeContent = "";

        // Missing or empty success or failure content leaves an empty string, which is still sent
        // through the task to the WebView.
        if(percent >= challengePercentage)
        {
            String challengeResult = item.getItemExtraProperty("SuccessContent");
            if(!Utils.isNullOrEmpty(challengeResult))
            {
                challengeContent = challengeResult;
            }
        }else{
            String challengeResult = item.getItemExtraProperty("FailureContent");
            if(!Utils.isNullOrEmpty(challengeResult))
            {
                challengeContent = challengeResult;
            }
        }

        // content must be set before setupWebview, because that method hands it to webClient and
        // starts the task with it.
        setupContent(challengeContent);
        setupWebview(mView);
        webview.setVisibility(View.VISIBLE);
        // Values other than None, Summary or Detail, in any letter case, also show only the web
        // content.
        if (challengeCompletion.equalsIgnoreCase("None")) {
            // Only the web content is shown
        } else if (challengeCompletion.equalsIgnoreCase("Summary")) {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.challenge_status_summary_layout);
            ll.setVisibility(View.VISIBLE);

            String out_of = getResources().getString(R.string.completion_summary_out_of);

            TextView text = (TextView) mView.findViewById(R.id.challenge_status_summary_count_tv);
            // Reads, for example, "3 out of 4", where the middle word comes from the
            // completion_summary_out_of string resource.
            text.setText(correct + " " + out_of + " " + ChallengeObjectiveManager.getTotalCount(rootId));
            setTextColor(text);

            text = (TextView) mView.findViewById(R.id.challenge_status_summary_title_tv);

            if(percent >= challengePercentage){
                text.setText(getResources().getString(R.string.completion_summary_title_good));
            }else{
                text.setText(getResources().getString(R.string.completion_summary_title_failed));
            }

            setTextColor(text);

            text = (TextView) mView.findViewById(R.id.challenge_status_summary_yougot_tv);
            setTextColor(text);
            text = (TextView) mView.findViewById(R.id.challenge_status_summary_correct_tv);
            setTextColor(text);
        } else if (challengeCompletion.equalsIgnoreCase("Detail")) {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.challenge_status_detail_layout);
            ll.setVisibility(View.VISIBLE);

            String out_of = getResources().getString(R.string.completion_summary_out_of);
            // Uses the same percent comparison as the content choice, so the message matches the
            // success or failure HTML.
            String good_job = percent >= challengePercentage ? getResources().getString(R.string.completion_detail_goodjob_text) : getResources().getString(R.string.completion_detail_badjob_text);

            TextView text = (TextView) mView.findViewById(R.id.challenge_status_detail_good_job_text);
            text.setText(good_job + " " + correct + " " + out_of + " " + ChallengeObjectiveManager.getTotalCount(rootId));
            setTextColor(text);
            setTextColor((TextView) mView.findViewById(R.id.challenge_status_detail_title));

            // The detail list gets every challenge menu item for rootId, and the adapter shows
            // them together with the challenge item.
            List<Item> objectives = ItemManager.getChallengeMenuItem(rootId);
            ChallengeObjectiveMenuAdapter adapter = new ChallengeObjectiveMenuAdapter(getActivity(), item, objectives, true);
            ListView lv = (ListView) mView.findViewById(R.id.challenge_status_detail_lv);
            lv.setAdapter(adapter);
        }
        return mView;
    }

    /*
     * Looks up and displays the user data collection form configured for this challenge.
     */
    public void displayUserDataCollectionForm(){
        // Id of the user data collection form item
        String formID = item.getItemExtraProperty("UserDataCollectionFormId");
        // This local rootId shadows the field; 0 means no form is configured.
        int rootId = 0;
        if(!Utils.isNullOrEmpty(formID))
        {
            // A non-numeric id makes parseInt throw NumberFormatException.
            rootId = Integer.parseInt(formID);
        }

        // Zero and negative ids are ignored, so no form opens.
        if(rootId > 0)
        {
            final Item challengeUDCItem = ItemManager.getItemForId(rootId);
            navManager.handleItemClickAndLoadActivity(getActivity(), 0, challengeUDCItem);
        }
    }

    /**
     * Called from onResume, so button visibility is recomputed from doneUDC each time the screen
     * comes back.
     */
    public void setDoneContinueButton(View mView) {

        final boolean displayUserDataCollectionAtEndOfChallenge = Utils.getUserDataCollection(item, Utils.UDCLocation.ENDOFCHALLENGE);

        AmpButton doneButton = (AmpButton) mView.findViewById(R.id.challenge_status_done_btn);
        AmpButton retakeButton = (AmpButton) mView.findViewById(R.id.challenge_status_retake_btn);
        AmpButton continueButton = (AmpButton) mView.findViewById(R.id.challenge_status_continue_btn);

        String retakeButtonString = item.getItemExtraProperty("RetakeButtonText");
        if (Utils.isNullOrEmpty(retakeButtonString))
            retakeButtonString = getActivity().getResources().getString(R.string.retake_text);

        String continueButtonString = item.getItemExtraProperty("ContinueButtonText");
        if (Utils.isNullOrEmpty(continueButtonString))
            continueButtonString = getActivity().getResources().getString(R.string.continue_text);

        retakeButton.setText(retakeButtonString);
        continueButton.setText(continueButtonString);
        // The done button carries the retake label, because its click handler restarts the
        // challenge the same way the retake button does.
        doneButton.setText(retakeButtonString);

        // The two-button layout with retake and continue is used only while an end-of-challenge
        // form is configured and has not yet been opened through continue.
        if(displayUserDataCollectionAtEndOfChallenge && !doneUDC)
        {
            doneButton.setVisibility(View.GONE);
            RelativeLayout buttonLayout = (RelativeLayout) mView.findViewById(R.id.two_button_layout);
            buttonLayout.setVisibility(View.VISIBLE);
        }else{
            doneButton.setVisibility(View.VISIBLE);
            retakeButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);
        }

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analyticsManager.logEvent(mChallengeName, "Challenges_Retake");

                // Wipe the stored data for the challenge
                ChallengeObjectiveDBManager.deleteChallengeTables(item.getId());
                // After the tables for the item's id are deleted, an instructions row marked false
                // is inserted for it. The manager's position and completed count for rootId are
                // then reset to 0 before the challenge is restarted.
                ChallengeObjectiveDBManager.insertIntoInstructionsTable(item.getId(), false);
                ChallengeObjectiveManager.setPosition(rootId,0);
                ChallengeObjectiveManager.setCompletedObjectives(rootId, 0);
                // Finish this screen and restart the challenge
                getActivity().finish();
                Intent i = LibraryApplication.getNavigationManager().getIntentForItemId(item.getId());
                getActivity().startActivity(i);
                doneUDC = false;
            }
        });

        retakeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analyticsManager.logEvent(mChallengeName, "Challenges_Retake");

                // Wipe the stored data for the challenge
                ChallengeObjectiveDBManager.deleteChallengeTables(item.getId());
                // Same reset and restart steps as the done button.
                ChallengeObjectiveDBManager.insertIntoInstructionsTable(item.getId(), false);
                ChallengeObjectiveManager.setPosition(rootId, 0);
                ChallengeObjectiveManager.setCompletedObjectives(rootId, 0);
                // Finish this screen and restart the challenge
                getActivity().finish();
                Intent i = LibraryApplication.getNavigationManager().getIntentForItemId(item.getId());
                getActivity().startActivity(i);
                doneUDC = false;

            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The form opens first, and doneUDC is set so that the following onResume shows
                // only the done button.
                displayUserDataCollectionForm();
                doneUDC = true;
            }
        });

        setupButtonColors(doneButton);
        setupButtonColors(retakeButton);
        setupButtonColors(continueButton);

    }

    public void setupContent(String str) {
        content = str;
    }

    /**
     * Relies on onCreateView having set content and on injection having supplied webClient, since
     * webClient.init receives the current content.
     */
    public void setupWebview(View view) {
        webview = (WebView) view.findViewById(R.id.challenge_status__wv);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page JavaScript can call amp.playMedia(url) through this object.
        webview.addJavascriptInterface(new JavascriptInterface(), "amp");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWillNotCacheDrawing(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView fetch resources instead of using its cache.
        webview.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

        webClient.init(getActivity(), content);
        webview.setWebViewClient(webClient);
        String linkSetting = getArguments().getString(IEP_EXTERNAL_LINKS);

        // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
        // non-empty value sets leave-app to false. An absent or empty value leaves the client's
        // setting untouched.
        if (linkSetting != null && !"".equals(linkSetting)) {
            boolean leaveApp = Boolean.parseBoolean(linkSetting);
            webClient.setLeaveApp(leaveApp);
        }

        // Starts the asynchronous load; the WebView fades back in when UpdateWebviewTask finishes.
        loadWebviewContent(view);
    }

    public void loadWebviewContent(View view) {
        loadCachedFile(true, view);
    }

    private void loadCachedFile(boolean isInit, View view) {
        UpdateWebviewTask updateWebviewTask = new UpdateWebviewTask(view);
        updateWebviewTask.execute(content);
    }

    /**
     * view may be null, for example when getView() is called before the view exists or after it is
     * destroyed; then nothing is loaded.
     */
    private void loadWebviewContent(String result, View view) {
        if (view != null) {
            WebView w = ((WebView) view.findViewById(R.id.challenge_status__wv));
            w.setBackgroundColor(Color.TRANSPARENT);
            // Through this base URL, relative URLs in the HTML resolve against the app's drawable
            // resources.
            w.loadDataWithBaseURL("file:///android_res/drawable/", result, "text/html", "UTF8", null);
        }
    }

    /**
     * Called through the delegate when image downloads finish. It hides the indicator only if the
     * HTML task has also finished.
     */
    @Override
    public void onCompleteImageDownload() {
        imageDownloadInProgress = false;
        if (!cssUpdateInProgress) {
            hideProgressIndicator();
        }
    }

    @Override
    public void onStartImageDownload() {
        imageDownloadInProgress = true;
        showProgressIndicator();
    }

    private void showProgressIndicator() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On API 12 and above, hiding fades the indicator to transparent instead of changing its
     * visibility.
     */
    private void hideProgressIndicator() {
        if (progressIndicator != null)
            animateAlphaFadeCompat(progressIndicator, false,
                    PROGRESS_ANIMATION_TIME_MILLIS);
    }

    /**
     * On API 12 and above, alpha is animated over time milliseconds and the view keeps its
     * visibility. Older devices switch between VISIBLE and INVISIBLE at once, without animation.
     */
    private void animateAlphaFadeCompat(final View v, boolean isFadeIn, int time) {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        if (sdkVersion >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            float alpha = isFadeIn ? 1f : 0f;
            v.animate().alpha(alpha).setDuration(time);
        } else {
            if (isFadeIn) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Delegate callback that replaces the page with new HTML. It uses getView(), so it does
     * nothing once the fragment's view is gone.
     */
    @Override
    public void reloadWebview(String htmlContent) {
        // false clears only the in-memory cache, not the disk files.
        webview.clearCache(false);
        webview.clearView();
        loadWebviewContent(htmlContent, getView());

    }

    public final class JavascriptInterface {

        /**
         * The annotation is required on API 17 and above for page JavaScript to reach this method.
         */
        @android.webkit.JavascriptInterface
        public void playMedia(String url) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "audio/mpeg");
            try {
                // Opens an external player for the URL as audio/mpeg. If no app handles it, the
                // error is only logged.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "Error when starting player activity");
            }

        }

    }

    @Override
    public void onResume() {
        Log.d(TAG + "-onResume():", "Entered");
        super.onResume();
        setDoneContinueButton(mView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.challenge_instructions, menu);
    }

    /**
     * The parameter shadows the item field. An item without a title finishes the activity, and an
     * "Instructions" item opens ChallengeInstructionsActivity for the ChallengeRootId argument.
     * Every item is reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getTitle() == null) {
            getActivity().finish();
        } else if (item.getTitle().toString().equalsIgnoreCase("Instructions")) {
            Item rootItem = ItemManager.getItemForId(getArguments().getInt("ChallengeRootId", 0));
            Intent i = navManager.getIntentForItem(rootItem);
            i.putExtra("fromListOrDetail", true);
            // The intent from navManager keeps its extras, adds fromListOrDetail set to true, and
            // is redirected to ChallengeInstructionsActivity.
            i.setClass(LibraryApplication.context, ChallengeInstructionsActivity.class);
            startActivity(i);
        }

        return true;
    }

    @Override
    public void onClick(View view) {

    }

}
