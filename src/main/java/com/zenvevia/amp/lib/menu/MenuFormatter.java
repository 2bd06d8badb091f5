/*
 * Turns string key/value settings into a MenuSettings object of colors, images, sizes and cell
 * options for the children of a menu. getGlobalSettings reads the app-wide domain settings.
 * getMenuSettings reads the extra properties of the item passed to the constructor, and fetches
 * them from the main database when the item carries none. Both methods start from a fresh
 * MenuSettings and set a field only when its key holds a non-blank value, so a field with a
 * missing key keeps its default. Colors go through ColorService, numbers through Integer.parseInt,
 * and the remaining values are stored as strings.
 */
package com.zenvevia.amp.lib.menu;

import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class MenuFormatter {
	
	/**
	 * getMenuSettings reads this item's extra properties; it may be null, and then getMenuSettings
	 * returns defaults only.
	 */
	private Item menuItem;
	
	public MenuFormatter(Item menuItem){
		this.menuItem = menuItem;
	}
	
	public MenuSettings getGlobalSettings(){
			
		// These keys are unprefixed (e.g. "rowheight"), unlike the "children"-prefixed keys that
		// getMenuSettings reads for most fields.
		Map<String, String> appDomainSettings = SettingsManager.getAppDomainSettings();
		
		MenuSettings menuSettings = new MenuSettings();
		
		//------------------------------------------------------------------------
		//get app domain settings
		String bkgImagePrefix = "cellbackgroundimage";
		String bkgImage = appDomainSettings.get(bkgImagePrefix);
		// Each check trims a copy only to reject blank values; the stored value is the untrimmed
		// original.
		if(bkgImage != null && bkgImage.trim().length() > 0){
			menuSettings.setChildrenBkgImagePath(bkgImage);
		}
		
		String selectedCellBkgImageKey = "selectedcellbackgroundimage";
		String selectedCellBkgImage = appDomainSettings.get(selectedCellBkgImageKey);
		if(selectedCellBkgImage != null && selectedCellBkgImage.trim().length() > 0){
			menuSettings.setChildrenSelectedBkgImagePath(selectedCellBkgImage);
		}
		
		String textColorKey = "celltextcolor";
		String textColor = appDomainSettings.get(textColorKey);
		if(textColor != null && textColor.trim().length() > 0){
			// Color strings become ints through ColorService.getColorInt before they are stored.
			menuSettings.setChildrenTextColor(ColorService.getColorInt(textColor));
		}
		
		String bkgColorKey = "cellbackgroundcolor";
		String bkgColor = appDomainSettings.get(bkgColorKey);
		if(bkgColor != null && bkgColor.trim().length() > 0){
			menuSettings.setChildrenBkgColor(ColorService.getColorInt(bkgColor));
		}
		
		String selectedCellBkgColorKey = "selectedcellbackgroundcolor";
		String selectedCellBkgColor = appDomainSettings.get(selectedCellBkgColorKey);
		if(selectedCellBkgColor != null && selectedCellBkgColor.trim().length() > 0){
			menuSettings.setChildrenSelectedBkgColor(ColorService.getColorInt(selectedCellBkgColor));
		}
		
		
		String rowHeightKey = "rowheight";
		String rowHeight = appDomainSettings.get(rowHeightKey);
		if(rowHeight != null && rowHeight.trim().length() > 0){
			// Integer.parseInt throws NumberFormatException for anything but a plain decimal
			// integer, and that exception leaves this method: "48" gives 48, while " 48" or "48px"
			// throws.
			menuSettings.setChildrenRowHeight(Integer.parseInt(rowHeight));
		}
		
		String menuIconWidthKey = "menuiconwidth";
		String menuIconWidth = appDomainSettings.get(menuIconWidthKey);
		if(menuIconWidth != null && menuIconWidth.trim().length() > 0){
			menuSettings.setChildrenMenuIconWidth(Integer.parseInt(menuIconWidth));
		}
		
		String menuIconHeightKey = "menuiconheight";
		String menuIconHeight = appDomainSettings.get(menuIconHeightKey);
		if(menuIconHeight != null && menuIconHeight.trim().length() > 0){
			menuSettings.setChildrenMenuIconHeight(Integer.parseInt(menuIconHeight));
		}
		
		//menuiconmode
		String menuIconModeKey = "menuiconmode";
		String menuIconMode = appDomainSettings.get(menuIconModeKey);
		if(menuIconMode != null && menuIconMode.trim().length() > 0){
			// The icon mode is stored as the raw string, without validation.
			menuSettings.setChildrenMenuIconMode(menuIconMode);
		}
		
		String menuIconXPaddingKey = "menuiconxpadding";
		String menuIconXPadding = appDomainSettings.get(menuIconXPaddingKey);
		if(menuIconXPadding != null && menuIconXPadding.trim().length() > 0){
			menuSettings.setChildrenMenuIconXPadding(Integer.parseInt(menuIconXPadding));
		}
		
		String menuIconYPaddingKey = "menuiconypadding";
		String menuIconYPadding = appDomainSettings.get(menuIconYPaddingKey);
		if(menuIconYPadding != null && menuIconYPadding.trim().length() > 0){
			menuSettings.setChildrenMenuIconYPadding(Integer.parseInt(menuIconYPadding));
		}
		
		String discIndKey = "disclosureurl";
		String discInd = appDomainSettings.get(discIndKey);
		if(discInd != null && discInd.trim().length() > 0){
			// The disclosure value is stored as a string path, not parsed or checked.
			menuSettings.setChildrenDiscInd(discInd);
		}	
		
		String discWidthKey = "disclosureiconwidth";
		String discWidth = appDomainSettings.get(discWidthKey);
		if(discWidth != null && discWidth.trim().length() > 0){
			menuSettings.setChildrenDiscWidth(Integer.parseInt(discWidth));
		}	
		
		String cellTypeKey = "celltype";
		String cellType = appDomainSettings.get(cellTypeKey);
		if(cellType != null && cellType.trim().length() > 0){
			menuSettings.setCellType(cellType);
		}
		
		
		// A new object is built on every call; nothing is cached on the formatter.
		return menuSettings;
	}
	
	/**
	 * Covers fewer keys than getGlobalSettings: icon mode, icon x/y padding and disclosure width
	 * are never set here, so they keep their defaults.
	 */
	public MenuSettings getMenuSettings(){
		
		MenuSettings menuSettings = new MenuSettings();
		
		// With no item the result holds only defaults: int fields NOT_SET (paddings 0), strings
		// null, and the fixed-width flag false.
		if(this.menuItem == null){
			return menuSettings;
		}
		
		Map<String, String> extraProps = this.menuItem.getItemExtraProps();
		// The item's own map is preferred; a null or empty map counts as absent and triggers a
		// database read by item id.
		if (extraProps == null || extraProps.size() == 0) {
			extraProps = getItemExtraProperties(menuItem.getId());			
		}
		
		String bkgImagePrefix = "childrencellbackgroundimage";
		String bkgImage = extraProps.get(bkgImagePrefix);
		if(bkgImage != null && bkgImage.trim().length() > 0){
			menuSettings.setChildrenBkgImagePath(bkgImage);
		}
		
		String selectedCellBkgImageKey = "childrenselectedcellbackgroundimage";
		String selectedCellBkgImage = extraProps.get(selectedCellBkgImageKey);
		if(selectedCellBkgImage != null && selectedCellBkgImage.trim().length() > 0){
			menuSettings.setChildrenSelectedBkgImagePath(selectedCellBkgImage);
		}
		
		String textColorKey = "childrencelltextcolor";
		String textColor = extraProps.get(textColorKey);
		if(textColor != null && textColor.trim().length() > 0){
			menuSettings.setChildrenTextColor(ColorService.getColorInt(textColor));
		}
		
		String bkgColorKey = "childrencellbackgroundcolor";
		String bkgColor = extraProps.get(bkgColorKey);
		if(bkgColor != null && bkgColor.trim().length() > 0){
			menuSettings.setChildrenBkgColor(ColorService.getColorInt(bkgColor));
		}
		
		String selectedCellBkgColorKey = "childrenselectedcellbackgroundcolor";
		String selectedCellBkgColor = extraProps.get(selectedCellBkgColorKey);
		if(selectedCellBkgColor != null && selectedCellBkgColor.trim().length() > 0){
			menuSettings.setChildrenSelectedBkgColor(ColorService.getColorInt(selectedCellBkgColor));
		}
		
		
		String rowHeightKey = "childrenrowheight";
		String rowHeight = extraProps.get(rowHeightKey);
		if(rowHeight != null && rowHeight.trim().length() > 0){
			// The row height is stored as the parsed int; no unit conversion happens here.
			menuSettings.setChildrenRowHeight(Integer.parseInt(rowHeight));
		}
		
		String discIndKey = "childrendisclosureurl";
		String discInd = extraProps.get(discIndKey);
		if(discInd != null && discInd.trim().length() > 0){
			menuSettings.setChildrenDiscInd(discInd);
		}	
		
		// celltype, menuiconwidth and menuiconheight use the same unprefixed keys as the app-wide
		// settings, not "children" ones.
		String cellTypeKey = "celltype";
		String cellType = extraProps.get(cellTypeKey);
		if(cellType != null && cellType.trim().length() > 0){
			menuSettings.setCellType(cellType);
		}
		
		String menuIconWidth = "menuiconwidth";
		String childrenMenuIconWidth = extraProps.get(menuIconWidth);
		if(childrenMenuIconWidth != null && childrenMenuIconWidth.trim().length() > 0){
			menuSettings.setChildrenMenuIconWidth(Integer.parseInt(childrenMenuIconWidth));
		}
		
		String menuIconHeight = "menuiconheight";
		String childrenMenuIconHeight = extraProps.get(menuIconHeight);
		if(childrenMenuIconHeight != null && childrenMenuIconHeight.trim().length() > 0){
			menuSettings.setChildrenMenuIconHeight(Integer.parseInt(childrenMenuIconHeight));
		}
		
		String useFixedWidthImageCellsKey = "usefixedwidthimagecells";
		String useFixedWidthImageCells = extraProps.get(useFixedWidthImageCellsKey);
		// Only the text "true", in any letter case, turns fixed-width image cells on; any other
		// value, such as "yes" or "1", leaves the flag false.
		if(!Utils.isNullOrEmpty(useFixedWidthImageCells) && useFixedWidthImageCells.equalsIgnoreCase("true")){
			menuSettings.setUseFixedWidthImageCells(true);
		}
		
		return menuSettings;
		
	  }

	
	/**
	 * Reads all extra properties for one item while holding the main database lock, and releases
	 * the lock in finally even if the read throws. The empty HashMap created first is replaced by
	 * whatever the database call returns.
	 */
	private Map<String, String> getItemExtraProperties(int itemId) {
			
			Map<String, String> props = new HashMap<String,String>();
			DatabaseService database = DatabaseManager.getMainDatabase();
			
			try {
				database.lock();
				props = database.getItemExtraProperties(itemId);	
			}
			finally
			{
				database.unlock();
			}
			
			return props;
		}
	
	
	/**
	 * Holds the display settings for child cells. The int fields start at NOT_SET, except the icon
	 * x/y paddings, which start at 0. Strings start null and useFixedWidthImageCells starts false,
	 * so readers must treat these defaults as not configured.
	 */
	public static class MenuSettings {
		
		/**
		 * Marks an int setting that no key supplied; compare against it before using a size or
		 * color.
		 */
		public static final int NOT_SET = -124;
		
		public int getChildrenTextColor() {
			return childrenTextColor;
		}


		public void setChildrenTextColor(int childrenTextColor) {
			this.childrenTextColor = childrenTextColor;
		}


		public int getChildrenBkgColor() {
			return childrenBkgColor;
		}


		public void setChildrenBkgColor(int childrenBkgColor) {
			this.childrenBkgColor = childrenBkgColor;
		}


		public int getChildrenRowHeight() {
			return childrenRowHeight;
		}


		public int getChildrenDiscWidth() {
			return childrenDiscWidth;
		}


		public int getChildrenMenuIconWidth() {
			return childrenMenuIconWidth;
		}


		public int getChildrenMenuIconHeight() {
			return childrenMenuIconHeight;
		}


		public int getChildrenMenuIconXPadding() {
			return childrenMenuIconXPadding;
		}


		public int getChildrenMenuIconYPadding() {
			return childrenMenuIconYPadding;
		}


		public void setChildrenRowHeight(int childrenRowHeight) {
			this.childrenRowHeight = childrenRowHeight;
		}


		public String getChildrenDiscInd() {
			return childrenDiscInd;
		}


		public void setChildrenDiscInd(String childrenDiscInd) {
			this.childrenDiscInd = childrenDiscInd;
		}


		public void setChildrenDiscWidth(int childrenDiscWidth) {
			this.childrenDiscWidth = childrenDiscWidth;
		}


		public void setChildrenMenuIconWidth(int childrenMenuIconWidth) {
			this.childrenMenuIconWidth = childrenMenuIconWidth;
		}


		public void setChildrenMenuIconHeight(int childrenMenuIconHeight) {
			this.childrenMenuIconHeight = childrenMenuIconHeight;
		}


		public void setChildrenMenuIconXPadding(int childrenMenuIconXPadding) {
			this.childrenMenuIconXPadding = childrenMenuIconXPadding;
		}


		public void setChildrenMenuIconYPadding(int childrenMenuIconYPadding) {
			this.childrenMenuIconYPadding = childrenMenuIconYPadding;
		}


		public String getCellType() {
			return cellType;
		}


		public void setCellType(String cellType) {
			this.cellType = cellType;
		}
		
		private int childrenTextColor = NOT_SET;
		private int childrenBkgColor = NOT_SET;
		private int childrenSelectedBkgColor = NOT_SET;
		private int childrenRowHeight = NOT_SET;
		private int childrenDiscWidth = NOT_SET;
		private int childrenMenuIconWidth = NOT_SET;
		private int childrenMenuIconHeight = NOT_SET;
		/**
		 * These two paddings default to 0 rather than NOT_SET, so an unset padding reads as zero.
		 */
		private int childrenMenuIconXPadding;
		private int childrenMenuIconYPadding;
		private String childrenBkgImagePath;
		private String childrenDiscInd;
		private String cellType;
		private String childrenMenuIconMode;
		private String childrenSelectedBkgImagePath;
		private boolean useFixedWidthImageCells = false;
		
		
		public String getChildrenBkgImagePath() {
			return childrenBkgImagePath;
		}


		public void setChildrenBkgImagePath(String childrenBkgImagePath) {
			this.childrenBkgImagePath = childrenBkgImagePath;
		}
		
		public String getChildrenMenuIconMode() {
			return childrenMenuIconMode;
		}


		public void setChildrenMenuIconMode(String childrenMenuIconMode) {
			this.childrenMenuIconMode = childrenMenuIconMode;
		}


		@Override
		public String toString() {
			return "MenuSettings [childrenTextColor=" + childrenTextColor
					+ ", childrenBkgColor=" + childrenBkgColor
					+ ", childrenSelectedBkgColor=" + childrenSelectedBkgColor + ", childrenRowHeight="
					+ childrenRowHeight + ", childrenDiscInd=" + childrenDiscInd
					+ ", cellType=" + cellType
					+ ", childrenDiscWidth=" + childrenDiscWidth
					+ ", childrenMenuIconWidth=" + childrenMenuIconWidth
					+ ", childrenBkgImagePath=" + childrenBkgImagePath
					+ ", childrenSelectedBkgImagePath=" + childrenSelectedBkgImagePath
					+ ", childrenMenuIconHeight=" + childrenMenuIconHeight 
					+ ",childrenMenuIconMode=" + childrenMenuIconMode
					+ ",childrenMenuIconXPadding=" + childrenMenuIconXPadding
					+ ",childrenMenuIconYPadding=" + childrenMenuIconYPadding
					+ ", useFixedWidthImageCells = " + useFixedWidthImageCells + "]";
		}
		
		public int getChildrenSelectedBkgColor() {
			return childrenSelectedBkgColor;
		}


		public void setChildrenSelectedBkgColor(int childrenSelectedBkgColor) {
			this.childrenSelectedBkgColor = childrenSelectedBkgColor;
		}

		public String getChildrenSelectedBkgImagePath() {
			return childrenSelectedBkgImagePath;
		}


		public void setChildrenSelectedBkgImagePath(String imagePath) {
			this.childrenSelectedBkgImagePath = imagePath;
		}
		
		public boolean useFixedWidthImageCells() {
			return useFixedWidthImageCells;
		}

		public void setUseFixedWidthImageCells(boolean useFixedWidth) {
			this.useFixedWidthImageCells = useFixedWidth;
		}
		
	}
	
}
