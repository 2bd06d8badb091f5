package com.zenvevia.amp.lib.sn.twitter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.UrlActivity;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Keeps one shared instance so the request token from login() is still there when the login
 * callback arrives. Obtain it through sharedHelper(); the constructor is private and clone() is
 * refused.
 */
public class TwitterHelper {

    public static final String OAUTH_CALLBACK_URL = "amp://twitter";

    private static final String TWITTER_PREFS = "TwitterPrefs";

    /** The key that is used when storing the token in SharedPrefs */
    private final static String TOKEN_SHARED_SETTING = "twitterToken";

    /** The key that is used when storing the token secret in SharedPrefs */
    private final static String TOKEN_SECRET_SHARED_SETTING = "twitterTokenSecret";

    /** The key that is used when storing the screen name in SharedPrefs */
    private final static String SCREENNAME_SHARED_SETTING = "twitterScreenName";

    private static final String ADS_TWITTER_CONSUMER_KEY = "twitterconsumerkey";

    private static final String ADS_TWITTER_CONSUMER_SECRET = "twitterconsumersecret";

    public boolean loggedIn;

    // This is the OAuth access token that will be returned by Twitter and can be used for making twitter api call to which the user has approved
    private AccessToken accessToken;

    private Context mCtx;

    private ConfigurationBuilder configurationBuilder;

    // The twitter class we'll be using to do our API communication with Twitter
    private Twitter mTwitter;

    // This variable will hold the object that has the logic for what to do after the tweet is submitted
    private TweetDelegate tweetDelegate;

    // This Request Token needs to last the life of the activity in case we need to re-ask to authorize
    private RequestToken requestToken;

    // asynctask used to tweet
    private TweetTask currentTask;

    // The user name associated with the current twitter oauth token
    private String username;

    public static final int LOGIN_SUCCESS = 1;

    public static final int LOGIN_FAILED = 0;

    public static final int LOGIN_REQUEST_CODE = 8933;

    static final String IEXTRA_OAUTH_VERIFIER = "oauth_verifier";

    // this is a class-level instance we should always maintain.
    private static TwitterHelper ref = null;

    /**
     * Only the first call builds the helper and keeps that Activity's application context. Later calls
     * return the same instance and ignore ctx.
     */
    public static TwitterHelper sharedHelper(Activity ctx) {
        if (ref == null) {
            LOG.INSTANCE.d("initing twitterhelper");
            ref = new TwitterHelper(ctx);
        }
        LOG.INSTANCE.d("returning twitter helper.");
        return ref;
    }

