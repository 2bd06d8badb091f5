/*
 * A serializable menu item that carries its database columns, its tree position, its cell styling
 * and a string map of extra properties. The styling ints start at NOT_SET, so callers can tell an
 * unset colour or height from a real one. Extra properties are written under lower-cased names and
 * read by trying the exact name first, then its lower-cased form. The typed readers parse ints and
 * booleans and fall back to a default.
 */
package com.zenvevia.amp.lib.item;

import com.zenvevia.amp.lib.map.AmpLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A menu item as the screens use it: the item's own columns, its place in the tree, the cell
 * styling read from its extra properties, and the extra-property map itself (names lower-cased,
 * as the sync stores them).
 */
public class Item implements Serializable {

	/**
	 * Kept fixed so that serialized Items, such as those passed through intent extras, match this
	 * class's version.
	 */
	private static final long serialVersionUID = 1L;

	/** Marks a cell colour or height that no property set. */
	public static final int NOT_SET = -124;

	private int id;
	private String name;
	private String content;
	private String itemType;
	private String imageFileName;
	private int imageId;
	private String imageUrl;
	private int treeId;
	private int parentId;
	private boolean favorite;
	/**
	 * Starts empty, but setItemExtraProps can replace it with null, which the lookup, put and copy
	 * methods all handle.
	 */
	private Map<String, String> itemExtraProps = new HashMap<>();

	private String cellType;
	private int cellBkgColor = NOT_SET;
	private int selectedCellBkgColor = NOT_SET;
	private int cellTxtColor = NOT_SET;
	private int cellHeight = NOT_SET;
	private String disclosureUrl;
	private String cellBkgImagePath;
	private String selectedCellBkgImagePath;

	public Item() {
	}

	public Item(Item other) {
		id = other.id;
		name = other.name;
		content = other.content;
		itemType = other.itemType;
		imageFileName = other.imageFileName;
		imageId = other.imageId;
		imageUrl = other.imageUrl;
		treeId = other.treeId;
		parentId = other.parentId;
		favorite = other.favorite;
		// Copies the map, so putItemExtraProperty on the copy leaves the original's properties
		// alone; keys and values are strings, so a shallow copy is enough.
		itemExtraProps = other.itemExtraProps == null ? null : new HashMap<>(other.itemExtraProps);
		cellType = other.cellType;
		cellBkgColor = other.cellBkgColor;
		selectedCellBkgColor = other.selectedCellBkgColor;
		cellTxtColor = other.cellTxtColor;
		cellHeight = other.cellHeight;
		disclosureUrl = other.disclosureUrl;
		cellBkgImagePath = other.cellBkgImagePath;
		selectedCellBkgImagePath = other.selectedCellBkgImagePath;
	}

	/**
	 * @return the property's value, or null when the item has none. The name is matched as given
	 * and then lower-cased.
	 */
	public String getItemExtraProperty(String propertyName) {
		if (itemExtraProps == null || propertyName == null) {
			return null;
		}
		// Exact name first, then lower-cased: put stores "mediatype" for "MediaType", so a lookup
		// of "MediaType" misses the first get and finds "mediatype" in the second.
		String value = itemExtraProps.get(propertyName);
		if (value == null) {
			value = itemExtraProps.get(propertyName.toLowerCase());
		}
		return value;
	}

	public int getItemExtraProperty(String propertyName, int defaultValue) {
		String value = getItemExtraProperty(propertyName);
		if (value == null) {
			return defaultValue;
		}
		try {
			// Trims first, so " 42 " parses as 42; "4.2" or "abc" throws and yields the default.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean getItemExtraPropertyBool(String propertyName, boolean defaultValue) {
		String value = getItemExtraProperty(propertyName);
		// A blank value counts as unset; any other value except "true" in any case gives false, so
		// "yes" returns false rather than the default.
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		return Boolean.parseBoolean(value.trim());
	}

	public void putItemExtraProperty(String propertyName, String value) {
		if (itemExtraProps == null) {
			itemExtraProps = new HashMap<>();
		}
		// Lower-casing on write means "Foo" and "foo" share one entry; a null name throws
		// NullPointerException here.
		itemExtraProps.put(propertyName.toLowerCase(), value);
	}

	public Map<String, String> getItemExtraProps() {
		// Returns the live map, or null, so changes made through it affect the item.
		return itemExtraProps;
	}

	public void setItemExtraProps(Map<String, String> itemExtraProps) {
		// Takes the caller's map as it is, without copying it or lower-casing its keys, so
		// mixed-case keys are found only by the exact-name lookup.
		this.itemExtraProps = itemExtraProps;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getImageFileName() {
		return imageFileName;
	}

	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getTreeId() {
		return treeId;
	}

	public void setTreeId(int treeId) {
		this.treeId = treeId;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getCellType() {
		return cellType;
	}

	public void setCellType(String cellType) {
		this.cellType = cellType;
	}

	public int getCellBkgColor() {
		return cellBkgColor;
	}

	public void setCellBkgColor(int cellBkgColor) {
		this.cellBkgColor = cellBkgColor;
	}

	public int getSelectedCellBkgColor() {
		return selectedCellBkgColor;
	}

	public void setSelectedCellBkgColor(int selectedCellBkgColor) {
		this.selectedCellBkgColor = selectedCellBkgColor;
	}

	public int getCellTxtColor() {
		return cellTxtColor;
	}

	public void setCellTxtColor(int cellTxtColor) {
		this.cellTxtColor = cellTxtColor;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	public void setCellHeight(int cellHeight) {
		this.cellHeight = cellHeight;
	}

	public String getDisclosureUrl() {
		return disclosureUrl;
	}

	public void setDisclosureUrl(String disclosureUrl) {
		this.disclosureUrl = disclosureUrl;
	}

	public String getCellBkgImagePath() {
		return cellBkgImagePath;
	}

	public void setCellBkgImagePath(String cellBkgImagePath) {
		this.cellBkgImagePath = cellBkgImagePath;
	}

	public String getSelectedCellBkgImagePath() {
		return selectedCellBkgImagePath;
	}

	public void setSelectedCellBkgImagePath(String selectedCellBkgImagePath) {
		this.selectedCellBkgImagePath = selectedCellBkgImagePath;
	}

	/** Where the item is, for location items (set by the location lists and tours). */
	private AmpLocation location;
	/** Ids of the item's matching sub-items (a location list groups an item's events here). */
	private List<Integer> subItems;

	public AmpLocation getLocation() {
		return location;
	}

	public void setLocation(AmpLocation location) {
		this.location = location;
	}

	public void addSubItem(Integer subItemId) {
		// The list is created on first use, so an item with no sub-items keeps it null.
		if (subItems == null) {
			subItems = new ArrayList<Integer>();
		}
		subItems.add(subItemId);
	}
}
