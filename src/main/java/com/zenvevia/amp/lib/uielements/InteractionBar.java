/*
 * Horizontal bar of up to three equally wide buttons with thin dividers between them, colored from
 * app-domain settings. It stays hidden until init attaches it to an AmpWebView, whose scroll
 * callbacks then slide it out of view or back in. The mIsHidden flag is flipped before each slide
 * starts. The animation start and end callbacks read it to move a RelativeLayout bottom margin, so
 * the bar's layout position matches where the animation leaves it.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.PxConverter;

import java.util.concurrent.Future;

/**
 * A bar of up to three buttons that slides out of view when the attached web view scrolls down and back in when it
 * scrolls up.
 */

public class InteractionBar extends LinearLayout implements OnScrollChangedListener, Animation.AnimationListener
{
	/**
	 * Divider inset in dp at both top and bottom, so each divider spans the bar height less 12 dp
	 * at each end.
	 */
	private static final float DIVIDER_MARGIN = 12f;

	public static final int BACKGROUND_COLOR_DEFAULT = Color.LTGRAY;
	public static final int DIVIDER_COLOR_DEFAULT = Color.DKGRAY;
	public static final int TEXT_COLOR_DEFAULT = Color.BLACK;

	public static final int MAP_ACTION_USE_AMP_MAP = 0;
	public static final int MAP_ACTION_USE_MAP_PROVIDER = 1;

	private static final int SLIDE_ANIMATION_TIME = 375;
	private static final int SLIDE_ANIMATION_UNHIDE_DELAY = 1500;

	private InteractionBarButton leftButton;
	private InteractionBarButton middleButton;
	private InteractionBarButton rightButton;
	/**
	 * Holds only the most recently added divider, so removeLastDivider can remove just that one.
	 */
	View view;

	public int textColor;

	private Context context;
	/**
	 * True from the moment a slide-down starts; it is set before the animation runs, not when the
	 * animation finishes.
	 */
	private boolean mIsHidden;
	private Future<?> unhideTaskFuture;

	public InteractionBar(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;
		// Stays GONE until init, so a bar that is never attached takes no space.
		this.setVisibility(View.GONE);

		// set attributes
		this.setBackgroundColor(parseColor("buttoncolor", R.color.interaction_bar_bkgd).mColor);

		textColor = parseColor("buttontextcolor", R.color.interaction_bar_text).mColor;
	}

	/**
	 * Reads a comma-separated "red,green,blue,alpha" setting: three integer channels, then an
	 * alpha fraction scaled by 255. For "0,128,255,0.5" alpha becomes (int)(0.5 * 255) = 127,
	 * giving ARGB 0x7F0080FF. Fewer than four parts or non-numeric parts throw. Without the
	 * setting only mColor is filled, from the color resource, and rgb and alpha stay zero.
	 */
	public RgbAlpha parseColor(String key, int defaultRid)
	{
		RgbAlpha result = new RgbAlpha();

		String keyvalue = SettingsManager.getAppDomainSetting(key);
		if (keyvalue != null)
		{
			String[] colors = keyvalue.split(",");

			// RGB ints
			for (int i = 0; i < 3; i++)
			{
				result.rgb[i] = Integer.parseInt(colors[i]);
			}

			// Alpha float
			result.alpha = Float.parseFloat(colors[3]);

			// Compute mColor int
			result.mColor = Color.argb((int) (result.alpha * 255), result.rgb[0], result.rgb[1], result.rgb[2]);
		}
		else
		{
			result.mColor = LibraryApplication.context.getResources().getColor(defaultRid);
		}

		return result;
	}

	/**
	 * Registers the bar as the web view's scroll listener, shows it, then runs the setupButtons
	 * hook, which subclasses override to add buttons.
	 */
	public void init(AmpWebView webView)
	{
		webView.setOnScrollChangedListener(this);
		this.setVisibility(View.VISIBLE);
		setupButtons();
	}

	protected void setupButtons()
	{

	}

	public void setDividerColor(final int color)
	{
	}

	/**
	 * Recolors only buttons already added; dividers keep their color, and later buttons take the
	 * new value through textColor.
	 */
	public void setTextColor(final int color)
	{
		textColor = color;
		if (leftButton != null)
		{
			leftButton.setTextColor(color);
		}

		if (middleButton != null)
		{
			middleButton.setTextColor(color);
		}

		if (rightButton != null)
		{
			rightButton.setTextColor(color);
		}
	}

