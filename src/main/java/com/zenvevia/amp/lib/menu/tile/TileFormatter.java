/*
 * Reads tile layout choices from the menu item's extra properties through SettingsManager. It also
 * exposes setting keys and their defaults as overridable name and default getter pairs. lockToGrid
 * overrides two other settings: when it is true, useFixedHeight returns true and getOffset returns
 * 0, whatever their own keys hold.
 */
package com.zenvevia.amp.lib.menu.tile;

import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.PxConverter;

/**
 * Class to bundle up settings and default values for configuring
 * the tiles in a tiled menu.
 */
public class TileFormatter extends AbstractTileFormatter {

	/**
	 * Keys looked up in the item's extra properties; TITLE_LOCATION_TOP and TITLE_LOCATION_BOTTOM
	 * are values for the location key, not keys themselves.
	 */
	public static final String TILE_HEIGHT_SETTING = "TileHeight";
	public static final String TITLE_HEIGHT_SETTING = "TileTitleBackgroundHeight";
	public static final String TILE_SPACING_SETTING = "TileSpacing";
	public static final String TITLE_LOCATION_SETTING = "TileTitleLocation";
	public static final String TITLE_LOCATION_TOP = "TopOfImage";
	public static final String TITLE_LOCATION_BOTTOM = "BottomOfImage";
	public static final String TITLE_COLOR_SETTING = "TileTitleColor";
	public static final String TITLE_BACKGROUND_COLOR = "TileTitleBackgroundColor";

	public static final String USE_FIXED_HEIGHT_SETTING = "UseFixedHeightTiles";
	public static final String TILE_OFFSET_SETTING = "TileVerticalOffset";
	public static final String LOCK_TILES_TO_GRID_SETTING = "ShowTilesSideBySide";
	
	public static final int DEFAULT_TILE_HEIGHT = 200;
	public static final int DEFAULT_TILE_SPACING = 4;
	public static final int DEFAULT_TITLE_HEIGHT = 48;
	/**
	 * Colors are four comma-separated components, the last one fractional.
	 */
	public static final String DEFAULT_TITLE_COLOR = "0,0,0,1.0";
	public static final String DEFAULT_TITLE_BACKGROUND_COLOR = "255,255,255,0.8";

	public TileFormatter(Item menuItem) {
		super(menuItem);
	}
	
	/**
	 * Lock-to-grid wins; otherwise the UseFixedHeightTiles key decides, with true passed as the
	 * fallback.
	 */
	public boolean useFixedHeight() {
		boolean lockToGrid = lockToGrid();
		if (lockToGrid) {
			return true;
		}
		
		return SettingsManager.getBooleanSetting(getMenuItem().getItemExtraProps(), 
				USE_FIXED_HEIGHT_SETTING, true);
	}
	
	/**
	 * Passes true as the fallback for ShowTilesSideBySide, which also gates useFixedHeight and
	 * getOffset.
	 */
	public boolean lockToGrid() {
		return SettingsManager.getBooleanSetting(getMenuItem().getItemExtraProps(), 
				LOCK_TILES_TO_GRID_SETTING, true);
	}
	
	/**
	 * Only an unlocked grid gets an offset: the setting is parsed as a whole number of dp and
	 * converted to pixels, so "12" becomes PxConverter's pixel value for 12 dp.
	 */
	public int getOffset() {
		boolean lockToGrid = lockToGrid();
		int returnValue = 0;
		
		if (lockToGrid) {
			return 0;
		}

		String offsetSetting = SettingsManager.getStringSetting(getMenuItem().getItemExtraProps(), 
				TILE_OFFSET_SETTING);

		try {
			int offsetValue = Integer.parseInt(offsetSetting);
			returnValue = (int)PxConverter.convertDpToPixel(offsetValue);
		} catch (NumberFormatException e) {
			returnValue = 0;
		}
		
		return returnValue;
	}
	
	public int getTileHeightDefault() {
		return DEFAULT_TILE_HEIGHT;
	}
	
	public String getTileHeightSettingName() {
		return TILE_HEIGHT_SETTING;
	}
	
	public String getTitleHeightSettingName() {
		return TITLE_HEIGHT_SETTING;
	}
	
	public int getTitleHeightDefault() {
		return DEFAULT_TITLE_HEIGHT;
	}
	
	public String getTileSpacingSettingName() {
		return TILE_SPACING_SETTING;
	}
	
	public int getTileSpacingDefault() {
		return DEFAULT_TILE_SPACING;
	}
	
	/**
	 * Returns the TileTitleLocation key; the value that means "top" comes from
	 * getTitleLocationTopSetting.
	 */
	public String getAlignTitleTopSettingName() {
		return TITLE_LOCATION_SETTING;
	}
	
	public String getTitleLocationTopSetting() {
		return TITLE_LOCATION_TOP;
	}
	
	public String getTitleColorSettingName() {
		return TITLE_COLOR_SETTING;
	}
	
	public String getTitleColorDefault() {
		return DEFAULT_TITLE_COLOR;
	}
	
	public String getTitleBackgroundColorSettingName() {
		return TITLE_BACKGROUND_COLOR;
	}
	
	public String getTitleBackgroundColorDefault() {
		return DEFAULT_TITLE_BACKGROUND_COLOR;
	}
	
}
