/*
 * Shared string keys for settings and preferences covering banner ads, the floating button,
 * sponsorship support, GDPR consent prompts, sync-now inclusion and item type.
 */
package com.zenvevia.amp.lib;

public interface Constants {
	
	String BANNER_AD_UNIT_ID = "BannerAdUnitId";
	String BANNER_AD_OFFLINE_URL = "BannerAdOfflineUrl";
	String BANNER_AD_UNIT_INHERITANCE = "BannerAdUnitInheritance";

	String FLOATING_BUTTON_DISPLAY = "ShowFloatingButton";
	String FLOATING_BUTTON_ITEM_ID = "FloatingButtonItemId";

	String SPONSORSHIP_SYSTEM_SUPPORT = "SponsorshipSystemSupport";

	//These settings keys are kept in lowercase
	String ADS_APP_SETTINGS_FUNCTIONS = "AppSettingsFunctions".toLowerCase();
	/**
	 * Like ADS_INCLUDE_SYNC_NOW, lowercased when the interface is initialised, so lookups must
	 * match "appsettingsscreenenabled".
	 */
	String ADS_APP_SETTINGS_SCREEN_ENABLED = "AppSettingsScreenEnabled".toLowerCase();

	String PREF_GDPR = "gdpr";
	String PREF_GDPR_CONSENT = "gdprConsent";
	String PREF_GDPR_FIRST_TIME_PROMPT = "gdprFirstTimePrompt";
	String ADS_INCLUDE_SYNC_NOW = "IncludeSyncNow".toLowerCase();
	String ITEM_TYPE = "itemtype";
}
