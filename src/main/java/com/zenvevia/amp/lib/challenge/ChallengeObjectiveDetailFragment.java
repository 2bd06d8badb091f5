/*
 * Shows one objective of a challenge, either a check-in or a multiple-choice question, on a screen
 * with an HTML web view, a hint button, a submit button and a footer that counts the objectives
 * still open. onCreateView reads the fragment arguments, styles the views and restores any saved
 * result from ChallengeObjectiveDBManager. It then wires the submit button, whose handler moves
 * through the isSubmit, isAlreadyAnswered and isDone flags: a first press records a result, and
 * later presses either open the next open objective or finish the activity. checkNextPosition
 * finds that next objective, stores it in nextItem and moves ChallengeObjectiveManager's position,
 * and the Next path reads both. The web view HTML is built off the UI thread by UpdateWebviewTask,
 * and the progress indicator hides only once both that task and any image download have finished.
 */
package com.zenvevia.amp.lib.challenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.gps_map.ChallengeDetailMenuAdapter;
import com.zenvevia.amp.lib.map.gps_map.directions.ChallengesDirectionsPlugin;
import com.zenvevia.amp.lib.nav.NavigationManagerImpl;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.zenvevia.amp.lib.web.AbstractWebviewManager;
import com.zenvevia.amp.lib.web.AmpWebViewClient;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements WebviewManagerDelegate because UpdateWebviewTask passes this fragment to
 * WebViewManager.getHtmlContent, which can then report image download start and end and ask for a
 * reload with new HTML.
 */
public class ChallengeObjectiveDetailFragment extends AmpFragment implements AbstractWebviewManager.WebviewManagerDelegate {
    /**
     * optionsSize is the number of answer options parsed from the "answers" argument.
     * correctAnswerPosition is the index of the option marked correct; if several are marked, the
     * last one wins, and it stays 0 if none is marked. challengeParentId keys every
     * ChallengeObjectiveManager lookup on this screen.
     */
    private int optionsSize, correctAnswerPosition, challengeRootId, challengeParentId;
    /**
     * Fade durations in milliseconds: the web view fades over two seconds and the progress
     * indicator over one second, through animateAlphaFadeCompat.
     */
    private static final int WEBVIEW_ANIMATION_TIME_MILLIS = 2000;
    private static final int PROGRESS_ANIMATION_TIME_MILLIS = 1000;
    /**
     * Passed as the tag argument to ChallengeObjectiveManager.checkGPSTracker on each call.
     */
    private static String  TAG         = "ChallengeObjectiveDetailFragment";
    /**
     * isSubmit means the next press records a result. isAlreadyAnswered is set only in
     * onCreateView, from the saved state. isDone means no open objective is left, so a press
     * finishes the activity. cssUpdateInProgress is true while UpdateWebviewTask runs.
     */
    private boolean          cssUpdateInProgress, isDone, isSubmit, isAnswered, fromList, fromTriviaType;
    /**
     * Set and cleared by the WebviewManagerDelegate callbacks. Together with cssUpdateInProgress
     * it decides when the progress indicator may hide.
     */
    private boolean imageDownloadInProgress;
    private static final String IMAGE_PATH_ARG      = "imageUrl";
    /**
     * Argument key for the external-links setting. Its value goes through Boolean.parseBoolean, so
     * "true" in any letter case lets links leave the app and any other non-empty text keeps them
     * inside.
     */
    private static final String IEP_EXTERNAL_LINKS = "externallinks";

    /**
     * Filled by the component injection in onCreate, then given the content and the leave-app
     * setting in setupWebview.
     */
    @Inject
    AmpWebViewClient webClient;

    /**
     * Footer label showing the remaining count as "<n> more". It is written at creation and again
     * after each recorded result.
     */
    private TextView             objectivesToComplete_tv;
    /**
     * Reflects the saved state only as it was when the view was created. It stays false after a
     * submit on this screen, so later presses reach the isDone and Next branches instead of the
     * already-answered ones.
     */
    private boolean isAlreadyAnswered;

    /**
     * Lists the answer options for question objectives and tracks which option the user selected
     * (getCurrentPosition returns -1 when nothing is selected).
     */
    @Inject
    ChallengeDetailMenuAdapter adapter;
    private View         progressIndicator;
    private WebView      webview;
    /**
     * content is the raw content argument that UpdateWebviewTask turns into HTML. objectiveStatus
     * is the stored status read in onCreateView, and setImageForMenuItem uses it to pick the menu
     * icon.
     */
    private String       content, objectiveStatus, mChallengeName, mQuestionName, objectivetype, itemType;
    /**
     * nextItem is filled by checkNextPosition and is the item the Next path launches when the
     * screen was opened from a list.
     */
    private Item         nextItem = null, challengeParentItem, item;
    private ListView     directionsList;
    /**
     * Status icon in the options menu. It is assigned in onCreateOptionsMenu, and the submit
     * handler later swaps its background to locked, passed or failed.
     */
    private MenuItem     menuItem;
    /**
     * Set when the user taps the close icon on the status panel, so the three-second timer does
     * not slide the panel away a second time.
     */
    private boolean      isCancelAnim;
    /**
     * Arguments cached in onCreateView; setupWebview and the click handlers read them later.
     */
    private Bundle args;

