/*
 * Reads title and tile layout settings from a menu item's extra properties and turns them into
 * color ints or pixel sizes. Subclasses supply every setting name and fallback value through the
 * abstract getters, so one lookup routine serves each menu style. Each getter reads its setting
 * again on every call instead of caching it. Sizes are stored in dp and returned in pixels through
 * PxConverter.
 */
package com.zenvevia.amp.lib.menu.tile;

import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.PxConverter;

public abstract class AbstractTileFormatter {

	private Item menuItem;

	public AbstractTileFormatter(Item menuItem) {
		this.menuItem = menuItem;
	}

	public abstract boolean useFixedHeight();

	public Item getMenuItem() {
		return menuItem;
	}

	/**
	 * Starts from the subclass default and replaces it only with a non-blank setting that parses
	 * as an int. A value such as "48.5" throws NumberFormatException, which is swallowed, so the
	 * default is kept. The chosen dp value is then converted to pixels, and the int cast drops any
	 * fraction.
	 */
	public int getTitleHeight() {
		int titleHeightInt = this.getTitleHeightDefault();
		final String titleHeightString = SettingsManager.getStringSetting(menuItem.getItemExtraProps(), this.getTitleHeightSettingName());
		if (titleHeightString != null && titleHeightString.trim().length() > 0) {
			try {
				titleHeightInt = Integer.parseInt(titleHeightString);
			} catch (NumberFormatException nfe) {

			}
		}
		return (int) (PxConverter.convertDpToPixel(titleHeightInt));
	}

	/**
	 * True only when the setting is present and equals the subclass's top value, ignoring case. A
	 * missing setting or any other value gives false.
	 */
	public boolean alignTitleTop() {
		final String titleLocationString = SettingsManager.getStringSetting(menuItem.getItemExtraProps(), this.getAlignTitleTopSettingName());
		return ((titleLocationString != null) && titleLocationString.equalsIgnoreCase(this.getTitleLocationTopSetting()));
	}

	/**
	 * This setting name is fixed here and is not taken from the subclass. The caller supplies the
	 * fallback.
	 */
	public String getChildrenTitleJustification(String defaultValue) {
		return SettingsManager.getStringSetting(menuItem.getItemExtraProps(), "ChildrenTitleJustification", defaultValue);
	}

	public int getTitleBackgroundColor() {
		final String backgroundNodeValue = SettingsManager.getStringSetting(menuItem.getItemExtraProps(), this.getTitleBackgroundColorSettingName(),
				this.getTitleBackgroundColorDefault());
		final int backgroundColorInt = ColorService.getColorInt(backgroundNodeValue);
		return backgroundColorInt;
	}

	public int getTitleColor() {
		final String titleColorNodeValue = SettingsManager.getStringSetting(menuItem.getItemExtraProps(), this.getTitleColorSettingName(), this.getTitleColorDefault());
		return ColorService.getColorInt(titleColorNodeValue);
	}

	/**
	 * Reads the property straight from the item instead of through SettingsManager. It applies the
	 * same rule as getTitleHeight: a blank or unparsable value keeps the subclass default, and the
	 * result is converted from dp to pixels.
	 */
	public int getTileSpacing() {
		final String tileSpacing = menuItem.getItemExtraProperty(this.getTileSpacingSettingName());
		int spacingInt = this.getTileSpacingDefault();
		if (tileSpacing != null && tileSpacing.trim().length() > 0) {
			try {
				spacingInt = Integer.parseInt(tileSpacing);
			} catch (NumberFormatException nfe) {

			}
		}
		return (int) (PxConverter.convertDpToPixel(spacingInt));
	}

	/**
	 * Parsing and the fallback to the subclass default are left to
	 * SettingsManager.getIntegerSetting, and only the dp-to-pixel conversion happens here.
	 */
	public int getTileHeight() {
		return (int) (PxConverter.convertDpToPixel(SettingsManager.getIntegerSetting(menuItem.getItemExtraProps(), this.getTileHeightSettingName(), this.getTileHeightDefault())));
	}

	public abstract String getTitleHeightSettingName();

	public abstract int getTitleHeightDefault();

	public abstract String getAlignTitleTopSettingName();

	public abstract String getTitleLocationTopSetting();

	public abstract String getTitleBackgroundColorSettingName();

	public abstract String getTitleBackgroundColorDefault();

	public abstract String getTitleColorSettingName();

	public abstract String getTitleColorDefault();

	public abstract String getTileSpacingSettingName();

	public abstract int getTileSpacingDefault();

	public abstract String getTileHeightSettingName();

	public abstract int getTileHeightDefault();
}
