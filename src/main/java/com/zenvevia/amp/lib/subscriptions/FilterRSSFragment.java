/*
 * Shows the subscribed topics that have at least one feed as a checkable list with a search box.
 * onResume adds the saved topic ids from TopicUtils.getFilteredRSS into filteredTopics.
 * populateMenuItems builds one TopicRSS per topic, checks the ones whose id is in that set, sorts
 * them by name and, on the UI thread, hands them to the injected TopicArrayAdapter. The same set
 * object goes through the adapter to every ViewHolder. Toggling a row updates both the set and the
 * stored filter through TopicUtils.setFilteredRSS. Text typed in the search action view reaches
 * the adapter's filter, which narrows the visible list from a saved full copy.
 */
package com.zenvevia.amp.lib.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.MenuAdapter;
import com.zenvevia.amp.lib.util.LOG;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

// Lets the user choose which subscribed topics' feeds are filtered into the news feed
public class FilterRSSFragment extends AbstractTopicsFragment {

  /**
   * The one selection set, shared by reference with the adapter (sel) and with each ViewHolder
   * (set_rss). onResume only adds to it; ids leave it only when a row is unchecked.
   */
  Set<Integer> filteredTopics = new HashSet<Integer>();
  /**
   * Resolved with get() each time a row with an icon is populated.
   */
  @Inject protected Provider<ImageLoader> providerForImageLoader;
  /**
   * Set in onCreateView and read by each ViewHolder constructor, so rows must be inflated after
   * onCreateView has run.
   */
  int cellTextColor;

  /**
   * List adapter whose rows come from its own TopicRSS lists rather than from the Item list given
   * to super.init.
   */
  public static class TopicArrayAdapter extends MenuAdapter {
    /**
     * Full copy taken in init. It is never changed by filter, so clearing the search can restore
     * every row.
     */
    private List<TopicRSS> orig_items;
    /**
     * The same list object passed to init as events, which is the fragment's l_rss. filter clears
     * and refills it in place, so l_rss changes with the search too.
     */
    private List<TopicRSS> search_items;
    private Set<Integer> sel;
    FilterRSSFragment fragment;
    @Inject
    public TopicArrayAdapter(Activity activity) {
      super(activity);
    }

    /**
     * Must run before the list is displayed, because getCount and getItem read search_items, which
     * is null until this call.
     */
    public void init(Activity activity, Item parent, List<Item> list,
        MenuType menuType, List<TopicRSS> events, Set<Integer> _sel, FilterRSSFragment _fragment) {
      super.init(activity, parent, list, menuType);
      sel = _sel;
      fragment = _fragment;
      search_items = events;
      orig_items = new ArrayList<TopicRSS>();
      orig_items.addAll(search_items);
    }

    /**
     * Positions index the filtered list, so position 0 is the first match of the current search,
     * not the first topic.
     */
    @Override
    public Object getItem(int position) {
      return search_items.get(position);
    }

    @Override
    public int getCount() {
      return search_items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // A ViewHolder is built only when a row view is first inflated. Recycled views keep their
      // holder and listeners and are only rebound by populate.
      if (convertView == null) {
        convertView = getInflater().inflate(R.layout.subs_filter_row, null);
        holder = new ViewHolder(fragment, convertView, sel);
        convertView.setTag(holder);
      } else
        holder = (ViewHolder) convertView.getTag();

      // now populate the actual view
      holder.populate((TopicRSS) getItem(position));

      return convertView;
    }

    // Filters the shown topics by name
    public void filter(String charText) {
      // Example: the text "NEW" becomes "new". With topics "News" and "Sports", only "News" is
      // kept, because "news" contains "new". Empty text restores every row. A null argument throws
      // here.
      charText = charText.toLowerCase(Locale.getDefault());
      // The list is emptied first, so each call rebuilds the visible rows from orig_items instead
      // of narrowing the previous result.
      search_items.clear();
      if (charText.length() == 0) {
        search_items.addAll(orig_items);
      } else {
        for (TopicRSS wp : orig_items) {
          LOG.INSTANCE.d("wp.topic.getName()=" + wp.topic.getName());
          if (wp.topic.getName().toLowerCase(Locale.getDefault())
              .contains(charText)) {
            LOG.INSTANCE.d("yy match="+charText);
            search_items.add(wp);
          }
        }
      }
      // Needed because search_items was changed in place. Without it the ListView would keep
      // showing stale rows and counts.
      notifyDataSetChanged();
    }

  }

