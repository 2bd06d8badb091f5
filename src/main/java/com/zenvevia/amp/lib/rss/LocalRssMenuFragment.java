/*
 * Shows an RSS feed as a menu list. populateMenuItems downloads the feed at the URL held in
 * content, stores the first article's publish time in shared preferences, and turns each Article
 * into an "RssPage" Item. setListAdapter then resolves layout, image and color settings and builds
 * an adapter that gets both the Item list and the raw Article list, which it indexes by the same
 * position. A tapped row opens either a description screen or the article link. After the filter
 * screen returns, or on resume when the host-built feed URL differs from content for a
 * non-"rssfeed" item, the fragment writes that URL into its "Content" argument and restarts the
 * load through menuManager.
 */
package com.zenvevia.amp.lib.rss;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.subscriptions.FilterRSSActivity;
import com.zenvevia.amp.lib.subscriptions.TopicUtils;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.UrlActivity;
import com.tmm.android.rssreader.reader.RssReader;
import com.tmm.android.rssreader.util.Article;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.jsoup.Jsoup;

public class LocalRssMenuFragment extends AbstractMenuFragment {
    /**
     * Request code passed to startActivityForResult when the filter screen opens; onActivityResult
     * reloads the feed only when it sees this code.
     */
    public static int REQUEST_FILTER = 33;
    /**
     * Shared preferences file and key that hold the first downloaded article's publish time, in
     * epoch milliseconds, written by populateMenuItems.
     */
    public static final String PREFS_RSS_FEED = "PREFS_RSS_FEED";
    public static final String PREFS_RSS_FEED_LASTED_DATE = "PREFS_RSS_FEED_LASTED_DATE";
    /**
     * Setting keys looked up first in the fragment arguments, then in the app-domain settings.
     */
    private static final String LAYOUT = "RssLayout";
    private static final String TITLE_COLOR = "RssTitleColor";
    private static final String DESCRIPTION_COLOR = "RssDescriptionColor";
    private static final String DEFAULT_IMAGE = "RssStandardImagePage";
    private static final String DISPLAY_IMAGE = "DisplayRssImage";
    private static final String HIDE_TOPIC_FILTER_NAV_BUTTON_IEP = "HideTopicFilterNavButton";

    /**
     * Fallback color strings used only when neither the arguments nor the app-domain settings
     * supply a color; ColorService.getColorInt turns them into int colors.
     */
    private static final String DEFAULT_TITLE_COLOR = "51,51,51,1";
    private static final String DEFAULT_DESCRIPTION_COLOR = "215,215,215,1";

    /**
     * Feed URL to download; taken from the "Content" argument and replaced by populateMenuItems
     * for items other than "rssfeed".
     */
    String content;
    private String itemType;
    private boolean isResume;
    @Inject HostProvider hostProvider;
    /**
     * Articles from the last download, in feed order; article i belongs to menu item i, which the
     * adapter and handleItemClick both rely on.
     */
    protected List<Article> rssItems;
    /**
     * Resolved in setListAdapter; handleItemClick also forwards them to the description screen.
     */
    protected int titleColor;
    protected int descriptionColor;

