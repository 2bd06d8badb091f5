// Stand-in for the Amazon Maps API's ItemizedOverlay (com.amazon.geo.maps), part of a map renderer that
// no registry serves: called members only. Draws each item's marker at its point.
package com.amazon.geo.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** Sets the bounds so that the bottom centre of the drawable sits on the point. */
	protected static Drawable boundCenterBottom(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		drawable.setBounds(-width / 2, -height, width - width / 2, 0);
		return drawable;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/** Reads the items again through createItem. */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	protected boolean hitTest(Item item, Drawable marker, int hitX, int hitY) {
		Rect bounds = marker.getBounds();
		return bounds.contains(hitX, hitY);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		Point point = new Point();
		for (Item item : items) {
			Drawable marker = item.getMarker(0) != null ? item.getMarker(0) : defaultMarker;
			if (marker == null) {
				continue;
			}
			mapView.getProjection().toPixels(item.getPoint(), point);
			canvas.save();
			canvas.translate(point.x, point.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
