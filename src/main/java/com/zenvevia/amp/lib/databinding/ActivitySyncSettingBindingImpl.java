/*
 * Fills in the activity_sync_setting binding. The public constructor walks the view tree with
 * mapBindings into a six-slot array, and the private constructor passes those slots to the base
 * class's fields. A single dirty-flag word tracks pending work: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view, because no
 * variables or observed fields are bound.
 */
package com.zenvevia.amp.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvevia.amp.lib.R;

public class ActivitySyncSettingBindingImpl extends ActivitySyncSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indexes read in the private constructor;
        // for example, event_sync_spinner goes to slot 4 and ends up in eventSyncSpinner. Slot 0
        // is left for the root, which is read as the ScrollView.
        sViewsWithIds.put(R.id.share_location_switch, 1);
        sViewsWithIds.put(R.id.last_sync, 2);
        sViewsWithIds.put(R.id.sync_launch_switch, 3);
        sViewsWithIds.put(R.id.event_sync_spinner, 4);
        sViewsWithIds.put(R.id.restore_content_button, 5);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySyncSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySyncSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[3]
            );
        // The plain tag held the layout marker used during mapping, so it is cleared before
        // setRootTag records this binding on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, so a rebind scheduled by
        // requestRebind sees the latest value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind here, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
