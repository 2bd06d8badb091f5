/*
 * Text view whose text color comes from the ItemTextColor app-domain setting, applied at the end
 * of each of its three constructors; a null or blank setting falls back to the library's
 * text_color resource.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.color.ColorService;

public class AmpTextView extends AppCompatTextView
{
	public AmpTextView(Context context)
	{
		super(context);
		setTextColor();
	}

	public AmpTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setTextColor();
	}

	/**
	 * Public, so it can be run again to re-read the setting; a value of only spaces counts as
	 * blank and takes the fallback.
	 */
	public void setTextColor()
	{
		String itemTextColor = SettingsManager.getAppDomainSetting("ItemTextColor");
		setTextColor(itemTextColor != null && itemTextColor.trim().length() > 0 ? ColorService.getColorInt(itemTextColor) : getResources().getColor(R.drawable.text_color));
	}

	public AmpTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setTextColor();
	}
}
