package com.zenvevia.amp.lib.sn.twitter;

/**
 * The TweetHandler that TwitterFragment hands out.
 */
public class RssHandler implements TweetHandler {
}
