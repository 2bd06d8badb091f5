/*
 * Draws a RadioButton's button drawable horizontally centered in the view rather than at its start
 * edge. The constructor keeps the styled drawable and makes the built-in one transparent, and
 * onDraw paints the kept drawable over the normal rendering.
 */
package com.zenvevia.amp.lib.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.zenvevia.amp.lib.R;

/**
 * Custom {@link RadioButton} that centers its button drawable.
 */

public class RadioButtonCenter extends RadioButton {

    Drawable buttonDrawable;


    /**
     * @see RadioButton#RadioButton(Context, AttributeSet)
     */
    public RadioButtonCenter(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);
        // The drawable at index 1 of the CompoundButton styleable is kept; the stock button is
        // then made transparent so that only the copy drawn in onDraw appears.
        buttonDrawable = a.getDrawable(1);
        a.recycle();
        setButtonDrawable(android.R.color.transparent);
    }



    /**
     * @see android.widget.CompoundButton#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (buttonDrawable != null) {

            int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;

            // Copying the view's drawable state keeps the checked and pressed appearance in step
            // with the button.
            buttonDrawable.setState(getDrawableState());

            final int verticalOffset;

            int buttonHeight = buttonDrawable.getIntrinsicHeight();

            // Vertical placement follows gravity: bottom, centered, or top for any other value.
            // For example, height 48 with a 32px drawable gives an offset of 8 when centered.
            switch (verticalGravity) {

                case Gravity.BOTTOM:
                    verticalOffset = getHeight() - buttonHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    verticalOffset = (getHeight() - buttonHeight) / 2;
                    break;

                default:
                    verticalOffset = 0;
            }

            int buttonWidth = buttonDrawable.getIntrinsicWidth();
            // The drawable is always centered horizontally: width 100 with a 32px drawable gives
            // an offset of 34, so the bounds run from 34 to 66.
            int horizontalOffset = (getWidth() - buttonWidth) / 2;

            buttonDrawable.setBounds(horizontalOffset, verticalOffset, buttonWidth +
                    horizontalOffset, buttonHeight + verticalOffset);

            buttonDrawable.draw(canvas);

        }
    }
}
