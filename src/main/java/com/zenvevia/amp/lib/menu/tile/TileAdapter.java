/*
 * Turns a list of rows, each holding a left item and an optional right item, into two-tile list
 * cells. init stores the rows and hands the root item, spacing and formatter to the superclass,
 * and getCount and getView read those rows. getView inflates the double-tile layout only for a new
 * cell, caches its child views in a TileMenuViewHolder tag, passes the cell to setupRowHeight with
 * the left item, and fills each tile through setupTile. A row with no right item hides the spacer
 * and right tile, so the left tile stands alone.
 */
package com.zenvevia.amp.lib.menu.tile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AmpAdapter;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.LOG;

import java.util.List;

import javax.inject.Inject;

public class TileAdapter extends AbstractTileAdapter {

	/**
	 * Pairs a required left item with an optional right one; isTiled is true only when the right
	 * item is non-null, so a header row built with just a left item reports false.
	 */
	public static class MixedContentRow {

		private Item leftItem;

		private Item rightItem;

		public Item getLeftItem() {
			return leftItem;
		}

		public void setLeftItem(Item leftItem) {
			this.leftItem = leftItem;
		}

		public Item getRightItem() {
			return rightItem;
		}

		public void setRightItem(Item rightItem) {
			this.rightItem = rightItem;
		}

		public boolean isTiled() {
			if (rightItem != null) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * Held by reference as passed to init, so later changes to that list show on the next
	 * getCount; while null, getCount reports 0.
	 */
	protected List<MixedContentRow> items;

	@Inject
	public TileAdapter(Activity activity) {
		super(activity);
	}

	public void init(Activity activity, Item rootItem, List<MixedContentRow> items, int tileSpacing, AbstractTileFormatter formatter) {
		super.init(activity, rootItem, tileSpacing, formatter);
		this.items = items;
		LOG.INSTANCE.d("populating items of size:" + this.items.size());
	}

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	/**
	 * Every row reports the same view type, so all rows share one pool of recycled cells, which is
	 * why getView must reset the right tile's visibility each time.
	 */
	@Override
	public int getItemViewType(int position) {
		MixedContentRow row = this.items.get(position);
		return 1;
	}

	/**
	 * Caches both tiles' views for one cell; getIcon returns null, and the two icons are reached
	 * through leftMenuViewHolder and rightMenuViewHolder instead.
	 */
	protected class TileMenuViewHolder implements AmpAdapter.RowHolder {

		public AmpAdapter.MenuViewHolder leftMenuViewHolder = new AmpAdapter.MenuViewHolder();
		public AmpAdapter.MenuViewHolder rightMenuViewHolder = new AmpAdapter.MenuViewHolder();
		public View tileSpacer;
		public ViewGroup leftTile;
		public ViewGroup rightTile;

		public TileMenuViewHolder() {
		}

		@Override
		public ImageView getIcon() {
			return null;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item leftItem = this.items.get(position).getLeftItem();
		Item rightItem = this.items.get(position).getRightItem();
		LOG.INSTANCE.d("left item for row:" + leftItem.getName());

		TileMenuViewHolder holder;
		if (convertView == null) {
			convertView = this.getInflater().inflate(
					R.layout.cell_tile_double, null);
			holder = new TileMenuViewHolder();
			holder.tileSpacer = convertView.findViewById(R.id.tile_spacer);

			// Both tiles use the same child ids, so each title and image lookup is scoped to its
			// own tile group rather than the whole cell.
			holder.leftTile = (ViewGroup) convertView
					.findViewById(R.id.left_tile);
			holder.leftMenuViewHolder.text = (TextView) holder.leftTile
					.findViewById(R.id.tileTitleView);
			holder.leftMenuViewHolder.icon = (ImageView) holder.leftTile
					.findViewById(R.id.tileBackgroundImage);

			holder.rightTile = (ViewGroup) convertView
					.findViewById(R.id.right_tile);
			holder.rightMenuViewHolder.text = (TextView) holder.rightTile
					.findViewById(R.id.tileTitleView);
			holder.rightMenuViewHolder.icon = (ImageView) holder.rightTile
					.findViewById(R.id.tileBackgroundImage);

			convertView.setTag(holder);
		} else {
			// A recycled cell already carries the holder set by setTag above, so no lookups are
			// repeated.
			holder = (TileMenuViewHolder) convertView.getTag();
		}

		View view = setupRowHeight(convertView, leftItem, holder);

		setupTile(holder.leftMenuViewHolder, leftItem, position);

		if (rightItem != null) {
			// The spacer width is reapplied on every two-tile row, because a recycled cell keeps
			// whatever width it had before.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.tileSpacer
					.getLayoutParams();
			lp.width = getTileSpacing();
			// A recycled row may come from the odd last row, where the right tile was hidden.
			holder.tileSpacer.setVisibility(View.VISIBLE);
			holder.rightTile.setVisibility(View.VISIBLE);
			setupTile(holder.rightMenuViewHolder, rightItem, position);
		} else {
			// For a row with only a left item, for example the last of an odd count, both the
			// spacer and the right tile are removed from layout.
			holder.tileSpacer.setVisibility(View.GONE);
			holder.rightTile.setVisibility(View.GONE);
		}

		return view;
	}
}
