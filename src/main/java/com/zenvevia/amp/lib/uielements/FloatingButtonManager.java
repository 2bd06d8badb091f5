/*
 * Styles a floating ImageButton from app-domain settings: an icon for the normal and pressed
 * states, an oval background for each state, and its gravity inside a FrameLayout. setupButton
 * runs icon, background and location setup in that order, and does nothing when the button is
 * null. Icon loading goes through Glide asynchronously: the normal icon loads first, its callback
 * loads the pressed icon, and that callback builds the state list. The button's image is therefore
 * set only after both loads deliver a resource. Loaded drawables are kept in the icon and
 * selectedIcon fields that these steps share.
 */
package com.zenvevia.amp.lib.uielements;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.image.ImageFinder;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.util.PxConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class FloatingButtonManager
{
	/**
	 * The styled view; the private setup steps are reached only through setupButton's null check.
	 */
	private ImageButton button;

	/* Constants */
	private static final String TOP_CENTER = "top center";
	private static final String BOTTOM_CENTER = "bottom center";
	private static final String TOP_LEFT = "top left";
	private static final String BOTTOM_LEFT = "bottom left";
	private static final String TOP_RIGHT = "top right";
	private static final String BOTTOM_RIGHT = "bottom right";
	/**
	 * Icon edge length in dp; it is converted to pixels, and the icon is requested as a square of
	 * that size.
	 */
	private static final int ICON_SIZE = 40;

	/* AppDomain Constants */
	public static final String FLOATING_BUTTON_DISPLAY = "ShowFloatingButton";
	public static final String FLOATING_BUTTON_BACKGROUND = "FloatingButtonBackgroundColor";
	public static final String FLOATING_BUTTON_SELECTED_BACKGROUND = "FloatingButtonSelectedBackgroundColor";
	public static final String FLOATING_BUTTON_ICON = "FloatingButtonIcon";
	public static final String FLOATING_BUTTON_SELECTED_ICON = "FloatingButtonSelectedIcon";
	public static final String FLOATING_BUTTON_LOCATION = "FloatingButtonLocation";
	public static final String FLOATING_BUTTON_ITEM_ID = "FloatingButtonItemId";

	/**
	 * Normal-state image, set by setIcon's load callback or from the bundled button_floating
	 * drawable when no icon setting exists.
	 */
	private Drawable icon;
	/**
	 * Pressed-state image; it is the same object as icon when no selected-icon setting exists.
	 */
	private Drawable selectedIcon;

	public FloatingButtonManager(final ImageButton button)
	{
		this.button = button;
	}

	public void setupButton()
	{
		if (button != null)
		{
			setIcon();
			setBackground();
			setupLocation();
		}
	}

	private void setIcon()
	{
		int iconSize = (int) PxConverter.convertDpToPixel(ICON_SIZE);
		final String iconPath = SettingsManager.getAppDomainSetting(FLOATING_BUTTON_ICON);
		if (iconPath != null)
		{
			// A value containing http: is loaded with https: in its place; other paths pass
			// through unchanged.
			String formattedIconPath = iconPath.replace("http:", "https:");

			// A nonzero id means the image is bundled as a resource and is loaded from there; 0
			// makes Glide load the path itself.
			int resourceId = ImageFinder.getCachedImageResourceId(formattedIconPath);
			Glide.with(LibraryApplication.context).load((resourceId != 0) ? resourceId : formattedIconPath).into(new CustomTarget<Drawable>(iconSize, iconSize)
			{
				@Override
				public void onResourceReady(@NonNull Drawable loadedDrawable, Transition<? super Drawable> transition)
				{
					icon = loadedDrawable;
					// Chained inside the callback because the load finishes later, and
					// loadSelectedIconPath may copy icon into selectedIcon, so icon has to be set
					// first.
					loadSelectedIconPath();
				}

				@Override
				public void onLoadCleared(@Nullable Drawable placeholder)
				{

				}
			});
		}
		else
		{
			// no icon configured, fall back to the bundled default
			icon = LibraryApplication.context.getResources().getDrawable(R.drawable.button_floating);
			loadSelectedIconPath();
		}
	}

	private void loadSelectedIconPath()
	{
		int iconSize = (int) PxConverter.convertDpToPixel(ICON_SIZE);
		final String selectedIconPath = SettingsManager.getAppDomainSetting(FLOATING_BUTTON_SELECTED_ICON);

		// load the selected icon else leave selectedIcon as icon & set the drawable
		if (selectedIconPath != null)
		{
			String formattedIconPath = selectedIconPath.replace("http:", "https:");
			int resourceId = ImageFinder.getCachedImageResourceId(formattedIconPath);

			Glide.with(LibraryApplication.context).load((resourceId != 0) ? resourceId : formattedIconPath).into(new CustomTarget<Drawable>(iconSize, iconSize)
			{
				@Override
				public void onResourceReady(@NonNull Drawable loadedDrawable, Transition<? super Drawable> transition)
				{
					selectedIcon = loadedDrawable;
					setButtonDrawable();
				}

				@Override
				public void onLoadCleared(@Nullable Drawable placeholder)
				{

				}
			});
		}
		else
		{
			selectedIcon = icon;
			setButtonDrawable();
		}
	}

	private void setButtonDrawable()
	{
		// A StateListDrawable uses the first entry whose states match, and the empty state set
		// matches everything, so the pressed entry must be added before the default.
		StateListDrawable imageState = new StateListDrawable();
		imageState.addState(new int[] { android.R.attr.state_pressed }, selectedIcon); // pressed
		imageState.addState(new int[] {}, icon); // default
		button.setImageDrawable(imageState);
	}

	private void setBackground()
	{
		final String colorValue = SettingsManager.getAppDomainSetting(FLOATING_BUTTON_BACKGROUND);
		int colorInt = ColorService.getColorInt(colorValue);

		final String selectedColorValue = SettingsManager.getAppDomainSetting(FLOATING_BUTTON_SELECTED_BACKGROUND);
		int selectedColorInt = ColorService.getColorInt(selectedColorValue);

		// Same ordering rule as the icon state list: the pressed entry first, then the catch-all
		// default.
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, createDrawable(selectedColorInt));
		drawable.addState(new int[] {}, createDrawable(colorInt));

		DrawableWrapper.setBackgroundDrawable(button, drawable);
	}

	/**
	 * Each state gets its own oval ShapeDrawable filled with the given ARGB color; the oval is
	 * drawn to fit the button's bounds.
	 */
	private Drawable createDrawable(final int backgroundColor)
	{
		OvalShape ovalShape = new OvalShape();
		ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
		shapeDrawable.getPaint().setColor(backgroundColor);
		return shapeDrawable;
	}

	private void setupLocation()
	{
		// The cast requires the button's parent to be a FrameLayout; gravity is written straight
		// into this existing params object.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
		String location = SettingsManager.getAppDomainSetting(FLOATING_BUTTON_LOCATION);
		// A null or empty location setting leaves the current gravity untouched.
		if (params != null && location != null && !location.isEmpty())
		{
			// Matching ignores case, so "Top Left" selects TOP_LEFT; any other text, such as
			// "middle", falls through to bottom right.
			if (location.equalsIgnoreCase(BOTTOM_LEFT))
			{
				params.gravity = Gravity.BOTTOM | Gravity.LEFT;
			}
			else if (location.equalsIgnoreCase(BOTTOM_CENTER))
			{
				params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			}
			else if (location.equalsIgnoreCase(BOTTOM_RIGHT))
			{
				params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			}
			else if (location.equalsIgnoreCase(TOP_LEFT))
			{
				params.gravity = Gravity.TOP | Gravity.LEFT;
			}
			else if (location.equalsIgnoreCase(TOP_CENTER))
			{
				params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			}
			else if (location.equalsIgnoreCase(TOP_RIGHT))
			{
				params.gravity = Gravity.TOP | Gravity.RIGHT;
			}
			else
			{
				params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			}
		}
	}

	public void setupButtonClick(final Item item, final Activity activity)
	{
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View arg0)
			{
				// no action
			}
		});
	}
}