  /**
   * Injection runs before super.onCreate, so listAdapter and providerForImageLoader are already
   * set when the base class's onCreate runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((HasActivityComponent) getActivity()).getComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState, R.layout.menu);
    // The header and cell colours come from the extra properties of the item named by the
    // app-domain setting "primarysubscriptionmanagementitemid" (default 0).
    Item i = ItemManager.getItemForId(SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0));
    int itemTextColor = ColorService.getColorInt(i.getItemExtraProperty("itemtextcolor"));

    LOG.INSTANCE.d("itemTextColor hex="+ColorService.getColorHex(itemTextColor));
    TextView tv = (TextView)v.findViewById(R.id.tv_header);
    tv.setVisibility(View.VISIBLE);
    tv.setTextColor(itemTextColor);
    tv.setText("Please select the topics you would like to see in your news feed");

    // Must be stored before any row is inflated; see cellTextColor.
    cellTextColor = ColorService.getColorInt(i.getItemExtraProperty("celltextcolor"));

    LOG.INSTANCE.d("cellTextColor hex="+ColorService.getColorHex(cellTextColor));
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Cached for the UI-thread task in populateMenuItems, which calls listView.setAdapter. That
    // task therefore has to run after this method.
    listView = getListView();
    ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
    ab.setTitle("News Filters");
  }

  @Override
  public void onResume() {
    LOG.INSTANCE.d("onResume()");
    // Saved ids are merged into filteredTopics before super.onResume, so rows built afterwards
    // reflect the stored selection.
    List<Integer> file_events = TopicUtils.getFilteredRSS();
    LOG.INSTANCE.d("yy file_events="+file_events);
    filteredTopics.addAll(file_events);
    LOG.INSTANCE.d("yy filtered_topics="+filteredTopics);
    super.onResume();
    // Set while the screen is shown, so the result is in place before a back press finishes it.
    getActivity().setResult(Activity.RESULT_OK);
  }
  @Override
  public void onPause() {
    super.onPause();

    // Both onResume and onPause set RESULT_OK, so the caller receives OK whichever of the two last
    // ran.
    getActivity().setResult(Activity.RESULT_OK);
  }
  /**
   * Ignores its argument and always hands listAdapter to the base class, so every adapter change
   * in the base class ends up on the injected TopicArrayAdapter.
   */
  @Override
  public void setAdapter(MenuAdapter adapter) {
    super.setAdapter(listAdapter);
  }

  @Override
  public MenuAdapter getAdapter() {
    return listAdapter;
  }
  /**
   * Set by FilterRSSFragment_MembersInjector. That is why the field is package-private.
   */
  @Inject
  TopicArrayAdapter listAdapter;
  /**
   * Rebuilt on each populateMenuItems call, then used as the adapter's search_items.
   */
  List<TopicRSS> l_rss;
  private ListView listView;
  /**
   * The id argument is replaced by Topic.ROOT_ID, so the caller's id has no effect. Only
   * subscribed topics whose feed list is non-empty are included, and each one uses its first feed.
   * Example: subscribed "Sports" (2 feeds), "Art" (no feeds) and "news" (1 feed) give l_items
   * [Sports, news] in source order and l_rss sorted to [news, Sports]. The returned list and the
   * adapter's rows are therefore not in the same order.
   */
  @Override
  public List<Item> populateMenuItems(int id) {
    LOG.INSTANCE.d("populateMenuItems() id="+id);
    id = Topic.ROOT_ID;
    LOG.INSTANCE.d("forced populateMenuItems() id="+id);
    List<Item> items = ItemManager.getItemsForIds(TopicUtils.getSubscribed());
    LOG.INSTANCE.d("populate items="+items);
    List<Item> l_items = new ArrayList<Item>();

    l_rss = new ArrayList<TopicRSS>();
    for(Item item: items){
      Topic t = new Topic(item);
      List<Item> l_rmo = t.getFeeds();
      LOG.INSTANCE.d("t.feeds()="+l_rmo);
      if (l_rmo != null && l_rmo.size() > 0){
        Item sub_item = l_rmo.get(0);
        TopicRSS rss = new TopicRSS(t,sub_item);
        // Rows start checked when their topic id is already in filteredTopics.
        if (filteredTopics.contains(t.getId())) rss.setChecked(true);
        l_rss.add(rss);
        l_items.add(item);
      }

    }
    LOG.INSTANCE.d("l_rss="+l_rss);
    LOG.INSTANCE.d("l_items="+l_items);
    Collections.sort(l_rss,new TopicCompare());
    LOG.INSTANCE.d("sorted l_rss="+l_rss);
    // The adapter and ListView are set on the UI thread. When this method runs off that thread, it
    // returns l_items before the task has run.
    getActivity().runOnUiThread(() -> {
      listAdapter.init(getActivity(), getRootItem(), l_items,
          MenuAdapter.MenuType.ITEM , l_rss, filteredTopics, FilterRSSFragment.this);
      listView.setAdapter(listAdapter);
      setAdapter(listAdapter);
    });
    return l_items;
  }