    /**
     * Injection runs before super.onCreate so that hostProvider, menuManager and the other
     * injected fields are already set when the base class's onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // getArguments must be non-null here; itemType must also be non-null, because onResume,
        // populateMenuItems and onCreateOptionsMenu call methods on it.
        itemType = getArguments().getString("ItemType");
        content = getArguments().getString("Content");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
        // getRSSFeedUrl is rebuilt from hostProvider on every resume, so a changed topic URL
        // triggers a reload; "rssfeed" items always keep the URL they were given.
        if (!getRSSFeedUrl().equals(content) &&
                !itemType.equalsIgnoreCase("rssfeed")) {
            updateRSSFeedUsingFilter();
        }
    }

    private Item headerItem;

    @Override
    public List<Item> populateMenuItems(int rootId) {
        setMenuItems(new ArrayList<Item>());

        // Re-reading the argument picks up a URL that updateRSSFeedUsingFilter stored in the
        // bundle; "rssfeed" items keep the content read in onCreateView.
        if (getArguments().getString("Content") != null && !itemType.equalsIgnoreCase("rssfeed")) {
            content = getArguments().getString("Content");
            LOG.INSTANCE.d("-populateMenuItems(): content="+content);
        }

        rssItems = new ArrayList<>();
        // Integer.MAX_VALUE is passed as the count argument, so this call asks for no cap on the
        // number of articles.
        rssItems = RssReader.getLatestRssFeed(content, Integer.MAX_VALUE);

        // A detached fragment has no activity for SharedPreferences, so the empty item list is
        // returned before the date is stored or any items are built, though rssItems already holds
        // the download.
        if (getActivity() == null) return getMenuItems();
        SharedPreferences preferences = getActivity().getSharedPreferences(PREFS_RSS_FEED, Activity.MODE_PRIVATE);
        String pubDateString = null;

        // Only the first article's date is read and stored as the latest one; an empty feed leaves
        // the stored value unchanged.
        int count = rssItems.size();
        if (count > 0) {
            Article latestRSS = rssItems.get(0);
            pubDateString = latestRSS.getPubDate();
        }
        if (pubDateString != null) {
            SimpleDateFormat pubDateFormat = null;

            // Only dates ending in "Z", "GMT" or "CDT" are parsed. Any other ending leaves the
            // stored time unchanged. The quoted 'Z' is a literal, so those dates are given the GMT
            // time zone it stands for. EEE and MMM are matched in English, as feeds write them, and
            // kk is the hour 1-24.
            if(pubDateString.endsWith("Z")){
                pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'Z'", Locale.US);
                pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            } else if(pubDateString.endsWith("GMT")){
                pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'GMT'", Locale.US);
                pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            } else if(pubDateString.endsWith("CDT")){
                pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'CDT'", Locale.US);
                pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
            }

            // A date that matches none of the endings, or that fails to parse, leaves the stored
            // time unchanged; a parse error is only logged.
            if(pubDateFormat != null){
                try {
                    Date pubDate = pubDateFormat.parse(pubDateString);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong(PREFS_RSS_FEED_LASTED_DATE, pubDate.getTime());
                    // apply writes the preference in the background and does not report failure.
                    editor.apply();
                } catch (ParseException e) {
                    LOG.INSTANCE.e(e.getMessage(), e);
                }
            }
        }

        // Builds one Item per Article in feed order, so positions match rssItems. Jsoup reduces
        // the description HTML to plain text. The image file name is the text after the last '/':
        // ".../img/a.png" gives "a.png", and a URL with no '/' gives lastIndexOf -1 + 1 = 0, so
        // the whole string is used.
        for (Article item : rssItems) {
            Item newItem = new Item();
            newItem.setName(item.getTitle());
            if (item.getDescription() != null) {
                newItem.setContent(Jsoup.parse(item.getDescription()).text());
            }
            String imageUrl = item.getImageUrl();
            if (imageUrl != null) {
                newItem.setImageFileName(imageUrl.substring(imageUrl.lastIndexOf("/") + 1));
                newItem.setImageUrl(imageUrl);
            }
            newItem.setItemType("RssPage");

            getMenuItems().add(newItem);
        }

        return getMenuItems();
    }

    /**
     * The header is the root's first child item in ItemManager, and only when its type is "header"
     * in any case; otherwise this returns null. getItemType must not return null.
     */
    @Override 
    public Item getHeaderItem() {
        List<Item> subMenuList = ItemManager.getMenuItems(getRootItem().getId());
        if (subMenuList != null && subMenuList.size() > 0) {
            Item firstItem = subMenuList.get(0);
            if (firstItem.getItemType().toLowerCase().equals("header")) {
                return firstItem;
            }
        }
        return null;
    }

    @Override
    public void removeHeaderItem(Item itemHeader) {
    }

    /**
     * Until setListAdapter replaces it, this is the MenuAdapter that the injector set.
     */
    @Override
    public MenuAdapter getAdapter() {
        return adapter;
    }

