/*
 * Gson model of a track: SerializedName maps each JSON key onto a private field exposed through a
 * getter, while itemId has no annotation, so Gson reads it under its own field name and setItemId
 * can also set it.
 */
package com.zenvevia.amp.lib.soundcloud;

import com.google.gson.annotations.SerializedName;

public class Track{
    @SerializedName("artwork_url") private String mArtworkURL;
    @SerializedName("id") private int mID;
    @SerializedName("stream_url") private String mStreamURL;
    @SerializedName("title") private String mTitle;
    @SerializedName("duration") public long duration;
    @SerializedName("user") public User user;
    public int itemId;
    /**
     * Parsed with the same User type as the uploader.
     */
    @SerializedName("label")public User label;

    public void setItemId(int iId){
        itemId = iId;
    }

    public int getItemId(){
        return itemId;
    }

    public String getTitle(){
        return mTitle;
    }
    public int getID(){
        return mID;
    }
    public String getStreamURL(){
        return mStreamURL;
    }
    public String getArtworkURL(){
        return mArtworkURL;
    }
    public long getDuration(){return  duration;}
    public User getUser(){return user;}
    public User getLabel(){return label;}
}
