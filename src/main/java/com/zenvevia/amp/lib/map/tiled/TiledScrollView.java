/*
 * Draws one zoom level of a tiled map and lets the user drag across it. The configuration sets,
 * keyed by zoom level, give each level's pixel size and tile path pattern. The zoom and the two
 * scroll offsets are the state that gestures change and onDraw reads. Drags go to scrollBy and
 * double taps to zoomToNextLevel; both clamp the offsets and invalidate. onDraw then loads only
 * the tiles that overlap the view, through an LRU cache. Nothing is drawn until setZoom has picked
 * a level from at least one added set.
 */
package com.zenvevia.amp.lib.map.tiled;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a map cut into 256-pixel tile files, one {@link ConfigurationSet} per zoom level. Drag to
 * pan; a double tap goes to the next zoom level (after the last, back to the first), keeping the
 * tapped spot under the finger. Tiles are read from their files as they come into view.
 */
public class TiledScrollView extends View {

	private static final int TILE_SIZE = 256;

	private final SparseArray<ConfigurationSet> configurationSets = new SparseArray<ConfigurationSet>();
	private final LruCache<String, Bitmap> tileCache = new LruCache<String, Bitmap>(24 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			// The cache counts bytes, so each tile weighs its bitmap's byte count against the 24
			// MiB limit.
			return value.getByteCount();
		}
	};
	private final GestureDetector gestureDetector;
	/**
	 * Stays -1 until setZoom runs with at least one set added. Until then clampScroll, onDraw and
	 * double taps find no matching level.
	 */
	private int zoom = -1;
	/**
	 * The offsets are in map pixels at the current level, from the map's top-left corner to the
	 * view's top-left corner.
	 */
	private float scrollX;
	private float scrollY;

	public TiledScrollView(Context context) {
		this(context, null);
	}

	public TiledScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event keeps the rest of the gesture coming to this view, so
				// scrolls and double taps can be detected.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is the previous position minus the current one. A finger moving 10
				// pixels right gives -10 and lowers scrollX, so the map follows the finger.
				scrollBy(distanceX, distanceY);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				zoomToNextLevel(e.getX(), e.getY());
				return true;
			}
		});
	}

	public void addConfigurationSet(int zoomLevel, ConfigurationSet configurationSet) {
		configurationSets.put(zoomLevel, configurationSet);
	}

	/** A level that the map lacks gives the nearest level that it has. */
	public void setZoom(int zoomLevel) {
		if (configurationSets.size() == 0) {
			return;
		}
		// SparseArray keeps its keys ascending. The loop starts from the lowest key and switches
		// only to a strictly closer one, so a tie goes to the lower level: with levels 1 and 3,
		// asking for 2 gives 1.
		zoom = configurationSets.keyAt(0);
		for (int i = 1; i < configurationSets.size(); i++) {
			if (Math.abs(configurationSets.keyAt(i) - zoomLevel) < Math.abs(zoom - zoomLevel)) {
				zoom = configurationSets.keyAt(i);
			}
		}
		// Cached tiles are dropped on every level change, so the cache holds tiles of the level in
		// view only.
		tileCache.evictAll();
		clampScroll();
		invalidate();
	}

	public int getZoom() {
		return zoom;
	}

	private void zoomToNextLevel(float focusX, float focusY) {
		// A double tap does nothing unless the current level exists and there are at least two
		// levels.
		int index = configurationSets.indexOfKey(zoom);
		if (index < 0 || configurationSets.size() < 2) {
			return;
		}
		ConfigurationSet current = configurationSets.valueAt(index);
		// The modulo wraps the highest level back to the lowest.
		ConfigurationSet next = configurationSets.valueAt((index + 1) % configurationSets.size());
		float scaleX = (float) next.getWidth() / current.getWidth();
		float scaleY = (float) next.getHeight() / current.getHeight();
		// Keeps the map point under the finger at the same screen spot. With scrollX 100, focusX
		// 200 and a next level twice as wide, map x 300 becomes 600, so scrollX becomes 400 before
		// setZoom clamps it.
		scrollX = (scrollX + focusX) * scaleX - focusX;
		scrollY = (scrollY + focusY) * scaleY - focusY;
		setZoom(configurationSets.keyAt((index + 1) % configurationSets.size()));
	}

	private void scrollBy(float dx, float dy) {
		scrollX += dx;
		scrollY += dy;
		clampScroll();
		invalidate();
	}

	private void clampScroll() {
		ConfigurationSet set = configurationSets.get(zoom);
		if (set == null) {
			return;
		}
		// min is applied before max. When the map is narrower than the view, the upper bound is
		// negative and max pins the offset to 0.
		scrollX = Math.max(0, Math.min(scrollX, set.getWidth() - getWidth()));
		scrollY = Math.max(0, Math.min(scrollY, set.getHeight() - getHeight()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ConfigurationSet set = configurationSets.get(zoom);
		if (set == null) {
			return;
		}
		// Integer division finds the tiles that overlap the view. With scrollX 300, view width 600
		// and map width 700, firstCol is 1 and lastCol is min(3, 2) = 2, because the second bound
		// stops at the map's last column.
		int firstCol = (int) (scrollX / TILE_SIZE);
		int firstRow = (int) (scrollY / TILE_SIZE);
		int lastCol = Math.min((int) ((scrollX + getWidth()) / TILE_SIZE), (set.getWidth() - 1) / TILE_SIZE);
		int lastRow = Math.min((int) ((scrollY + getHeight()) / TILE_SIZE), (set.getHeight() - 1) / TILE_SIZE);
		Rect destination = new Rect();
		for (int row = firstRow; row <= lastRow; row++) {
			for (int col = firstCol; col <= lastCol; col++) {
				// TileFactory reads a tile's name as zoom-x-y, so the pattern's %row% is the column
				Bitmap tile = getTile(set.getTilePath(zoom, col, row));
				if (tile == null) {
					continue;
				}
				// The screen position is the tile's map position minus the scroll offset: column 2
				// with scrollX 300 lands at x 212.
				int left = (int) (col * TILE_SIZE - scrollX);
				int top = (int) (row * TILE_SIZE - scrollY);
				destination.set(left, top, left + TILE_SIZE, top + TILE_SIZE);
				canvas.drawBitmap(tile, null, destination, null);
			}
		}
	}

	private Bitmap getTile(String path) {
		Bitmap tile = tileCache.get(path);
		if (tile == null) {
			// A missing or unreadable file decodes to null. It is not cached, so the tile is tried
			// again on the next draw, and onDraw leaves its spot empty.
			tile = BitmapFactory.decodeFile(path);
			if (tile != null) {
				tileCache.put(path, tile);
			}
		}
		return tile;
	}
}
