/*
 * Shows a score-entry screen for one scorecard and submits the typed score through ScoringManager.
 * When the view is built, a background task fetches the scorecard's status, which gives the score
 * range, the prompt and the allowed decimal places. Only after that does it configure the input
 * box and create the ScoringManager. Tapping submit goes through the registration dialog, whose
 * callback reads the box, validates the score against the range and sends it. If the status has
 * not loaded by then, the fetch is repeated and the pending score is submitted once it arrives; a
 * successful send ends in a dialog that finishes the activity.
 */
package com.zenvevia.amp.lib.score;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragment;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.DecimalDigitsInputFilter;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.UrlActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * Acts as the ScoreSubmitListener for its own ScoringManager, so a successful send comes back
 * through onScoreSubmitted.
 */
public class ScorecardFragment extends AmpFragment implements ScoringManager.ScoreSubmitListener {

    public static final String LOWER_SCORE_BOUND_ARG = "LowerScoreBound";
    public static final String UPPER_SCORE_BOUND_ARG = "UpperScoreBound";
    public static final String PROMPT_ARG = "ScorePrompt";
    public static final String PRECISION_ARG = "DecimalPlaces";
    public static final String ROUND_ID_ARG = "RoundId";
    /**
     * Intent extra holding the scorecard id; onCreateView reads it into rootId and uses 0 when it
     * is absent.
     */
    public static final String FLOATING_BUTTON_ITEM_ARG_NAME = "ItemId";

    /**
     * Bounds, decimal places and prompt are filled in from the server status in
     * SetupScoringTask.onPostExecute; until then they keep their defaults of 0, 0, 0 and null.
     */
    private float minScore;
    private float maxScore;
    private int maxDecimals;
    private String prompt;
    /**
     * Null until the status has loaded; submitScore uses the null to decide whether to fetch the
     * status before sending.
     */
    private ScoringManager manager;
    /**
     * Formats scores for the alert messages. Its fraction-digit limit is set to maxDecimals once
     * the status arrives, so before that it prints whole numbers only. With maxDecimals 2, 7.5
     * prints as 7.5 and 7 prints as 7, because the pattern forces no trailing zeros.
     */
    private DecimalFormat format = new DecimalFormat("#");
    private View rootView;
    private String registrationOptions;
    @Inject
    HostProvider hostProvider;
    @Inject
    RegisterUser registerUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because onResume and the submit path later look up the score box
        // through it.
        rootView = super.onCreateView(inflater, container, savedInstanceState, R.layout.scorecard);
        rootId = getActivity().getIntent().getIntExtra(FLOATING_BUTTON_ITEM_ARG_NAME, 0);

        setupBackground(rootView, "scorecardbackgroundimage", "scorecardbackgroundcolor");

        // The fetch runs asynchronously, so the buttons below are wired before the round elements
        // exist. A submit that arrives before the fetch finishes finds manager null and starts a
        // second fetch.
        new SetupScoringTask(rootId, rootView, null).execute();

        setupSubmitButton(rootView);
        setupHistoryButton(rootView);
        setupScoringInfoButton(rootView);

