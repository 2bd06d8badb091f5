// Stand-in for the RSS reader library's feed reader; called members only. It does the real work:
// it fetches the feed from its URL and parses its RSS items.
package com.tmm.android.rssreader.reader;

import com.tmm.android.rssreader.util.Article;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the items of an RSS feed, in feed order.
 */
public class RssReader {

    private static final int TIMEOUT_MILLIS = 15000;
    private static final int MAX_REDIRECTS = 5;
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"]",
            Pattern.CASE_INSENSITIVE);

    private RssReader() {
    }

    /**
     * @return at most maxItems articles of the feed at feedUrl; an empty list when the feed cannot
     * be fetched or read
     */
    public static List<Article> getLatestRssFeed(String feedUrl, int maxItems) {
        List<Article> articles = new ArrayList<>();
        if (feedUrl == null || feedUrl.trim().isEmpty()) {
            return articles;
        }
        try (InputStream in = open(new URL(feedUrl.trim()))) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            SAXParser parser = factory.newSAXParser();
            parser.parse(new InputSource(in), new FeedHandler(articles, maxItems));
        } catch (StopParsing e) {
            // enough items read
        } catch (Exception e) {
            // what was read before the failure is kept
        }
        return articles;
    }

    private static InputStream open(URL url) throws IOException {
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (!(connection instanceof HttpURLConnection)) {
                return connection.getInputStream();
            }
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setInstanceFollowRedirects(false);
            int code = http.getResponseCode();
            if (code >= 300 && code < 400 && http.getHeaderField("Location") != null) {
                url = new URL(url, http.getHeaderField("Location"));
                http.disconnect();
                continue;
            }
            if (code >= 400) {
                http.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            return http.getInputStream();
        }
        throw new IOException("Too many redirects for " + url);
    }

    private static class StopParsing extends RuntimeException {
        StopParsing() {
            super(null, null, false, false);
        }
    }

    private static class FeedHandler extends DefaultHandler {
        private final List<Article> articles;
        private final int maxItems;
        private final StringBuilder text = new StringBuilder();
        private Article current;

        FeedHandler(List<Article> articles, int maxItems) {
            this.articles = articles;
            this.maxItems = maxItems;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            String name = qName.toLowerCase();
            text.setLength(0);
            if (name.equals("item")) {
                if (articles.size() >= maxItems) {
                    throw new StopParsing();
                }
                current = new Article();
                return;
            }
            if (current == null || current.getImageUrl() != null) {
                return;
            }
            String imageUrl = null;
            if (name.equals("enclosure")) {
                String type = attributes.getValue("type");
                if (type == null || type.startsWith("image")) {
                    imageUrl = attributes.getValue("url");
                }
            } else if (name.equals("media:content") || name.equals("media:thumbnail")) {
                String medium = attributes.getValue("medium");
                String type = attributes.getValue("type");
                if ((medium == null || medium.equals("image")) && (type == null || type.startsWith("image"))) {
                    imageUrl = attributes.getValue("url");
                }
            }
            if (imageUrl != null && !imageUrl.isEmpty()) {
                current.setImageUrl(imageUrl);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            if (current == null) {
                return;
            }
            String name = qName.toLowerCase();
            String value = text.toString().trim();
            switch (name) {
                case "title":
                    current.setTitle(value);
                    break;
                case "link":
                    try {
                        current.setUrl(new URL(value));
                    } catch (MalformedURLException e) {
                        // an item without a usable link keeps none
                    }
                    break;
                case "description":
                case "content:encoded":
                    if (current.getDescription() == null || name.equals("description")) {
                        current.setDescription(value);
                    }
                    break;
                case "pubdate":
                case "dc:date":
                    if (current.getPubDate() == null) {
                        current.setPubDate(value);
                    }
                    break;
                case "item":
                    if (current.getImageUrl() == null && current.getDescription() != null) {
                        Matcher m = IMG_SRC.matcher(current.getDescription());
                        if (m.find()) {
                            current.setImageUrl(m.group(1));
                        }
                    }
                    articles.add(current);
                    current = null;
                    break;
                default:
                    break;
            }
            text.setLength(0);
        }
    }
}
