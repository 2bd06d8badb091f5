package com.zenvevia.amp.lib.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.request.target.Target;
import com.zenvevia.amp.lib.CustomFavorites;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.menu.HeaderFactory;
import com.zenvevia.amp.lib.web.AmpWebViewClient;

import javax.inject.Inject;

/**
 * Base of the menu list adapters: it keeps the hosting activity, the item whose children are
 * listed, and the formatter that styles each row from that item's settings.
 */
public abstract class AmpAdapter extends BaseAdapter {

	/** A recycled row's views; the icon is what row-height sizing adjusts. */
	public interface RowHolder {
		ImageView getIcon();
	}

	/** Views of a standard menu row. */
	public static class MenuViewHolder implements RowHolder {
		public TextView text;
		public ImageView icon;
		public ImageView nextarrow;
		public ImageView icon_play_iv;
		public TextView link;
		public ImageButton mfavorite;
		public ToggleButton favorite;
		/** The image request bound to this row, so a recycled row can tell it apart. */
		public Target<?> viewTarget;

		@Override
		public ImageView getIcon() {
			return icon;
		}
	}

	@Inject
	protected HeaderFactory headerFactory;
	@Inject
	protected AmpWebViewClient webClient;
	@Inject
	protected AdapterFormatter formatter;

	protected Activity activity;
	/** Whether the rows offer a favorite button: the root item's "favoritesenabled" property. */
	protected boolean faved;
	/** Whether the app's own favorite and unfavorite icons replace the built-in ones. */
	protected boolean hasCustomIcons;
	private Item rootItem;
	private LayoutInflater inflater;

	public AmpAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Sets the item whose children the adapter lists and styles the formatter from it.
	 */
	public void init(Item rootItem) {
		this.rootItem = rootItem;
		// the favoritable menu's own rows carry a toggle under the same view id instead of the star
		faved = rootItem != null && rootItem.getItemExtraPropertyBool("favoritesenabled", false)
				&& !(this instanceof com.zenvevia.amp.lib.menu.FavoritableMenuFragment.FavoritableMenuAdapter);
		hasCustomIcons = CustomFavorites.getInstance().isFavIcon() && CustomFavorites.getInstance().isUnFavIcon();
		getFormatter().init(rootItem);
	}

	/**
	 * @return the row for a header item, built by the header factory from its header type.
	 */
	public View setupHeader(View convertView, Item header) {
		injectIfNeeded();
		return headerFactory.getHeaderView(getInflater(), null, activity, header);
	}

	/**
	 * @return the row for an image header item.
	 */
	public View setupImageHeader(View convertView, Item header, ViewGroup parent) {
		injectIfNeeded();
		FrameLayout frame = (FrameLayout) getInflater().inflate(R.layout.cell_image_header, parent, false);
		headerFactory.setupImageHeader(activity, frame, header);
		return frame;
	}

	/**
	 * Adapters built by a module method or with {@code new} carry no injected members; they are
	 * filled from the activity's component on first use.
	 */
	private void injectIfNeeded() {
		if (formatter == null && activity instanceof HasActivityComponent) {
			((HasActivityComponent) activity).getComponent().inject(this);
		}
	}

	public AdapterFormatter getFormatter() {
		injectIfNeeded();
		return formatter;
	}

	public Item getRootItem() {
		return rootItem;
	}

	/**
	 * Id of the listed item, whose settings style the rows; 0 before init.
	 */
	public int getRootId() {
		return rootItem == null ? 0 : rootItem.getId();
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	public Context getContext() {
		return activity;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
