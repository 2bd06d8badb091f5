/*
 * Shows a Twitter account's timeline as a styled list. onViewCreated reads the handle from the
 * "Content" argument, falling back to the root item's content. If the connection check allows it,
 * DownloadTwitterTask calls getResponse on a background thread with a lazily built, cached
 * twitter4j client. onPostExecute passes the statuses to showTweets, which builds the list header
 * and hands the tweets and the colours read in onCreateView to TwitterAdapter. The adapter turns
 * each tweet's text into HTML with coloured links for URLs, hashtags, mentions and media, and
 * opens profile, reply, retweet and favourite pages through view intents.
 */
package com.zenvevia.amp.lib.sn.twitter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.base.AmpListFragment;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.connect.ConnectionModeService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.util.LOG;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import twitter4j.HashtagEntity;
import twitter4j.MediaEntity;
import twitter4j.Status;
import twitter4j.TweetEntity;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.URLEntity;
import twitter4j.User;
import twitter4j.UserMentionEntity;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterFragment extends AmpListFragment {
    /**
     * Argument keys for the two colour settings; the defaults below, in the comma-separated form
     * that ColorService parses, apply when the fragment arguments lack them.
     */
    private static final String TEXT_COLOR_SETTING = "TweetTextColor";
    /**
     * Names of the app domain settings that hold the four OAuth values getTwitter copies into the
     * client configuration.
     */
    protected static final String ADS_TWITTER_ACCESS_SECRET = "twitteraccesssecret";
    protected static final String ADS_TWITTER_ACCESS_TOKEN = "twitteraccesstoken";
    protected static final String ADS_TWITTER_CONSUMER_SECRET = "twitterconsumersecret";
    protected static final String ADS_TWITTER_CONSUMER_KEY = "twitterconsumerkey";
    private static final String ENTITY_COLOR_SETTING = "TweetEntityColor";
    private static final String DEFAULT_ENTITY_COLOR = "15,141,206,1";
    private static final String DEFAULT_TEXT_COLOR = "51,51,51,1";
    /**
     * Each colour is kept twice: as an int for setTextColor on row views and as a hex string for
     * the font tags of the tweet HTML. All four are filled in onCreateView.
     */
    private int textColor;
    private int entityColor;
    private String textColorHex;
    private String entityColorHex;

    /**
     * Client built by getTwitter on first use and reused afterwards, so the credentials are read
     * once per fragment instance.
     */
    private Twitter twitter;
    private Item headerItem;

    /**
     * Created once in onCreate and re-initialised by each showTweets call, so a later download
     * replaces the data of the same adapter.
     */
    TwitterAdapter twitterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        twitterAdapter = new TwitterAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootId is set before the base view is built and later serves as the fallback source of
        // the handle in startTwitterDownload.
        rootId = getArguments().getInt("Id");
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.twitter);

        // Colours come from this fragment's arguments, with the defaults above when a setting is
        // missing.
        String textColorSetting = SettingsManager.getStringSetting(this.getArguments(), TEXT_COLOR_SETTING, DEFAULT_TEXT_COLOR);
        String entityColorSetting = SettingsManager.getStringSetting(this.getArguments(), ENTITY_COLOR_SETTING, DEFAULT_ENTITY_COLOR);

        textColor = ColorService.getColorInt(textColorSetting);
        entityColor = ColorService.getColorInt(entityColorSetting);
        // The hex forms are what getFormattedText writes into the font color attributes.
        textColorHex = ColorService.getColorHex(textColorSetting, true);
        entityColorHex = ColorService.getColorHex(entityColorSetting, true);
        LOG.INSTANCE.d("-onCreateView(): textColorHex0=" + textColorHex);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackground(getView());
        // The download starts only once the view exists, because showTweets needs the list view
        // and the header containers from this layout.
        startTwitterDownload(getArguments().getString("Content"));
    }

    protected void startTwitterDownload(String twitterHandle) {
        boolean connected = ConnectionModeService.isOperationAllowedAndShowAlert(getActivity(), "Viewing a twitter feed");
        // An empty handle falls back to the content of the item with id rootId. This lookup
        // happens even when the connection check below fails.
        if (twitterHandle.equalsIgnoreCase("")) {
            twitterHandle = ItemManager.getItemForId(rootId).getContent();
        }
        // When the operation isn't allowed, nothing is downloaded and the list never gets an
        // adapter.
        if(connected) {
            // AsyncTask runs getResponse on a worker thread and delivers the result to showTweets
            // on the main thread, which keeps network access off the UI thread.
            new DownloadTwitterTask().execute(twitterHandle);
        }
    }

    public TweetHandler getHandler() {
        return new RssHandler();
    }

    /**
     * Called from onPostExecute. A null list from a failed download still attaches the adapter,
     * and the list shows zero rows because getCount treats null as empty.
     */
    private void showTweets(List<Status> tweets) {
        LOG.INSTANCE.d("tweets null?" + (tweets == null));
        TweetColors tweetColors = new TweetColors(textColor, entityColor, textColorHex, entityColorHex);
        // The header goes in before setListAdapter, since ListView on older platform versions
        // accepts addHeaderView only before an adapter is set.
        setupHeaderI();
        // The last argument is ignored by TwitterAdapter.init.
        twitterAdapter.init(tweets, getRootItem(), tweetColors, null);
        setListAdapter(twitterAdapter);
    }

    @Override
    public void setupHeaderI() {
        ListView lv = getListView();
        if( lv == null){
            LOG.INSTANCE.d("-setupHeaderI(): lv=NULL");
            return;
        }

        Item headerItem = getHeaderItem();
        if(headerItem == null){
            return;
        }
        addHeaderItem(headerItem);
        removeHeaderItem(headerItem);
    }

    @Override
    public void addHeaderItem(Item itemHeader) {
        ListView lv = getListView();
        String headertype = itemHeader.getItemExtraProps().get("headertype");
        boolean isStatic=itemHeader.getItemExtraPropertyBool("isStatic", false);

        LinearLayout ll_header_static = (LinearLayout) getView().findViewById(R.id.l_header_static);
        LinearLayout ll_header_scroll;
        // An existing list header is reused and emptied so that repeated calls don't stack header
        // content. Otherwise a new one is inflated and added, which happens only for a list
        // without header views.
        if(lv.getHeaderViewsCount() > 0){
            LOG.INSTANCE.d("-setupHeaderI(): using EXISTING lv.header");
            ll_header_scroll = (LinearLayout) lv.getChildAt(0);
            ll_header_scroll.removeAllViews();
        }else{
            LOG.INSTANCE.d("-setupHeaderI(): creating NEW lv.header");
            ll_header_scroll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.header_layout_scroll, null);
            lv.addHeaderView(ll_header_scroll);
            ll_header_scroll.setBackgroundColor(Color.BLUE);
        }

        // Only one of the two containers is visible. The static one is found in the fragment
        // layout, while the scroll one is a list header that moves with the rows.
        if(isStatic){
            LOG.INSTANCE.d("-setupHeaderI(): using STATIC header");
            ll_header_static.setVisibility(View.VISIBLE);
            ll_header_scroll.setVisibility(View.GONE);
        }else{
            LOG.INSTANCE.d("-setupHeaderI(): using SCROLL header");
            ll_header_scroll.setVisibility(View.VISIBLE);
            ll_header_static.setVisibility(View.GONE);
        }

        // The headertype extra picks the content: "image" and "rotatingimage", in any case, use
        // the injected factory and manager. Anything else, including a missing type, becomes an
        // HTML header.
        if(headertype != null && headertype.equalsIgnoreCase("image")){
            FrameLayout fl_cell_image_header = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.cell_image_header, null);
            headerFactory.setupImageHeader(getActivity(), fl_cell_image_header, itemHeader);
            if(isStatic){
                ll_header_static.addView(fl_cell_image_header);
            }else{
                ll_header_scroll.addView(fl_cell_image_header);
            }
        }else if(headertype != null && headertype.equalsIgnoreCase("rotatingimage")){
            LOG.INSTANCE.d("-setupHeaderI(): rotatingimage header");
            // The rotating header is built against the list container of this layout, then placed
            // like the other types.
            LinearLayout container = (LinearLayout) getView().findViewById(R.id.linear_list_container);
            View rotatingImageView = staticHeaderManager.setupRotatingImageHeader3(container, getActivity(), itemHeader);
            if(isStatic){
                ll_header_static.addView(rotatingImageView);
            }else{
                ll_header_scroll.addView(rotatingImageView);
            }
        }else{
            LOG.INSTANCE.d("-setupHeaderI(): html header");
            WebView header = (WebView) getActivity().getLayoutInflater().inflate(R.layout.cell_header, null);
            WebView htmlHeader = headerFactory.setupHtmlHeader(getActivity(), header, itemHeader);
            // Full width and a fixed height of 40 raw pixels, since LayoutParams takes pixels.
            LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40);
            LOG.INSTANCE.d("-setupHeaderI(): adding content to SCROLL l_header");
            if(isStatic){
                LOG.INSTANCE.d("-setupHeaderI(): adding content to STATIC l_header");
                ll_header_static.addView(htmlHeader, headerLP);
            }else{
                LOG.INSTANCE.d("-setupHeaderI(): adding content to SCROLL l_header");
                ll_header_scroll.addView(htmlHeader, headerLP);
            }
        }
    }


    // Status is qualified here because AsyncTask declares its own nested Status type
    public class DownloadTwitterTask extends AsyncTask<String, Void, List<twitter4j.Status>>{

        @Override
        protected List<twitter4j.Status> doInBackground(String... strings) {
            List<twitter4j.Status> statuses = null;
            try {
                statuses = getResponse(strings[0]);
            } catch (Exception e) {
                LOG.INSTANCE.e("unable to download and parse twitter input stream. unable to continue.", e);
            }
            return statuses;
        }

        @Override
        protected void onPostExecute(List<twitter4j.Status> statuses) {
            showTweets(statuses);
        }
    }

    /**
     * On the first call, builds the twitter4j client from the four app domain settings; later
     * calls return the cached client. The first call comes from the download thread through
     * getResponse. A fragment that has already built its client doesn't see later changes to the
     * settings.
     */
    public Twitter getTwitter(){
        if(twitter != null ){
            return twitter;
        }
        String consumerKey = SettingsManager.getAppDomainSetting(ADS_TWITTER_CONSUMER_KEY);
        String consumerSecret = SettingsManager.getAppDomainSetting(ADS_TWITTER_CONSUMER_SECRET);
        String accessToken = SettingsManager.getAppDomainSetting(ADS_TWITTER_ACCESS_TOKEN);
        String accessTokenSecret = SettingsManager.getAppDomainSetting(ADS_TWITTER_ACCESS_SECRET);


        ConfigurationBuilder cb = new ConfigurationBuilder();
        // Debug output is turned off, and the four OAuth values are the only credentials set on
        // the configuration.
        cb.setDebugEnabled(false)
                .setOAuthConsumerKey(consumerKey)
                .setOAuthConsumerSecret(consumerSecret)
                .setOAuthAccessToken(accessToken)
                .setOAuthAccessTokenSecret(accessTokenSecret);
        twitter = new TwitterFactory(cb.build()).getInstance();
        return twitter;
    }

    /**
     * Fetches the user timeline for the given screen name; TwitterHashTagFragment overrides this
     * to search instead. A TwitterException is logged and yields null.
     */
    public List<Status> getResponse(String tweetName) {
        LOG.INSTANCE.d("get twitter feed for handle:"+tweetName);
        Twitter twitter = getTwitter();
        try {
            List<Status> statuses = twitter.getUserTimeline(tweetName);
            LOG.INSTANCE.d("number of statuses:"+statuses.size());
            return statuses;
        } catch (TwitterException e) {
            LOG.INSTANCE.e("getResponse", e);
            return null;
        }
    }

    /**
     * Carries the colours from the fragment into the static adapter, which can't read the
     * fragment's fields.
     */
    private static class TweetColors {
        private int textColor;
        private int entityColor;
        private String textColorHex;
        private String entityColorHex;

        public TweetColors(int textColor, int entityTextColor, String textColorHex, String entityTextColorHex) {
            this.textColor = textColor;
            this.entityColor = entityTextColor;
            this.textColorHex = textColorHex;
            this.entityColorHex = entityTextColorHex;
            LOG.INSTANCE.d("-TweetColors(): textColorHex="+textColorHex);
        }
    }

    /**
     * Renders one cell_twitter row per status and keeps the hosting activity so that taps can
     * launch view intents.
     */
    static class TwitterAdapter extends AmpAdapter {
        private static final String TWITTER_URL = "http://twitter.com/";
        private static final String FAVORITE_URL = TWITTER_URL + "intent/favorite?tweet_id=";
        private static final String RETWEET_URL = TWITTER_URL + "intent/retweet?tweet_id=";
        private static final String HASHTAG_URL = TWITTER_URL + "hashtag/";
        private static final String REPLY_URL = TWITTER_URL + "intent/tweet?in_reply_to=";
        /**
         * Pieces of the HTML that Html.fromHtml turns into coloured link text: a font tag wrapping
         * an anchor.
         */
        private static final String ANCHOR_HTML_PREFIX = "<a href=\"";
        private static final String ANCHOR_HTML_POSTFIX = "</a>";
        private static final String CLOSE_HTML_TAG = "\">";
        private static final String FONT_HTML_PREFIX = "<font color=\"";
        private static final String FONT_HTML_POSTFIX = "</font>";

        private LayoutInflater inflater;
        private List<Status> tweets;
        private SimpleDateFormat format;
        private TweetColors colors;
        private Activity activity;

        public TwitterAdapter(Activity context) {
            super(context);
            this.activity = context;
            this.inflater = LayoutInflater.from(context);
        }

        public void init(List<Status> data, Item twitterItem, TweetColors colors, Item header) {
            super.init(twitterItem);
            this.tweets = data;
            this.format = new SimpleDateFormat("d MMM yy", Locale.getDefault());
            this.colors = colors;
        }

        @Override
        public int getCount() {
            // Null data, as after a failed download, counts as no rows.
            if (tweets == null) {
                return 0;
            }
            return tweets.size();
        }

        @Override
        public Object getItem(int position) {
            return tweets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids aren't stable across data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TweetHolder holder;
            // A recycled row is reused only when its tag holds a TweetHolder, which saves the
            // findViewById calls. Any other view is replaced by a freshly inflated cell.
            if (convertView != null && (convertView.getTag() instanceof TweetHolder)) {
                holder = (TweetHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.cell_twitter, parent, false);
                holder = new TweetHolder();

                holder.nameView = (TextView)convertView.findViewById(R.id.authorName);
                holder.handleView = (TextView)convertView.findViewById(R.id.authorHandle);
                holder.avatarView = (ImageView)convertView.findViewById(R.id.avatar);
                holder.dateView = (TextView)convertView.findViewById(R.id.tweetDate);
                holder.tweetView = (TextView)convertView.findViewById(R.id.tweetText);
                holder.replyButton = (Button)convertView.findViewById(R.id.replyButton);
                holder.retweetButton = (Button)convertView.findViewById(R.id.retweetButton);
                holder.favoriteButton = (Button)convertView.findViewById(R.id.favoriteButton);
                holder.mediaView = (ImageView)convertView.findViewById(R.id.mediaEntity);

                convertView.setTag(holder);
            }
            Status status = tweets.get(position);
            User user = status.getUser();

            holder.nameView.setText(user.getName());
            holder.handleView.setText("@" + user.getScreenName());
            holder.dateView.setText(this.format.format(status.getCreatedAt()));

            // The cast to Spannable is what allows the setSpan calls below on the HTML result.
            Spannable formattedText = (Spannable) Html.fromHtml(getFormattedText(status));
            // Each link produced by the anchors gets an UnderlineSpan over the same range, and
            // that span's draw state turns underlining off.
            for (URLSpan span : formattedText.getSpans(0, formattedText.length(), URLSpan.class)) {
                formattedText.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setUnderlineText(false);
                    }
                }, formattedText.getSpanStart(span), formattedText.getSpanEnd(span), 0);
            }
            holder.tweetView.setText(formattedText);
            // LinkMovementMethod makes the URLSpans respond to taps; without it the links would be
            // shown but would do nothing when tapped.
            holder.tweetView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.nameView.setTextColor(this.colors.textColor);
            holder.handleView.setTextColor(this.colors.entityColor);
            holder.dateView.setTextColor(this.colors.entityColor);

            // The avatar is loaded through the base adapter's formatter, using the row position
            // and the view's current width.
            getFormatter().loadIcon(position, user.getProfileImageURL(), holder.avatarView.getWidth(), holder.avatarView);

            // Listeners are set on every bind, so a recycled row always acts on its current tweet
            // and user.
            setupViewProfileViews(holder, user);
            setupActionButtons(holder, status);
            handleMediaEntity(position, status, holder.mediaView);
            getFormatter().setBackground(null, convertView);
            return convertView;

        }

        /**
         * Turns the tweet text into HTML: entity ranges become coloured anchors, and the text
         * between them is HTML-encoded in the text colour. Example: "Hi #android see" with a
         * hashtag at 3..11 gives a text-coloured "Hi ", an anchor "#android" pointing to
         * HASHTAG_URL + "android", then " see" as trailing text.
         */
        private String getFormattedText(Status status) {
            URLEntity[] urls = status.getURLEntities();
            HashtagEntity[] hashTags = status.getHashtagEntities();
            UserMentionEntity[] mentions = status.getUserMentionEntities();
            MediaEntity[] mediaEntities = status.getMediaEntities();

            // URLs, hashtags, mentions and media are merged into one list; media entities are
            // linked like URLs.
            List<TweetEntity> tweetEntities = new ArrayList<>();

            Collections.addAll(tweetEntities, urls);
            Collections.addAll(tweetEntities, hashTags);
            Collections.addAll(tweetEntities, mentions);
            Collections.addAll(tweetEntities, mediaEntities);

            // The sort by start index is needed because the loop walks the text left to right
            // using prevEnd; entities out of order would cut substrings out of order. Equal starts
            // keep their merge order, since Collections.sort is stable.
            Collections.sort(tweetEntities, (tweetEntity0, tweetEntity1) -> {
                if (tweetEntity0.getStart() < tweetEntity1.getStart()) {
                    return -1;
                }
                if (tweetEntity0.getStart() > tweetEntity1.getStart()) {
                    return 1;
                }
                return 0;
            });
            String text = status.getText();
            StringBuilder builder = new StringBuilder();
            int prevEnd = 0;
            for (TweetEntity tweetEntity : tweetEntities) {
                int start = tweetEntity.getStart();
                String url;
                String innerText;
                // Hashtag and mention texts lack the leading sign, so it is added back for the
                // label, and the tag or name is appended to the link prefix. URL and media
                // entities use their own text as both target and label.
                if (tweetEntity instanceof HashtagEntity) {
                    url = HASHTAG_URL + tweetEntity.getText();
                    innerText = "#" + tweetEntity.getText();
                } else if (tweetEntity instanceof UserMentionEntity) {
                    url = TWITTER_URL + tweetEntity.getText();
                    innerText = "@" + tweetEntity.getText();
                } else {
                    url = tweetEntity.getText();
                    innerText = tweetEntity.getText();
                }
                // The label is HTML-encoded so that characters such as < in it are shown, not
                // parsed as markup.
                String replacement = getFontTag(this.colors.entityColorHex) + getAnchorTag(url) + TextUtils.htmlEncode(innerText) + ANCHOR_HTML_POSTFIX + FONT_HTML_POSTFIX;

                // Plain text between the previous entity's end and this entity's start is emitted
                // only when that gap is non-empty.
                if (start > prevEnd) {
                    builder.append(getFontTag(this.colors.textColorHex));
                    appendNonEntityString(builder, text.substring(prevEnd, start));
                    builder.append(FONT_HTML_POSTFIX);
                }

                builder.append(replacement);
                // prevEnd moves to the entity's end index, which is exclusive, so the next gap
                // starts right after the entity.
                prevEnd = tweetEntity.getEnd();

            }

            // Text after the last entity, or the whole text when there are no entities, is
            // appended in the text colour.
            if (prevEnd < text.length()) {
                appendNonEntityString(builder, text.substring(prevEnd));
            }
            LOG.INSTANCE.d("-getFormattedText(): builder.toString()="+builder.toString());
            return builder.toString();
        }

        private String getFontTag(String color) {
            return FONT_HTML_PREFIX + color + CLOSE_HTML_TAG;
        }

        private String getAnchorTag(String url) {
            // The URL is HTML-encoded so that a quote or ampersand in it can't end the href
            // attribute early.
            return ANCHOR_HTML_PREFIX + TextUtils.htmlEncode(url) + CLOSE_HTML_TAG;
        }

        private void appendNonEntityString(StringBuilder builder, String text) {
            builder.append(getFontTag(colors.textColorHex));
            // Encoding keeps tweet text literal; for example, "a<b" becomes "a&lt;b".
            builder.append(TextUtils.htmlEncode(text));
            builder.append(FONT_HTML_POSTFIX);
        }

        /**
         * Holds the row's child views and is stored as the row tag, so getView looks them up only
         * when inflating.
         */
        private class TweetHolder {
            private TextView nameView;
            private TextView handleView;
            private ImageView avatarView;
            private TextView dateView;
            private TextView tweetView;
            private Button replyButton;
            private Button retweetButton;
            private Button favoriteButton;
            private ImageView mediaView;
        }

        private void setupViewProfileViews(TweetHolder tweetHolder, final User user) {
            tweetHolder.avatarView.setOnClickListener(view -> viewTwitterProfile(user));
            tweetHolder.nameView.setOnClickListener(view -> viewTwitterProfile(user));
            tweetHolder.handleView.setOnClickListener(view -> viewTwitterProfile(user));
        }

        /**
         * Each button opens a web intent URL with the tweet id appended.
         */
        private void setupActionButtons(TweetHolder tweetHolder, final Status status) {
            tweetHolder.replyButton.setOnClickListener(view -> navigateToTwitterUrl(REPLY_URL + status.getId()));
            tweetHolder.retweetButton.setOnClickListener(view -> navigateToTwitterUrl(RETWEET_URL + status.getId()));
            tweetHolder.favoriteButton.setOnClickListener(view -> navigateToTwitterUrl(FAVORITE_URL + status.getId()));

        }

        private void handleMediaEntity(int position, Status status, ImageView mediaView) {
            MediaEntity[] mediaEntities = status.getMediaEntities();
            // Hidden first so that a recycled row never keeps the previous tweet's image. It
            // becomes visible again only when the first media entity has type "photo".
            mediaView.setVisibility(View.GONE);
            if (mediaEntities.length > 0) {
                MediaEntity mediaEntity = mediaEntities[0];
                if (mediaEntity.getType().equalsIgnoreCase("photo")) {
                    mediaView.setVisibility(View.VISIBLE);
                    getFormatter().loadIcon(position, mediaEntity.getMediaURL(), mediaView.getWidth(), mediaView);
                }
            }
        }

        private void viewTwitterProfile(User user) {
            // The profile page is the base URL plus the screen name, without "@".
            navigateToTwitterUrl(TWITTER_URL + user.getScreenName());

        }

        /**
         * Opens the URL with an ACTION_VIEW intent from the stored activity, so whichever app
         * handles the link shows it.
         */
        private void navigateToTwitterUrl(String reply_url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(reply_url));
            activity.startActivity(intent);
        }
    }
}
