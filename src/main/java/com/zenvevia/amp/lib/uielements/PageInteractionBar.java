/*
 * Builds a page interaction bar from three InteractionBarButtons, added in this order: a
 * favorite-or-schedule toggle, share and map, all wired to an InteractionBarHost. init must come
 * first because setupButtons reads the host and the schedule flag. Each click is forwarded to the
 * host, and the toggle also flips its own selection so its icon and label follow.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenvevia.amp.lib.util.LOG;

public class PageInteractionBar extends InteractionBar
{
	private Context context;
	private InteractionBarHost host;
	private InteractionBarButton mapButton;
	private InteractionBarButton shareButton;
	private InteractionBarButton leftButton;
	private boolean mUseScheduleOption;
	public PageInteractionBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * setupButtons reads both fields, so they are assigned before handing off to super.init.
	 */
	public void init(InteractionBarHost host, AmpWebView webView, boolean useScheduleOption)
	{
		this.host = host;
		mUseScheduleOption = useScheduleOption;
		super.init(webView);
	}

	@Override
	protected void setupButtons()
	{
		super.setupButtons();
		
		leftButton = new InteractionBarButton(context, null);
		
		leftButton = new InteractionBarButton(context, null);
		// The toggle starts as favorite; with the schedule option it is retyped, and doSetup
		// replaces its icon and label. Its first selection state comes from the host.
		leftButton.setButtonType(InteractionBarButton.BTN_TYPE_FAVORITE);
		addButton(leftButton);

		if (mUseScheduleOption)
		{
			leftButton.setButtonType(InteractionBarButton.BTN_TYPE_SCHEDULE);
		}

		leftButton.setSelected(host.isLeftButtonSelected());
		
		// Listeners are attached after the type is set because InteractionBarButton routes a
		// listener to whichever inner view is visible at that moment.
		leftButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				toggleLeftButton();
			}
		});

		//share
		shareButton = new InteractionBarButton(context, null);
		shareButton.setButtonType(InteractionBarButton.BTN_TYPE_SHARE);
		addButton(shareButton);

		shareButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				handleShareAction();
			}
		});

		//map
		mapButton = new InteractionBarButton(context, null);
		mapButton.setButtonType(InteractionBarButton.BTN_TYPE_MAP);
		addButton(mapButton);

		mapButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				handleMapAction();
			}
		});
	}
	
	/**
	 * leftButton is dereferenced here, so setupButtons must have run; retyping keeps the button's
	 * current selection.
	 */
	public void setUseScheduleOption(boolean useScheduleOption)
	{
		mUseScheduleOption = useScheduleOption;
		if (useScheduleOption)
		{
			leftButton.setButtonType(InteractionBarButton.BTN_TYPE_SCHEDULE);
		}
		else
		{
			leftButton.setButtonType(InteractionBarButton.BTN_TYPE_FAVORITE);
		}
	}
	
	public void hideMapButton()
	{
		// The map button is the last one added, which is why hiding it is paired with removing the
		// last divider.
		mapButton.setVisibility(GONE);
		removeLastDivider();
	}
	
	public void disableShareButton()
	{
		shareButton.setEnabled(false);
	}
	
	public void enableShareButton()
	{
		shareButton.setEnabled(true);
	}
	
	public void disableLeftButton()
	{
		leftButton.setEnabled(false);
	}
	
	public void enableLeftButton()
	{
		leftButton.setEnabled(true);
	}
	
	private void handleMapAction()
	{
		if (host != null)
		{
			host.doShowMap();
		}
	}

	private void handleShareAction()
	{
		if (host == null)
		{
			LOG.INSTANCE.d("host is null");
		}
		else
		{
			host.doShare();
		}
	}
	
	/**
	 * The host is notified first, then the local selection is flipped to redraw the toggle; with
	 * no host a click changes nothing.
	 */
	private void toggleLeftButton()
	{
		if (host != null)
		{
			host.toggleLeftButton();
			leftButton.setSelected(!leftButton.isSelected());
		}
	}
}
