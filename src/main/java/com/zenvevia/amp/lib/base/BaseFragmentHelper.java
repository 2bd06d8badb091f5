package com.zenvevia.amp.lib.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.device.DeviceInfo;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.util.AppStyler;
import com.zenvevia.amp.lib.util.LOG;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BaseFragmentHelper {

	protected final Fragment fragment;


	public BaseFragmentHelper(Fragment fragment) {
		this.fragment = fragment;
	}


	/**
	 * Never returns null. When the fragment has no arguments, a new empty Bundle is returned that
	 * is not attached to the fragment, so values put into it are lost.
	 */
	public Bundle getArgs() {
		if(fragment.getArguments() != null) {
			return fragment.getArguments();
		}

		return new Bundle();
	}

	public void onCreateOptionsMenu(Menu menu) {
		AppStyler.styleOverFlowMenuItems(menu);
	}

	public void onPrepareOptionsMenu(Menu menu) {
		AppStyler.styleOverFlowMenuItems(menu);
	}

	/**
	 * Sets the background of the given layout. The fragment arguments are checked first for a background image,
	 * then for a background color; after that the app domain settings are used. If nothing could be resolved,
	 * a default drawable (or a white background) is used instead.
	 *
	 * @param layout - layout used for background image.
	 * @param backgroundImageIep - key of the background image setting.
	 * @param backgroundColorIep - key of the background color setting.
	 */
	public void setupBackground(final View layout, final String backgroundImageIep,
								final String backgroundColorIep) {
		//get the screen dimensions
		final int screenWidth = DeviceInfo.getScreenWidth();
		final int screenHeight = DeviceInfo.getScreenHeight(fragment.getActivity());
		// Glide sizes the image to the screen. onResourceReady checks isAdded because the load can
		// finish after the fragment has been removed from its activity.
		final CustomTarget<Drawable> target = new CustomTarget<Drawable>(screenWidth, screenHeight) {
			@Override
			public void onLoadCleared(Drawable placeholder) {
				// do nothing
			}

			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				if(fragment.isAdded()) {
					setBackgroundDrawable(layout, resource);
				}
			}
		};

		// Argument keys are looked up in lower case, while the app domain settings below use the
		// keys exactly as passed.
		final String imageKey = backgroundImageIep.toLowerCase();
		final String backgroundImage = getArgs().getString(imageKey);
		Object imageSource = backgroundImage;

		//If the image is present on the page arguments, it takes precedence over the one set at the app domain.
		if(imageSource != null && backgroundImage.trim().length() > 0) {
			// check if we have the background image in cache first.
			final int backgroundImageDrawable = ImageFinder.getCachedImageResourceId(backgroundImage);
			// Zero means the image is not cached as a resource; otherwise Glide loads the resource
			// id instead of the image string.
			if(backgroundImageDrawable != 0) {
				imageSource = Integer.valueOf(backgroundImageDrawable);
			}
			Glide.with(fragment)
					.load(imageSource)
					.into(target);
		} else {

			//check page arguments for background color
			final String backgroundColorString = getArgs().getString(backgroundColorIep.toLowerCase());
			// A color string that fails to parse is logged, and the app domain settings are tried
			// next.
			if(backgroundColorString != null) {
				try {
					setBackgroundColor(layout, backgroundColorString);
					return;
				} catch(final NumberFormatException e) {
					//don't throw here, just move on to defaults
					LOG.INSTANCE.e("could not split as number:" + backgroundColorString, e);
				}
			}


			//Get background color of the app domain
			String backgroundColor = SettingsManager.getAppDomainSetting(backgroundColorIep);
			// Falls back to the general "backgroundcolor" setting when the given color key has no
			// app domain value.
			if(backgroundColor == null) {
				backgroundColor = SettingsManager.getAppDomainSetting("backgroundcolor");
			}

			//Get background image of the app domain
			String backgroundImage2 = SettingsManager.getAppDomainSetting(backgroundImageIep);
			imageSource = backgroundImage2;
			final boolean _useBackgroundColor = SettingsManager.getAppDomainSettingBoolean("usebackgroundcolor", false);

			//The color wins if it is forced or no image is set.
			if(backgroundColor != null && backgroundColor.trim().length() > 0 && (_useBackgroundColor || imageSource == null || backgroundImage2.trim().length() == 0)) {
				try {
					setBackgroundColor(layout, backgroundColor);
				} catch(final NumberFormatException e) {
					LOG.INSTANCE.e("could not split as number:" + backgroundColor, e);
					layout.setBackgroundColor(Color.WHITE);
				}
			} else if(imageSource != null && backgroundImage2.trim().length() > 0) {
				// check if we have the background image in cache first.
				final int backgroundImageDrawable = ImageFinder.getCachedImageResourceId(backgroundImage2);
				if(backgroundImageDrawable != 0) {
					imageSource = Integer.valueOf(backgroundImageDrawable);
				}
				Glide.with(fragment)
						.load(imageSource)
						.into(target);
			} else {

				//we need a default drawable since we couldn't resolve anything above
                final String defaultVal = LibraryApplication.context.getResources().getString(com.zenvevia.amp.lib.R.string.background_image_default);
                final int resID = AppDomain.getResID(LibraryApplication.context, defaultVal, "drawable");

                // Zero means no drawable has the name given by background_image_default.
                if(resID != 0) {
                    layout.setBackgroundResource(resID);
                } else {
                    // if drawable could not be resolved for some reason, default to white background
                    layout.setBackgroundColor(Color.WHITE);
                }
            }
		}
	}

	/**
	 * Sets the layout background color to the color string provided by splitting it up and setting the color using
	 * {@link Color#argb(int, int, int, int)}.
	 *
	 *
	 * @param layout the layout on which the background color will be set.
	 * @param backgroundColorString the color string in the form "0,255,0" (ie. rgb format) to be set as the layout's
	 *                              background.
	 * @throws NumberFormatException if failed to parse the color string into three ints.
	 */
	private void setBackgroundColor(final View layout, final String backgroundColorString) throws NumberFormatException {
		// Example: "0,255,0" gives Color.argb(255, 0, 255, 0), opaque green. Alpha is always 255,
		// and any parts after the third are ignored. A space around a number, as in "0, 255, 0",
		// makes parseInt throw NumberFormatException.
		final String[] colors = backgroundColorString.split(",");
		if(colors.length < 3) {
			throw new NumberFormatException("expected three color parts: " + backgroundColorString);
		}
		layout.setBackgroundColor(Color.argb(255, Integer.parseInt(colors[0]), Integer.parseInt(colors[1]),
				Integer.parseInt(colors[2])));
	}

	private void setBackgroundDrawable(final View layout, final Drawable backgroundImage) {
		DrawableWrapper.setBackgroundDrawable(layout, backgroundImage);
	}
}
