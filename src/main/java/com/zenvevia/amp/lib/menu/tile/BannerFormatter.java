/*
 * Gives AbstractTileFormatter the setting names and defaults used by banner menus. It reports a
 * fixed height, so AbstractTileAdapter's bitmap callbacks never resize the icon or its parent.
 * With this formatter, StaggeredTileAdapter may also shorten the first tile by its offset.
 */
package com.zenvevia.amp.lib.menu.tile;

import com.zenvevia.amp.lib.item.Item;

public class BannerFormatter extends AbstractTileFormatter {
	/**
	 * Height and spacing defaults are in dp, and the formatter getters convert them to pixels.
	 */
	public static final int DEFAULT_TILE_HEIGHT = 200;
	public static final int DEFAULT_TITLE_HEIGHT = 48;
	public static final int DEFAULT_TILE_SPACING = 4;
	/**
	 * Default color strings are given to ColorService.getColorInt when the item sets no title
	 * background or title color.
	 */
	public static final String DEFAULT_TITLE_BACKGROUND_COLOR = "255,255,255,0.8";
	public static final String DEFAULT_TITLE_COLOR = "0,0,0,1.0";

	public static final String TITLE_HEIGHT_SETTING = "BannerTitleBackgroundHeight";
	public static final String TITLE_LOCATION_SETTING = "BannerTitleLocation";
	public static final String TITLE_LOCATION_BOTTOM = "BottomOfImage";
	/**
	 * Only this value, matched ignoring case, makes alignTitleTop return true. With that result,
	 * AbstractTileAdapter pins the title to the parent's top.
	 */
	public static final String TITLE_LOCATION_TOP = "TopOfImage";
	public static final String TITLE_BACKGROUND_COLOR = "BannerTitleBackgroundColor";
	public static final String TITLE_COLOR_SETTING = "BannerTitleColor";
	public static final String TILE_SPACING_SETTING = "BannerSpacing";
	/**
	 * AbstractTileAdapter.init reads this same key with its own fallback of 160 to scale banner
	 * images, while getTileHeight uses it with a default of 200.
	 */
	public static final String TILE_HEIGHT_SETTING = "BannerHeight";

	public BannerFormatter(Item menuItem) {
		super(menuItem);
	}

	@Override
	public boolean useFixedHeight() {
		// Always true. Loaded bitmaps keep the configured tile size instead of resizing to the
		// image's aspect ratio.
		return true;
	}

	@Override
	public String getTitleHeightSettingName() {
		return TITLE_HEIGHT_SETTING;
	}

	@Override
	public int getTitleHeightDefault() {
		return DEFAULT_TITLE_HEIGHT;
	}

	@Override
	public String getAlignTitleTopSettingName() {
		return TITLE_LOCATION_SETTING;
	}

	@Override
	public String getTitleLocationTopSetting() {
		return TITLE_LOCATION_TOP;
	}

	@Override
	public String getTitleBackgroundColorSettingName() {
		return TITLE_BACKGROUND_COLOR;
	}

	@Override
	public String getTitleBackgroundColorDefault() {
		return DEFAULT_TITLE_BACKGROUND_COLOR;
	}

	@Override
	public String getTitleColorSettingName() {
		return TITLE_COLOR_SETTING;
	}

	@Override
	public String getTitleColorDefault() {
		return DEFAULT_TITLE_COLOR;
	}

	@Override
	public String getTileSpacingSettingName() {
		return TILE_SPACING_SETTING;
	}

	@Override
	public int getTileSpacingDefault() {
		return DEFAULT_TILE_SPACING;
	}

	@Override
	public String getTileHeightSettingName() {
		return TILE_HEIGHT_SETTING;
	}

	@Override
	public int getTileHeightDefault() {
		return DEFAULT_TILE_HEIGHT;
	}

}
