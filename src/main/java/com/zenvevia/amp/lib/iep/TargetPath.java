/*
 * Parses a target path string into one of three shapes: an internal link with a tree item id and
 * an optional selected location id, a YouTube video id, or a plain URL. The string comes either
 * from an item's "targetpath" extra property or is passed in directly. Both constructors run the
 * same parsing, so a change to one must be copied to the other. On null or blank input every id
 * stays null and plainOldUrl stays empty, so every has* method returns false.
 */
package com.zenvevia.amp.lib.iep;

import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.Utils;

public class TargetPath {
	public String treeItemId;
	public String selectedLocationItemId;
	public String youTubeVideoId;
	public String plainOldUrl = "";
	
	public TargetPath(Item item) {
		String targetPathString = item.getItemExtraProperty("targetpath");
		if (targetPathString != null && !targetPathString.trim().equals("")) {
			if (targetPathString.contains("internal")) {
				String[] tokens = targetPathString.split("\\W");
				if (tokens.length > 3) {
					treeItemId = tokens[3];
					if (tokens.length > 5) {
						if (tokens[4].equalsIgnoreCase("selectedlocation")) {
							selectedLocationItemId = tokens[5];
						}
					}
				}
			} else {
				youTubeVideoId = null;
				if (targetPathString.contains("youtube") || targetPathString.contains("youtu.be")) {
					String[] splitArray = targetPathString.split("\\W");
					youTubeVideoId = splitArray[splitArray.length -1];
				}else{
					plainOldUrl = targetPathString;
				}
			}
		}
	}
	
	public TargetPath(String targetPathString) {
		if (targetPathString != null && !targetPathString.trim().equals("")) {
			if (targetPathString.contains("internal")) {
				String[] tokens = targetPathString.split("\\W");
				if (tokens.length > 3) {
					treeItemId = tokens[3];
					if (tokens.length > 5) {
						if (tokens[4].equalsIgnoreCase("selectedlocation")) {
							selectedLocationItemId = tokens[5];
						}
					}
				}
			} else {
				youTubeVideoId = null;
				if (targetPathString.contains("youtube") || targetPathString.contains("youtu.be")) {
					String[] splitArray = targetPathString.split("\\W");
					youTubeVideoId = splitArray[splitArray.length -1];
				}else{
					plainOldUrl = targetPathString;
				}
			}
		}
	}
	
	public Boolean hasTreeItemId() {
		return (treeItemId != null);
	}
	
	public Boolean hasLocationItemId() {
		return (selectedLocationItemId != null);
	}
	
	public Boolean hasYouTubeVideoId() {
		return (youTubeVideoId != null && !youTubeVideoId.isEmpty());
	}

	/**
	 * plainOldUrl starts as "", so this is false unless the plain-URL branch ran with a non-empty
	 * string.
	 */
	public Boolean hasPlainOldUrl() {
		return !Utils.isNullOrEmpty(plainOldUrl);
	}
}
