/*
 * Holds the events behind a schedule grid and answers the BaseAdapter queries from that list. add
 * keeps events from clashing in time, and removeForId drops events by id. The width fields are
 * stored here for subclasses, which read them when they build row views; getView itself returns no
 * view here.
 */
package com.zenvevia.amp.lib.schedule.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvevia.amp.lib.schedule.Event;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter<T extends Event> extends BaseAdapter {
    /**
     * The caller's list itself when one is given, so add and removeForId change that list too.
     */
    protected List<T> mItems;
    protected int mImageWidth;
    protected int mMinimumWidth;
    protected int mHourWidth;

    public ScheduleAdapter(List<T> items) {
        if (items != null) {
            mItems = items;
        } else {
            // A null list becomes an empty one, so count and add work without null checks.
            mItems = new ArrayList<T>(0);
        }
    }
    
    /**
     * Rejects an event that shares a start or an end time with an existing one, or that overlaps
     * one. With 10:00–11:00 stored, 10:30–12:00 is rejected, while
     * 11:00–12:00 is accepted because touching ends are allowed. Accepted events go on the end,
     * unsorted.
     */
    public boolean add(T newItem) {
        if (mItems.isEmpty()) {
            mItems.add(newItem);
            return true;
        }
        
        // Each stored event is tested in turn, and the first clash ends the search before anything
        // is added.
        for(int i = 0; i < mItems.size(); i++) {
            Event curEvent = mItems.get(i);
            if (newItem.getStartDate().getTime() == curEvent.getStartDate().getTime() ||
                newItem.getEndDate().getTime() == curEvent.getEndDate().getTime()){
                
                return false;
            }
            
            if (newItem.getEndDate().getTime() > curEvent.getStartDate().getTime() &&
                newItem.getStartDate().getTime() < curEvent.getEndDate().getTime()) {
                
                return false;
            }

            if (newItem.getEndDate().getTime() > curEvent.getStartDate().getTime() &&
                newItem.getEndDate().getTime() < curEvent.getEndDate().getTime()) {
                
                return false;
            }
        }
        
        mItems.add(newItem);
        return true;
    }
    
    public int removeForId(Long id)
    {
        int removeCount = 0;
        for (int x = 0; x < mItems.size(); x++)
        {
            if (mItems.get(x).getId() == id)
            {
                mItems.remove(x);
                // Removal shifts the next element into index x, and stepping back re-checks it.
                // With ids 5, 5, 7 and id 5, both fives go and the result is 2.
                x--;
                removeCount += 1;
            }
        }
        return removeCount;
    }

    public int getImageWidth() {
		return mImageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.mImageWidth = imageWidth;
	}

	public int getMinimumWidth() {
		return mMinimumWidth;
	}

	public void setMinimumWidth(int minimumWidth) {
		this.mMinimumWidth = minimumWidth;
	}

	public int getHourWidth() {
		return mHourWidth;
	}

	public void setHourWidth(int hourWidth) {
		this.mHourWidth = hourWidth;
	}

	public List<T> getItems() {
        return mItems;
    }

    public int getCount() {
        return mItems.size();
    }

    public T getItem(int i) {
        return mItems.get(i);
    }

    public long getItemId(int i) {
        // The event's own id serves as the row id.
        return mItems.get(i).getId();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    public static class InvalidScheduleException extends Exception {
        public InvalidScheduleException(String message) {
            super(message);
        }
    }
}
