/*
 * Binds menu Items to a ListView with two row layouts. A row whose type is "Header" (ignoring
 * case) becomes a transparent WebView that blocks touches and shows header HTML. Every other row
 * becomes an icon and a name, and a "NoItems" row shows only the name. setupAdapter stores the
 * item list, inflater and activity, and it is reached from the two-argument constructor or from
 * init. getView reads those values, so one of those two must run before the list asks for rows.
 */
package com.zenvevia.amp.lib.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPListActivity;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.GlideFirstDisplayAnimation;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.image.ImageParams;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.UtilRequestProperty;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ImageMenuAdapter extends AmpAdapter {
	private List<Item> menuItems;
	private LayoutInflater mInflater;

	private DisplayImageOptions options;
	private ImageParams params;
	private Activity ctx;

	@Inject protected Provider<ImageLoader> providerForImageLoader;

	/**
	 * Set to true when shown inside a MenuActivity with a non-zero root id.
	 */
	private boolean isTypeColor = false;

	/**
	 * Injectable constructor: menuItems stays null until init runs, so getCount would throw before
	 * then. The activity must implement HasActivityComponent, or the cast throws
	 * ClassCastException.
	 */
	@Inject
	public ImageMenuAdapter(Activity ctx) {
		super(ctx);
		((HasActivityComponent)ctx).getComponent().inject(this);
	}

	public ImageMenuAdapter(Activity ctx, List<Item> menuItems) {
		super(ctx);
		((HasActivityComponent)ctx).getComponent().inject(this);
		setupAdapter(ctx, menuItems);
	}

	public void init(Activity ctx, Item parent, List<Item> items, int rootId) {
		super.init(parent);
		setupAdapter(ctx, items);
	}

	private void setupAdapter(Activity ctx, List<Item> menuItems) {
		this.menuItems = menuItems;
		mInflater = LayoutInflater.from(ctx);
		this.ctx = ctx;
		// A MenuActivity with root id 0 leaves the flag unchanged, which is false on a new
		// adapter; any other activity clears it.
		if (ctx instanceof MenuActivity) {
			int rootId = ((MenuActivity) ctx).getRootId();
			if (rootId != 0) {
				setTypeColor(true);	
			}
		} else {
			setTypeColor(false);						
		}
	}

	public int getCount() {
		return menuItems.size();
	}

	/**
	 * Returns the position, not the Item, and getItemId does the same, so click handlers receive
	 * the row index into menuItems.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * The two codes match getViewTypeCount, so the ListView only recycles header views into header
	 * rows and menu views into menu rows, keeping the holder casts in getView valid.
	 */
	public int getItemViewType(int position) {
		if(menuItems.get(position).getItemType().equalsIgnoreCase("Header")){
			return 0;	
		}
		else {
			return 1;
		}
	}
	
	static class MenuViewHolder {
		ImageView icon;
		TextView text;
	}

	static class HeaderViewHolder {
		WebView webview;
	}


	private String getHeaderHtml(Item row) {
		return AMPListActivity.getHeaderHtml(row.getId(), row.getContent(), ctx);
	}

	public View getView(int position, View convertView, ViewGroup parent){
		final Item row = menuItems.get(position);

		//HEADER//////////////////////////////////////////////////////////////////
		if(row.getItemType().equalsIgnoreCase("Header")){
			//handle headers
			HeaderViewHolder headerHolder;
			//Header view does not exist
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.cell_header, null);
				//Add new holder
				headerHolder = new HeaderViewHolder();
				headerHolder.webview = (WebView)convertView.findViewById(R.id.webview);
				convertView.setTag(headerHolder);
			}
			//Header view does exist
			else {
				//Retrieve header holder
				headerHolder = (HeaderViewHolder)convertView.getTag();
			}

			//Set up header
			//The header web_view shows a single row, so both scroll bars are disabled
			headerHolder.webview.setVerticalScrollBarEnabled(false);
			headerHolder.webview.setHorizontalScrollBarEnabled(false);
			//TODO move this to style sheet
			headerHolder.webview.setBackgroundColor(0x00000000);
			// Returning true consumes every touch, so the WebView itself never scrolls or reacts
			// to taps.
			headerHolder.webview.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					LOG.INSTANCE.d("Touched header. don't move!");
					return true;
				}
			});
			String data = getHeaderHtml(row);
			// The HTML is rebuilt from the row's id and content and reloaded on every bind,
			// including when a recycled view is reused.
			headerHolder.webview.loadData(data, "text/html", "utf-8");

		}
		//ACTUAL MENU ITEM/////////////////////////////////////////////////////////////////
		else {
			// A ViewHolder keeps references to children views to avoid unneccessary calls
			// to findViewById() on each row.
			MenuViewHolder holder;
			//View does not exist
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.cell_image_menu, null);
				//Add new holder
				holder = new MenuViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.image);
				holder.text = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} 
			//View does exist
			else {
				// Get the ViewHolder back to get fast access to the TextView
				// and the ImageView.
				holder = (MenuViewHolder) convertView.getTag();
			}
			if(row.getItemType().equalsIgnoreCase("NoItems")){
				// Cancels any Glide load still aimed at this recycled icon, so an image requested
				// for an earlier row cannot appear on the no-items row.
				Glide.with(ctx).clear(holder.icon);
				holder.icon.setImageDrawable(null);
				holder.text.setText(row.getName());
			}
			else {
				//Bind the data efficiently with the holder.
				int id = ImageFinder.getCachedImageResourceId(row.getImageUrl());
				
				// Before layout the icon reports width 0, so Integer.MIN_VALUE, Glide's marker for
				// original size, is used instead; the height always uses that marker. For example,
				// an icon already laid out at 180 px gives override(180, MIN_VALUE).
				int width = (holder.icon.getWidth()!=0) ? holder.icon.getWidth() : Integer.MIN_VALUE;
				Glide.with(ctx)
						.load(id != 0 ? id : row.getImageUrl())
						.override(width, Integer.MIN_VALUE)
						.transition(GenericTransitionOptions.with(new GlideFirstDisplayAnimation(row.getImageUrl())))
						.into(holder.icon);
				UtilRequestProperty requestProperty = ((LibraryApplication)LibraryApplication.context).getUtilRequestPropertyClass();
				// When callSubClass() is true, the load model is whatever setRequestProperty
				// returns for the URL, not the plain URL string; a found resource id takes
				// precedence in both branches.
				if(requestProperty.callSubClass()==false){
					Glide.with(ctx)
							.load(id != 0 ? id : row.getImageUrl())
							.override(width, Integer.MIN_VALUE)
							.transition(GenericTransitionOptions.with(new GlideFirstDisplayAnimation(row.getImageUrl())))
							.into(holder.icon);
				}else {
					Glide.with(ctx)
							.load(id != 0 ? id : requestProperty.setRequestProperty(row.getImageUrl()))
							.override(width, Integer.MIN_VALUE)
							.transition(GenericTransitionOptions.with(new GlideFirstDisplayAnimation(row.getImageUrl())))
							.into(holder.icon);
				}

				holder.text.setText(row.getName());
				getFormatter().setTextColor(row, holder.text);

				// Gives the row, its text and its icon the item name as a content description for
				// accessibility services.
				convertView.setContentDescription(row.getName());
				holder.text.setContentDescription(row.getName());
				holder.icon.setContentDescription(row.getName());
			}
			convertView.setBackgroundColor(0x00000000);
		}
		return convertView;
	}

	/**
	 * Creates params and options on the first call. A different width gets freshly built options on every call
	 * without replacing params. A matching width returns the stored options.
	 */
	public DisplayImageOptions getOptions(int width) {
		if (params == null) {
			params = new ImageParams(width, -1, false);
			options = params.createNewOptions();
		}
		// Example: the first call with width 200 stores options for 200. A later call with 300
		// returns new options that are not kept, and calling with 200 again returns the stored
		// ones.
		if (width != params.getWidth()) {
			return new ImageParams(width, -1, false).createNewOptions();
		}
		return options;
	}

	public void setTypeColor(boolean isTypeColor) {
		this.isTypeColor = isTypeColor;
	}

	public boolean isTypeColor() {
		return isTypeColor;
	}

}
