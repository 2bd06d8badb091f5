/*
 * Hosts a MixedFilterAdapter list in an AlertDialog with OK, Cancel and Clear buttons, and
 * exchanges data with its target fragment, which must implement MixedFilterDialogListener.
 * onAttach takes that listener and onDetach drops it. onCreateDialog finds the views, builds the
 * adapter from the listener's items, sets up the list and then builds the dialog, with the
 * positive button returning the adapter's edited items. The arguments bundle carries the analytics
 * string and section headers.
 */
package com.zenvevia.amp.lib.filter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.filter.model.FilterItem;

import java.util.List;

public class MixedFilterAlertDialog extends DialogFragment {
    public static final String TAG = "MixedFilterAlertDialog";

    private static final String ARG_SCHEDULE_ITEM = "arg_schedule_item";
    private static final String ARG_SCHEDULE_HEADERS = "arg_schedule_headers";

    private MixedFilterDialogListener listener;
    private MixedFilterAdapter adapter;
    private RecyclerView filterList;
    private Button clearButton;

    /**
     * Values go into the fragment arguments so they are restored if the framework recreates the
     * dialog.
     */
    public static MixedFilterAlertDialog newInstance(String scheduleItem, String[] headers) {
        Bundle args = new Bundle();
        args.putString(ARG_SCHEDULE_ITEM, scheduleItem);
        args.putStringArray(ARG_SCHEDULE_HEADERS, headers);
        MixedFilterAlertDialog dialog = new MixedFilterAlertDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getTargetFragment();
        // A missing target fragment is null and fails this check, so the dialog cannot run without
        // one.
        if (parent instanceof MixedFilterDialogListener) {
            listener = (MixedFilterDialogListener)parent;
        } else {
            throw new RuntimeException(parent + " must implement MixedFilterDialogListener!");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog does not hold the fragment after detaching.
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = inflateContentView();
        clearButton = contentView.findViewById(R.id.filter_clear_items);
        filterList = contentView.findViewById(R.id.filter_list);

        // The lambda reads the adapter field at click time, so assigning it later in initAdapter
        // is fine.
        clearButton.setOnClickListener(clickView -> {
            adapter.clearAllCheckboxes();
            adapter.updateClearAllButtonState();
        });

        // initAdapter has to run first because it needs clearButton and the listener, and
        // initFilterList attaches the adapter it creates.
        initAdapter();
        initFilterList();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.select_keywords_to_show_text);
        builder.setCancelable(false);
        builder.setView(contentView);
        // A null handler here only creates the button; its real handler is attached once the
        // dialog is shown.
        builder.setNeutralButton(R.string.clear, null);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            listener.onNegativeButtonClicked(dialog);
        });

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Hands back the adapter's list, whose entries are the listener's own items carrying
            // the user's edits.
            listener.onPositiveButtonClicked(dialog, adapter.getData());
        });
        final AlertDialog dialog = builder.create();
        // The neutral button clears the selection without closing the dialog
        dialog.setOnShowListener(dialogInterface -> {
            // Buttons can only be fetched after the dialog exists, and replacing the handler
            // bypasses the dismissal AlertDialog would otherwise do.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> clearButton.callOnClick());
        });
        return dialog;
    }

    private void initFilterList() {
        // The section height is given in pixels, taken from the dimension resource.
        filterList.addItemDecoration(new MixedFilterSectionDecoration(getResources().getDimensionPixelSize(R.dimen.filter_section_height)));
        filterList.setLayoutManager(new LinearLayoutManager(getContext()));
        filterList.setAdapter(adapter);
    }

    private View inflateContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_mixed_filter, null);
    }

    private void initAdapter() {
        String scheduleItem = null;
        String[] headers = null;
        if (getArguments() != null) {
            // Both values fall back to null when missing, and null headers turn off sections in
            // the adapter.
            scheduleItem = getArguments().getString(ARG_SCHEDULE_ITEM, null);
            headers = getArguments().getStringArray(ARG_SCHEDULE_HEADERS);
        }

        adapter = new MixedFilterAdapter(scheduleItem, headers);
        // onAttach always runs before onCreateDialog, so the listener is set by the time items are
        // requested.
        adapter.updateData(listener.getFilterItems());
        // Only the in-layout clear button follows this state; the neutral button stays enabled.
        adapter.setListener(enable -> clearButton.setEnabled(enable));
    }

    public interface MixedFilterDialogListener {
        List<FilterItem> getFilterItems();

        void onPositiveButtonClicked(DialogInterface toBeClosedDialog, List<FilterItem> filterItems);

        void onNegativeButtonClicked(DialogInterface toBeClosedDialog);
    }
}
