package com.zenvevia.amp.lib.filter;

/**
 * A list row that may open a new section, and the header text of that section.
 */
public interface SectionItem {

	String getSectionHeader();

	boolean isSectionNeeded();
}