    /**
     * Override to setup the type of adapter desired
     */
    @Override
    protected void setListAdapter() {
        isResume = false;
        String defaultImage = SettingsManager.getStringSetting(getArguments(), DEFAULT_IMAGE, SettingsManager.getAppDomainSetting(DEFAULT_IMAGE));
        boolean displayImage = SettingsManager.getBooleanSetting(getArguments(), DISPLAY_IMAGE, SettingsManager.getAppDomainSettingBoolean(DISPLAY_IMAGE, true));
        String layoutSetting = SettingsManager.getStringSetting(getArguments(), LAYOUT);

        LayoutType rssLayout = LayoutType.Default;

        if (layoutSetting != null && layoutSetting.equalsIgnoreCase("banner")) {
            rssLayout =  LayoutType.Banner;
        }

        else if (layoutSetting != null && layoutSetting.equalsIgnoreCase("bannerimage")) {
            rssLayout =  LayoutType.BannerImage;
        }

        titleColor = ColorService.getColorInt(SettingsManager.getStringSetting(getArguments(), TITLE_COLOR, SettingsManager.getAppDomainSetting(TITLE_COLOR, DEFAULT_TITLE_COLOR)));
        descriptionColor = ColorService.getColorInt(SettingsManager.getStringSetting(getArguments(), DESCRIPTION_COLOR, SettingsManager.getAppDomainSetting(DESCRIPTION_COLOR, DEFAULT_DESCRIPTION_COLOR)));

        RssSettings settings = new RssSettings(defaultImage, displayImage, titleColor, descriptionColor);

        if (rssLayout == LayoutType.BannerImage) {

            adapter = new LocalRssBannerImageAdapter(getArguments(), getActivity());
            ((LocalRssBannerImageAdapter) adapter).init(getActivity(), getRootItem(), getMenuItems(), rssItems, rssLayout, settings);
        } else {

            adapter = new RssMenuAdapter(getActivity());
            ((RssMenuAdapter) adapter).init(getActivity(), getRootItem(), getMenuItems(), rssItems, rssLayout, settings);
        }
        setListAdapter(adapter);
        // Click handling is set up after the adapter, and its taps lead to handleItemClick.
        setupOnItemClickListener();
    }

    @Override
    public void handleItemClick(long id, int position) {

        //subtract the headers from the ListView
        position -= getListView().getHeaderViewsCount();
        Article article = rssItems.get(position);

        // The behavior comes from the root's settings and defaults to "Description"; any value
        // other than "Description" or "Link" makes a tap do nothing.
        String selectionBehavior = SettingsManager.getStringSetting(getRootId(), "RssSelectionBehavior", "Description");

        if (selectionBehavior.equalsIgnoreCase("Description")) {

            Intent intent = new Intent(LibraryApplication.context, LocalRssActivity.class);
            intent.putExtra("RssTitle", article.getTitle());
            // The description HTML is prefixed with a div of class "defaultFont" before the screen
            // shows it; getUrl must be non-null because toString is called on it.
            intent.putExtra("Content", "<div class=\"defaultFont\"> " + article.getDescription());
            intent.putExtra("Link", article.getUrl().toString());
            intent.putExtra("Name", getArguments().getString("Name"));
            intent.putExtra("TitleColor", titleColor);
            intent.putExtra("DescriptionColor", descriptionColor);
            intent.putExtra("ImagePath", article.getImageUrl());

            startActivity(intent);
        } else if (selectionBehavior.equalsIgnoreCase("Link")) {
            Intent intent = new Intent(getActivity(), UrlActivity.class);
            intent.putExtra("Content", article.getUrl().toString());
            intent.putExtra("Name", article.getTitle());
            startActivity(intent);
        }
    }

    /**
     * Rows come from the base class's Item list, but the row count comes from rssItems, and
     * setupRow reads the date from rssItems at the same position, so both lists must have the same
     * length and order.
     */
    protected static class RssMenuAdapter extends MenuAdapter {
        private boolean displayImage;
        protected List<Article> rssItems;
        private LayoutType layoutType;
        private int titleColor;
        private int descriptionColor;
        private String defaultImage;

        @Inject
        public RssMenuAdapter(Activity context) {
            super(context);
        }

