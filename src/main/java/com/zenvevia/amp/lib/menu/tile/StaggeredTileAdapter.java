/*
 * Shows a list of items as tiles, inflating one cell_tile view per position and keeping its views
 * in a holder stored as the view's tag. init must run before the list is shown, because getView
 * reads the items, offset and formatter that init sets.
 */
package com.zenvevia.amp.lib.menu.tile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.item.Item;

import java.util.List;

import javax.inject.Inject;

public class StaggeredTileAdapter extends AbstractTileAdapter {
	@SuppressWarnings("unused")
	private static final String TAG = StaggeredTileAdapter.class.getSimpleName();
	private List<Item> items;
	private int offset;

	@Inject
	public StaggeredTileAdapter(Activity context) {
		super(context);
	}

	/**
	 * The offset is taken off the first tile's height when the formatter uses fixed heights.
	 */
	public void init(Activity context, Item menuItem, List<Item> items, int spacing, int offset, AbstractTileFormatter formatter) {
		super.init(context, menuItem, spacing, formatter);
		this.items = items;
		this.offset = offset;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so a list is never read before init.
		return (items != null) ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int pos) {
		return 1;
	}

	@Override
	public View getView(final int position, View gv, ViewGroup parent) {
		final Item child = items.get(position);
		MenuViewHolder holder = null;

		// A new cell stores its holder in its tag, so a recycled cell skips the findViewById
		// lookups.
		if (gv == null) {
			gv = getInflater().inflate(R.layout.cell_tile, null);
			holder = new MenuViewHolder();
			holder.text = (TextView) gv.findViewById(R.id.tileTitleView);
			holder.icon = (ImageView) gv.findViewById(R.id.tileBackgroundImage);
			gv.setTag(holder);
		} else {
			holder = (MenuViewHolder) gv.getTag();
		}
		this.setupTile(holder, child, position);

		// Applies only to position 0 with a positive offset and a fixed-height formatter. For
		// example, a cell row height of 600 and an offset of 100 sets both the icon height and the
		// minimum height to 500.
		if (this.useFixedHeight() && position == 0 && offset > 0) {
			this.adjustIconHeight(holder.icon, this.getFormatter().getCellRowHeight() - offset);
			gv.setMinimumHeight(this.getFormatter().getCellRowHeight() - offset);
		}
		return gv;
	}
}
