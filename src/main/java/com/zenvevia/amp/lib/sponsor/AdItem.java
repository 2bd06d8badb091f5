/*
 * A mutable record of one ad. The identity, image and link fields are fixed at construction. The
 * display settings are set afterwards from the ad's columns. Callers step the view and click
 * counters up or down; the counters are plain ints with no lower bound, so decrementing at 0 gives
 * -1.
 */
package com.zenvevia.amp.lib.sponsor;

import android.graphics.drawable.Drawable;

/**
 * One sponsor ad (a rotating banner or a full-screen ad) with its view and click counts, which
 * are uploaded by SponsorService.
 */
public class AdItem {

    public enum AdType { BANNER, FULL_SCREEN }

    private final int id;
    private final int itemId;
    private final Drawable bannerImage;
    private final String imageUrl;
    private final String imageName;
    private final String navigateUrl;
    private final String adName;
    private final String sponsorName;

    /**
     * Stays BANNER until setAdType is given "fullscreen".
     */
    private AdType adType = AdType.BANNER;
    private String sizingMode;
    private int displayOrder;
    /** Seconds. */
    private int displayTime;
    /**
     * Starts at 0 unless setViewCount gives another value.
     */
    private int viewCount;
    private int clickCount;

    public AdItem(int id, int itemId, Drawable bannerImage, String imageUrl, String imageName,
                  String navigateUrl, String adName, String sponsorName) {
        this.id = id;
        this.itemId = itemId;
        this.bannerImage = bannerImage;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
        this.navigateUrl = navigateUrl;
        this.adName = adName;
        this.sponsorName = sponsorName;
    }

    /** The sponsor's id. */
    public int getId() {
        return id;
    }

    /** The id of the item the ad was picked for. */
    public int getItemId() {
        return itemId;
    }

    public Drawable getBannerImage() {
        return bannerImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getAdName() {
        return adName;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public AdType getAdType() {
        return adType;
    }

    /** Takes the AdType column: "fullscreen" or "banner". */
    public void setAdType(String type) {
        // Only "fullscreen", in any letter case, selects FULL_SCREEN. For example, "FullScreen"
        // gives FULL_SCREEN, while "full_screen", "banner" or null all give BANNER.
        adType = "fullscreen".equalsIgnoreCase(type) ? AdType.FULL_SCREEN : AdType.BANNER;
    }

    public void setSizingMode(String sizingMode) {
        this.sizingMode = sizingMode;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void incrementViewCount() {
        viewCount++;
    }

    /**
     * Reverses one incrementViewCount; there is no floor.
     */
    public void decrementViewCount() {
        viewCount--;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void incrementClickCount() {
        clickCount++;
    }

    /**
     * Reverses one incrementClickCount; there is no floor.
     */
    public void decrementClickCount() {
        clickCount--;
    }
}
