/*
 * Draws a distance label on an ImageView telling how far, in feet or miles, the view's full height
 * reaches on the ground. latScale holds a latitude span in millionths of a degree; setLatScale
 * stores it and calls invalidate only when it changes, and onDraw then paints the image first and
 * the label over it along a vertical line at the view's center.
 */
package com.zenvevia.amp.lib.map.gps_map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.text.DecimalFormat;

/**
 * View which displays a scale indicator.
 */
public class ScaleView extends ImageView
{
    public static final String TAG = "ScaleView";

    public static final float PIXELS_IN_INDICATOR  = 98f;
    public static final float DEGREE_TO_FEET       = 364320;
    public static final float MILE_TO_FEET         = 5280;

    public int latScale;

    public int getLatScale()
    {
        return latScale;
    }

    public void setLatScale(int latScale)
    {
        if (latScale != this.latScale)
        {
            this.latScale = latScale;
            invalidate();
        }
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ScaleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScaleView(Context context)
    {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        redrawScale(canvas);
    }

    private String getScaleText()
    {
        // Degrees times feet per degree, divided by how many 98-pixel indicators fit in the
        // height. Example: latScale 10000 is 0.01 degrees, or 3643.2 ft; a 196-pixel view gives a
        // divisor of 2, so 1821.6 ft, printed as 1822 ft.
        float scaleValue = (float)(latScale / 1E06) * DEGREE_TO_FEET / (this.getHeight() / PIXELS_IN_INDICATOR);
        DecimalFormat df = new DecimalFormat( "#.##" );
        String label;
        if (scaleValue < MILE_TO_FEET) {
            // Adding 0.5 before the int cast rounds to the nearest foot.
            int feet = (int)(scaleValue + 0.5);
            label = df.format(feet) + " ft";
        } else {
            float miles = scaleValue / MILE_TO_FEET;
            label = df.format(miles) + " mi";
        }
        return label;
    }

    private void redrawScale(Canvas canvas)
    {
        Path path = new Path();

        float left = this.getPaddingLeft();
        float halfWidth = this.getWidth() / 2;

        float xval = left + halfWidth;

        path.moveTo(xval, this.getHeight());
        path.lineTo(xval, 0);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawTextOnPath(getScaleText(), path, 0.0f, 0.0f, paint);
    }
}
