/*
 * Provides an interaction-bar button built from one inflated layout that holds a text Button and
 * an ImageButton, and shows one or the other. An integer type, from XML attributes or
 * setButtonType, selects either a preset (favorite, map, schedule or share), whose icon and label
 * doSetup loads from resources, or an image, text or image-above-text layout that the caller fills
 * in. Selection and enabled state both rerun doSetup, so preset icons and labels follow them.
 * Icons are tinted with a color read once at construction. setDrawable branches on the type and
 * setOnClickListener on child visibility, so set the type first, then the image, then the
 * listener.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;

public class InteractionBarButton extends FrameLayout
{
	/**
	 * The first four codes are presets that doSetup fills with an icon and a label; the last three
	 * leave the content to setDrawable and setText.
	 */
	public static final int BTN_TYPE_FAVORITE          = 0;
	public static final int BTN_TYPE_MAP              = 1;
	public static final int BTN_TYPE_SCHEDULE          = 2;
	public static final int BTN_TYPE_SHARE             = 3;
	public static final int BTN_TYPE_IMAGE_ONLY        = 4;
	public static final int BTN_TYPE_TEXT_ONLY         = 5;
	public static final int BTN_TYPE_IMAGE_ABOVE_TEXT  = 6;

	/**
	 * -1 means no valid type: the constructor skips doSetup and setDrawable falls through to the
	 * left-side compound drawable branch.
	 */
	private int mType = -1;
	private boolean mSelected = false;

	private Button mButton;
	private ImageButton mImageButton;
	/**
	 * The tint uses SRC_IN, so each preset icon keeps the alpha of its shape but takes this single
	 * color.
	 */
	int mColor;

	public InteractionBarButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.interaction_bar_button, this);
		
		mButton = (Button)findViewById(R.id.ib_button);
		mImageButton = (ImageButton)findViewById(R.id.ib_image_button);

		// get the color here, before a preset button type's doSetup tints its icon with it
		mColor = parseColor("buttontextcolor", R.color.interaction_bar_text);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.InteractionBarButton, 0, 0);

		try
		{

			// The type is applied before the image because setDrawable branches on mType; if a
			// preset type also has button_image, the attribute image replaces the preset icon.
			int type = a.getInteger(R.styleable.InteractionBarButton_button_type, -1);
			if (isButtonTypeValid(type))
			{
				mType = type;
				doSetup();
			}

			Drawable d = a.getDrawable(R.styleable.InteractionBarButton_button_image);
			if (d != null)
			{
				setDrawable(d);
			}

			String title = a.getString(R.styleable.InteractionBarButton_button_title);
			if (title != null)
			{
				setText(title);
			}
			// Color and size are always applied, with the theme color and 15dp converted to pixels
			// as defaults, because setTextSize expects pixels.
			int c = a.getColor(R.styleable.InteractionBarButton_textColor, context.getResources().getColor(R.color.interaction_bar_text));
			setTextColor(c);
			
			float f = a.getDimension(R.styleable.InteractionBarButton_textSize, PxConverter.convertDpToPixel(15));
			setTextSize(f);
		}
		finally
		{
			a.recycle();
		}
	}

	/**
	 * Expects the setting as "r,g,b,a", with channels from 0 to 255 and alpha as a fraction:
	 * "255,128,0,0.5" gives alpha (int)(0.5*255)=127, so the result is 0x7FFF8000; with no
	 * setting, the result is the given color resource.
	 */
	public int parseColor(String settingsKey, int defaultColorResource)
	{
		String color = SettingsManager.getAppDomainSetting(settingsKey);
		int parsedColor;
		int[] colors = new int[3];
		if (color != null)
		{
			String colorParts[] = color.split(",");

			for (int c = 0; c < 3; ++c)
			{
				colors[c] = Integer.parseInt(colorParts[c]);
			}

			int alpha = (int)(Float.parseFloat(colorParts[3]) * 255);

			parsedColor = Color.argb(alpha, colors[0],
					colors[1], colors[2]);
		}
		else
		{
			parsedColor = LibraryApplication.context.getResources().getColor(defaultColorResource);
		}
		return parsedColor;
	}
	
	@Override
	public void setOnClickListener(android.view.View.OnClickListener listener)
	{
		// The listener goes only to the inner view that is visible at call time; the ImageButton
		// becomes visible only through setDrawable on an image-only button, and if both views are
		// hidden the listener is dropped.
		if (mButton.getVisibility() == View.VISIBLE)
		{
			mButton.setOnClickListener(listener);
		}
		else if (mImageButton.getVisibility() == View.VISIBLE)
		{
			mImageButton.setOnClickListener(listener);
		}
	}

	public int getButtonType()
	{
		return mType;
	}

	public void setButtonType(int type)
	{
		if (isButtonTypeValid(type))
		{
			// Setting the current type again does nothing, so doSetup does not rerun and overwrite
			// a drawable or text set by the caller.
			if (mType != type)
			{
				mType = type;
				doSetup();
			}
		}
	}

	public void setText(String text)
	{
		mButton.setText(text);
	}

	public void setText(int resId)
	{
		mButton.setText(resId);
	}

	public void setTextSize(float size)
	{
		mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setTextColor(int color)
	{
		mButton.setTextColor(color);
	}

	private void doSetup()
	{
		int drawableRes = 0;
		int textRes = 0;

		switch (mType)
		{
		case BTN_TYPE_FAVORITE:
			drawableRes = mSelected ? R.drawable.btn_star_on_normal_holo_dark : R.drawable.btn_star_off_normal_holo_dark;
			textRes = mSelected ? R.string.ib_btn_label_favorite_on : R.string.ib_btn_label_favorite_off;
			LOG.INSTANCE.d(mType + "  Favorite");
			break;
		case BTN_TYPE_MAP:
			drawableRes = R.drawable.perm_group_location;
			textRes = R.string.ib_btn_label_map;
			LOG.INSTANCE.d(mType + "  Map" + "  " +  Integer.toHexString(mColor));
			break;
		case BTN_TYPE_SCHEDULE:
			drawableRes = mSelected ? R.drawable.btn_check_on_holo_dark 
					: R.drawable.btn_check_off_holo_dark;

			// A disabled schedule button shows the disabled check icon whatever its selection,
			// while its label still follows mSelected.
			if (!mButton.isEnabled())
			{
				drawableRes = R.drawable.btn_check_off_disable_holo_dark;
			}
			
			textRes = mSelected ? R.string.ib_btn_label_schedule_on 
					: R.string.ib_btn_label_schedule_off;
			LOG.INSTANCE.d(mType + "  Schedule" + "  " + Integer.toHexString(mColor));
			break;
		case BTN_TYPE_SHARE:
			drawableRes = R.drawable.ic_menu_share_holo_dark;
			textRes = R.string.ib_btn_label_share;
			LOG.INSTANCE.d(mType + "  Share" +  "  " + Integer.toHexString(mColor));
			break;
		case BTN_TYPE_IMAGE_ONLY:
		case BTN_TYPE_IMAGE_ABOVE_TEXT:
		case BTN_TYPE_TEXT_ONLY:
		// Non-preset types set nothing here and keep whatever the caller supplied.
		default:
			break;
		}

		Context context = LibraryApplication.context;

		// Zero means the type has no preset resource.
		if (drawableRes != 0)
		{
			Drawable d = context.getResources().getDrawable(drawableRes);
			d.setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
			setDrawable(d);
		}

		if (textRes != 0)
		{
			setText(context.getResources().getString(textRes));
		}
	}

	public void setDrawable(Drawable d)
	{
		// Image-only hides the text button and shows the icon alone; image-above-text places the
		// icon over the label, with padding from dimension resources; every other type, including
		// -1, places it left of the text.
		if (mType == BTN_TYPE_IMAGE_ONLY)
		{
			mButton.setVisibility(View.GONE);
			mImageButton.setVisibility(View.VISIBLE);
			mImageButton.setImageDrawable(d);
		}
		else if (mType == BTN_TYPE_IMAGE_ABOVE_TEXT)
		{
			Context context = LibraryApplication.context;
			Resources r = context.getResources();
			mButton.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
			mButton.setCompoundDrawablePadding(r.getDimensionPixelSize(R.dimen.interaction_button_image_above_text_drawable_padding));
			mButton.setPadding(mButton.getPaddingLeft(),
					r.getDimensionPixelSize(R.dimen.interaction_button_image_above_text_top_padding),
					mButton.getPaddingRight(), mButton.getPaddingBottom());
		}
		else
		{
			mButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
		}
	}

	@Override
	public void setSelected(boolean selected)
	{
		// Selection is stored here and not passed to FrameLayout; doSetup then swaps the favorite
		// or schedule icon and label.
		mSelected = selected;
		doSetup();
	}

	@Override
	public boolean isSelected()
	{
		return mSelected;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// Only the text button changes its enabled state; doSetup reruns so a schedule button can
		// switch to its disabled icon.
		mButton.setEnabled(enabled);
		doSetup();
	}

	private boolean isButtonTypeValid(int type)
	{
		// Accepts exactly the codes 0 to 6, so the -1 attribute default leaves the type unchanged.
		return (type == BTN_TYPE_FAVORITE
				|| type == BTN_TYPE_MAP
				|| type == BTN_TYPE_SCHEDULE
				|| type == BTN_TYPE_SHARE
				|| type == BTN_TYPE_IMAGE_ONLY
				|| type == BTN_TYPE_TEXT_ONLY
				|| type == BTN_TYPE_IMAGE_ABOVE_TEXT);
	}
}
