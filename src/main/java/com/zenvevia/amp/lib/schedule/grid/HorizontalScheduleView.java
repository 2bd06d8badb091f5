/*
 * Draws a schedule grid that scrolls in both directions. A row of hour labels runs across the top
 * and a column of location names runs down the left. Each location has its own row, and each
 * adapter event is drawn in that row as a box whose left edge and width come from its start and
 * end times. configure builds the labels and inflates the shared label, location and current-time
 * views, and setAdapter passes sizing to the adapter. onMeasure turns events into measured views
 * and works out the scroll range, and onDraw lays out and draws everything by hand. All touches
 * are intercepted and turned into scrolls, flings and item clicks, which share mListX and mListY
 * as the scroll offsets.
 */
package com.zenvevia.amp.lib.schedule.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EdgeEffect;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.schedule.Event;
import com.zenvevia.amp.lib.util.LOG;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Extends AdapterView but never adds event views as children: they are kept in the events list and
 * drawn directly in onDraw.
 */
public class HorizontalScheduleView extends AdapterView<ScheduleAdapter> {

    /**
     * MILLIS_IN_HOUR turns a time span into hours, and MINUTES_IN_HOUR turns a per-minute scale
     * into mHourWidth.
     */
    private static final long MILLIS_IN_HOUR = 1000 * 60 * 60;
    private static final long MINUTES_IN_HOUR = 60;
    private static final int DEFAULT_TIME_COLOR = Color.rgb(251, 0, 31);
    /**
     * Last measured size of the view, taken straight from the measure specs.
     */
    private int mViewWidth;
    private int mViewHeight;

    /**
     * Scroll offsets of the content in pixels, kept within -mDeltaHeight..0 and -mDeltaWidth..0; 0
     * shows the top or start, and more negative values move content up or left.
     */
    private int mListY;
    private int mListX;
    /**
     * Content height at save time, read back from restored state; -1 means there is nothing to
     * rescale, and onMeasure resets it to -1 after one use.
     */
    private int mOldBackgroundHeight = -1;

    private EdgeEffect mTopEdgeEffect;
    private EdgeEffect mBottomEdgeEffect;
    private EdgeEffect mStartEdgeEffect;
    private EdgeEffect mEndEdgeEffect;
    /**
     * Set when the matching glow has been pulled or absorbed, so a fling reaching the same edge
     * does not absorb twice until onDown releases them.
     */
    private boolean mStartEdgeEffectActive;
    private boolean mEndEdgeEffectActive;
    private boolean mTopEdgeEffectActive;
    private boolean mBottomEdgeEffectActive;

    private ScheduleAdapter mAdapter;
    /**
     * mTimeMarks holds one label per drawn hour mark, and mLocations fixes row order, with a
     * location's index being its row. events holds measured event views at the same positions as
     * the adapter items.
     */
    private List<String> mTimeMarks = new ArrayList<String>();
    private List<String> mLocations = new ArrayList<String>();
    private List<View> events = new ArrayList<View>();
    private int mBackgroundHeight;
    /**
     * Measured width of the time mark, which onMeasure forces to mHourWidth, so labels sit one
     * hour apart on the same scale as events.
     */
    private int mTimeMarkWidth;
    private int mTimeMarksHeight;
    private int mLocationWidth;
    private int mHourWidth;
    /**
     * -1 means unset, in which case setAdapter gives the adapter mTimeMarksHeight as the image
     * width.
     */
    private int mMenuIconWidth = -1;
    /**
     * Time at the left edge of the grid, just right of the location column; event x positions and
     * the now line are measured from it.
     */
    private long startTimeAtMillis;
    private int mTimeLineHeight;
    private int mGridEventMinimumWidth;
    /**
     * Pixels per minute; when nonzero it overrides mHourWidth as scale times 60.
     */
    private float mGridEventTimeScale;
    private int mTimeLineColor = DEFAULT_TIME_COLOR;


    /**
     * One view each for every hour label, every location and the now line; their text is set just
     * before each draw.
     */
    private View mTimeMark;
    private View mLocationView;
    private View mCurrentTimeView;

