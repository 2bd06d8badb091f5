package com.zenvevia.amp.lib.menu;

/**
 * Shared state of the toggle (tab) menus: the count of open menu dialogs and whether the screen
 * is inside the daily schedule tabs.
 */
public class ToggleMenuMenu {

	private static ToggleMenuMenu instance;

	private int menuCount;
	private boolean inDailyTabs;

	private ToggleMenuMenu() {
	}

	public static synchronized ToggleMenuMenu getInstance() {
		if (instance == null) {
			instance = new ToggleMenuMenu();
		}
		return instance;
	}

	public int getMenuCount() {
		return menuCount;
	}

	public void setMenuCount(int menuCount) {
		this.menuCount = menuCount;
	}

	public boolean getInDailyTabs() {
		return inDailyTabs;
	}

	public void setInDailyTabs(boolean inDailyTabs) {
		this.inDailyTabs = inDailyTabs;
	}
}
