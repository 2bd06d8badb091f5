package com.zenvevia.amp.lib;

import android.graphics.drawable.Drawable;

/**
 * The app's own favourite and unfavourite icons, when the app domain settings name them; the
 * flags tell whether each one was loaded.
 */
public final class CustomFavorites {

	private static final CustomFavorites INSTANCE = new CustomFavorites();

	private Drawable fav;
	private Drawable unFav;
	private boolean favIcon;
	private boolean unFavIcon;

	private CustomFavorites() {
	}

	public static CustomFavorites getInstance() {
		return INSTANCE;
	}

	public Drawable getFav() {
		return fav;
	}

	public void setFav(Drawable fav) {
		this.fav = fav;
	}

	public Drawable getUnFav() {
		return unFav;
	}

	public void setUnFav(Drawable unFav) {
		this.unFav = unFav;
	}

	public boolean isFavIcon() {
		return favIcon;
	}

	public void setFavIcon(boolean favIcon) {
		this.favIcon = favIcon;
	}

	public boolean isUnFavIcon() {
		return unFavIcon;
	}

	public void setUnFavIcon(boolean unFavIcon) {
		this.unFavIcon = unFavIcon;
	}
}
