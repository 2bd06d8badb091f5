/*
 * Turns each Event into a schedule row view, inflating item_schedule only when no recycled view is
 * offered and binding the event through an EventViewHolder kept in the view's tag.
 */
package com.zenvevia.amp.lib.schedule.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.schedule.Event;

import java.util.List;

public class MyScheduleAdapter extends ScheduleAdapter<Event> {
    static final long MILLIS_IN_HOUR = 3600000;
    private LayoutInflater mInflater;
	private int backgroundColor;
	private int rootId;

    public MyScheduleAdapter(Context context, int rootId, List<Event> items, int backgroundColor) {
        super(items);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.backgroundColor = backgroundColor;
        this.rootId = rootId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Event item = getItem(position);

        EventViewHolder holder;

        // A recycled view already carries its holder in its tag, so only new views are inflated
        // and given one.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_schedule, null);
    		// The three widths are read from the adapter at this moment, so width setters called
    		// after rows exist reach only rows inflated later.
    		holder = new EventViewHolder(convertView, rootId, backgroundColor, mImageWidth, mMinimumWidth, mHourWidth);
    		convertView.setTag(holder);
        } else {
        	holder = (EventViewHolder)convertView.getTag();
        }
        holder.onBind(item);
        

        return convertView;
    }
}
