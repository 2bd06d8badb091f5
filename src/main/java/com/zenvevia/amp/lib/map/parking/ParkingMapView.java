package com.zenvevia.amp.lib.map.parking;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;

import com.zenvevia.amp.lib.NavigationManager;
import com.zenvevia.amp.lib.map.AmpLocation;
import com.zenvevia.amp.lib.map.AmpMapView;
import com.zenvevia.amp.lib.map.MyPoint;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingLot;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService.ParkingButtonInfo;
import com.zenvevia.amp.lib.map.gps_map.parking.ParkingService.ParkingDetails;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Map view that overlays each lot's fill percentage, flashes "FULL" for lots at 100 percent, and
 * opens a lot's item when its button area is tapped.
 */
public class ParkingMapView extends AmpMapView
{
    /**
     * The handler is static and shared by every instance. It is created on the thread that builds
     * the first view.
     */
    private static Handler mHandler = null;
    /** Determines if FULL is flashing */
    private boolean currentFlash = false;

    /** The actual call to the animation */
    private Runnable mFlashTask = new Runnable()
    {
        // Toggles every second, so a flashing label is visible for one second and hidden for the
        // next.
        public void run()
        {
            ParkingMapView.this.currentFlash = !ParkingMapView.this.currentFlash;
            invalidate();
            // The task reposts itself and keeps running until it is removed from the handler.
            mHandler.postDelayed(this, 1000L);
        }
    };

    /** The text labels to be placed on the map with flashing notifications. */
    List<TextLayer> texts;
    private AbstractParkingMapActivity mCtx;

    /** Details relevent to parking lots on the current map */
    private Map<Integer, ParkingService.ParkingDetails> mapInfo;
    private ArrayList<ParkingService.ParkingButtonInfo> infoButtons;

    private final float TEXT_SIZE = 28.0f;
    
    @Inject NavigationManager navManager;
    
    public ParkingMapView(AbstractParkingMapActivity ctx, List<ParkingLot> lots,
        Map<Integer, ParkingService.ParkingDetails> info, ArrayList<ParkingService.ParkingButtonInfo> buttons,
        AmpLocation ref1, AmpLocation ref2, boolean locAware, boolean useLookupTable)
    {
        super(ctx, ref1, ref2, locAware, useLookupTable);
        // navManager is only available after this injection, which happens after the super
        // constructor returns.
        ctx.getComponent().inject(this);
        setupMapView(ctx, lots, info, buttons, locAware, useLookupTable);
    }

    public ParkingMapView(AbstractParkingMapActivity ctx, List<ParkingLot> lots,
        Map<Integer, ParkingService.ParkingDetails> info, ArrayList<ParkingService.ParkingButtonInfo> buttons,
        boolean locAware, boolean useLookupTable)
    {
        // A map that is not location aware gets (0,0) for both reference points.
        super(ctx, new AmpLocation(0, 0), new AmpLocation(0, 0), locAware, useLookupTable);
        ctx.getComponent().inject(this);
        setupMapView(ctx, lots, info, buttons, locAware, useLookupTable);
    }

    private void setupMapView(AbstractParkingMapActivity ctx, List<ParkingLot> lots,
        Map<Integer, ParkingService.ParkingDetails> info, ArrayList<ParkingService.ParkingButtonInfo> buttons,
        boolean locAware, boolean useLookupTable)
    {

        mCtx = ctx;
        mapInfo = info;
        infoButtons = buttons;
        texts = populateLayers(lots);
        if (mHandler == null)
            mHandler = new Handler();

        // Restart the flashing animation task
        mHandler.removeCallbacks(mFlashTask);
        // A zero delay makes the first toggle run on the next pass of the handler's message loop.
        mHandler.postDelayed(mFlashTask, 0);
    }

    /**
     * Populates the logical layers for display on the map
     * 
     * @param lots The logical parking lots
     * @return The layers to be displayed
     */
    private List<TextLayer> populateLayers(List<ParkingLot> lots)
    {
        List<TextLayer> result = new ArrayList<TextLayer>();
        ParkingDetails toUse;
        for (ParkingLot curr : lots)
        {
            MyPoint toPlot;
            LOG.INSTANCE.d("have a lot with id: " + curr.getItemId());
            // Lots with no details entry are logged and left off the map.
            toUse = mapInfo.get(curr.getItemId());
            if (toUse != null)
            {
                toPlot = new MyPoint(toUse.getParkingXVal(), toUse.getParkingYVal());
                // Each layer gets its own Paint because addTextLayer changes the text size on it
                // at every draw.
                Paint toTest = new Paint();
                String toAdd;
                boolean curFlash;
                toTest.setTextSize(TEXT_SIZE);
                toTest.setTypeface(Typeface.DEFAULT_BOLD);

                // Only exactly 100 counts as full; it is drawn in red and flashes. Other values
                // use the lot's own colour, for example "75%".
                if (curr.getPercentFull() == 100)
                {
                    toTest.setColor(Color.RED);
                    toAdd = "FULL";
                    curFlash = true;
                }
                else
                {
                    toTest.setColor(toUse.getParkingColor());
                    toAdd = Integer.toString(curr.getPercentFull()) + "%";
                    curFlash = false;
                }
                result.add(new TextLayer(toAdd, toPlot, toTest, curFlash));
            }
            else
            {
                LOG.INSTANCE.d("didnt find a match for id=" + curr.getItemId());
            }
        }
        return result;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mHandler.removeCallbacks(mFlashTask);
        mHandler.postDelayed(mFlashTask, 0);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        mHandler.removeCallbacks(mFlashTask);
        super.onDetachedFromWindow();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Labels are skipped until the map image exists.
        if (getMapImage() != null)
            for (TextLayer curr : texts)
            {
                // Points are stored in map pixels and converted to canvas coordinates at each
                // draw, so labels follow panning and zooming.
                addTextLayer(canvas, curr.getText(), pxlToCvs(curr.getPoint()), curr.getPaint(), curr.isFlashing());
            }
    }

