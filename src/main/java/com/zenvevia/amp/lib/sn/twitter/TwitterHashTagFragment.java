/*
 * Replaces TwitterFragment's timeline fetch with a search on the handle after every "#" is
 * removed; for example, "#android" becomes "android". Only the first result page is returned, and
 * a TwitterException yields null, which shows as an empty list.
 */
package com.zenvevia.amp.lib.sn.twitter;

import java.util.List;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;

public class TwitterHashTagFragment extends TwitterFragment {

    @Override
    public List<Status> getResponse(String tweetName){
        tweetName = tweetName.replace("#","");
        Twitter twitter = getTwitter();
        QueryResult result = null;
        try {
            result = twitter.search(new Query(tweetName));
            return result.getTweets();
        } catch (TwitterException e1) {
            e1.printStackTrace();
        }
        return null;
    }
}