        /**
         * Replaces the contents in place, so any list shared by reference, such as the fragment's
         * rssItems after init, changes too; before init, while rssItems is null, this does
         * nothing.
         */
        public void updateRss(List<Article> rss) {
            if (rssItems != null) {
                rssItems.clear();
                rssItems.addAll(rss);
                notifyDataSetChanged();
            }
        }

        private class ExtendedMenuHolder extends MenuViewHolder {
            TextView description;
            TextView details;
        }

        public void init(Activity context, Item rootItem, List<Item> menuItems, List<Article> rssItems, LayoutType layoutType, RssSettings rssSettings) {

            // Banner uses cell_rss_banner, BannerImage uses cell_rss_banner_image, and Default
            // uses cell_extended_menu.
            int layout = layoutType == LayoutType.Banner ? R.layout.cell_rss_banner :
                    layoutType == LayoutType.BannerImage ? R.layout.cell_rss_banner_image :
                            R.layout.cell_extended_menu;

            init(context, rootItem, menuItems, MenuType.ITEM, layout);
            this.rssItems = rssItems;
            this.layoutType = layoutType;
            this.defaultImage = rssSettings.defaultImage;
            this.displayImage = rssSettings.displayImage;
            this.titleColor = rssSettings.titleColor;
            this.descriptionColor = rssSettings.descriptionColor;
        }

        @Override
        public int getCount() {
            if (rssItems != null) {
                return rssItems.size();
            } else {
                return 0;
            }
        }

        protected void adjustIconDimensions(android.widget.ImageView icon, int rowHeightPx) {
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Item row = items.get(position);
            ExtendedMenuHolder holder;

            if (convertView == null) {

                convertView = getInflater().inflate(getLayoutId(), null);

                holder = new ExtendedMenuHolder();

                holder.text = (TextView) convertView.findViewById(R.id.name);
                holder.icon = (ImageView) convertView.findViewById(R.id.image);
                holder.description = (TextView) convertView.findViewById(R.id.description);
                holder.details = (TextView) convertView.findViewById(R.id.details);
                convertView.setTag(holder);
            } else {
                holder = (ExtendedMenuHolder) convertView.getTag();
            }
            getFormatter().adjustIconDimensions(holder.getIcon(), getFormatter().getRowHeight(row));

            holder.text.setTextColor(titleColor);
            holder.description.setTextColor(descriptionColor);
            holder.details.setTextColor(descriptionColor);
            //setup row based on data in a Item item
            setupRow(row, holder, position);

            //std background layering code (gradient background and selected states)
            return getFormatter().setBackground(row, convertView);
        }


        @Override
        protected void setupRow(Item row, AmpAdapter.MenuViewHolder menuHolder, final int position) {

            ExtendedMenuHolder holder = (ExtendedMenuHolder) menuHolder;

            holder.text.setText(row.getName());
            handleRssIcon(row, holder.icon, position);
            holder.description.setText(row.getContent());

            String pubDateString = rssItems.get(position).getPubDate();

            if (pubDateString != null) {
                SimpleDateFormat pubDateFormat = null;

                if(pubDateString.endsWith("Z")){
                    pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'Z'", Locale.US);
                    pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                } else if(pubDateString.endsWith("GMT")){
                    pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'GMT'", Locale.US);
                    pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                } else if(pubDateString.endsWith("CDT")){
                    pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy kk:mm:ss 'CDT'", Locale.US);
                    pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
                }

                if(pubDateFormat != null){
                    try {
                        Date pubDate = pubDateFormat.parse(pubDateString);

                        SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM d yyyy h:mm aa", Locale.getDefault());
                        String displayDate = displayDateFormat.format(pubDate);
                        holder.details.setText(displayDate);
                    } catch (ParseException e) {
                        LOG.INSTANCE.e(e.getMessage(), e);
                        holder.details.setText(pubDateString);
                    }
                } else {
                    holder.details.setText(pubDateString);
                }
            } else {
                // A row with no date still clears its details text, since a recycled row would
                // otherwise keep the date of its previous position.
                holder.details.setText("");
            }
        }

