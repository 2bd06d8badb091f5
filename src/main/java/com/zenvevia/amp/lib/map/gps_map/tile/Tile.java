/*
 * An immutable tile address that compares and hashes on column, row and zoom.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

/**
 * A map tile address: column, row and zoom level. Equal addresses are equal keys.
 */
public class Tile {

	private final int x;
	private final int y;
	private final int zoom;

	public Tile(int x, int y, int zoom) {
		this.x = x;
		this.y = y;
		this.zoom = zoom;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZoom() {
		return zoom;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Tile)) {
			return false;
		}
		Tile other = (Tile) o;
		return x == other.x && y == other.y && zoom == other.zoom;
	}

	@Override
	public int hashCode() {
		// Mixes zoom, then x, then y; for example zoom 2, x 1, y 3 gives 31 × (31 × 2 + 1) + 3 =
		// 1956.
		return (31 * (31 * zoom + x)) + y;
	}

	@Override
	public String toString() {
		// For example zoom 2, x 1, y 3 prints "2/1/3".
		return zoom + "/" + x + "/" + y;
	}
}