    /**
     * Injection runs before super.onCreate, so webClient and adapter are ready before any view
     * code uses them. The hosting activity must implement HasActivityComponent or the cast fails.
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LOG.INSTANCE.d("savedInstanceState=" + savedInstanceState);
        args = getArguments();
        LOG.INSTANCE.d("args=" + args);
        // rootId is the id of this objective, or -1 without an "Id" argument. UpdateWebviewTask
        // passes it to WebViewManager, and the parent lookup below uses it.
        rootId = args.getInt("Id", -1);
        // Falls back to the string "None" so that getHtmlContent always receives a non-null item
        // type.
        if((itemType = args.getString("ItemType"))==null){
           itemType = "None";
        }
        // The objective item must be in the arguments: item.getName() and item.getId() are called
        // below with no null check.
        item = (Item) args.get("Item");
        // content must be stored before setupWebview runs, because webClient.init and
        // UpdateWebviewTask both read it.
        setupContent(args.getString("Content"));
        challengeRootId = args.getInt("ChallengeRootId");
        // The parent is looked up from this objective's own id, not from ChallengeRootId. It keys
        // the objective list, position and completed count in ChallengeObjectiveManager.
        challengeParentId = ItemManager.getParentIdForItem(rootId);
        // fromList decides how Next moves on: true launches nextItem directly; false sets
        // ChallengesDirectionsPlugin.showNextObjective and lets the caller show it.
        fromList = args.getBoolean("fromList") ? fromList = true : false;
        fromTriviaType = args.getBoolean("fromTriviaType") ? fromTriviaType = true
                : false;
        // The static flag on ChallengesDirectionsPlugin is raised only when the screen was not
        // opened as a trivia question.
        if(!fromTriviaType){
            ChallengesDirectionsPlugin.isobjectiveDetailViewLoaded = true;
        }
        // The challenge root item must exist, because getName() is called on it straight away.
        challengeParentItem = ItemManager.getItemForId(getArguments()
                .getInt("ChallengeRootId"));
        mChallengeName = challengeParentItem.getName();
        mQuestionName = item.getName();

        View rootView = super.onCreateView(inflater, container,savedInstanceState,
                R.layout.challenge_objective_detail_screen);
        setupBackground(rootView);
        progressIndicator = rootView.findViewById(R.id.challenge_detail_wv_progress);

        // Runs after args and content are set, because setupWebview reads the external-links
        // argument and starts the HTML build from content.
        setupWebview(rootView);

        // Read-once flag in the "ChallengeInstructions" preferences. The user data form is shown
        // when the flag is true and the challenge asks for collection after the intro screen. The
        // flag is then written back as false in every case, so the form does not appear again on
        // later screens.
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "ChallengeInstructions", 0);
        boolean fromInstructions = prefs.getBoolean("fromInstructions", false);
        LOG.INSTANCE.d("fromInstructions=" + fromInstructions);
        if (fromInstructions) {
            if (Utils.getUserDataCollection(challengeParentItem,
                    Utils.UDCLocation.AFTERINTROSCREEN)) {
                displayUserDataCollectionForm();
            }
        }
        prefs.edit().putBoolean("fromInstructions", false).apply();

        // The "providehint" argument must be present. Only the text "true", in any letter case,
        // shows the hint button. INVISIBLE hides it but keeps its space in the layout.
        if (args.getString("providehint")
                .equalsIgnoreCase("true")) {
            setupButtonColors(((AmpButton) rootView.findViewById(R.id.challenge_detail_hint_btn)));
            ((AmpButton) rootView.findViewById(R.id.challenge_detail_hint_btn)).setVisibility(View.VISIBLE);

        } else {
            // not provideHint
            ((AmpButton) rootView.findViewById(R.id.challenge_detail_hint_btn))
                    .setVisibility(View.INVISIBLE);
        }
        ((AmpButton) rootView.findViewById(R.id.challenge_detail_hint_btn))
        .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the hint title and text taken from the arguments. showHintAlert also logs
                // a "Challenges_Hint" event, and so do the out-of-range and out-of-order alerts
                // that use the same method.
                showHintAlert(getActivity(),
                        args.getString("hintalerttitle"),
                        args.getString("hintalerttext"));
            }
        });

        AmpButton submit_btn = ((AmpButton) rootView.findViewById(R.id.challenge_detail_submit_btn));
        // The item's own submit label. The checkin and question branches below replace it in every
        // case, so it stays only for other objective types.
        String questionSubmitBtnText = item.getItemExtraProperty("QuestionSubmitButtonText");
        if(!Utils.isNullOrEmpty(questionSubmitBtnText)){
            submit_btn.setText(questionSubmitBtnText);
        }
        // Colours the submit button and the footer text. The footer colour set at 168 is then
        // replaced by the parent's FooterTextColor or white.
        setupButtonColors(submit_btn);

        objectivesToComplete_tv = ((TextView)rootView.findViewById(R.id.challenge_detail_tocomplete_qns_tv));
        setTextColor(objectivesToComplete_tv);

        // The parent's FooterTextColor wins; with no value, the footer text is white.
        String footerTextColor = null;
        if (challengeParentItem != null) {
            footerTextColor = challengeParentItem.getItemExtraProperty("FooterTextColor");
        }
        if (Utils.isNullOrEmpty(footerTextColor)) {
            objectivesToComplete_tv.setTextColor(Color.WHITE);
        } else {
            objectivesToComplete_tv.setTextColor(ColorService.getColorInt(footerTextColor));
        }

        RelativeLayout bottom_layout = (RelativeLayout) rootView.findViewById(R.id.challenge_detail_bottomview_layout);

        // Footer background fallback chain: the parent's FooterBackgroundColor, then the app's
        // TitleBarBackgroundColor if it is not blank, then black.
        String  itemBackgroundcolor = null;
        if (challengeParentItem != null) {
            itemBackgroundcolor = challengeParentItem .getItemExtraProperty("FooterBackgroundColor");
        }
        if (Utils.isNullOrEmpty(itemBackgroundcolor)) {
            String bgColor = SettingsManager.getAppDomainSetting("TitleBarBackgroundColor");
            if (bgColor != null && bgColor.trim().length() > 0) {
                bottom_layout.setBackgroundColor(ColorService.getColorInt(bgColor));
            } else {
                bottom_layout.setBackgroundColor(Color.BLACK);
            }
        } else {
            bottom_layout.setBackgroundColor(ColorService.getColorInt(itemBackgroundcolor));
        }

        // The list under android.R.id.list shows the answer options; it receives an adapter only
        // for question objectives.
        directionsList = (ListView) rootView.findViewById(android.R.id.list);

        // objectivetype must be present. "checkin" or "question", in any letter case, picks the
        // setup below; any other value leaves the list empty and keeps the item's submit label.
        objectivetype = args.getString("objectivetype");

        if (objectivetype.equalsIgnoreCase("checkin")) {

            // Restores the saved state of a check-in objective. A null check-answer flag counts as
            // not answered.
            ChallengeObjectiveDBManager.Objectives objectives = ChallengeObjectiveDBManager.getObjectiveValues(item.getId());
            objectiveStatus = objectives.getObjective_status();

            if (objectives.getObjective_check_answer() != null && objectives.getObjective_check_answer()) {

                isAlreadyAnswered = true;
                // Searches for the next open objective after the current position and wraps to the
                // start if none is found. Example: 5 objectives, current position 2. Indexes 3 and
                // 4 are tried first, then 0 through 4. Each hit moves the manager's position and
                // sets nextItem; with no hit the button reads Done and the completion image is
                // enabled.
                int cur_position =  ChallengeObjectiveManager.getCurrentPosition(challengeParentId)+1;
                isDone = true;
                if (checkNextPosition(cur_position)) {
                    submit_btn.setText(getResources().getString(R.string.next_text));
                    isDone = false;
                }
                else{
                    if (checkNextPosition(0)) {
                        submit_btn.setText(getResources().getString(R.string.next_text));
                        isDone = false;
                    }else{
                        submit_btn.setText(getResources().getString(R.string.done));
                        ChallengeObjectiveManager.setDisplayImageOnChallengeCompletion(true);
                        }
                }
            } else {
                // An unanswered check-in waits for its first press, which runs the GPS check.
                submit_btn.setText("check In");
                isSubmit = true;
            }

        } else if (objectivetype.equalsIgnoreCase("question")) {

            // Each answer element needs "text" and "correct". Example:
            // [{"text":"A","correct":false},{"text":"B","correct":true}] gives options A and B
            // with correctAnswerPosition 1. On a JSON error, the options parsed before it are kept
            // and the rest are dropped.
            ArrayList<String> optionsResult = new ArrayList<String>();
            JSONArray jsonArray;
            String answersText;
            try{
                jsonArray = new JSONArray(args.getString("answers"));
                for (int m = 0; m<jsonArray.length();m++){
                    answersText=jsonArray.getJSONObject(m).getString("text");
                    if(jsonArray.getJSONObject(m).getBoolean("correct")){
                        correctAnswerPosition = m;
                    }
                    optionsResult.add(answersText);
                }
            }catch(JSONException e){
                LOG.INSTANCE.e("There was an error parsing the JSON",e);
            }

            // A count of 0 lets the submit handler skip the "select an answer" alert.
            optionsSize = optionsResult.size();

            int selectedPosition = -1;
            ChallengeObjectiveDBManager.Objectives objectives = ChallengeObjectiveDBManager.getObjectiveValues(item.getId());
            // The stored selection is only kept for an answered question. The unanswered branch
            // resets it to -1, so the adapter starts with nothing selected.
            selectedPosition = objectives.getObjective_selected_answer();
            if (objectives.getObjective_check_answer() != null && objectives.getObjective_check_answer()) {

                isAlreadyAnswered = true;
                // isAnswered goes to the adapter, so an answered question opens with its saved
                // selection shown.
                isAnswered = true;
                // Same Next or Done choice as for check-ins: search after the current position,
                // then wrap to 0.
                int cur_position = ChallengeObjectiveManager.getCurrentPosition(challengeParentId) + 1;
                isDone = true;
                if (checkNextPosition(cur_position)) {
                    submit_btn.setText(getResources().getString(R.string.next_text));
                    isDone = false;
                } else {
                    if (checkNextPosition(0)) {
                        submit_btn.setText(getResources().getString(R.string.next_text));
                        isDone = false;
                    }else{
                        submit_btn.setText(getResources().getString(R.string.done));
                        ChallengeObjectiveManager.setDisplayImageOnChallengeCompletion(true);
                    }

                }
            } else {
                isSubmit = true;
                selectedPosition = -1;
                // Label choice for an unanswered question with a parent: a non-trivia screen uses
                // the parent's "checkinbuttontext" and a trivia screen uses
                // "questionsubmitbuttontext". An empty value, or a parent id of 0 or less, falls
                // back to the default submit text.
                if (challengeParentId > 0) {
                    if (!fromTriviaType) {
                        String checkinButtonText = null;
                        if (challengeParentItem != null) {
                            checkinButtonText = challengeParentItem.getItemExtraProperty("checkinbuttontext");
                        }
                        if (!Utils.isNullOrEmpty(checkinButtonText)) {
                            submit_btn.setText(checkinButtonText);
                        } else {
                            submit_btn.setText(getResources().getString(R.string.submit_text));
                        }
                    } else {
                        String questionSubmitButtonText = null;
                        if (challengeParentItem != null) {
                            questionSubmitButtonText = challengeParentItem.getItemExtraProperty("questionsubmitbuttontext");
                        }
                        if (!Utils.isNullOrEmpty(questionSubmitButtonText)) {
                            submit_btn.setText(questionSubmitButtonText);
                        } else {
                            submit_btn.setText(getResources().getString(R.string.submit_text));
                        }
                    }

                } else {
                    submit_btn.setText(getResources().getString(R.string.submit_text));
                }
            }
            objectiveStatus = objectives.getObjective_status();
            // The adapter gets the parsed options, the restored selection, the correct index and
            // the answered flag, and it draws the choices from them.
            adapter.init(getActivity(), args, optionsResult, selectedPosition,
                    correctAnswerPosition, isAnswered, item);
            directionsList.setAdapter(adapter);

        }

        // Objectives whose stored status is PASSED or FAILED count as finished. Example: 4
        // objectives with statuses PASSED, LOCKED, FAILED and null give 2 finished, so the footer
        // reads "2 more".
        int passedOrFailedCount = 0;
        int objectivesToCompleteCount;
        for (int i = 0; i <ChallengeObjectiveManager.getTotalCount(challengeParentId); i++) {
            String status = ChallengeObjectiveDBManager.getObjectiveStatusValue((ChallengeObjectiveManager.getObjectiveItemArray(challengeParentId).get(i)).getId());
            if (status != null && (status
                    .equalsIgnoreCase("PASSED") || status
                    .equalsIgnoreCase("FAILED"))) {
                passedOrFailedCount++;
            }
        }
        objectivesToCompleteCount = ChallengeObjectiveManager.getTotalCount(challengeParentId) - passedOrFailedCount;
        objectivesToComplete_tv.setText(objectivesToCompleteCount+" more" );

        // Each press re-reads the GPS state and then takes one branch, chosen by the objective
        // type and the isAlreadyAnswered, isSubmit and isDone flags.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String objective_state = ChallengeObjectiveManager
                        .checkGPSTracker(getActivity(), item,
                                TAG);
                LOG.INSTANCE.d("objective_state=" + objective_state);

                Resources resources = getResources();

                // The range and order checks apply only to objectives that were not answered when
                // the screen opened. The range check also needs isSubmit, but the order check runs
                // on every such press, including Next and Done after a fresh submit.
                if (!isAlreadyAnswered) {
                    if (objective_state != null && objective_state
                            .equalsIgnoreCase("FAILED")) {
                        // Out of range while still waiting to submit: the status icon turns locked
                        // and an alert is shown. The return leaves isSubmit set, so the user can
                        // press again once in range.
                        if (isSubmit) {
                            String errorlockedtitle = resources
                                    .getString(R.string.challenge_out_of_range_title);
                            String errorlockedmessage = resources
                                    .getString(R.string.challenge_out_of_range_message);

                            DrawableWrapper.setBackgroundDrawableForMenuItem(
                                    menuItem, getActivity().getResources()
                                            .getDrawable(
                                                    R.drawable.challenge_detail_locked));
                            showHintAlert(getActivity(), errorlockedtitle,
                                    errorlockedmessage);
                            return;
                        }
                    }
                    // Looks at the previous objective without moving the stored position. If it is
                    // still LOCKED or UNLOCKED and the global ordering flag is on, this objective
                    // cannot be completed yet.
                    int nObjectiveId = ChallengeObjectiveManager.getPrevObjectiveItemWithoutIncreasingPosition(challengeParentId);
                    Item objectiveLockedItem = ItemManager.getItemForId(nObjectiveId);
                    if (nObjectiveId >= 0) {
                        String statusValue = ChallengeObjectiveDBManager.getObjectiveStatusValue(objectiveLockedItem.getId());
                        if (statusValue != null && (statusValue
                                .equalsIgnoreCase(
                                        "UNLOCKED") || statusValue
                                .equalsIgnoreCase(
                                        "LOCKED")) && NavigationManagerImpl.ObjectiveCompletionOrderingRequired) {
                            String errorlockedtitle = resources
                                    .getString(R.string.challenge_out_of_order_title);
                            String errorlockedmessage = resources
                                    .getString(R.string.challenge_out_of_order_message);

                            DrawableWrapper.setBackgroundDrawableForMenuItem(
                                    menuItem, getActivity().getResources()
                                            .getDrawable(
                                                    R.drawable.challenge_detail_locked));
                            showHintAlert(getActivity(), errorlockedtitle,
                                    errorlockedmessage);
                            return;
                        }
                    }
                }

                // Check-in branch. The GPS state decides the result; no answer selection is
                // involved.
                if (objectivetype.equalsIgnoreCase("checkin")) {
                    // Opened already answered: Done finishes the activity, and Next goes to the
                    // nextItem that checkNextPosition chose in onCreateView.
                    if (isAlreadyAnswered) {
                        if (isDone) {
                            getActivity().finish();
                        } else {
                            if (fromList) {
                                // The next objective's intent carries the same fromList,
                                // fromTriviaType and ChallengeRootId values, so the next screen
                                // behaves the same way.
                                Intent i = navManager.getIntentForItem(nextItem);
                                i.putExtra("fromList", fromList);
                                i.putExtra("fromTriviaType", fromTriviaType);
                                i.putExtra("ChallengeRootId",
                                        getArguments()
                                                .getInt("ChallengeRootId",
                                                        0));
                                startActivity(i);
                            } else {
                                // Without a list to return to, the directions plugin is told
                                // through a static flag to show the next objective once this
                                // activity finishes.
                                ChallengesDirectionsPlugin.showNextObjective = true;
                            }
                            getActivity().finish();
                        }
                    } else if (isSubmit) {
                        // Cleared before anything else, so the next press goes to the Done or Next
                        // branches whatever state the GPS check returned.
                        isSubmit = false;
                        if (objective_state != null && objective_state
                                .equalsIgnoreCase("PASSED")) {
                            // A PASSED check-in raises the completed count and the footer is
                            // redrawn from total minus completed. Example: total 5, completed 2
                            // becomes 3, so the footer reads "2 more".
                            ChallengeObjectiveManager.setCompletedObjectives(challengeParentId,ChallengeObjectiveManager.getCompletedObjectives(challengeParentId)+1);
                            analyticsManager.logEvent(mQuestionName, "Challenges_UnlockLoc");
                            objectivesToComplete_tv.setText(ChallengeObjectiveManager.getTotalCount(challengeParentId) - ChallengeObjectiveManager.getCompletedObjectives(challengeParentId)+" more" );
                            DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                                    getActivity().getResources().getDrawable(
                                            R.drawable.challenge_objective_passed));
                            objective_state = "PASSED";
                        }
                        // Any non-null state is saved for this objective with -1 for both answer
                        // positions, since a check-in has none. A null state saves nothing.
                        if (objective_state != null) {
                            ChallengeObjectiveDBManager.insertIntoObjectivesTable(
                                    item.getId(), ItemManager.getParentIdForItem(item.getId()),
                                    objective_state, -1, -1, true);
                        }  // update current objective status value
                        // With ordering on, the next objective is written as UNLOCKED if its GPS
                        // check passes and as LOCKED otherwise. That stored status is what the
                        // order check and checkNextPosition read later.
                        if (NavigationManagerImpl.ObjectiveCompletionOrderingRequired) {
                            Item objectiveItem = ItemManager.getItemForId(ChallengeObjectiveManager.getNextObjectiveItemWithoutIncreasingPosition(challengeParentId));
                            String objectiveStatus = ChallengeObjectiveManager.checkGPSTracker(getActivity(), objectiveItem, TAG);
                            if (objectiveStatus != null && objectiveStatus
                                    .equalsIgnoreCase("PASSED")) {
                                ChallengeObjectiveDBManager.insertIntoObjectivesTable(
                                        ChallengeObjectiveManager.getNextObjectiveItemWithoutIncreasingPosition(challengeParentId),
                                        ItemManager.getParentIdForItem(item
                                                .getId()),
                                        "UNLOCKED", -1,
                                        -1, false);
                            } else {
                                ChallengeObjectiveDBManager.insertIntoObjectivesTable(
                                        ChallengeObjectiveManager.getNextObjectiveItemWithoutIncreasingPosition(challengeParentId),
                                        ItemManager.getParentIdForItem(item
                                                .getId()),
                                        "LOCKED", -1,
                                        -1, false);
                            }

                        }

                        // Recomputed after the save, so an objective just saved as PASSED is no
                        // longer taken as open, and the button label switches to Next or Done.
                        int cur_position = ChallengeObjectiveManager
                                .getCurrentPosition(challengeParentId) + 1;
                        isDone = true;

                        if (checkNextPosition(cur_position)) {
                            submit_btn.setText(getResources().getString(
                                    R.string.next_text));
                            isDone = false;
                        } else {
                            if (checkNextPosition(0)) {
                                submit_btn.setText(getResources().getString(R.string.next_text));
                                isDone = false;
                            }else{
                                submit_btn.setText(getResources().getString(R.string.done));
                                ChallengeObjectiveManager.setDisplayImageOnChallengeCompletion(true);
                            }

                        }

                        // The status panel slides in only for a non-null state and only when
                        // DisplayGraphic allows it.
                        if (objective_state != null && checkDisplayGraphic()) {
                            setAnimations(objective_state);
                        }
                    }
                    else if(isDone){
                        getActivity().finish();
                    }
                    else {
                        // After a submit, Next uses the nextItem and position just set by
                        // checkNextPosition.
                        if (fromList) {
                            Intent i = navManager.getIntentForItem(nextItem);
                            i.putExtra("fromList", fromList);
                            i.putExtra("fromTriviaType", fromTriviaType);
                            i.putExtra("ChallengeRootId", getArguments()
                                    .getInt("ChallengeRootId", 0));
                            startActivity(i);
                        } else {
                            ChallengesDirectionsPlugin.showNextObjective = true;
                        }
                        getActivity().finish();
                    }
                } else {
                    // continue and exit are handled here
                    // CHALLENGE-TRIVIA TYPE
                    if (adapter.getCurrentPosition() == -1
                            && !isAlreadyAnswered && optionsSize != 0) {
                        String errorlockedtitle = resources
                                .getString(R.string.challenge_select_answer_title);
                        String errorlockedmessage = resources
                                .getString(R.string.challenge_select_answer_message);
                        showHintAlert(getActivity(), errorlockedtitle,
                                errorlockedmessage);
                        return;
                    }

                    // Opened already answered: the same Done and Next handling as for check-ins.
                    if (isAlreadyAnswered) {
                        if (isDone) {
                            getActivity().finish();
                        } else {
                            if (fromList) {
                                Intent i = navManager.getIntentForItem(nextItem);
                                i.putExtra("fromList", fromList);
                                i.putExtra("fromTriviaType", fromTriviaType);
                                i.putExtra("ChallengeRootId",
                                        getArguments().getInt(
                                                "ChallengeRootId", 0));
                                startActivity(i);
                            } else {
                                ChallengesDirectionsPlugin.showNextObjective = true;
                            }
                            getActivity().finish();
                        }
                    } else if (isSubmit) {
                        // isAnswered is set so the adapter, once told below, shows the result of
                        // the choice.
                        isAnswered = true;
                        isSubmit = false;

                        String obj_state = "UNLOCKED";
                        int selectedPosition = adapter.getCurrentPosition();

                        // The selected index is compared with correctAnswerPosition; a match saves
                        // PASSED and anything else saves FAILED. Both count as completed. Example:
                        // correct index 1, selected 2 gives FAILED, and the completed count still
                        // goes up by 1.
                        if (selectedPosition == correctAnswerPosition) {
                            obj_state = "PASSED";
                            analyticsManager.logEvent(mQuestionName, "Challenges_Correct");
                            ChallengeObjectiveManager.setCompletedObjectives(challengeParentId,ChallengeObjectiveManager.getCompletedObjectives(challengeParentId)+1);
                            objectivesToComplete_tv.setText(ChallengeObjectiveManager.getTotalCount(challengeParentId) - ChallengeObjectiveManager.getCompletedObjectives(challengeParentId)+" more" );

                            //SetImage for the current challengeObjectiveView after got correct.
                            DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                                    getActivity().getResources().getDrawable(
                                            R.drawable.challenge_objective_passed));
                        } else if (selectedPosition != correctAnswerPosition) {
                            obj_state = "FAILED";
                            analyticsManager.logEvent(mQuestionName, "Challenges_Wrong");
                            ChallengeObjectiveManager.setCompletedObjectives(challengeParentId,ChallengeObjectiveManager.getCompletedObjectives(challengeParentId)+1);
                            objectivesToComplete_tv.setText(ChallengeObjectiveManager.getTotalCount(challengeParentId) - ChallengeObjectiveManager.getCompletedObjectives(challengeParentId)+" more" );

                            //SetImage for the current challengeObjectiveView after got failed.
                            DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                                    getActivity().getResources().getDrawable(
                                            R.drawable.challenge_objective_failed));
                        }

                        // Unlike a check-in, a question saves the selected and the correct index
                        // with its state, and onCreateView reads the selection back.
                        ChallengeObjectiveDBManager.insertIntoObjectivesTable(
                                item.getId(),
                                ItemManager.getParentIdForItem(item.getId()),
                                obj_state, selectedPosition,
                                correctAnswerPosition, true);
                        // With ordering on, the next objective is unlocked or locked by its GPS
                        // check, exactly as in the check-in branch.
                        if (NavigationManagerImpl.ObjectiveCompletionOrderingRequired) {
                            Item objectiveItem = ItemManager.getItemForId(ChallengeObjectiveManager.getNextObjectiveItemWithoutIncreasingPosition(challengeParentId));
                            String objectiveStatus = ChallengeObjectiveManager.checkGPSTracker(getActivity(), objectiveItem, TAG);
                            if (objectiveStatus != null && objectiveStatus
                                    .equalsIgnoreCase("PASSED")) {
                                ChallengeObjectiveDBManager.insertIntoObjectivesTable(
                                        ChallengeObjectiveManager.getNextObjectiveItemWithoutIncreasingPosition(challengeParentId),
                                        ItemManager.getParentIdForItem(item
                                                .getId()),
                                        "UNLOCKED", -1,
                                        -1, false);
                            } else {
                                ChallengeObjectiveDBManager.insertIntoObjectivesTable(
                                        ChallengeObjectiveManager.getNextObjectiveItemWithoutIncreasingPosition(challengeParentId),
                                        ItemManager.getParentIdForItem(item
                                                .getId()),
                                        "LOCKED", -1,
                                        -1, false);
                            }

                        }

                        ((ChallengeDetailMenuAdapter) directionsList.getAdapter()).setIsSubmit(true);
                        ((ChallengeDetailMenuAdapter) directionsList.getAdapter()).notifyDataSetChanged();

                        // -- CALL NEXT OBJECTIVE ---
                        int cur_position = ChallengeObjectiveManager
                                .getCurrentPosition(challengeParentId) + 1;
                        // Next or Done is chosen after the save, so the question just answered is
                        // not picked as the next open objective.
                        isDone = true;
                        if (checkNextPosition(cur_position)) {
                            submit_btn.setText(getResources().getString(
                                    R.string.next_text));
                            isDone = false;
                        } else {
                            if (checkNextPosition(0)) {
                                submit_btn.setText(getResources().getString(R.string.next_text));
                                isDone = false;
                            }else{
                                submit_btn.setText(getResources().getString(R.string.done));
                                ChallengeObjectiveManager.setDisplayImageOnChallengeCompletion(true);
                            }
                        }

                        // obj_state is always PASSED or FAILED here, so only DisplayGraphic
                        // decides whether the panel shows.
                        if (checkDisplayGraphic()) {
                            setAnimations(obj_state);
                        }
                    } else {
                        // A later press finishes the activity when nothing is open, or logs
                        // "Challenges_Continue" and moves to the next objective.
                        if(isDone){
                            getActivity().finish();
                        }else{
                            analyticsManager.logEvent(mChallengeName, "Challenges_Continue");
                            if (fromList) {
                                Intent i = navManager.getIntentForItem(nextItem);
                                i.putExtra("fromList", fromList);
                                i.putExtra("fromTriviaType", fromTriviaType);
                                i.putExtra("ChallengeRootId",
                                        getArguments().getInt("ChallengeRootId", 0));
                                startActivity(i);

                            } else {
                                ChallengesDirectionsPlugin.showNextObjective = true;
                            }
                            getActivity().finish();
                        }

                    }

                }

            }

        });
        return rootView;
    }

    /**
     * The item's DisplayGraphic value wins when it is non-empty, then the parent's. Only "true" in
     * any letter case enables the panel, and with neither value set it is enabled. Example: item
     * "false" and parent "true" gives false.
     */
    private boolean checkDisplayGraphic() {
        String displayGraphic_item = item.getItemExtraProperty("DisplayGraphic");
        String displayGraphic_parent = challengeParentItem.getItemExtraProperty("DisplayGraphic");
        if(!Utils.isNullOrEmpty(displayGraphic_item)){
            if (displayGraphic_item.equalsIgnoreCase("true")) {
                return true;
            }else{
                return false;
            }
        }else if(!Utils.isNullOrEmpty(displayGraphic_parent)){
            if (displayGraphic_parent.equalsIgnoreCase("true")) {
                return true;
            }else{
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Scans the parent's objective list from the given index to its end and stops at the first
     * objective whose stored status is LOCKED or UNLOCKED. That item becomes nextItem and its
     * index becomes the manager's position. A null status is skipped. A start index at or past the
     * total changes nothing and returns false.
     */
    private boolean checkNextPosition(int curr_ch_position) {
        boolean ifFound = false;

        for (int pos = curr_ch_position; pos < ChallengeObjectiveManager
                .getTotalCount(challengeParentId); pos++) {
            Item objevtiveItem = ChallengeObjectiveManager
                    .getObjectiveItemArray(challengeParentId).get(pos);
            String status = ChallengeObjectiveDBManager
                    .getObjectiveStatusValue(objevtiveItem
                            .getId());
            if (status != null
                    && (status
                    .equalsIgnoreCase("UNLOCKED") || status
                    .equalsIgnoreCase("LOCKED"))) {
                nextItem = objevtiveItem;
                ChallengeObjectiveManager.setPosition(challengeParentId,
                        pos);
                ifFound = true;
                break;

            } else {
                continue;
            }
        }
        return ifFound;
    }

    /**
     * Slides up a status panel with the success or failure image. It slides away after three
     * seconds, or sooner when its close icon is tapped.
     */
    private void setAnimations(final String objective_state) {
        final Animation animation = AnimationUtils.loadAnimation(
                getActivity(), R.anim.slide_on_up);
        final Animation slideOffDown = AnimationUtils.loadAnimation(
                getActivity(), R.anim.challenge_slide_off_down);

        final RelativeLayout layout = (RelativeLayout) getView().findViewById(
                R.id.challenge_detail_objective_status_layout);

        layout.setVisibility(View.VISIBLE);
        // The empty click listener makes the panel clickable, so taps on it do not reach the views
        // beneath.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // display turns false when no image URL is set on the item or its parent, and the panel is
        // then hidden. A state other than PASSED or FAILED keeps display true and shows the panel
        // without loading an image.
        boolean display = true;
        if (objective_state.equalsIgnoreCase("PASSED")) {
            // The image loads asynchronously. A null drawable leaves the image view unchanged
            // while the panel still animates.
            if (checkAnswerIep("SuccessImageUrl")) {
                ImageFinder.getDrawable(getAnswer("SuccessImageUrl"),
                        new ImageFinder.DrawableLoadedListener() {

                            @Override
                            public void onDrawableLoaded(final Drawable success_drawable) {
                                // A failed load is ignored; the panel animation has already been
                                // started.
                                if (success_drawable == null) {
                                    return;

                                }
                                ImageView image = (ImageView) getView()
                                        .findViewById(
                                                R.id.challenge_detail_objective_status_iv);

                                    DrawableWrapper.setBackgroundDrawable(image,
                                            success_drawable);
                            }

                        });
            } else {
                display = false;
            }

        } else if (objective_state.equalsIgnoreCase("FAILED")) {
            // Same flow as PASSED, using FailureImageUrl from the item or, failing that, its
            // parent.
            if (checkAnswerIep("FailureImageUrl")) {
                ImageFinder.getDrawable(getAnswer("FailureImageUrl"),
                        new ImageFinder.DrawableLoadedListener() {

                            @Override
                            public void onDrawableLoaded(final Drawable failure_drawable) {

                                if (failure_drawable == null) {
                                    return;

                                }
                                ImageView imageView = (ImageView) getView()
                                        .findViewById(
                                                R.id.challenge_detail_objective_status_iv);

                                    DrawableWrapper.setBackgroundDrawable(imageView,
                                            failure_drawable);

                            }

                        });
            } else {
                display = false;
            }
        }
        // The slide-up starts immediately. The close icon cancels the automatic slide-down and
        // slides the panel away at once.
        if (display) {
            layout.startAnimation(animation);

            ((ImageView)getView().findViewById(
                    R.id.challenge_detail_objective_status_close_iv))
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    isCancelAnim = true;
                    layout.startAnimation(slideOffDown);
                }

            });

            // The three-second timer starts together with the slide-up and ticks every second
            // without doing anything. isCancelAnim is not reset here, so once the panel has been
            // closed, later panels on this screen wait for the close icon.
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation aanimation) {
                    // hide the status panel again after three seconds unless it was closed
                    new CountDownTimer(
                            3000L, 1000) {
                        @Override
                        public void onTick(long time) {

                        }

                        @Override
                        public void onFinish() {
                            if (!isCancelAnim) {
                                layout.startAnimation(slideOffDown);
                            }
                        }
                    }.start();
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {


                }
            });

            slideOffDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                // When the slide-down ends, the close icon, the image and the panel are all
                // hidden, and the finished animation is cleared from the layout.
                @Override
                public void onAnimationEnd(Animation arg0) {

                    getView()
                            .findViewById(
                                    R.id.challenge_detail_objective_status_close_iv)
                            .setVisibility(View.GONE);
                    getView()
                            .findViewById(
                                    R.id.challenge_detail_objective_status_iv)
                            .setVisibility(View.GONE);

                    layout.setVisibility(View.GONE);
                    layout.clearAnimation();
                }

            });
        } else {
            // With no image configured, the panel is hidden and no animation is set up.
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * True when the item or, failing that, the challenge parent has a non-empty value for the
     * property. The lookup order matches getAnswer, so getAnswer returns non-null whenever this
     * returns true.
     */
    private boolean checkAnswerIep(String answerUrl) {
        String answer = item.getItemExtraProperty(answerUrl);
        if (!Utils.isNullOrEmpty(answer)) {
            return true;
        }
        String parentAnswer = challengeParentItem.getItemExtraProperty(answerUrl);
        if (!Utils.isNullOrEmpty(parentAnswer)) {
            return true;
        }
        return false;
    }

    /**
     * The item's value wins over the parent's; the result is null when neither has a non-empty
     * value.
     */
    private String getAnswer(String answerUrl) {
        String answer = item.getItemExtraProperty(answerUrl);
        if (!Utils.isNullOrEmpty(answer)) {
            return answer;
        }
        String parentAnswer = challengeParentItem.getItemExtraProperty(answerUrl);
        if (!Utils.isNullOrEmpty(parentAnswer)) {
            return parentAnswer;
        }
        return null;
    }

    /**
     * Only stores the raw content. setupWebview and UpdateWebviewTask turn it into HTML later.
     */
    public void setupContent(String content) {
        this.content = content;
    }

    /**
     * The web view field is looked up only on the first call. JavaScript is enabled, and the "amp"
     * interface lets page scripts call playMedia. Caching is off, so every load rebuilds from the
     * HTML given.
     */
    public void setupWebview(View rootView) {
        if(webview == null)
            webview = (WebView) rootView.findViewById(R.id.challenge_detail_wv);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.addJavascriptInterface(new JavascriptInterfacee(), "amp");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWillNotCacheDrawing(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webClient.init(getActivity(), content);
        webview.setWebViewClient(webClient);
        // Without an external-links argument, or with an empty one, webClient keeps its own
        // leave-app setting.
        String externalLinks = args.getString(IEP_EXTERNAL_LINKS);
        if (externalLinks != null && !"".equals(externalLinks)) {
            boolean leaveApp = Boolean.parseBoolean(externalLinks);
            webClient.setLeaveApp(leaveApp);
        }
        // Starts the background HTML build; the web view stays empty until the task posts its
        // result.
        loadWebviewContent(rootView);
    }

    /**
     * Begins loading through loadCachedFile, which runs UpdateWebviewTask on the stored content.
     */
    public void loadWebviewContent(View view) {
        loadCachedFile(true, view);
    }


    /*
     * Builds the html for the content in the background and loads it into the webview
     */
    private void loadCachedFile(boolean checkForUpdatedCss, View rootView) {
        // Each call starts a new task on the content as it is at that moment.
        new UpdateWebviewTask(rootView).execute(content);
    }

    //Load the provided html in the webview
    private void loadWebviewContent(final String htmlContent, final View rootView) {
        if (rootView != null) {
            WebView webview = (WebView) rootView.findViewById(R.id.challenge_detail_wv);
            webview.setBackgroundColor(Color.TRANSPARENT);
            webview.loadDataWithBaseURL("file:///android_res/drawable/", htmlContent, "text/html", "UTF8", null);
            if(webview != null) {
                webview.requestLayout();
                webview.invalidate();
            }
        }
    }

    /*
     * Callback method for WebviewManagerDelegate
     */
    @Override
    public void onCompleteImageDownload() {
        imageDownloadInProgress = false;
        if (!cssUpdateInProgress) {
            hideProgressIndicator();
        }
    }

    /*
     * Callback method for WebviewManagerDelegate
     */
    @Override
    public void onStartImageDownload() {
        imageDownloadInProgress = true;
        showProgressIndicator();
    }

    /*
     * Utility method to show the progress indicator
     */
    private void showProgressIndicator() {
        // The null check covers calls made before onCreateView has found the indicator.
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Utility method to fade-out the progress indicator and hide it
     */
    private void hideProgressIndicator() {
        // Fades the indicator's alpha to 0 over one second rather than changing its visibility.
        if(progressIndicator != null){
            animateAlphaFadeCompat(progressIndicator, false, PROGRESS_ANIMATION_TIME_MILLIS);
        }
    }

    /**
     * On API 12 and above the alpha is animated over minimumTime milliseconds and visibility is
     * left as it is. Older versions switch between VISIBLE and INVISIBLE with no fade.
     */
    private void animateAlphaFadeCompat(View target, boolean shown, int minimumTime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            float targetAlpha = shown ? 1f : 0f;
            target.animate().alpha(targetAlpha).setDuration(minimumTime);
        } else if (shown) {
            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * Callback method for WebviewManagerDelegate
     */
    @Override
    public void reloadWebview(String htmlContent) {
        // Clears the old page before loading the new HTML. When getView() returns null,
        // loadWebviewContent does nothing.
        webview.clearCache(false);
        webview.clearView();
        loadWebviewContent(htmlContent, getView());
    }

    private void showHintAlert(final Activity ctx, String title, String message) {
        // Every alert shown through here logs "Challenges_Hint" under the question name, whatever
        // its title. It shows a dialog with the given title and message and one OK button that
        // dismisses it.
        analyticsManager.logEvent(mQuestionName, "Challenges_Hint");
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the challenge detail menu and then sets up the instructions link and the
        // objective status icon in it.
        inflater.inflate(R.menu.menu_challenge_detail, menu);
        LOG.INSTANCE.d("DisplayInstructionLink--challengeParentId=" + challengeParentId + "--challengeParentItem="
                + challengeParentItem.getItemExtraPropertyBool(
                        "DisplayInstructionLink",
                        false));
        // The instructions link is hidden only when the parent sets DisplayInstructionLink to
        // false; when the property is missing it stays shown.
        MenuItem item1 = menu.findItem(R.id.challenge_instructions);
        if (challengeParentItem != null) {
            if (!challengeParentItem
                    .getItemExtraPropertyBool(
                            "DisplayInstructionLink",
                            true)) {
                item1.setVisible(false);
            }
        }
        // Trivia screens force the status item visible; otherwise its visibility comes from the
        // menu resource.
        menuItem = menu.findItem(R.id.challenge_objective_status);
        if (fromTriviaType) {
            menuItem.setVisible(true);
        }
        // setImageForMenuItem works from the stored status. The GPS-based backgrounds set just
        // below then replace any bundled drawable it set, while icons loaded from URLs arrive
        // later through setIcon.
        setImageForMenuItem(menuItem);
        menuItem.setEnabled(true);

        String objective_state = ChallengeObjectiveManager.checkGPSTracker(
                getActivity(), item, TAG);
        LOG.INSTANCE.e("objective_state=" + objective_state);
        // A null GPS state or anything other than PASSED shows the locked background; PASSED shows
        // the unlocked one.
        if (objective_state == null) {
            DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                    getActivity().getResources().getDrawable(
                            R.drawable.challenge_detail_locked));
        } else if (objective_state
                .equalsIgnoreCase("PASSED")) {
            DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                    getActivity().getResources().getDrawable(
                            R.drawable.challenge_detail_unlocked));
        } else {
            DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                    getActivity().getResources().getDrawable(
                            R.drawable.challenge_detail_locked));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home logs "Challenges_Back" and consumes the event. Every other item is consumed as
        // well, and the one titled "Instructions" in any letter case opens
        // ChallengeInstructionsActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                analyticsManager.logEvent(mChallengeName, "Challenges_Back");
                return true;

            default:
                if(item.getTitle() != null) {
                    if (item.getTitle().toString().equalsIgnoreCase("Instructions")) {
                        // The intent comes from navManager for the challenge root item and then
                        // has its target class replaced. The fromListOrDetail extra marks where it
                        // was opened from.
                        int rootid = getArguments()
                                .getInt("ChallengeRootId", 0);
                        Item challengeItem = ItemManager.getItemForId(rootid);
                        Intent i = navManager.getIntentForItem(challengeItem);
                        i.putExtra("fromListOrDetail", true);
                        i.setClass(LibraryApplication.context,
                                ChallengeInstructionsActivity.class);
                        startActivity(i);
                    }
                }
                return true;
        }
    }

    /**
     * Picks the icon from the stored objectiveStatus, using URLs on the challenge parent. A
     * non-blank URL loads asynchronously into setIcon; otherwise a bundled drawable becomes the
     * background. A status other than PASSED, FAILED or LOCKED gets the unlocked icon, and a null
     * status changes nothing.
     */
    private void setImageForMenuItem(final MenuItem menuItem) {
        if (objectiveStatus != null) {
            final Item challengeItem = challengeParentItem;
            if (objectiveStatus.equalsIgnoreCase("PASSED")) {
                if(challengeItem.getItemExtraProperty("ObjectivePassedIconUrl")!= null &&
                        !challengeItem.getItemExtraProperty("ObjectivePassedIconUrl").trim().equalsIgnoreCase("")){
                    ImageFinder.getDrawable(challengeItem.getItemExtraProperty("ObjectivePassedIconUrl"), new ImageFinder.DrawableLoadedListener() {
                        @Override
                        public void onDrawableLoaded(final Drawable obj_drawable) {
                            // A failed load leaves the menu item's current icon and background as
                            // they are.
                            if (obj_drawable == null) {
                                return;
                            }
                            menuItem.setIcon(obj_drawable);
                        }
                    });
                }else{
                    DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                            getActivity().getResources().getDrawable(
                                    R.drawable.challenge_objective_passed));}
            } else if (objectiveStatus.equalsIgnoreCase("FAILED")) {
                if(challengeItem.getItemExtraProperty("ObjectiveFailedIconUrl")!= null &&
                        !challengeItem.getItemExtraProperty("ObjectiveFailedIconUrl").trim().equalsIgnoreCase("")){
                    ImageFinder.getDrawable(challengeItem.getItemExtraProperty("ObjectiveFailedIconUrl"), new ImageFinder.DrawableLoadedListener() {
                        @Override
                        public void onDrawableLoaded(final Drawable obj_drawable) {
                            if (obj_drawable == null) {
                                return;
                            }
                            menuItem.setIcon(obj_drawable);
                        }
                    });
                }else{
                    DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                            getActivity().getResources().getDrawable(
                                    R.drawable.challenge_objective_failed));}
            } else if (objectiveStatus.equalsIgnoreCase("LOCKED")) {
                if(challengeItem.getItemExtraProperty("ObjectiveLockedIconUrl")!= null &&
                        !challengeItem.getItemExtraProperty("ObjectiveLockedIconUrl").trim().equalsIgnoreCase("")){
                    ImageFinder.getDrawable(challengeItem.getItemExtraProperty("ObjectiveLockedIconUrl"), new ImageFinder.DrawableLoadedListener() {
                        @Override
                        public void onDrawableLoaded(final Drawable obj_drawable) {
                            if (obj_drawable == null) {
                                return;
                            }
                            menuItem.setIcon(obj_drawable);
                        }
                    });
                }else{
                    DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                            getActivity().getResources().getDrawable(
                                    R.drawable.challenge_detail_locked));}
            } else {
                if(challengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl")!= null &&
                        !challengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl").trim().equalsIgnoreCase("")){
                    ImageFinder.getDrawable(challengeItem.getItemExtraProperty("ObjectiveUnlockedIconUrl"), new ImageFinder.DrawableLoadedListener() {
                        @Override
                        public void onDrawableLoaded(final Drawable obj_drawable) {
                            if (obj_drawable == null) {
                                return;
                            }
                            menuItem.setIcon(obj_drawable);
                        }
                    });
                }else{
                    DrawableWrapper.setBackgroundDrawableForMenuItem(menuItem,
                            getActivity().getResources().getDrawable(
                                    R.drawable.challenge_detail_unlocked));}
            }
        }
    }

    public void displayUserDataCollectionForm() {
        // The form id must be numeric when present, or Integer.parseInt throws
        // NumberFormatException. An empty value or an id of 0 or less shows nothing.
        String uidString = challengeParentItem.getItemExtraProperty(
                "UserDataCollectionFormId");
        int uid = 0;
        if (!Utils.isNullOrEmpty(uidString)) {
            uid = Integer.parseInt(uidString);
        }

        if (uid > 0) {
            // display the user information collection alert
            Bundle extras = new Bundle();
            // The extras tell the form it was opened from a challenge and give the challenge name.
            extras.putBoolean("FromChallenge", true);
            extras.putString("ChallengeName", challengeParentItem.getName());
            Item udc = ItemManager.getItemForId(uid);
            navManager.handleItemClickAndLoadActivity(getActivity(), 0, udc, extras);
        }
    }

    /**
     * Builds the HTML for the content off the UI thread. onPreExecute and onPostExecute run on the
     * UI thread around that build and handle the fades and the progress indicator.
     */
    private class UpdateWebviewTask extends AsyncTask<String, Void, String> {
        private View view = null;

        public UpdateWebviewTask(View rootView) {
            this.view = rootView;
        }

        @Override
        protected void onPreExecute() {
            // Fades the web view out and raises the CSS flag before the build starts, so image
            // callbacks that arrive meanwhile do not hide the indicator too early.
            animateAlphaFadeCompat(webview, false, WEBVIEW_ANIMATION_TIME_MILLIS);
            cssUpdateInProgress = true;
            showProgressIndicator();
        }

        @Override
        protected String doInBackground(String... params) {
            // WebViewManager is created for this objective's id. The fragment is passed in as the
            // delegate that receives the image and reload callbacks.
            int firstRootId = rootId;
            WebViewManager wvm = new WebViewManager(firstRootId);
            return wvm.getHtmlContent(ChallengeObjectiveDetailFragment.this,
                    params[0], true, itemType);
        }

        @Override
        protected void onPostExecute(String htmlContent) {
            super.onPostExecute(htmlContent);

            // The result must not be null. It is loaded only when it differs from the raw content
            // string.
            if (!htmlContent.equals(ChallengeObjectiveDetailFragment.this.content)) {
                loadWebviewContent(htmlContent, view);
            }

            // The indicator stays up while an image download is running; onCompleteImageDownload
            // then hides it.
            if (!imageDownloadInProgress) {
                hideProgressIndicator();
            }

            // The flag is cleared before the fade-in, so a later image completion may hide the
            // indicator on its own.
            cssUpdateInProgress = false;
            animateAlphaFadeCompat(webview, true, WEBVIEW_ANIMATION_TIME_MILLIS);
        }
    }

    // Class for when amp executes javascript on the WebView
    public final class JavascriptInterfacee {
        /**
         * Page scripts call this as amp.playMedia(address). WebView runs such calls on its own
         * background thread, not the UI thread. The address is parsed as a URI and opened with
         * ACTION_VIEW, which throws ActivityNotFoundException if no app can handle it.
         */
        @JavascriptInterface
        public void playMedia(String mediaAddress) {
            LOG.INSTANCE.e("mediaAddress=" + mediaAddress);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mediaAddress)));
        }

    }
}
