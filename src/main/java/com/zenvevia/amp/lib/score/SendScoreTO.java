package com.zenvevia.amp.lib.score;

/**
 * A score posted to the scoring server for the registered user.
 */
public class SendScoreTO {

    private double score;
    private String userId;

    public SendScoreTO(double score, String userId) {
        this.score = score;
        this.userId = userId;
    }
}
