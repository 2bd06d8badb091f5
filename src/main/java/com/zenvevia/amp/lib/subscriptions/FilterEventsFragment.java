/*
 * Lets the user choose which subscribed topics' events appear in a calendar filter. onResume
 * merges previously stored filtered topic ids from ItemManager into filteredTopics.
 * populateMenuItems builds one TopicEvent per subscribed topic that has events, checks those
 * already in the set, sorts them by topic name and hands them to TopicArrayAdapter on the UI
 * thread. Each row's ViewHolder updates both the shared set and the stored filter through
 * TopicUtils when its checkbox changes. Text typed into the search action view narrows the
 * adapter's list by name.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

public class FilterEventsFragment extends AbstractTopicsFragment {

    /**
     * Rebuilt on each populateMenuItems call. The same list object becomes the adapter's search
     * list, so text filtering clears and refills this list too.
     */
    List<TopicEvent> l_events;
    private ListView listView;
    /**
     * Ids of topics whose events are selected. It is shared by reference with the adapter and
     * every ViewHolder, so checkbox changes land here without copying.
     */
    Set<Integer> filteredTopics = new HashSet<>();

    /**
     * Injected adapter; populateMenuItems creates one only if this is still null.
     */
    @Inject
    TopicArrayAdapter listAdapter;

    /**
     * ViewHolder.populate reads this Provider to get an ImageLoader for each row icon.
     */
    @Inject
    protected Provider<ImageLoader> providerForImageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((HasActivityComponent) getActivity()).getComponent().inject(this);
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // superclass's onCreate runs.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.menu);

        // Colours come from the item named by the primarysubscriptionmanagementitemid setting
        // (default 0). The looked-up item is dereferenced directly, so that item has to exist.
        int itemId = SettingsManager.getAppDomainSettingInt("primarysubscriptionmanagementitemid", 0);
        Item managementItem = ItemManager.getItemForId(itemId);
        String itemTextColor = managementItem.getItemExtraProperty("itemtextcolor");
        int itemTextColorInt = ColorService.getColorInt(itemTextColor);
        LOG.INSTANCE.d("itemTextColor hex=" + ColorService.getColorHex(itemTextColorInt));
        TextView tv = (TextView) view.findViewById(R.id.tv_header);
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(itemTextColorInt);
        tv.setText("Please select the events you would like to see in your calendar");
        String cellTextColor = managementItem.getItemExtraProperty("celltextcolor");
        // Stored here so that every ViewHolder created afterwards can apply it to its row text.
        cellTextColorInt  = ColorService.getColorInt(cellTextColor);
        LOG.INSTANCE.d("cellTextColor hex=" + ColorService.getColorHex(cellTextColorInt));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The UI-thread runnable in populateMenuItems sets its adapter on this listView, so it
        // relies on this assignment having run.
        listView = getListView();
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Event Filters");
    }
    
    @Override
    public void onResume() {
		LOG.INSTANCE.d("onResume()");
    	// populate filtered_topics from persisted db memory source
    	List<Integer> fil_events = ItemManager.getFilteredEvents();
		LOG.INSTANCE.d("onR() db fil_events=" + fil_events);
    	// Stored ids are merged, not replaced: ids already in the set stay, and repeats collapse
    	// because it is a set. This happens before super.onResume runs.
    	filteredTopics.addAll(fil_events);
		LOG.INSTANCE.d("onR() filtered_topics=" + filteredTopics);
        super.onResume();
    }
    
    @Override
    public void setAdapter(MenuAdapter adapter) {
        // The argument is ignored and listAdapter is installed instead, so the base class is
        // always given the TopicArrayAdapter.
        super.setAdapter(listAdapter);
    }

    @Override
    public MenuAdapter getAdapter() {
        return listAdapter;
    }

    /**
     * Row label colour, set in onCreateView and read by each ViewHolder constructor; it is 0 until
     * then.
     */
    int cellTextColorInt;
    
    @Override
    public List<Item> populateMenuItems(int id) {
		LOG.INSTANCE.d("populateMenuItems() id=" + id);
		// The requested id is overwritten and used only for logging, so the list always comes from
		// the subscribed topics.
		id = Topic.ROOT_ID;
		LOG.INSTANCE.d("forced populateMenuItems() id=" + id);
        List<Integer> itemIds = TopicUtils.getSubscribed();
        LOG.INSTANCE.d("populate subscribed itemsIDs=" + itemIds);
        List<Item> items = ItemManager.getItemsForIds(itemIds);
        LOG.INSTANCE.d("populate items=" + items);

    	List<Item> l_items = new ArrayList<>();
        l_events = new ArrayList<>();
        for (Item item : items) {
        	Topic t = new Topic(item);
        	List<TopicEvent> t_events = t.getEvents();
        	
			LOG.INSTANCE.d("t=" + t + " t.getEvents()=" + t_events);
        	// Topics with a null or empty event list produce no row and no item.
        	if (null == t_events || t_events.size() < 1)
        		continue;
        	// Only the first event of each topic is used, so each topic gives at most one row.
        	Item event = t_events.get(0);
        	TopicEvent te = new TopicEvent(t, event);
        	// select if it was selected previously
			if (filteredTopics.contains(t.getId())) {
				te.setChecked(true);
			}
			l_events.add(te);
			l_items.add(item);
		}
        
		LOG.INSTANCE.d("l_items.size()=" + l_items.size() + " l_items=" + l_items);
		LOG.INSTANCE.d("l_events.size()=" + l_events.size() + " l_events=" + l_events);
		// Only l_events is sorted, case-insensitively by topic name; l_items keeps subscription
		// order. For example "alpha", "Beta", "gamma" stay in that order, where plain compareTo
		// would put "Beta" first.
		Collections.sort(l_events, new TopicCompare());
		LOG.INSTANCE.d("sorted l_events=" + l_events);
        
        final List<Item> finalItems = l_items;
        
        // update the list on the UI thread
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listAdapter == null) {
                    listAdapter = new TopicArrayAdapter(getActivity());
                }
                // l_events and filteredTopics are passed by reference, so later filtering and
                // checkbox clicks change these fragment fields directly.
                listAdapter.init(getActivity(), getRootItem(), finalItems, MenuAdapter.MenuType.ITEM, l_events, filteredTopics, FilterEventsFragment.this);
                listView.setAdapter(listAdapter);

                // Because the setAdapter override ignores its argument, this hands listAdapter to
                // the base class.
                setAdapter(listAdapter);
            }
        });
        return finalItems;
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    	// Clearing first stops items from an earlier pass or from the superclass stacking with
    	// this screen's items.
    	menu.clear();
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_cancel_save, menu);

        // The search item's action view is cast straight to EditText, so menu_cancel_save must
        // supply one.
        editsearch = (EditText) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        editsearch.addTextChangedListener(textWatcher);
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.menu_search), new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// Clearing the text fires textWatcher, which filters with "" and so restores the
				// full list before focus is dropped and the keyboard hidden.
				editsearch.setText("");
				editsearch.clearFocus();
				InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(editsearch.getWindowToken(), 0);
				return true;
			}
			
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				// Expanding focuses the field and forces the soft keyboard open.
				editsearch.requestFocus();
				InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);  
				return true;
			}
		});
    }
    
    protected TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
        	LOG.INSTANCE.d("yy textChange=" + s);
            // The query is read from editsearch instead of the Editable argument. filter
            // lower-cases it again, so either caller may pass mixed case.
            String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());      
            listAdapter.filter(text);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };
    
    /**
     * Rows are TopicEvents, not the Items given to super.init. getItem and getCount read
     * search_items, so the Item list reaches only the base class.
     */
    static class TopicArrayAdapter extends MenuAdapter 
    {
	    private List<TopicEvent> search_items;
	    private List<TopicEvent> orig_items;
	    private Set<Integer> sel;
	    FilterEventsFragment fragment;

	    public TopicArrayAdapter(Activity context) {
	    	super(context); 
	    }

        public void init(Activity context,
                         Item parentItem,
                         List<Item> items,
                         MenuType menuType,
                         List<TopicEvent> l_events,
                         Set<Integer> ss,
                         FilterEventsFragment f
        ){
            super.init(context, parentItem, items, menuType);

            sel = ss;
            fragment = f;
            search_items = l_events;
            // A separate copy taken at init, so filter can rebuild search_items after clearing it.
            // search_items is the fragment's l_events list itself.
            orig_items = new ArrayList<>(); // search_items is changed; model it after it
            orig_items.addAll(search_items);
        }

	    public Object getItem(int position) {
	        return search_items.get(position);
	    }
	
	    public int getCount() {
	        return search_items.size();
	    }
	
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ViewHolder vh;
	        // Rows are recycled: a new row gets a ViewHolder stored as its tag, a reused row takes
	        // it back from the tag, and populate rebinds it to this position.
	        if (convertView == null) {
	            convertView = getInflater().inflate(R.layout.subs_filter_row, null);
	            vh = new ViewHolder(fragment, convertView, sel);
	            convertView.setTag(vh);
	        } else {
	            vh = (ViewHolder) convertView.getTag();
	        }

	        vh.populate((TopicEvent) getItem(position));
	        return convertView;
	    }
	    
	    // Shows only the events whose name contains the given text
	    public void filter(String charText) {
	        // Example: with events named "Football" and "Concerts", the text "foot" leaves only
	        // "Football", while empty text restores every event from orig_items.
	        String lc_charText = charText.toLowerCase(Locale.getDefault());  

	        search_items.clear(); 
	        if(lc_charText.length() == 0){  
	            search_items.addAll(orig_items);   
	        } else {
	            for(TopicEvent s : orig_items){  
	                if(s.getName().toLowerCase(Locale.getDefault()).contains(lc_charText)){
	                	LOG.INSTANCE.d("yy match=" + lc_charText);
	                	search_items.add(s);  
	                }   
	            }  
	        }
	        // Makes the ListView call getCount and getView again against the rebuilt search_items.
	        notifyDataSetChanged();  
	    }
	}

    class TopicCompare implements Comparator<TopicEvent> {
  
        @Override
        public int compare(TopicEvent lhs, TopicEvent rhs) {
            // Compares the owning topics' names, lower-cased in the default locale, not the
            // events' own names.
            return lhs.topic.getName().toLowerCase().compareTo(rhs.topic.getName().toLowerCase());
        }
    }
    
    private static class ViewHolder
    {
        private ImageView iv_icon;
        private TextView textView;
        private CheckBox sw;
        View rl_row;

        /**
         * The fragment's filteredTopics set, shared by every row.
         */
        public final Set<Integer> set;
        FilterEventsFragment fragment;
        
        public ViewHolder(FilterEventsFragment f, View v, Set<Integer> _set){
        	fragment = f;
        	set = _set;
            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
            iv_icon.setVisibility(View.GONE);

            textView = (TextView) v.findViewById(R.id.tv_name);
            textView.setTextColor(f.cellTextColorInt);
            
            sw = (CheckBox) v.findViewById(R.id.cb_topic);
            rl_row = v.findViewById(R.id.rl_row);
            // A tap anywhere on the row clicks the checkbox, which then fires the checked-change
            // listener below.
            rl_row.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					sw.performClick();
				}
			});
            
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {             
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean isChecked) 
                {   
                	CheckBox box = (CheckBox)cb;
                    // The TopicEvent comes from the checkbox tag set in populate, so a recycled
                    // row acts on the topic it currently shows.
                    TopicEvent topic = (TopicEvent)box.getTag();
                    topic.setChecked(box.isChecked());
                    // Checking adds the topic id to the shared set and persists it through
                    // TopicUtils; unchecking removes it from both.
                    if (topic.isChecked()) {
                    	set.add(topic.topic.getId());
                    	TopicUtils.setFilteredEvents(topic.topic, true);
					} else {
						set.remove(topic.topic.getId());
						TopicUtils.setFilteredEvents(topic.topic, false);
					}
                    LOG.INSTANCE.d("yy set=" + set);
                    LOG.INSTANCE.d("mm db=" + ItemManager.getFilteredEvents());
                }  
            });  
        }

        public void populate(TopicEvent topic){
            LOG.INSTANCE.d("yy vh-pop topic=" + topic);
            // The tag is set before setChecked because setChecked fires the listener when the
            // state changes. The listener reads the tag, so it writes the new topic's own state
            // back instead of touching the previous topic.
            sw.setTag(topic); 
            sw.setChecked(topic.isChecked());  
            textView.setText(topic.toString());
            String imageUrl = topic.getImageUrl();
            // The icon is hidden first so a recycled row drops the previous topic's icon. It is
            // shown only for a non-null URL that does not contain spacer.gif.
            iv_icon.setVisibility(View.GONE);
            if (imageUrl != null) {
                if (!imageUrl.contains("spacer.gif")) {
                    iv_icon.setVisibility(View.VISIBLE);
                    fragment.providerForImageLoader.get().displayImage(imageUrl, iv_icon);
                }
            }
        }
    }
    
}
