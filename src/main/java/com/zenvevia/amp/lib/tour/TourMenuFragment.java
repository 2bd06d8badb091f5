/*
 * Shows the tour menu as a list made of a fixed HTML header row, then a "My Tour" row for the
 * user's custom tour, then the menu items that ItemManager loads for a menu id. The injected
 * adapter is filled in setupListAdapter. List positions are offset by two throughout, so position
 * 2 maps to the first menu item. Tapping "My Tour" opens CustomTourActivity, other item taps go to
 * the navigation manager, and the header ignores all touches.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.menu.AbstractMenuFragment;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.WebViewManager;

import java.util.List;

import javax.inject.Inject;

public class TourMenuFragment extends AbstractMenuFragment {
    /**
     * Set by this fragment's own inject call in onCreate. It is a different field from the
     * MenuAdapter that the base class receives.
     */
    @Inject
    TourMenuAdapter adapter;

  /**
   * Injects this class's own fields; the base class injects only those it declares.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((HasActivityComponent) getActivity()).getComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The adapter is set up again on every resume, so the "My Tour" row is bound again and shows
     * the tour's current first stop. While the items are still loading, MenuManager sets it up
     * once they are loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getMenuManager().hasMenuItems()) setupListAdapter();
    }

    @Override
    public List<Item> populateMenuItems(int id) {
        return ItemManager.getMenuItems(id);
    }

    @Override
    public void setupListAdapter() {
        LOG.INSTANCE.d("setup tour list adapter. numItems:" + getMenuItems().size());
        // The header text is fixed here. init must run before setListAdapter, because getCount
        // reads the menu list that init stores.
        adapter.init(getActivity(), getRootItem(), getMenuItems(), "Create your own custom tour of Riverside Commons, " +
                "or choose one of the many pre-defined tours created by the Greenfield Heritage Office.");
        setListAdapter(adapter);

        final ListView listView = getListView();
        listView.setDividerHeight(1);
        // A fully transparent cache colour hint stops the list from drawing a solid colour behind
        // its rows while scrolling.
        listView.setCacheColorHint(Color.argb(0,0,0,0));
        setupOnItemClickListener();
    }

    /**
     * Position 0 is the header and does nothing, and position 1 opens the custom tour screen. From
     * position 2 on, the menu index is the position minus two, e.g. position 3 selects
     * menuItems.get(1).
     */
    @Override
    public void handleItemClick(long id, int position) {
        if (position == 1) {
            startActivity(new Intent(getActivity(), CustomTourActivity.class));
        } else if (position >= 2) {
            LOG.INSTANCE.d("onItemClick");
            final Item item = getMenuItems().get(position - 2);
            navManager.handleItemClickAndLoadActivity(getActivity(), 0, item);
        }
    }

    public static class TourMenuAdapter extends AmpAdapter {

        private List<Item> menuItems;
        /**
         * While this is null, rows use the bundled arrow drawable. Otherwise the arrow is the
         * image found under this name.
         */
        private String indImageName;
        private LayoutInflater mInflater;
        String headerString;

        @Inject
        public TourMenuAdapter(Activity act) {
            super(act);
        }

        /**
         * Must be called before the adapter is attached to a list. The menu list is stored by
         * reference, so changes made to it show on the next bind.
         */
        public void init(final Activity act, final Item rootItem, final List<Item> menuItems, final String headerHtml) {
            super.init(rootItem);
            this.menuItems = menuItems;
            mInflater = LayoutInflater.from(act);
            headerString = headerHtml;
        }

        @Override
        public int getCount() {
            // The two extra rows are the header and My Tour, so an empty menu still gives a count
            // of 2.
            return menuItems.size() + 2;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // The header gets view type 0 and every other row type 1. Together with
            // getViewTypeCount returning 2, this keeps the list from handing a recycled header
            // view to a menu row, or the reverse.
            return (position == 0 ? 0 : 1);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rightView;
            if (position == 0) {
                LOG.INSTANCE.d("setting up header");
                rightView = setupHeader(convertView);
            } else {
                Item item;
                if (position == 1) {
                    // The database is queried each time this row is bound, so it shows the current
                    // first stop. With an empty tour, a placeholder item with a default image is
                    // used instead. The name and type are then overwritten, so this row reads My
                    // Tour in both cases.
                    item = TourManager.getCustomTourFirstItem();
                    if (item == null) {
                        item = new Item();
                        item.setImageFileName("custom_tour_icon.jpg");
                        item.setImageUrl("images.example/");
                    }
                    item.setName("My Tour");
                    item.setItemType("Tour");
                } else {
                    item = menuItems.get(position - 2);
                }
                final MenuViewHolder holder;
                View thisView = convertView;
                // A new cell stores its holder in the view tag, so a recycled cell skips the
                // findViewById lookups.
                if (thisView == null) {
                    thisView = mInflater.inflate(R.layout.cell_menu, null);
                    holder = new MenuViewHolder();
                    holder.text = (TextView) thisView
                            .findViewById(R.id.name);
                    holder.icon = (ImageView) thisView
                            .findViewById(R.id.image);
                    holder.nextarrow = (ImageView) thisView
                            .findViewById(R.id.nextarrow);
                    thisView.setTag(holder);
                } else {
                    holder = (MenuViewHolder) thisView.getTag();
                }

                holder.text.setText(item.getName());


                // NoItems rows show text only, with the icon and arrow cleared. The item type must
                // not be null here.
                if (item.getItemType().equalsIgnoreCase("NoItems")) {
                    holder.icon.setImageDrawable(null);
                    holder.nextarrow.setImageDrawable(null);
                } else {
                    getFormatter().loadIcon(position, item.getImageUrl(), -1, holder.icon);
                    if (indImageName == null)
                        holder.nextarrow.setImageResource(R.drawable.com_nextarrow);
                    else {
                        holder.nextarrow.setImageDrawable(ImageFinder.getDrawable(indImageName, item.getImageUrl()));
                    }
                }
                rightView = thisView;

            }
            return rightView;
        }

        /**
         * Reuses the header cell's WebView through its holder, then rebuilds the header HTML and
         * reloads it on every call.
         */
        private View setupHeader(View convertView) {
            View thisView;
            final HeaderViewHolder holder;
            if (convertView == null) {
                thisView = mInflater.inflate(R.layout.cell_header, null);
                holder = new HeaderViewHolder();
                holder.webview = (WebView) thisView.findViewById(R.id.webview);
                thisView.setTag(holder);
            } else {
                thisView = convertView;
                holder = (HeaderViewHolder) thisView.getTag();
            }

            holder.webview.setHorizontalScrollBarEnabled(false);
            // Returning true consumes every touch, so the header WebView cannot scroll or take
            // clicks.
            holder.webview.setOnTouchListener((v, event) -> {
                LOG.INSTANCE.d("Touched header. don't move!");
                return(true);
            });

            // The text is wrapped in a white-text div before WebViewManager reformats it with the
            // tour style.
            String wrappedHeader = "<div style=\"color:#FFFFFF\"><p>" + headerString + "</p></div>";
            LOG.INSTANCE.d("headerString:" + wrappedHeader);
            WebViewManager wvm = new WebViewManager(-1);
            String html = wvm.reformatHtml(wrappedHeader, "tour");
            LOG.INSTANCE.d("setting background color");

            // The background is first cleared to transparent, then set to the tour bar colour
            // resource.
            holder.webview.setBackgroundColor(0);
            holder.webview.setBackgroundResource(R.color.tour_bar_color);
            holder.webview.setPadding(10, 10, 10, 10);
            // The base URL points at the app's drawable resources, so relative image paths in the
            // HTML load from there.
            holder.webview.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF8", null);
            return thisView;
        }

        class HeaderViewHolder {
            WebView webview;
        }

        class MenuViewHolder {
            TextView text;
            ImageView icon;
            ImageView nextarrow;
        }


    }


}