        /**
         * The article image is preferred over defaultImage, and both are used only when
         * displayImage is true. With images off, or in the Banner layout with no image at all, the
         * icon is hidden. When images are on and neither image exists in another layout, the
         * icon's visibility is left as it was.
         */
        private void handleRssIcon(Item row, ImageView icon, int position) {

            if (row.getImageUrl() != null && displayImage) {
                icon.setVisibility(View.VISIBLE);
                getFormatter().setupIcon(row.getImageUrl(), icon, position);
            } else if (defaultImage != null && displayImage) {
                icon.setVisibility(View.VISIBLE);
                getFormatter().setupIcon(defaultImage, icon, position);
            } else if (layoutType == LayoutType.Banner || !displayImage) {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Groups the resolved settings that setListAdapter hands to either adapter's init.
     */
    class RssSettings {
        String defaultImage;
        boolean displayImage;
        int titleColor;
        int descriptionColor;

        public RssSettings(String defaultImage, boolean displayImage, int titleColor, int descriptionColor) {
            this.defaultImage = defaultImage;
            this.displayImage = displayImage;
            this.titleColor = titleColor;
            this.descriptionColor = descriptionColor;
        }
    }

    enum LayoutType {
        Default, Banner, BannerImage;
    }

    @Override
    public void onShowedFragment(int count) {
        super.onShowedFragment(count);
    }

    @Override
    public void onHideFragment() {
        LOG.INSTANCE.d("-onHideFragment():");
        super.onHideFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        LOG.INSTANCE.d("-onActivityResult(): requestCode="+requestCode+" resultCode="+resultCode);
        if (requestCode == REQUEST_FILTER) {
            updateRSSFeedUsingFilter();
        }
    }

    private String getRSSFeedUrl() {
        // The topic RSS URL from the host is joined to TopicUtils.getRSSUrl2() with no separator
        // added between them.
        String webService = hostProvider.getTopicRSSUrl();
        LOG.INSTANCE.d("webService="+webService);

        String webService2 = webService + TopicUtils.getRSSUrl2();
        LOG.INSTANCE.d("webService2="+webService2);

        return webService2;
    }

    private void updateRSSFeedUsingFilter() {
        // Storing the URL in the arguments bundle is what lets populateMenuItems read it back as
        // content. menuManager is then set up again with the item's "Id", this fragment and the
        // current view before the load starts.
        String newContent = getRSSFeedUrl();
        Bundle b = getArguments();
        b.putString("Content", newContent);
        LOG.INSTANCE.d("new b="+b);
        menuManager.init(getActivity(), getArguments().getInt("Id"), this, getArguments());
        menuManager.onCreateView(getView());
        menuManager.startMenuDownload();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_rss, menu);

        LOG.INSTANCE.d("-onCreateOptionsMenu(): itemType="+itemType);
        // Unlike the checks elsewhere, this match is case-sensitive. The filter button shows only
        // for "subscriptionrssfeed" items whose root item does not set the
        // HideTopicFilterNavButton extra property to true, and menu_rss must contain
        // menuitem_filter_rss.
        boolean isSubscriptionRssFeed = itemType.equals("subscriptionrssfeed");
        boolean showRSSFilter = isSubscriptionRssFeed;
        //the root item's extra property can hide the topic filter button
        if (getRootItem().getItemExtraPropertyBool(HIDE_TOPIC_FILTER_NAV_BUTTON_IEP , false)) {
            showRSSFilter = false;
        }

        MenuItem itemFilter = menu.findItem(R.id.menuitem_filter_rss);
        if (showRSSFilter) {
            itemFilter.setVisible(true);
            itemFilter.setEnabled(true);
        } else {
            itemFilter.setVisible(false);
            itemFilter.setEnabled(false);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        LOG.INSTANCE.d("-onOptionsItemSelected(): item="+item);

        // Handle presses on the action bar items
        if (item.getItemId() == R.id.menuitem_filter_rss) {
            LOG.INSTANCE.d("Filter");
            startActivityForResult(new Intent(getActivity(), FilterRSSActivity.class), REQUEST_FILTER);
        }
        return super.onOptionsItemSelected(item);
    }
}
