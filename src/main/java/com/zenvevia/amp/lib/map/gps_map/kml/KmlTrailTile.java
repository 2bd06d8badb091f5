/*
 * Pairs a map tile with a trail found in it. Equality and hash code use only the tile, so two
 * instances holding different trails on the same tile count as equal in sets and maps.
 */
package com.zenvevia.amp.lib.map.gps_map.kml;

import com.zenvevia.amp.lib.map.gps_map.tile.Tile;
import com.zenvevia.amp.lib.map.gps_map.trail.Trail;

public class KmlTrailTile
{
	private Tile tile;
	private Trail trail;
	
	/**
	 * The trail stays null with this constructor until setTrail is called.
	 */
	public KmlTrailTile(int x, int y, int zoom)
	{
		tile = new Tile(x, y, zoom);
	}
	
	public KmlTrailTile(Tile tile, Trail trail)
	{
		this.tile = tile;
		this.trail = trail;
	}

	public void setTrail(Trail trail)
	{
		this.trail = trail;
	}

	public Trail getTrail()
	{
		return trail;
	}

	public Tile getTile()
	{
		return tile;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Gives 31 plus the tile's hash, or 31 for a null tile. Like equals, it ignores the trail.
		result = prime * result + ((tile == null) ? 0 : tile.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		KmlTrailTile other = (KmlTrailTile) obj;
		if (tile == null)
		{
			if (other.tile != null)
				return false;
		}
		else if (!tile.equals(other.tile))
			return false;
		return true;
	}
}
