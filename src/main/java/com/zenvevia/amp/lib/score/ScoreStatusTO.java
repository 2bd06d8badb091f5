/*
 * Has no setters, because Gson writes the fields directly by reflection. Under UPPER_CAMEL_CASE
 * each field is read from its capitalised key, for example lowerBound from "LowerBound". A missing
 * key leaves the Java default: 0, false or null.
 */
package com.zenvevia.amp.lib.score;

/**
 * The state of a scorecard, read with Gson (UPPER_CAMEL_CASE) from
 * ScoringServerUrl/api/scorecard/&lt;id&gt;.
 */
public class ScoreStatusTO {

    private float lowerBound;
    private float upperBound;
    private String scoringPrompt;
    /**
     * A count of places, but held as a double, so callers have to convert it before using it as an
     * int.
     */
    private double decimalPlaces;
    private boolean open;
    private String roundId;

    public float getLowerBound() {
        return lowerBound;
    }

    public float getUpperBound() {
        return upperBound;
    }

    public String getScoringPrompt() {
        return scoringPrompt;
    }

    public double getDecimalPlaces() {
        return decimalPlaces;
    }

    public boolean isOpen() {
        return open;
    }

    public String getRoundId() {
        return roundId;
    }
}