    // ref can only be constructed by this class.
    private TwitterHelper(Activity ctx) {
        mCtx = ctx.getApplicationContext();
        String consumerKey = SettingsManager
                .getAppDomainSetting(ADS_TWITTER_CONSUMER_KEY);
        String consumerSecret = SettingsManager
                .getAppDomainSetting(ADS_TWITTER_CONSUMER_SECRET);
        // If either consumer setting is missing, mTwitter stays null and every method that uses it
        // will fail.
        if (consumerKey != null && consumerSecret != null) {
            LOG.INSTANCE.d("have key:" + consumerKey);
            configurationBuilder = new ConfigurationBuilder();
            configurationBuilder.setOAuthConsumerKey(consumerKey);
            configurationBuilder.setOAuthConsumerSecret(consumerSecret);
            Configuration configuration = configurationBuilder.build();
            mTwitter = new TwitterFactory(configuration).getInstance();
            SharedPreferences sharedPrefs = this.mCtx.getSharedPreferences(
                    TWITTER_PREFS, Context.MODE_PRIVATE);
            username = sharedPrefs.getString(SCREENNAME_SHARED_SETTING, null);
            String token = sharedPrefs.getString(TOKEN_SHARED_SETTING, null);
            String tokenSecret = sharedPrefs.getString(TOKEN_SECRET_SHARED_SETTING, null);
            if (token != null && tokenSecret != null) {
                accessToken = new AccessToken(token, tokenSecret);
                mTwitter.setOAuthAccessToken(accessToken);
            }
        } else {
            LOG.INSTANCE.d("twitter consumer and/or secret key not found");
        }
        // loggedIn here reflects only whether a screen name was stored. Any stored access token
        // is loaded above.
        if (username == null) {
            LOG.INSTANCE.d("not currently authorized by Twitter");
            loggedIn = false;
        } else {
            LOG.INSTANCE.d("Authorized by Twitter as " + username);
            loggedIn = true;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * An asynchronous task that goes to twitter to get the request token used
     * for the ouath authorization
     */
    class AskOAuthTask extends AsyncTask<Void, Void, RequestToken> {

        RequestToken response;

        @Override
        protected RequestToken doInBackground(Void... params) {
            String callbackUrl = OAUTH_CALLBACK_URL;
            try {
                // Always sends OAUTH_CALLBACK_URL, whatever callbackUrl was passed to
                // login. On TwitterException the result is null.
                response = mTwitter.getOAuthRequestToken(callbackUrl);
            } catch (TwitterException e) {
                e.printStackTrace();
            }
            return response;
        }
    }

    /**
     * Begin the login process for the user
     */
    public void login(Fragment mAct, String callbackUrl) {

        new AskOAuthTask() {
            @Override
            protected void onPostExecute(RequestToken res) {
                if (res != null) {
                    requestToken = res;
                }
                if (!mAct.isAdded()) {
                    return;
                }
                if (requestToken != null) {
                    Intent i = new Intent(mAct.getActivity() , UrlActivity.class);
                    // force_login makes Twitter ask for credentials even when a browser session already
                    // exists.
                    String requestUrl = requestToken.getAuthenticationURL() + "&force_login=true";
                    LOG.INSTANCE.d("requestUrl:" + requestUrl);
                    i.putExtra("Content", requestUrl);
                    i.putExtra("Name", "Twitter Login");
                    // The caller's fragment receives the result under LOGIN_REQUEST_CODE.
                    mAct.startActivityForResult(i , LOGIN_REQUEST_CODE);
                } else {
                    Toast.makeText(mAct.getActivity(), "There was an error logging you in.", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    /**
     * Login has redirected to our application with the token and the verifier. We need
     * to take these two pieces of information and get the access token which
     * will be used for making twitter API calls.
     */
    public void handleLoginCallback(Uri uri, Handler handler) {
        // The verifier is exchanged together with the requestToken held by this instance, so
        // login() must have run first on the same helper.
        String oauthVerifier = uri.getQueryParameter(IEXTRA_OAUTH_VERIFIER);
        new GetAccessTokenTask(handler).execute(oauthVerifier);
    }

    /**
     * Logout of Twitter
     */
    public void logout() {
        username = null;
        loggedIn = false;
        mTwitter.setOAuthAccessToken(null);
        SharedPreferences settings = mCtx.getSharedPreferences(TWITTER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(SCREENNAME_SHARED_SETTING);
        editor.remove(TOKEN_SHARED_SETTING);
        editor.remove(TOKEN_SECRET_SHARED_SETTING);
        editor.apply();
    }

    /**
     * Ask the user to see if they would like to tweet. This is an alternative
     * to just tweeting with no user prompting.
     */
    public void promptToTweet(final Context ctx, final String tweet,
                              final TweetDelegate delegate) {
        if (tweet == null || !loggedIn) {
            return;
        }
        AlertDialog.Builder alertbox = new AlertDialog.Builder(ctx);
        alertbox.setTitle("Would you like to post to twitter?");
        alertbox.setMessage(tweet);
        alertbox.setCancelable(false);
        // The positive button dismisses the dialog and the negative button posts. Keep each
        // listener with its label if the buttons are swapped.
        alertbox.setPositiveButton("Not now.", (arg0, arg1) -> arg0.cancel());
        alertbox.setNegativeButton("Tweet!", (arg0, arg1) -> postTweet(tweet, delegate));
        alertbox.setIcon(ctx.getResources().getDrawable(R.drawable.icon));
        alertbox.show();
    }

    /**
     * Post the tweet to the user's twitter feed. This obviously only works if
     * the AMP app has been previously authorized with twitter
     */
    public void postTweet(String tweet, TweetDelegate delegate) {
        LOG.INSTANCE.d("attempt to post tweet");
        // Only one delegate is held. Starting a second post before the first finishes sends both
        // results to the newer delegate.
        this.tweetDelegate = delegate;
        currentTask = new TweetTask();
        currentTask.execute(tweet);
    }

    /**
     * Stop our tweet
     */
    public void stopTweet() {
        if (currentTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so the delegate is not notified.
            currentTask.cancel(true);
        }
    }

    public boolean postTweetSync(String tweet) {
        LOG.INSTANCE.d("post tweet synchronously");
        return processPost(tweet);
    }

    public String getUsername() {
        return this.username;
    }

    private boolean processPost(String tweet) {
        // Posting depends on accessToken from GetAccessTokenTask in this process, not on loggedIn.
        if (accessToken == null) {
            LOG.INSTANCE.d("Not logged in");
            return false;
        }
        boolean currentSuccess = false;
        try {
            LOG.INSTANCE.d("logged in");
            Status status = mTwitter.updateStatus(tweet);
            // A status id of 0 counts as failure. Any exception also returns false.
            if (status.getId() == 0) {
                LOG.INSTANCE.d("Error occured while posting tweets to twitter");
            } else {
                LOG.INSTANCE.d("posted tweet");
                currentSuccess = true;
            }

        } catch (Exception e) {
            LOG.INSTANCE.e("processPost", e);
        }
        LOG.INSTANCE.d("Post successful?" + currentSuccess );
        return currentSuccess;
    }

    /**
     * This objet will be notified of the result of the tweet post.
     */
    public interface TweetDelegate {

        /*
         * Handle the result of the twitter call.
         */
        public void handleTweetResult(boolean success);

    }

    /**
     * This asynctask performs the tweeting behavior
     */
    class TweetTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            if (params.length < 1) {
                return false;
            }

            String tweet = params[0];
            return processPost(tweet);

        }

        @Override
        protected void onPostExecute(Boolean success) {
            LOG.INSTANCE.d("Start onPostExecute");
            if (tweetDelegate != null) {
                tweetDelegate.handleTweetResult(success);
            }
        }

    }

    private class GetAccessTokenTask extends AsyncTask<String, Void, Boolean> {
        private Handler handler;

        public GetAccessTokenTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        protected Boolean doInBackground(String... oauthVerifier) {
            try {
                // oauthVerifier[0] may be null if the callback URI had no oauth_verifier
                // parameter.
                accessToken = mTwitter.getOAuthAccessToken(requestToken, oauthVerifier[0]);
                // Save the OAuth token and token secret we've received from the user.
                SharedPreferences settings = mCtx.getSharedPreferences(TWITTER_PREFS,
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(TOKEN_SHARED_SETTING, accessToken.getToken());
                editor.putString(TOKEN_SECRET_SHARED_SETTING, accessToken.getTokenSecret());
                username = mTwitter.getScreenName();
                editor.putString(SCREENNAME_SHARED_SETTING, username);
                editor.apply();
                loggedIn = true;
                return loggedIn;
            } catch (IllegalStateException | TwitterException e) {
                LOG.INSTANCE.e("doInBackground", e);
                loggedIn = false;
            }
            return loggedIn;
        }

        @Override
        protected void onPostExecute(Boolean loggedIn) {
            Message msg = new Message();
            if (loggedIn) {
                // arg1 uses the values of LOGIN_SUCCESS and LOGIN_FAILED.
                msg.arg1 = LOGIN_SUCCESS;
            } else {
                msg.arg1 = LOGIN_FAILED;
            }
            handler.sendMessage(msg);
        }

    }
}
