/*
 * ImageButton that tints its image while it is being touched. On press it saves the current color
 * filter and applies the pressed color in the pressed mode; on release or cancel it puts the saved
 * filter back. The pressed color string and mode can be changed, and setColorFilter(String) tints
 * the image with SRC_IN.
 */
package com.zenvevia.amp.lib.button;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.zenvevia.amp.lib.color.ColorService;

public class AmpImageButton extends ImageButton
{
    private String pressedColorString = "55,55,55,0.8";
    private ColorFilter originalFilter;
    private PorterDuff.Mode pressedMode = PorterDuff.Mode.SRC_ATOP;
    
    public AmpImageButton(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    public AmpImageButton(Context context) 
    {
        super(context);
    }

    public void setColorFilter(String colorString)
    {
        int color = ColorService.getColorInt(colorString);
        // SRC_IN draws the given color only where the image is, keeping the image's alpha.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
    
    public void setPressedColorString(String pressedColorString)
    {
        this.pressedColorString = pressedColorString;
    }
    
    public void setPressedMode(PorterDuff.Mode mode)
    {
        this.pressedMode = mode;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // add custom filter to display image when pressed
        final int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN)
        {
            // Save the current filter so it can be restored on release
            this.originalFilter = this.getColorFilter();
            // The pressed color string is parsed again on every touch down, so a new value from
            // setPressedColorString takes effect on the next press.
            setColorFilter(ColorService.getColorInt(pressedColorString), pressedMode);
        }
        else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL)
        {
            // Set the filter back
            setColorFilter((this.originalFilter == null) ? null : this.originalFilter);
        }
        // The event still goes to super, so click handling and the pressed state work as usual,
        // and its return value is passed back.
        return super.onTouchEvent(event);
    }
    
}