  class TopicCompare implements Comparator<TopicRSS> {
    @Override
    public int compare(TopicRSS one, TopicRSS two) {
      // Compares lower-cased names, so "art" sorts before "Business". A plain compareTo would put
      // "Business" first, because capital letters sort before small ones.
      return one.topic.getName().toLowerCase().compareTo(two.topic.getName().toLowerCase());
    }
  }

  protected TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {

    }

    // Reads the text from editsearch rather than from s and passes it to filter on every edit,
    // including the clearing done when the search collapses.
    @Override
    public void afterTextChanged(Editable s) {
      LOG.INSTANCE.d("yy textChange="+s);
      String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
      listAdapter.filter(text);
    }
  };

  @Override
	  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears any existing items before inflating menu_cancel_save, so only that menu's items
    // remain.
    menu.clear();
    inflater.inflate(R.menu.menu_cancel_save, menu);

    // The search item's action view is cast to EditText. The watcher is attached to each new view
    // created by a fresh menu inflation.
    editsearch = (EditText) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
    editsearch.addTextChangedListener(textWatcher);

    MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.menu_search),
        new MenuItemCompat.OnActionExpandListener() {

          @Override
          public boolean onMenuItemActionCollapse(MenuItem item) {
            // Do something when action item collapses
            editsearch.setText("");
            editsearch.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editsearch.getWindowToken(), 0);
            return true; // Return true to collapse action view
          }

          @Override
          public boolean onMenuItemActionExpand(MenuItem item) {
            // Do something when expanded
            editsearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the keyboard as soon as the search expands, since focus alone may
            // not show it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            return true; // Return true to expand action view
          }
        });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    LOG.INSTANCE.d("item="+item);
    return super.onOptionsItemSelected(item);
  }

  /**
   * Built once per inflated row view. set_rss is the fragment's filteredTopics, not a copy.
   */
  private static class ViewHolder {
    FilterRSSFragment fragment;
    View rl_row;
    private TextView textView;
    private CheckBox sw;
    private ImageView iv_icon;
    public final Set<Integer> set_rss;

    public ViewHolder(FilterRSSFragment _fragment, View v, Set<Integer> filteredTopics) {
      fragment = _fragment;
      set_rss = filteredTopics;
      iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
      // The icon starts hidden; populate shows it only for a usable icon URL.
      iv_icon.setVisibility(View.GONE);
      textView = (TextView) v.findViewById(R.id.tv_name);
      textView.setTextColor(fragment.cellTextColor);
      sw = (CheckBox) v.findViewById(R.id.cb_topic);

      rl_row = v.findViewById(R.id.rl_row);
      // Tapping anywhere on the row clicks the checkbox, so every toggle goes through the checkbox
      // listener below.
      rl_row.setOnClickListener((view) -> sw.performClick());
      sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
        CheckBox cb = (CheckBox) buttonView;
        // The tag is the TopicRSS most recently bound by populate, so the listener always acts on
        // the row's current topic.
        TopicRSS rl = (TopicRSS) cb.getTag();
        rl.setChecked(cb.isChecked());

        // The in-memory set and the stored filter are updated together, so the next onResume
        // reloads the same selection.
        if (rl.isChecked()) {
          set_rss.add(rl.topic.getId());
          TopicUtils.setFilteredRSS(rl.topic, true);
        } else {
          set_rss.remove(rl.topic.getId());
          TopicUtils.setFilteredRSS(rl.topic, false);
        }
        LOG.INSTANCE.d("mm set_rss=" + set_rss);
        LOG.INSTANCE.d("mm db=" + TopicUtils.getFilteredRSS());
      });
    }

    public void populate(TopicRSS rl) {
      // The tag is set before setChecked. If setChecked changes the state of a recycled box, the
      // listener then writes the new row's own state to its own topic instead of to the topic
      // previously shown.
      sw.setTag(rl);
      sw.setChecked(rl.isChecked());
      textView.setText(rl.toString());
      String s = rl.topic.getImageUrl();
      LOG.INSTANCE.d("s="+s);
      String icon_url = rl.getImageUrl();
      LOG.INSTANCE.d("icon_url="+icon_url);
      // Rows without a URL, or whose URL contains "spacer.gif", hide the icon. The else branch is
      // needed because a recycled view may still show an earlier row's icon.
      if (icon_url != null && !icon_url.contains("spacer.gif")) {
        iv_icon.setVisibility(View.VISIBLE);
        fragment.providerForImageLoader.get().displayImage(icon_url,iv_icon);
      } else {
        iv_icon.setVisibility(View.GONE);
      }
    }


  }

}
