/*
 * WebView that reports two things to optional listeners: the direction of each vertical scroll
 * change, and the content height whenever the view is invalidated. Each listener sits in its own
 * field, is replaced by its setter, and is skipped while null.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AmpWebView extends WebView
{
	private OnScrollChangedListener mOnScrollChangedListener;
	private WebViewContentHeightListener listener;

	public AmpWebView(final Context context)
	{
		super(context);
	}

	public AmpWebView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AmpWebView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);

		if (mOnScrollChangedListener != null)
		{
			// t and oldt are the new and previous vertical scroll offsets; equal values, as on a
			// purely horizontal scroll, fire neither callback.
			if (t > oldt)
			{
				mOnScrollChangedListener.onScrollDown();
			}
			else if (t < oldt)
			{
				mOnScrollChangedListener.onScrollUp();
			}
		}
	}

	public void setOnScrollChangedListener(final OnScrollChangedListener listener)
	{
		mOnScrollChangedListener = listener;
	}

	public void setChangeContentListener(WebViewContentHeightListener onChangeContentListener)
	{
		this.listener = onChangeContentListener;
	}

	public void removeChangeContentListener()
	{
		this.listener = null;
	}

	@Override
	public void invalidate()
	{
		super.invalidate();

		// Runs on every invalidation, so the same height can be reported many times; a scroll
		// range of 0 is not reported.
		if (computeVerticalScrollRange() > 0)
		{
			if (listener != null)
			{
				listener.updateContentHeight(computeVerticalScrollRange());
			}
		}
	}
}