    /**
     * Returns the rectangle corresponding to the acceptable clickable area of a single button
     * 
     * @param bInfo Details about button, loaded from ParkingService
     * @return A rectangle in canvas coordinates
     */
    public Rect rectForButton(ParkingService.ParkingButtonInfo bInfo)
    {
        // The button's width and height are in map pixels. Both corners are converted, so the
        // rectangle scales with zoom.
        MyPoint p1 = pxlToCvs(new MyPoint(bInfo.getTopLeftX(), bInfo.getTopLeftY()));
        MyPoint p2 = pxlToCvs(new MyPoint(bInfo.getTopLeftX() + bInfo.getWidth(), bInfo.getTopLeftY() + bInfo.getHeight()));
        return new Rect((int)p1.x, (int)p1.y, (int)p2.x, (int)p2.y);
    }

    /**
     * Utility method to check if a given point is in a rectangle
     * 
     * @param p point in question
     * @param r rectangle in question
     * @return true if p is in r, false otherwise
     */
    public boolean pointInRect(MyPoint p, Rect r)
    {
        // The comparisons are strict, so a point exactly on an edge is outside.
        return p.x > r.left && p.x < r.right && p.y > r.top && p.y < r.bottom;
    }

    /**
     * Simple data class containing information about a text layer. This includes the text itself and a the info needed to plot
     * it.
     * 
     */
    public static class TextLayer
    {
        String text;
        MyPoint point;
        Paint paint;
        boolean flashing;

        public MyPoint getPoint()
        {
            return point;
        }

        public void setPoint(MyPoint point)
        {
            this.point = point;
        }

        public TextLayer(String mText, MyPoint mPoint, Paint mPaint, boolean curFlash)
        {
            text = mText;
            point = mPoint;
            paint = mPaint;
            flashing = curFlash;
        }

        public String getText()
        {
            return text;
        }

        public void setText(String mText)
        {
            text = mText;
        }

        public Paint getPaint()
        {
            return paint;
        }

        public void setPaint(Paint mPaint)
        {
            paint = mPaint;
        }

        public boolean isFlashing()
        {
            return flashing;
        }

        public void setFlashing(boolean mFlashing)
        {
            this.flashing = mFlashing;
        }
    }

    /**
     * Draws a given text layer
     * 
     * @param c Canvas to draw to
     * @param mText String to display
     * @param p Point to draw at
     * @param paint Paint for the text, e.g. color, decorations
     * @param isFlashing Whether the layer is flashing and whether it's currently displaying
     */
    public void addTextLayer(Canvas c, String mText, MyPoint p, Paint paint, boolean isFlashing)
    {
        // Non-flashing text is always drawn; flashing text only while currentFlash is true.
        if (!isFlashing || (isFlashing && currentFlash))
        {
            // Text size follows the zoom. For example, zoom 1.5 gives 28 × 1.5 = 42.
            paint.setTextSize((float) (TEXT_SIZE * getCurrentZoom()));
            c.drawText(mText, (float)p.x, (float)p.y, paint);
        }
    }

    @Override
    /**
     * Overriding onTouchEvent to start appropriate activities when a lot is touched
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        final int action = event.getAction();
        final int touchX = (int)event.getX();
        final int touchY = (int)event.getY();
        // Only the initial press is checked for button hits. Every event still goes to
        // super.onTouchEvent, so the map keeps handling gestures.
        if (action == MotionEvent.ACTION_DOWN)
        {
            LOG.INSTANCE.d("Touched " + touchX + "," + touchY);

            ParkingLot curLot;
            for (ParkingButtonInfo pInfo : infoButtons)
            {
                // Same filter as the activity: lots missing from the latest update, or reporting
                // -1, cannot be tapped.
                curLot = mCtx.allLots.get(pInfo.getItemId());
                if (curLot != null && curLot.getPercentFull() != -1)
                {
                    Rect pRect = rectForButton(pInfo);
                    if (pointInRect(new MyPoint(touchX, touchY), pRect))
                    {
                        LOG.INSTANCE.d("touched rect with y " + pInfo.getTopLeftY());

                        // If no intent exists for the item, the tap does nothing.
                        Intent itent = navManager.getIntentForItemId(pInfo.getItemId());
                        if (itent != null)
                        {
                            // Add the percent full to the intent
                            itent.putExtra("parkingPercentFull", String.valueOf(curLot.getPercentFull()));
                            // Start it
                            mCtx.startActivity(itent);
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
