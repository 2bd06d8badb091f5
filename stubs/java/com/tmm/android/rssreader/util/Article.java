// Stand-in for the RSS reader library's article; called members only.
package com.tmm.android.rssreader.util;

import java.net.URL;

/**
 * One item of an RSS feed: title, link, description (HTML), publication date as the feed wrote
 * it, and the URL of its image, if any.
 */
public class Article {

    private String title;
    private String description;
    private URL url;
    private String pubDate;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "Article{title=" + title + ", url=" + url + ", pubDate=" + pubDate + "}";
    }
}
