/*
 * Maps the stored navigation setting onto one of three menu layouts. It matches the setting text,
 * ignoring case, against each constant's label, and falls back to NONE when nothing matches.
 */
package com.zenvevia.amp.lib.nav;

import com.zenvevia.amp.lib.SettingsManager;

import javax.annotation.Nonnull;

/**
 * 
 * @category layout
 * @purpose establish different menu layout options
 *
 */
public enum AMPNavigationStyle {
	
	NONE("None"), SUBLEVEL("Sublevel"), SLIDER("Slider");
	
	/**
	 * Holds the label that toString returns and that parseString compares against.
	 */
	private final String mString;
	
	private AMPNavigationStyle(String pString)
	{
		mString = pString;
	}
	
	@Override
	@Nonnull
	public String toString()
	{
		return mString;
	}
	
	/**
	 * Scans the constants in declaration order. Null or unknown text yields NONE, so "slider"
	 * gives SLIDER while "tabs" or null gives NONE.
	 */
	@Nonnull
	public static AMPNavigationStyle parseString(String pString)
	{
		AMPNavigationStyle[] values = AMPNavigationStyle.values();
		for (AMPNavigationStyle value : values)
		{
			if (value.mString.equalsIgnoreCase(pString))
			{
				return value;
			}
		}
		return NONE;
	}
	
	/**
	 * Prefer AppNavigationStyleAndroid over AppNavigationStyle if it exists
	 * @category layout
	 */
	@Nonnull
	public static AMPNavigationStyle getNavStyle()
	{
		String navStyle = SettingsManager.getAppDomainSetting("AppNavigationStyleAndroid");
		// The generic key is read only when the Android key is absent. An empty Android value
		// still counts as present and parses to NONE.
		if (navStyle == null)
		{
			navStyle = SettingsManager.getAppDomainSetting("AppNavigationStyle");
		}
		return parseString(navStyle);
	}
	
	
	/**
	 * @category layout
	 */
	public static boolean isSliderNavigation()
	{
		return (getNavStyle() == SLIDER);
	}
}
