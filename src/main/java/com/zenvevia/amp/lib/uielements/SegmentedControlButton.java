/*
 * Paints a RadioButton as one segment of a segmented control: a vertical gradient fill chosen by
 * checked state, a centered label and a black outline. Colors start from resources, and setColors
 * can replace them. onSizeChanged records the horizontal center that onDraw uses for the text.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.zenvevia.amp.lib.R;

public class SegmentedControlButton extends RadioButton
{
	// Default colors for the segmented control buttons.
	// Checked = Selected
	private int UNCHECKED_START_COLOR = getResources().getColor(R.color.seg_button_not_selected_start_color);
	/**
	 * Field initializers run after the superclass constructor, so getResources works here; these
	 * colors are defaults until setColors is called.
	 */
	private int UNCHECKED_END_COLOR =  getResources().getColor(R.color.seg_button_not_selected_end_color); 
	private int CHECKED_START_COLOR =  getResources().getColor(R.color.seg_button_selected_start_color);
	private int CHECKED_END_COLOR = getResources().getColor(R.color.seg_button_selected_end_color);

	private int CHECKED_TEXT_COLOR = getResources().getColor(R.color.seg_button_selected_text_color);
	private int UNCHECKED_TEXT_COLOR = getResources().getColor(R.color.seg_button_not_selected_text_color);

	private float mX;

	public SegmentedControlButton(Context context)
	{
		super(context);
	}

	public SegmentedControlButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SegmentedControlButton(Context context, AttributeSet attrs, int defstyle)
	{
		super(context, attrs, defstyle);
	}

	/**
	 * Each state gets the same start and end color, so its gradient becomes a flat fill; nothing
	 * is invalidated here, so the new colors appear on the next draw.
	 */
	public void setColors(int selectedColor, int unSelectedColor, int selectedTextColor, int unSelectedTextColor)
	{
		UNCHECKED_START_COLOR = unSelectedColor;
		UNCHECKED_END_COLOR = unSelectedColor;

		CHECKED_START_COLOR = selectedColor;
		CHECKED_END_COLOR = selectedColor;

		UNCHECKED_TEXT_COLOR = unSelectedTextColor;
		CHECKED_TEXT_COLOR = selectedTextColor;
	}

	@Override
	public void onDraw(Canvas canvas)
	{

		// super.onDraw is not called, so the stock radio circle and text are not drawn; everything
		// visible comes from this method.
		String text = getText().toString();

		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(this.getTextSize());
		textPaint.setTextAlign(Paint.Align.CENTER);
		float xHeight = textPaint.measureText("x");

		if (isChecked())
		{
			GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
				{ CHECKED_START_COLOR, CHECKED_END_COLOR });
			d.setBounds(0, 0, getWidth(), getHeight());
			d.draw(canvas);
			textPaint.setColor(CHECKED_TEXT_COLOR);
		}

		else
		{
			GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]
				{ UNCHECKED_START_COLOR, UNCHECKED_END_COLOR });
			d.setBounds(0, 0, getWidth(), getHeight());
			d.draw(canvas);
			textPaint.setColor(UNCHECKED_TEXT_COLOR);
		}
		// The baseline sits below the middle by the measured width of "x", and getHeight()/2 is
		// integer division: height 41 and width 8 give 20 + 8 = 28.
		float y = (this.getHeight() / 2) + xHeight;
		canvas.drawText(text, this.mX, y, textPaint);

		// The default stroke width of 0 draws a hairline along the view's edges.
		Paint outline = new Paint();
		outline.setColor(Color.BLACK);
		outline.setStyle(Paint.Style.STROKE);
		Rect outlineRect = new Rect(0, 0, getWidth(), getHeight());
		canvas.drawRect(outlineRect, outline);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		// With centered text alignment, drawing at half the width centers the label: a width of
		// 120 gives 60. Before the first size change, mX is 0.
		mX = w * 0.5f;
	}
}
