package com.zenvevia.amp.lib.map.tiled;

/**
 * One zoom level of a tiled map: the file pattern of its tiles (%zoom%, %row% and %col% are
 * replaced by the level and the tile's row and column) and the map's size in pixels at that level.
 */
public class ConfigurationSet {

	private final String filePattern;
	private final int width;
	private final int height;

	public ConfigurationSet(String filePattern, int width, int height) {
		this.filePattern = filePattern;
		this.width = width;
		this.height = height;
	}

	public String getFilePattern() {
		return filePattern;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getTilePath(int zoom, int row, int col) {
		return filePattern.replace("%zoom%", String.valueOf(zoom)).replace("%row%", String.valueOf(row))
				.replace("%col%", String.valueOf(col));
	}
}
