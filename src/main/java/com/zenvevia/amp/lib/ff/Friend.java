package com.zenvevia.amp.lib.ff;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Location and last-reported time for one friend; the time is kept three ways: raw millisecond
 * string, Date and display text.
 */
public class Friend {

    private String name;
    private double latitude;
    private double longitude;
    private int pin;
    private boolean sessionTimedOut;
    private String logTimeSeconds;
    private String logTimeString;
    private String imageUrl;
    private Date logDate;

    public Friend(String name) {
        this.name = name;
    }

    /**
     * @param friendStatus    The friend status to be converted to a Friend object.
     */
    public Friend(FriendStatusTo friendStatus, int pin) {
        this.name = friendStatus.getName();
        this.latitude = friendStatus.getLatitude();
        this.longitude = friendStatus.getLongitude();
        this.pin = pin;
        // The log time is parsed last, after name and position, so a failed parse still leaves
        // those fields filled.
        setTime(getRealTimestamp(friendStatus.getLogTime()));
    }

    /**
     * Extracts the millisecond timestamp from the logtime value, dropping any UTC offset.
     *
     * @param logTime the value in logtime that comes back from a friends positions call
     * @return the proper timestamp value
     */
    private String getRealTimestamp(String logTime) {
        int start = logTime.indexOf("(") + 1;
        // Example: "/Date(1234567-0500)/" has "(" at 5 and this "-" at 13, giving "1234567".
        int end = logTime.indexOf("-", 7); //search for it after the 7th character to make sure we don't catch the negative sign in a negative UTC offset.
        if (end == -1) { // sometimes we don't receive the UTC offset
            end = logTime.indexOf("+");
        }
        if (end == -1) { //sometimes we receive neither the UTC offset nor the + sign.
            end = logTime.indexOf(")");
        }
        // Returns the digits between "(" and the first offset sign or ")", whichever is found
        // first in that order.
        if (start > -1 && end > -1) {
            return logTime.substring(start, end);
        }
        return null;
    }

    private void setTime(String timestamp) {
        try {
            // Output follows the device's default locale and time zone, e.g. "03/04 1:05 PM".
            DateFormat format = new SimpleDateFormat("MM/dd h:mm a");

            // Stored before parsing, so an unparseable or null value is still kept here while
            // logDate and logTimeString keep their previous values.
            this.logTimeSeconds = timestamp;
            this.logDate = new Date(Long.parseLong(timestamp));
            this.logTimeString = format.format(this.logDate);
        } catch (NumberFormatException e) {
            // Long.parseLong throws NumberFormatException for null as well as for non-numeric
            // text.
            Log.e("Friend", "unable to parse number:" + timestamp, e);
        }
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public double getLatitude() {
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }
    public boolean getSessionTimedOut() {
        return sessionTimedOut;
    }
    public void setSessionTimedOut(boolean sessionTimedOut) {
        this.sessionTimedOut = sessionTimedOut;
    }

    public String getLogTime() {
        return logTimeSeconds;
    }

    /**
     * Re-derives logDate and logTimeString from the new value.
     */
    public void setLogTime(String logTime) {
        this.logTimeSeconds = logTime;
        setTime(logTimeSeconds);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getLogDate() {
        return logDate;
    }

    /**
     * Does not update logTimeString or the raw log time; keep them in step by hand.
     */
    public void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public String getLogTimeString() {
        return logTimeString;
    }

    public void setLogTimeString(String logTimeString) {
        this.logTimeString = logTimeString;
    }

    @Override
    public String toString() {
        return "Friend [name=" + name + ", latitude=" + latitude + ", longitude=" + longitude + ", pin=" + pin + ", sessionTimedOut="
                + sessionTimedOut + ", logTimeSeconds=" + logTimeSeconds + ", logTimeString=" + logTimeString + ", imageUrl=" + imageUrl + ", logDate="
                + logDate + "]";
    }


}
