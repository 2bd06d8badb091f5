/*
 * Shows FilterItem objects as checkbox rows in a RecyclerView and, when headers are given, reports
 * through SectionItem where a titled section begins, so an item decoration can draw it. The first
 * section starts at row 0 and a second starts where location items give way to other items. A
 * checkbox click stores the new state in its item, works out whether anything is selected, passes
 * that to the OnFilterStateChangeListener and logs an analytics event. clearAllCheckboxes and
 * updateClearAllButtonState are driven from the dialog's clear button.
 */
package com.zenvevia.amp.lib.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.filter.model.FilterItem;
import com.zenvevia.amp.lib.filter.model.LocationFilterItem;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

public class MixedFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list belongs to the adapter, but its entries are the caller's FilterItem objects, so
     * selection changes are visible through the caller's references too.
     */
    private List<FilterItem> data = new ArrayList<>();
    private String analyticsString;
    private AnalyticsManager analyticsManager;
    private OnFilterStateChangeListener listener;
    private String[] headers;


    public MixedFilterAdapter(String analyticsString, String[] headers) {
        this.analyticsString = analyticsString;
        analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
        this.headers = headers;
    }

    public void updateData(List<FilterItem> data) {
        LOG.INSTANCE.d("updateData() called with: data = [" + data + "]");
        // Clearing before addAll replaces the contents instead of appending to them.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<FilterItem> getData() {
        return data;
    }

    public void setListener(OnFilterStateChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateView(parent, R.layout.filter_list_item));
    }

    private View inflateView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes ItemViewHolder, which implements ItemBinder, so every
        // holder passes this check.
        if (holder instanceof ItemBinder) {
            ItemBinder<FilterItem> itemBinder = (ItemBinder<FilterItem>)holder;
            FilterItem item = data.get(position);
            itemBinder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clearAllCheckboxes() {
        for (FilterItem filterItem : data) {
            filterItem.selected = false;
        }
        notifyDataSetChanged();
    }

    public void updateClearAllButtonState() {
        boolean enableFilter = false;
        for (FilterItem item : data) {
            if (item.selected) {
                enableFilter = true;
                // Stops at the first selected item, since one is enough to enable clearing.
                break;
            }
        }

        // Without a registered listener the result is computed and dropped.
        if (listener != null) {
            listener.onFilterEnabled(enableFilter);
        }
    }

    // A new section starts where location items are followed by a non-location item
    private boolean isNewSection(int previous, int newPosition) {
        // Example: locations at rows 0 to 2 and a keyword at row 3 make row 3 start a section.
        // A single location at row 0 followed by a keyword at row 1 makes row 1 start a section.
        return previous >= 0 && data.get(previous) instanceof LocationFilterItem && !(data.get(newPosition) instanceof LocationFilterItem);
    }

    public interface OnFilterStateChangeListener {
        void onFilterEnabled(boolean enable);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder<FilterItem>, SectionItem {
        private CheckBox checkBox;

        ItemViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkBox1);
        }

        @Override
        public void bind(FilterItem item) {
            checkBox.setText(item.name);
            checkBox.setChecked(item.selected);
            checkBox.setTag(item);
            // The listener is replaced on every bind and captures the current item, so a recycled
            // holder never writes into the item it showed before.
            checkBox.setOnClickListener(clickView -> {
                item.selected = checkBox.isChecked();
                updateClearAllButtonState();
                analyticsManager.logEvent(analyticsString, "Schedule_SelectFilter");
            });
        }

        @Override
        public String getSectionHeader() {
            // Row 0 gets headers[0] and every later row gets headers[1], so a non-null array used
            // past row 0 needs at least two entries.
            return headers == null ? null : getAdapterPosition() == 0 ? headers[0] : headers[1];
        }

        @Override
        public boolean isSectionNeeded() {
            // If the holder has no adapter position (-1), isNewSection gets -2 and returns false
            // before indexing, so no section is reported.
            return headers != null && (getAdapterPosition() == 0 || isNewSection(getAdapterPosition() - 1, getAdapterPosition()));
        }


    }
}