    private OverScroller mOverScroller;
    private GestureDetector mGestureDetector;
    /**
     * Sign of the last fling velocity on each axis, used by computeScroll to pick which edge to
     * snap to when the scroller overscrolls.
     */
    private int mScrollDirectionY;
    private int mScrollDirectionX;
    /**
     * Content size minus view size: positive when that axis can scroll, and its negative is the
     * farthest offset.
     */
    private int mDeltaHeight;
    private int mDeltaWidth;
    private boolean mIsActionMode;
    private ActionMode mActionMode;
    private boolean mShowCurrentTime;

    /**
     * Reused rects, so drawing and hit tests allocate nothing per frame.
     */
    private Rect mClipRect = new Rect();
    private Rect mClickedViewBounds = new Rect();
    private LayoutInflater mInflater;


    public HorizontalScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All size attributes default to 40dp and are read as pixels. The TypedArray is recycled in
     * finally, so it is released even if reading throws.
     */
    public HorizontalScheduleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mTopEdgeEffect = new EdgeEffect(context);
        mBottomEdgeEffect = new EdgeEffect(context);
        mStartEdgeEffect = new EdgeEffect(context);
        mEndEdgeEffect = new EdgeEffect(context);

        init(context);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScheduleView, defStyle, 0);
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float defaultMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
            float defaultHourWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
            mHourWidth = (int) a.getDimension(R.styleable.ScheduleView_timeMarksDistance, defaultHourWidth);

            if (mGridEventTimeScale != 0) {
                mHourWidth = (int) (mGridEventTimeScale * MINUTES_IN_HOUR);
            }
            float defaultTimeMarksHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
            mTimeMarksHeight = (int) a.getDimension(R.styleable.ScheduleView_timeMarksHeight, defaultTimeMarksHeight);
            float timeLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
            mTimeLineHeight = (int) a.getDimension(R.styleable.ScheduleView_timeLineHeight, timeLineHeight);
            float locationWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
            mLocationWidth = (int) a.getDimension(R.styleable.ScheduleView_locationWidth, locationWidth);
            // The default color is kept unless the attribute is actually set.
            if (a.hasValue(R.styleable.ScheduleView_timeLineColor)) {
                mTimeLineColor = a.getColor(R.styleable.ScheduleView_timeLineColor, DEFAULT_TIME_COLOR);
            }
        } finally {
            a.recycle();
        }

        // ViewGroup subclasses skip onDraw by default; this turns it on, since all content is
        // drawn there.
        setWillNotDraw(false);
    }

    /**
     * Resets all content and scroll position, then rebuilds labels and styled views. Until this
     * runs, onDraw stops after the events because mTimeMark is null. The end time only bounds the
     * labels, and locations keep the set's iteration order as row order.
     */
    public void configure(int buttonColor, int buttonTextColor,
                          int gridTimeBarTextColor, int gridTimeBarBackgroundColor,
                          int separatorColor, long startTimeAtMillis, long endTimeAtMillis, boolean showCurrentTime,
                          Set<String> locations) {
        events.clear();
        mLocations.clear();
        mTimeMarks.clear();
        // Set before initCurrentTime, which reads it to decide whether to inflate the now line.
        this.mShowCurrentTime = showCurrentTime;
        this.startTimeAtMillis = startTimeAtMillis;
        mListX = 0;
        mListY = 0;

        fillTimeMarksTitles(startTimeAtMillis, endTimeAtMillis);
        initTimeMarkView(gridTimeBarTextColor, gridTimeBarBackgroundColor, separatorColor);
        initLocations(locations, buttonColor, buttonTextColor);
        initCurrentTime();
    }

    /**
     * Builds one 12-hour label per hour, from start up to and including the first hour whose hour
     * of day matches end's; dates are ignored and both are read in GMT. For start 9:00 and end
     * 12:00 it adds 09 AM, 10 AM and 11 AM, then on reaching 12 adds 12 PM and returns, giving
     * four labels. If both share the same hour of day, the loop goes round a full day and yields
     * 25 labels.
     */
    private void fillTimeMarksTitles(long startDayHour, long endDayHour) {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh aa", Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);

        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(startDayHour);
        Calendar endCalendar = Calendar.getInstance(timeZone);
        endCalendar.setTimeInMillis(endDayHour);

        // A fresh list replaces the one cleared in configure.
        mTimeMarks = new ArrayList<String>();
        while (true) {
            mTimeMarks.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            if (calendar.get(Calendar.HOUR_OF_DAY) == endCalendar.get(Calendar.HOUR_OF_DAY)) {
                mTimeMarks.add(simpleDateFormat.format(calendar.getTime()));
                return;
            }
            if (calendar.get(Calendar.HOUR_OF_DAY) == endCalendar.get(Calendar.HOUR_OF_DAY)) {
                return;
            }
        }
    }

    /**
     * Tag on the now-line view, holding its colored strip.
     */
    private static class TimeViewHolder {
        View viewCurrentTime;
    }

    /**
     * Scrolling and touch handling are skipped in the layout editor, so mOverScroller and
     * mGestureDetector stay null there.
     */
    private void init(Context context) {
        if (!isInEditMode()) {
            mOverScroller = new OverScroller(context);
            GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

                @Override
                public void onLongPress(MotionEvent e) {
                }

                // A new touch stops any running fling and lets glows fade, so a tap or drag starts
                // from the current offset.
                public boolean onDown(MotionEvent e) {
                    releaseEdgeEffects();
                    mOverScroller.forceFinished(true);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Flings only when the content is at least as large as the view on both axes;
                    // the bounds run from minus the overflow to 0, matching recalculateOffset.
                    if (mDeltaHeight >= 0 && mDeltaWidth >= 0) {
                        mScrollDirectionY = velocityY > 0 ? 1 : -1;
                        mScrollDirectionX = velocityX > 0 ? 1 : -1;
                        mOverScroller.fling(mListX, mListY, (int) velocityX, (int) velocityY, -mDeltaWidth,
                                0, -mDeltaHeight, 0);

                        // awakenScrollBars schedules its own redraw when it returns true;
                        // otherwise a frame is requested so computeScroll keeps advancing the
                        // fling.
                        if (!awakenScrollBars()) {
                            ViewCompat.postInvalidateOnAnimation(HorizontalScheduleView.this);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                    // distance is previous minus current position, so subtracting moves content
                    // with the finger: dragging left by 30 gives distanceX 30, and mListX goes
                    // from 0 to -30 before clamping.
                    mListY -= (int) distanceY;
                    mListX -= (int) distanceX;
                    recalculateOffset();

                    // After clamping, an offset sitting on a bound means the drag pushed past it,
                    // so the matching glow is pulled by the drag distance as a fraction of the
                    // view size.
                    if (mListY == 0) {
                        mTopEdgeEffect.onPull(distanceY / getHeight());
                        mTopEdgeEffectActive = true;
                    }

                    if (mListY == -mDeltaHeight) {
                        mBottomEdgeEffect.onPull(distanceY / getHeight());
                        mBottomEdgeEffectActive = true;
                    }

                    if (mListX == 0) {
                        mStartEdgeEffect.onPull(distanceX / getWidth());
                        mStartEdgeEffectActive = true;
                    }

                    if (mListX == -mDeltaWidth) {
                        mEndEdgeEffect.onPull(distanceX / getWidth());
                        mEndEdgeEffectActive = true;
                    }

                    if (!awakenScrollBars()) {
                        invalidate();
                    }

                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Finds the first event view whose last layout bounds contain the tap and
                    // reports its adapter position. The bounds come from positionItemViews, so
                    // they already include the scroll offset.
                    for (int i = 0; i < events.size(); i++) {
                        View child = events.get(i);
                        child.getHitRect(mClickedViewBounds);
                        if (!mClickedViewBounds.contains((int) e.getX(), (int) e.getY())) {
                            continue;
                        }

                        OnItemClickListener clickListener = getOnItemClickListener();
                        if (clickListener != null) {
                            clickListener.onItemClick(HorizontalScheduleView.this, child, i, mAdapter.getItemId(i));
                        }
                        break;
                    }

                    return true;
                }
            };

            mGestureDetector = new GestureDetector(context, mGestureListener);
        }
    }

    /**
     * Clamps both offsets into -delta..0, and pins an offset to 0 when the content fits on that
     * axis. With mDeltaWidth 120, an mListX of -150 becomes -120 and 15 becomes 0.
     */
    private void recalculateOffset() {
        if (mDeltaHeight > 0) {
            if (mListY < -mDeltaHeight) {
                mListY = -mDeltaHeight;
            }
        } else {
            mListY = 0;
        }

        if (mListY > 0) {
            mListY = 0;
        }

        if (mDeltaWidth > 0) {
            if (mListX < -mDeltaWidth) {
                mListX = -mDeltaWidth;
            }
        } else {
            mListX = 0;
        }

        if (mListX > 0) {
            mListX = 0;
        }
    }

    /**
     * Used as the absorb speed for edge glows when a fling hits a bound.
     */
    private int getCurrentVelocity() {
        return (int) mOverScroller.getCurrVelocity();
    }

    /**
     * Tag on the time mark view, holding its label and separator line.
     */
    private static class ViewHolder {
        TextView time;
        View timeLine;
    }

    /**
     * Colors are applied only when the view is first inflated; later configure calls keep the
     * first view and its colors.
     */
    private void initTimeMarkView(int textColor, int backgroundColor, int lineColor) {
        if (mTimeMark == null) {
            mTimeMark = mInflater.inflate(R.layout.time_mark_12, null);
            ViewHolder holder = new ViewHolder();
            holder.time = (TextView) mTimeMark.findViewById(R.id.time);
            holder.timeLine = mTimeMark.findViewById(R.id.time_line);
            holder.time.setTextColor(textColor);
            mTimeMark.setBackgroundColor(backgroundColor);
            holder.timeLine.setBackgroundColor(lineColor);
            mTimeMark.setTag(holder);
        }
    }

    private static class LocationViewHolder {
        TextView location;
    }

    /**
     * Copies the set into a list whose order becomes row order. Unlike the time mark, the colors
     * are reapplied on every call.
     */
    private void initLocations(Set<String> locations, int buttonColor, int buttonTextColor) {
        mLocations = new ArrayList<String>(locations);

        if (mLocationView == null) {
            mLocationView = mInflater.inflate(R.layout.location_item, null);
        }

        mLocationView.setBackgroundColor(buttonColor);

        LocationViewHolder holder = new LocationViewHolder();
        holder.location = (TextView) mLocationView.findViewById(R.id.tvLocation);
        holder.location.setTextColor(buttonTextColor);

        mLocationView.setTag(holder);
    }

    /**
     * Inflates the now line only when it is to be shown. It takes mTimeLineColor as it is at this
     * moment, so a later setTimeLineColor reaches the line only at the next configure.
     */
    private void initCurrentTime() {
        if (mShowCurrentTime) {
            if (mCurrentTimeView == null) {
                mCurrentTimeView = mInflater.inflate(R.layout.item_current_time, null);
            }

            TimeViewHolder holder = new TimeViewHolder();
            holder.viewCurrentTime = mCurrentTimeView.findViewById(R.id.viewCurrentTime);
            holder.viewCurrentTime.setBackgroundColor(mTimeLineColor);
            mCurrentTimeView.setTag(holder);
        }
    }

    public int getGridEventMinimumWidth() {
        return mGridEventMinimumWidth;
    }

    /**
     * Read by setAdapter and calculateEventWidth; a change made after setAdapter reaches the
     * adapter only on the next setAdapter.
     */
    public void setGridEventMinimumWidth(int mGridEventMinimumWidth) {
        this.mGridEventMinimumWidth = mGridEventMinimumWidth;
    }

    public int getTimeMarksHeight() {
        return mTimeMarksHeight;
    }

    /**
     * Serves as the height of each location row, each event box and each location label.
     */
    public void setTimeMarksHeight(int mTimelineHeaderHeight) {
        this.mTimeMarksHeight = mTimelineHeaderHeight;
    }

    public float getGridEventTimeScale() {
        return mGridEventTimeScale;
    }

    /**
     * The parameter is a per-minute scale, so 0.5 sets mHourWidth to 30. Zero leaves mHourWidth
     * unchanged, and no relayout is requested here.
     */
    public void setGridEventTimeScale(float mHourWidth) {
        this.mGridEventTimeScale = mHourWidth;
        if (mHourWidth != 0) {
            this.mHourWidth = (int) (mHourWidth * MINUTES_IN_HOUR);
        }
    }

    public int getTimeLineColor() {
        return mTimeLineColor;
    }

    public void setTimeLineColor(int timeLineColor) {
        this.mTimeLineColor = timeLineColor;
        invalidate();
    }

    public int getMenuIconWidth() {
        return mMenuIconWidth;
    }

    /**
     * Passed to the adapter as the image width at the next setAdapter; -1 falls back to
     * mTimeMarksHeight.
     */
    public void setMenuIconWidth(int menuIconWidth) {
        this.mMenuIconWidth = menuIconWidth;
        invalidate();
    }

    @Override
    public ScheduleAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ScheduleAdapter adapter) {
        this.mAdapter = adapter;

        if (adapter != null) {
            adapter.setMinimumWidth(mGridEventMinimumWidth);
            adapter.setImageWidth(mMenuIconWidth == -1 ? mTimeMarksHeight : mMenuIconWidth);
            adapter.setHourWidth(mHourWidth);
        }

        finishActionMode();

        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    /**
     * Ends the action mode if one is flagged and clears both fields.
     */
    private void finishActionMode() {
        if (mIsActionMode) {
            mActionMode.finish();
            mActionMode = null;
            mIsActionMode = false;
        }
    }

    @Override
    public View getSelectedView() {
        LOG.INSTANCE.e("Not supported yet.");
        return null;
    }

    @Override
    public void setSelection(int i) {
        LOG.INSTANCE.e("Not supported yet.");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        ScheduleState ss = new ScheduleState(super.onSaveInstanceState());
        ss.setListY(mListY);
        ss.setListX(mListX);
        ss.setBackgroundHeight(mBackgroundHeight);
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State from another source is passed on untouched.
        if (!(state instanceof ScheduleState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ScheduleState ss = (ScheduleState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mListY = ss.getListY();
        mListX = ss.getListX();
        // Only stored here; onMeasure applies the rescale once the new height is known.
        mOldBackgroundHeight = ss.getBackgroundHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(mViewWidth, mViewHeight);

        if (mTimeMark != null) {
            mTimeMark.measure(MeasureSpec.makeMeasureSpec(mHourWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mTimeLineHeight, MeasureSpec.EXACTLY));
            mTimeMarkWidth = mTimeMark.getMeasuredWidth();
        }

        if (mLocationView != null) {
            mLocationView.measure(MeasureSpec.makeMeasureSpec(mLocationWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mTimeMarksHeight, MeasureSpec.EXACTLY));
        }

        if (mCurrentTimeView != null) {
            // The now line spans from the top down through every location row; its width is left
            // to its layout.
            mCurrentTimeView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(calculateBackgroundHeight()  - getPaddingBottom(), MeasureSpec.EXACTLY));
        }

        addAndMeasureItemViews();

        mBackgroundHeight = calculateBackgroundHeight();
        // Reads mTimeMarkWidth, so it must come after the time mark is measured above.
        int backgroundWidth = calculateBackgroundWidth();
        mDeltaHeight = mBackgroundHeight - mViewHeight;
        mDeltaWidth = backgroundWidth - mViewWidth;

        // Rescale the restored vertical offset to the new content height
        if (mOldBackgroundHeight != -1) {
            // For example, -100 with an old height of 200 and a new height of 400 becomes -200,
            // and is then clamped.
            mListY = (int) (mListY * ((float) mBackgroundHeight / mOldBackgroundHeight));
            recalculateOffset();
            mOldBackgroundHeight = -1;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (mAdapter == null || mAdapter.isEmpty()) {
            return;
        }
        if (mShowCurrentTime) {
            Calendar now = Calendar.getInstance();
            long currentMillis = now.getTimeInMillis();
            int currentDistance = calculateDistance(startTimeAtMillis, currentMillis);
            if (mListX == 0 && currentDistance - mLocationWidth + mViewWidth >= calculateBackgroundWidth()) {
                mListX = Math.min(0, -(calculateBackgroundWidth() - mViewWidth));
            } else if (mListX == 0) {
                mListX = -(currentDistance - mLocationWidth);
                if (mListX > 0) {
                    mListX = 0;
                }
            }
        }
        invalidate();
    }

    /**
     * Asks the adapter for a fresh view per item on every measure, passing no view to reuse, and
     * sizes each to its time span by one row in height.
     */
    private void addAndMeasureItemViews() {
        events.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View view = mAdapter.getView(i, null, this);
            Event event = mAdapter.getItem(i);

            int width = calculateEventWidth(event.getStartDate().getTime(), event.getEndDate().getTime());

            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mTimeMarksHeight, MeasureSpec.EXACTLY));
            events.add(view);
        }
    }

    /**
     * Short events are widened to the minimum, but a zero-length one stays 0 wide; with a minimum
     * of 30, a 10px event becomes 30.
     */
    private int calculateEventWidth(long startTime, long endTime) {
        int distance = calculateDistance(startTime, endTime);
        return distance < mGridEventMinimumWidth && distance != 0 ? mGridEventMinimumWidth : distance;
    }

    /**
     * Converts a time span to pixels at mHourWidth per hour, so 90 minutes at 40px per hour gives
     * 60. The result truncates toward zero, and an end before the start gives a negative distance.
     */
    private int calculateDistance(long startTime, long endTime) {
        return (int) ((endTime - startTime) / (float) MILLIS_IN_HOUR * mHourWidth);
    }

    /**
     * Places each event in its location's row below the time bar and at its start time right of
     * the location column, shifted by the scroll offsets. Layout bounds are set for tap hit tests,
     * while drawing uses the translated canvas. An event whose location is not in mLocations gets
     * index -1 and lands one row above the first row.
     */
    private void positionItemViews(Canvas canvas) {
        if (mAdapter == null) return;
        // Stops at the shorter of the two, since events is filled only in onMeasure.
        for (int i = 0; i < mAdapter.getCount() && i < events.size(); i++) {
            int saveCount = canvas.save();
            View child = events.get(i);
            int measuredWidth = child.getMeasuredWidth();
            Event event = mAdapter.getItem(i);
            int locationIndex = mLocations.indexOf(event.getLocationName());
            int y = mListY + locationIndex * mTimeMarksHeight + mTimeLineHeight;
            int x = mListX + getPaddingStart() + calculateDistance(startTimeAtMillis, event.getStartDate().getTime()) + mLocationWidth;
            canvas.translate(x, y);
            child.layout(x, y, x + measuredWidth, y + mTimeMarksHeight);
            child.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Lets all four glows fade and clears the active flags, so the next pull or absorb can fire.
     */
    private void releaseEdgeEffects() {
        mTopEdgeEffectActive = mBottomEdgeEffectActive = false;
        mTopEdgeEffect.onRelease();
        mBottomEdgeEffect.onRelease();
        mStartEdgeEffectActive = mEndEdgeEffectActive = false;
        mStartEdgeEffect.onRelease();
        mEndEdgeEffect.onRelease();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < events.size(); i++) {
            View child = events.get(i);
            child.getHitRect(mClickedViewBounds);
            if (!mClickedViewBounds.contains((int) event.getX(), (int) event.getY())) {
                continue;
            }
            child.dispatchTouchEvent(event);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean scrollUpdated = false;

        if (mOverScroller.computeScrollOffset()) {
            mListY = mOverScroller.getCurrY();
            mListX = mOverScroller.getCurrX();
            if (mOverScroller.isOverScrolled()) {
                if (mScrollDirectionY > 0) {
                    mListY = 0;
                } else if (mScrollDirectionY < 0) {
                    mListY = -mDeltaHeight;
                }
                if (mListY == 0 && !mTopEdgeEffectActive) {
                    mTopEdgeEffectActive = true;
                    mTopEdgeEffect.onAbsorb(getCurrentVelocity());
                    scrollUpdated = true;
                } else if (mListY == -mDeltaHeight && !mBottomEdgeEffectActive) {
                    mBottomEdgeEffectActive = true;
                    mBottomEdgeEffect.onAbsorb(getCurrentVelocity());
                    scrollUpdated = true;
                }

                if (mScrollDirectionX > 0) {
                    mListX = 0;
                } else if (mScrollDirectionX < 0) {
                    mListX = -mDeltaWidth;
                }
                if (mListX == 0 && !mStartEdgeEffectActive) {
                    mStartEdgeEffectActive = true;
                    mStartEdgeEffect.onAbsorb(getCurrentVelocity());
                    scrollUpdated = true;
                } else if (mListX == -mDeltaWidth && !mEndEdgeEffectActive) {
                    mEndEdgeEffectActive = true;
                    mEndEdgeEffect.onAbsorb(getCurrentVelocity());
                    scrollUpdated = true;
                }
            }
        }

        if (scrollUpdated || !mOverScroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Rows plus the time bar plus bottom padding; with no locations this is just the time bar and
     * padding.
     */
    private int calculateBackgroundHeight() {
        return mTimeMarksHeight * mLocations.size() + mTimeLineHeight + getPaddingBottom();
    }

    /**
     * Start and end padding plus the location column plus one mark width per label: 4 labels at
     * 40px with a 40px column and no padding gives 200.
     */
    private int calculateBackgroundWidth() {
        return getPaddingStart() + mTimeMarks.size() * mTimeMarkWidth + getPaddingEnd() + mLocationWidth;
    }

    /**
     * Shrinks the current clip by the padding, so nothing is drawn into it.
     */
    private void changeClipRect(Canvas canvas) {
        canvas.getClipBounds(mClipRect);
        mClipRect.left += getPaddingLeft();
        mClipRect.top += getPaddingTop();
        mClipRect.right -= getPaddingRight();
        mClipRect.bottom -= getPaddingBottom();
        canvas.clipRect(mClipRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        changeClipRect(canvas);
        positionItemViews(canvas);
        if (mTimeMark == null) return;

        drawTimeMarks(canvas);
        drawCurrentTime(canvas);
        drawLocations(canvas);
        drawEdgeEffects(canvas);
    }

    /**
     * Draws the shared location view once per row, stepping down one row height each time. It
     * follows vertical scrolling only, so the column stays at the left.
     */
    private void drawLocations(Canvas canvas) {
        int locationSaveCount = canvas.save();
        LocationViewHolder holder = (LocationViewHolder) mLocationView.getTag();
        canvas.translate(getPaddingStart(), mTimeLineHeight + mListY);
        int y = mTimeLineHeight + mListY;
        for (String location : mLocations) {
            holder.location.setText(location);
            mLocationView.layout(0, y,
                    mLocationView.getMeasuredWidth(),
                    y + mLocationView.getMeasuredHeight());
            mLocationView.draw(canvas);
            canvas.translate(0, mTimeMarksHeight);
        }
        canvas.restoreToCount(locationSaveCount);
    }

    /**
     * The header follows horizontal scrolling only, so it stays at the top. An unlabeled mark is
     * drawn one hour to the left of the first label, then each label in turn, shifting one mark
     * width after every label but the last.
     */
    private void drawTimeMarks(Canvas canvas) {
        int saveTopTimeLineCount = canvas.save();
        ViewHolder holder = (ViewHolder) mTimeMark.getTag();

        if (!mTimeMarks.isEmpty()) {
            canvas.translate(mListX + getPaddingLeft() - mHourWidth + mLocationWidth, 0);
            holder.time.setText("");
            mTimeMark.layout(0, 0, mTimeMark.getMeasuredWidth(), mTimeMark.getMeasuredHeight());
            mTimeMark.draw(canvas);
        }

        canvas.restoreToCount(saveTopTimeLineCount);

        int saveTimeLineCount = canvas.save();
        canvas.translate(mListX + getPaddingLeft() + mLocationWidth, 0);

        int i = 0;

        while (i < mTimeMarks.size()) {
            holder.time.setText(mTimeMarks.get(i));
            mTimeMark.layout(0, 0, mTimeMark.getMeasuredWidth(), mTimeMark.getMeasuredHeight());
            mTimeMark.draw(canvas);
            if (i != mTimeMarks.size() - 1) {
                canvas.translate(mTimeMarkWidth, 0);
            }
            i++;
        }
        canvas.restoreToCount(saveTimeLineCount);
    }

    /**
     * Centers the now line on the current time by shifting it back half its width. It follows
     * horizontal scrolling only and is placed from the clock on every frame. It relies on
     * configure having inflated mCurrentTimeView whenever mShowCurrentTime is set.
     */
    private void drawCurrentTime(Canvas canvas) {
        if (mShowCurrentTime) {
            int saveCurrentTimeCount = canvas.save();
            Calendar now = Calendar.getInstance();
            long currentMillis = now.getTimeInMillis();
            int halfWidth = mCurrentTimeView.getMeasuredWidth() / 2;
            int currentDistance = calculateDistance(startTimeAtMillis, currentMillis);
            canvas.translate(mListX + getPaddingStart() + mLocationWidth - halfWidth + currentDistance, 0);
            mCurrentTimeView.layout(0, 0, mCurrentTimeView.getMeasuredWidth(), mCurrentTimeView.getMeasuredHeight());
            mCurrentTimeView.draw(canvas);
            mCurrentTimeView.invalidate();
            canvas.restoreToCount(saveCurrentTimeCount);
        }
    }

    /**
     * Draws each glow along its edge by rotating the canvas so the effect's top faces that edge:
     * 180 degrees for bottom, 270 for start and 90 for end, with width and height swapped for the
     * side glows. When overscroll is off, all glows are finished at once. A redraw is posted while
     * any glow is still animating.
     */
    private void drawEdgeEffects(Canvas canvas) {
        boolean needsInvalidate = false;
        if (getOverScrollMode() == OVER_SCROLL_ALWAYS ||
                (getOverScrollMode() == OVER_SCROLL_IF_CONTENT_SCROLLS)) {
            if (!mTopEdgeEffect.isFinished()) {
                final int restoreCount = canvas.save();
                final int width = mViewWidth - getPaddingLeft();
                final int height = mViewHeight - getPaddingTop() - getPaddingBottom();

                canvas.translate(0, getPaddingTop());
                mTopEdgeEffect.setSize(width, height);
                if (mTopEdgeEffect.draw(canvas)) {
                    needsInvalidate = true;
                }
                canvas.restoreToCount(restoreCount);
            }

            if (!mBottomEdgeEffect.isFinished()) {
                final int restoreCount = canvas.save();
                final int width = mViewWidth - getPaddingLeft() - getPaddingRight();
                final int height = mViewHeight - getPaddingTop() - getPaddingBottom();

                canvas.translate(mViewWidth - getPaddingStart(), mViewHeight - getPaddingBottom());
                canvas.rotate(180);
                mBottomEdgeEffect.setSize(width, height);
                if (mBottomEdgeEffect.draw(canvas)) {
                    needsInvalidate = true;
                }
                canvas.restoreToCount(restoreCount);
            }

            if (!mStartEdgeEffect.isFinished()) {
                final int restoreCount = canvas.save();
                final int height = mViewHeight - getPaddingTop() - getPaddingBottom();
                final int width = mViewWidth - getPaddingLeft() - getPaddingRight();

                canvas.translate(0, mViewHeight - getPaddingBottom());
                canvas.rotate(270);
                mStartEdgeEffect.setSize(height, width);
                if (mStartEdgeEffect.draw(canvas)) {
                    needsInvalidate = true;
                }
                canvas.restoreToCount(restoreCount);
            }

            if (!mEndEdgeEffect.isFinished()) {
                final int restoreCount = canvas.save();
                final int height = mViewHeight - getPaddingTop() - getPaddingBottom();
                final int width = mViewWidth - getPaddingLeft() - getPaddingRight();

                canvas.translate(mViewWidth, getPaddingTop());
                canvas.rotate(90);
                mEndEdgeEffect.setSize(height, width);
                if (mEndEdgeEffect.draw(canvas)) {
                    needsInvalidate = true;
                }
                canvas.restoreToCount(restoreCount);
            }
        } else {
            mTopEdgeEffect.finish();
            mBottomEdgeEffect.finish();
            mStartEdgeEffect.finish();
            mEndEdgeEffect.finish();
        }

        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(HorizontalScheduleView.this);
        }
    }
}
