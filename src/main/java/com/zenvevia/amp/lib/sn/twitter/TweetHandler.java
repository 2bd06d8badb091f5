package com.zenvevia.amp.lib.sn.twitter;

/**
 * Handles the tweets of a TwitterFragment (see getHandler).
 */
public interface TweetHandler {
}
