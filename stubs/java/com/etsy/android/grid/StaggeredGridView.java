/*
 * Stand-in for Etsy's AndroidStaggeredGrid com.etsy.android.grid.StaggeredGridView, called members
 * only: the release that Maven Central serves (1.0.5) has no setItemMargin(int), which the app
 * calls. A ListView (so header and footer views work as usual) that lays the adapter's items out
 * in rows of equal columns; a tap on an item reports that item's position (headers counted) and
 * id to the item click listener.
 */
package com.etsy.android.grid;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Unlike the library's view, which puts each item into whichever column is currently shortest so
 * cells of different heights interleave, this stub fills each row left to right, so every row is
 * as tall as its tallest cell.
 */
public class StaggeredGridView extends ListView {

    private int columnCount = 2;
    private int itemMargin;
    private OnItemClickListener itemClickListener;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
    }

    public void setItemMargin(int margin) {
        itemMargin = margin;
        setDividerHeight(margin);
    }

    public void setColumnCountPortrait(int count) {
        // A count given in landscape is dropped here rather than kept for a later switch to
        // portrait, and the count is not re-read when the orientation changes.
        if (count > 0 && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            columnCount = count;
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    /** Groups the items of the app's adapter into rows of columnCount cells. */
    private class RowAdapter extends BaseAdapter {
        private final ListAdapter items;

        RowAdapter(ListAdapter items) {
            this.items = items;
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return (items.getCount() + columnCount - 1) / columnCount;
        }

        @Override
        public Object getItem(int row) {
            return null;
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            LinearLayout rowView;
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == columnCount) {
                rowView = (LinearLayout) convertView;
            } else {
                rowView = new LinearLayout(parent.getContext());
                rowView.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < columnCount; c++) {
                    rowView.addView(new View(parent.getContext()));
                }
            }
            for (int c = 0; c < columnCount; c++) {
                final int index = row * columnCount + c;
                View old = rowView.getChildAt(c);
                View cell = index < items.getCount()
                        ? items.getView(index, old.getClass() == View.class ? null : old, rowView)
                        : new View(parent.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                params.leftMargin = c == 0 ? 0 : itemMargin / 2;
                params.rightMargin = c == columnCount - 1 ? 0 : itemMargin / 2;
                if (cell != old) {
                    rowView.removeViewAt(c);
                    rowView.addView(cell, c, params);
                } else {
                    cell.setLayoutParams(params);
                }
                if (index < items.getCount()) {
                    cell.setOnClickListener(v -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(StaggeredGridView.this, v,
                                    getHeaderViewsCount() + index, items.getItemId(index));
                        }
                    });
                }
            }
            return rowView;
        }
    }
}