	/**
	 * Width 0 with weight 1 makes the filled slots share the bar width equally. A divider in
	 * textColor goes before the middle and right buttons only, so two buttons give button,
	 * divider, button. A fourth call is logged and ignored.
	 */
	public void addButton(final InteractionBarButton ampButton)
	{
		LOG.INSTANCE.d("add button");
		if (leftButton == null)
		{
			this.leftButton = ampButton;
			ampButton.setTextColor(textColor);
			LOG.INSTANCE.d("leftButton " + Integer.toHexString(textColor));
			this.addView(this.leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		else if (middleButton == null)
		{
			this.middleButton = ampButton;
			addDivider(textColor);
			ampButton.setTextColor(textColor);
			LOG.INSTANCE.d("middleButton " + Integer.toHexString(textColor));
			this.addView(this.middleButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		else if (rightButton == null)
		{
			this.rightButton = ampButton;
			addDivider(textColor);
			ampButton.setTextColor(textColor);
			LOG.INSTANCE.d("rightButton " + Integer.toHexString(textColor));
			this.addView(this.rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		else
		{
			LOG.INSTANCE.e("at this time the interaction bar supports a maximum of 3 buttons");
		}
		invalidate();
	}

	private void addDivider(final int color) 
	{
		view = new View(this.context, null);

		LayoutParams lp = new LayoutParams((int) PxConverter.convertDpToPixel(1), ViewGroup.LayoutParams.MATCH_PARENT);
		lp.topMargin = (int) PxConverter.convertDpToPixel(InteractionBar.DIVIDER_MARGIN);
		lp.bottomMargin = (int) PxConverter.convertDpToPixel(InteractionBar.DIVIDER_MARGIN);

		view.setLayoutParams(lp);
		view.setBackgroundColor(color);

		this.addView(view);
	}

	protected void removeLastDivider()
	{
		this.removeView(view);
	}

	protected InteractionBarButton getLeftButton() 
	{
		return leftButton;
	}

	protected InteractionBarButton getMiddleButton() 
	{
		return middleButton;
	}

	protected InteractionBarButton getRightButton() 
	{
		return rightButton;
	}

	/**
	 * Result of parseColor; mColor is the packed ARGB value the bar actually applies.
	 */
	public class RgbAlpha
	{
		int[] rgb = new int[3];
		float alpha;
		int mColor;
	}

	@Override
	public void onScrollDown()
	{
		LOG.INSTANCE.d("handle scroll down");
		animateSlide(true);
	}

	@Override
	public void onScrollUp()
	{
		LOG.INSTANCE.d("handle scroll up");
		animateSlide(false);
	}

	private void animateSlide(final boolean animateDown)
	{
		// don't animate a down slide if it's already down
		if ((animateDown && mIsHidden) || (!animateDown && !mIsHidden))
		{
			return;
		}

		float fromY;
		float toY;
		if (mIsHidden)
		{
			// Offsets are fractions of the bar's own height: 0 is its resting place and 1.0 is one
			// full height lower, for example 48 px down for a 48 px bar.
			fromY = 1.0f;
			toY = 0f;
		}
		else
		{
			fromY = 0f;
			toY = 1.0f;
		}
		// flip the hide state variable
		mIsHidden = !mIsHidden;

		// The flag is already flipped here, so onAnimationStart and onAnimationEnd see the target
		// state, not the old one.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		// Keeps the bar drawn at its end offset after the animation, where the margin change in
		// onAnimationEnd then holds it in layout.
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(SLIDE_ANIMATION_TIME);
		translateAnimation.setAnimationListener(this);
		this.startAnimation(translateAnimation);
	}

	@SuppressWarnings("unused")
	private void unhideAfterDelay()
	{
		try
		{
			Thread.sleep(SLIDE_ANIMATION_UNHIDE_DELAY);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		animateSlide(false);
	}

	@Override
	public void onAnimationStart(final Animation animation)
	{
		// Only when sliding in, with the margin reset to 0 before the bar moves up; instanceof
		// also accepts subclasses of RelativeLayout.LayoutParams.
		if (!mIsHidden && this.getLayoutParams() instanceof RelativeLayout.LayoutParams)
		{
			LOG.INSTANCE.d("setting bottom margin to 0");
			// set the view to its final layout to make sure it doesn't snap back into place between slides
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
			layoutParams.bottomMargin = 0;
			this.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onAnimationEnd(final Animation animation)
	{
		// position the view so that the animation can work properly on the next iteration.
		if (mIsHidden && this.getLayoutParams().getClass() == RelativeLayout.LayoutParams.class)
		{
			LOG.INSTANCE.d("setting bottom margin to -" + this.getMeasuredHeight());
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) this.getLayoutParams();
			// A margin of minus the measured height, for example -48 for a 48 px bar, shifts the
			// layout by the same amount the animation moved the drawing. The check above needs
			// exactly RelativeLayout.LayoutParams, unlike the instanceof in onAnimationStart.
			lp.bottomMargin = -(this.getMeasuredHeight());
			this.setLayoutParams(lp);
		}
	}

	@Override
	public void onAnimationRepeat(final Animation animation)
	{
		// no-op
	}

	public interface InteractionBarHost
	{
		void toggleLeftButton();

		void doShowMap();

		void doShare();

		boolean isLeftButtonSelected();
	}

}