        return rootView;
	}

    @Override
    public void onResume() {
        super.onResume();
        EditText editBox = (EditText)rootView.findViewById(R.id.score_text);
        // toggleSoftInput switches the keyboard between shown and hidden. The box is then made
        // focusable in touch mode and given focus so that typed digits land in it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

        editBox.setFocusableInTouchMode(true);
        editBox.requestFocus();
    }

    /**
     * Copies the loaded limits into the input filter, the formatter and a new ScoringManager. It
     * must run only after minScore, maxScore, maxDecimals and prompt have been set from the
     * status.
     */
    private void setupRoundElements(View view) {
        final EditText edit = (EditText)view.findViewById(R.id.score_text);
        setTextColor(edit);
        
        // Auto-popup the keyboard on the score input
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        
        format.setMaximumFractionDigits(maxDecimals);

        // The filter limits the digits after the point to maxDecimals. With 0 decimals the input
        // type is also switched to plain numbers, which removes the decimal key.
        edit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(maxDecimals)});
        if (maxDecimals <= 0) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setupPrompt(view);

        // The manager is created last, and its non-null value is what tells submitScore that setup
        // has finished.
        manager = new ScoringManager(getActivity(), rootId, minScore, maxScore);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registrationOptions = getArguments().getString("scorecardregistrationoptions");
        // A missing or blank fragment argument falls back to the app-wide setting with the same
        // key.
        if (registrationOptions == null || registrationOptions.trim().length() == 0) {
            registrationOptions = SettingsManager.getAppDomainSetting("scorecardregistrationoptions");
        }
    }

    private void setupPrompt(View view) {
        // A prompt from the server takes priority; the fragment argument is used only when the
        // server gave none or an empty one.
        if (prompt == null || prompt.isEmpty()) {
            prompt = getArguments().getString(PROMPT_ARG);
        }
        final TextView promptText = (TextView)view.findViewById(R.id.score_prompt);
        setTextColor(promptText);

        // A blank prompt leaves the layout's own text in place.
        if (prompt != null && prompt.trim().length() > 0) {
            promptText.setText(prompt);
        }
    }

    private void setupSubmitButton(final View view) {
        final Button submit = (Button)view.findViewById(R.id.submit_button);
        // The box is read inside the registration callback, so the score used is whatever the box
        // holds when that callback runs.
        submit.setOnClickListener(v -> registerUser.showRegistrationDialog(registrationOptions, getActivity(), () -> {
            EditText edit = (EditText)view.findViewById(R.id.score_text);
            String score = edit.getText().toString();
            submitScore(score);
        }));
    }

    /**
     * With min 1 and max 10, "7.5" is sent, while "11" and "abc" bring up the invalid-score alert.
     */
    private void submitScore(final String score) {
        if (manager == null) {
            // The pending score is handed to the task, which submits it after setup or shows the
            // closed-window dialog if no status comes back.
            new SetupScoringTask(rootId, rootView, score).execute();
            return;
        }
        if (manager.validateScore(score)) {
            double scoreDouble = Double.parseDouble(score);
            manager.submitScore(scoreDouble, this);
        } else {
            showInvalidScoreAlert();
        }
    }

    private void setupScoringInfoButton(View view) {
        Button scoringInfo = (Button)view.findViewById(R.id.instruction_button);
        scoringInfo.setOnClickListener((View v) -> {
            // The how-to intent is built for the item named by the floatingbuttonitemid setting (0
            // when unset). It is then pointed at ScorecardHowToActivity on the same intent object,
            // so the extras that navManager put in stay with it.
            Item item = ItemManager.getItemForId(SettingsManager.getAppDomainSettingInt("floatingbuttonitemid", 0));
            LOG.INSTANCE.d("item=" + item);
            Intent intent = navManager.getIntentForItem(item);
            intent.setClass(LibraryApplication.context, ScorecardHowToActivity.class);
            startActivity(intent);
        });
    }

    private void setupHistoryButton(View view) {
        Button history = (Button)view.findViewById(R.id.history_button);
        history.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UrlActivity.class);
            // The path is appended directly to the scoring service base URL with no separator
            // added, followed by the scorecard id and the registration id as query parameters.
            intent.putExtra("Content", hostProvider.getScoringServiceUrl() + "Scoring/UserScores/Scores/?scorecardId=" + rootId
                    + "&userid=" + RegisterUser.getRegistrationId());
            intent.putExtra("Name", getActivity().getString(R.string.score_history_title));
            getActivity().startActivity(intent);
        });
    }

    /**
     * Pressing OK also finishes the hosting activity, which closes the scorecard screen.
     */
    public void showSubmittedAlert(double score) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message = String.format(getString(R.string.score_submitted_message), format.format(score));
        builder.setTitle(R.string.score_submitted);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
            dialog.dismiss();
            getActivity().finish();
        });
        builder.show();
    }

    public void showInvalidScoreAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message;
        // restrictMax is true only for a positive maxScore, which matches validateScore treating 0
        // or less as no upper limit.
        if (manager.restrictMax()) {
            // Invalid range message for when a finite min-max range is set
            message = String.format(getString(R.string.invalid_score_message), format.format(minScore), format.format(maxScore));
        } else {
            // Invalid range message for when no max value is set
            message = getString(R.string.invalid_score_no_max_message);
        }
        builder.setTitle(R.string.invalid_range_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onScoreSubmitted(Double score) {
        showSubmittedAlert(score);
    }

    @Override
    public String getInfoContent() {
        // Returns null when neither contestinfo nor Content is present.
        String infoContent = getArguments().getString("contestinfo");
        
        // if this is null, fallback to the main content attribute
        if (infoContent == null) {
            infoContent = getArguments().getString("Content");
        }
        
        return infoContent;
    }

    /**
     * Fetches the status off the UI thread behind a progress dialog and then applies it.
     * scoreString is non-null only when a submit arrived before setup finished, and it is sent
     * once setup succeeds.
     */
    private class SetupScoringTask extends AsyncTask<Void, Void, ScoreStatusTO> {
        private int contestId;
        private View view;
        private ProgressDialog dialog;
        private String scoreString;

        public SetupScoringTask(int id, View view, String scoreString) {
            contestId = id;
            this.view = view;
            this.scoreString = scoreString;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading");
            dialog.show();
        }
        @Override
        protected ScoreStatusTO doInBackground(Void... params) {
            return ScoringManager.checkWindow(contestId);
        }

        @Override
        protected void onPostExecute(ScoreStatusTO result) {
            super.onPostExecute(result);
            // A null result makes the first getter throw. The catch then leaves the round elements
            // unset, so manager stays null and a later submit fetches the status again.
            try {
                minScore = result.getLowerBound();
                maxScore = result.getUpperBound();
                prompt = result.getScoringPrompt();
                maxDecimals = (int) result.getDecimalPlaces();
            } catch (NullPointerException e) {
                // No scoring data was returned by the server.
                dialog.dismiss();
                // Only a pending submit gets the closed-window dialog; a failed first load shows
                // nothing beyond dismissing the progress dialog.
                if (scoreString != null) {
                    ScoringManager.showWindowClosedDialog(getActivity());
                }
                return;
            }
            setupRoundElements(view);
            if (scoreString != null) {
                // manager is now set, so this call validates and sends instead of fetching again.
                submitScore(scoreString);
            }
            dialog.dismiss();
        }
    }
}
