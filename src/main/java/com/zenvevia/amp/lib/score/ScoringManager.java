/*
 * Validates and sends scores for one scorecard and asks the scoring server whether scoring is
 * open. checkWindow reads the scorecard's status as JSON from the ScoringServerUrl setting. The
 * fragment calls it during setup, and SubmitScoreTask calls it again just before every send, so a
 * score goes out only when the status says open and supplies a round id. The submit path runs in
 * an AsyncTask behind a progress dialog and reports back through ScoreSubmitListener on success,
 * or shows the closed-window dialog otherwise.
 */
package com.zenvevia.amp.lib.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

public class ScoringManager {

    private Activity activity;
    private float minScore;
    private float maxScore;
    private int contestId;

    /**
     * Public list of scorecard setting keys, among them ones the fragment reads such as
     * scorecardregistrationoptions and scorecardbackgroundimage.
     */
    public static String[] scoreExtras = {"scorecardbuttonimage",
        "scorecardprompt",
        "scorecardrangemin",
        "scorecardrangemax",
        "scorecardbuttontext",
        "scorecardbuttonpressedimage",
        "scorecardhistorybuttontext",
        "scorecardregistrationoptions",
        "scorecardbuttontextcolor",
        "scorecardbuttontextpressedcolor",
        "scoringprecision",
        "scorecardbackgroundimage",
        "scorecardbackgroundcolor",
        "displayscorecarduserdataprompt",
        "userdataprompttext",
    };

    /**
     * Set by submitScore and read in SubmitScoreTask.onPostExecute; each later submit replaces it.
     */
    private ScoreSubmitListener listener;

    public interface ScoreSubmitListener {
        public void onScoreSubmitted(Double score);
    }

    public ScoringManager(Activity activity, int contestId, float min, float max) {
        this.activity = activity;
        this.contestId = contestId;
        minScore = min;
        maxScore = max;
    }

    /**
     * Sends the score to the server if the scoring window is currently open.
     */
    public void submitScore(double score, ScoreSubmitListener listener) {
        // The listener is stored before the task starts so that onPostExecute can find it.
        this.listener = listener;
        new SubmitScoreTask().execute(score);
    }

    /**
     * With server S, contest 12 and round 3 the score goes to S/api/scorecard/12/round/3/scores
     * along with the registration id. Nothing is sent when the setting is missing or blank.
     */
    private void sendScore(double score, String roundId) {
        String serverUrl = SettingsManager.getAppDomainSetting("ScoringServerUrl");
        if (serverUrl != null && serverUrl.trim().length() > 0) {
            SendScoreTO scoreObj = new SendScoreTO(score, RegisterUser.getRegistrationId());
            String url = serverUrl + "/api/scorecard/" + contestId +"/round/" + roundId + "/scores";
            final HttpAmpService service = new HttpAmpService(url);
            service.sendRequestOnly(scoreObj);
        }
    }

    /**
     * Checks whether the score falls within the allowed range
     * @return true: score validated, false: score either too high or too low
     */
    public boolean validateScore(String score) {
        // With min 1 and max 0, 500 passes because a max of 0 or less means no upper limit, 0.5
        // fails, and non-numeric text fails through the caught NumberFormatException.
        try {
            double dScore = Double.parseDouble(score);
            if (dScore < minScore || (dScore > maxScore && maxScore > 0)) {
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Mirrors the upper-limit test in validateScore.
     */
    public boolean restrictMax() {
        return maxScore > 0;
    }

    /**
     * Returns null when no connection or reader is obtained, or when the JSON cannot be read or
     * parsed. SubmitScoreTask treats null as a closed window, and the fragment treats it as failed
     * setup.
     */
    public static ScoreStatusTO checkWindow(int contestId) {
        ScoreStatusTO status = null;
        try {
            final String url = SettingsManager.getAppDomainSetting("ScoringServerUrl")
                    + "/api/scorecard/" + contestId;
            final HttpAmpService service = new HttpAmpService(url);
            final HttpURLConnection connection = service.getConnection();
            if (connection != null) {
                connection.disconnect();
                JsonReader reader = service.getReader();
                if (reader != null) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // UPPER_CAMEL_CASE makes Gson expect JSON keys with a capital first letter, so
                    // a field lowerBound would be read from the key LowerBound.
                    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
                    Gson gson = gsonBuilder.create();
                    try {
                        status = gson.fromJson(reader, ScoreStatusTO.class);
                    } finally {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (JsonIOException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Static so that the fragment can show it before any manager exists.
     */
    public static void showWindowClosedDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.scoring_unavailable_title);
        builder.setMessage(R.string.scoring_unavailable);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Runs checkWindow and sendScore off the UI thread. The score is kept in a field so that
     * onPostExecute can pass it to the listener.
     */
    private class SubmitScoreTask extends AsyncTask<Double, Void, Boolean> {
        Dialog progressDialog;
        Double score;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown with an empty title and the checking-window text, and dismissed in
            // onPostExecute whatever the outcome.
            progressDialog = ProgressDialog.show(activity, "", LibraryApplication.context.getString(R.string.checking_score_window));
        }

        @Override
        protected Boolean doInBackground(Double... params) {
            ScoreStatusTO status = checkWindow(contestId);
            score = params[0];
            if (status == null || !status.isOpen()) {
                // Score window is closed or could not be checked.
                return false;
            }
            // The round id from the fresh status forms part of the send URL.
            sendScore(score, status.getRoundId());
            return true;
        }

        @Override
        protected void onPostExecute(Boolean returned) {
            super.onPostExecute(returned);
            progressDialog.dismiss();
            if (returned) {
                // With no listener set, a successful send finishes without any message.
                if (listener != null) {
                    listener.onScoreSubmitted(score);
                }
            } else {
                // Show alert saying that the score window has closed.
                showWindowClosedDialog(activity);
            }
        }

    }
}
