/*
 * Lists the downloaded child apps and lets the user delete several at once. onCreate injects
 * dependencies, styles the list, builds a delete button in code and fills the list from
 * AppDomainAccessUtils.getChildApps. The single menu item toggles edit mode, which shows row
 * checkboxes and adds the delete button as a list header. Checking rows fills mAppsToDelete, and
 * confirming the delete removes each selected app, clears the selection and reloads the list.
 * Leaving edit mode also clears the selection.
 */
package com.zenvevia.amp.lib.appdomainaccess;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.base.AmpFragmentActivity;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.menu.AdapterFormatter;
import com.zenvevia.amp.lib.schedule.EventService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppDomainAccessManagementActivity extends AmpFragmentActivity {

    public static final String SETTINGS_ADS_APP_MANAGEMENT_ENABLED = "EnableAppDomainAccessManagement";

    protected ListView mChildAppListView;

    protected List<ChildApp> mChildAppList = new ArrayList<>();
    /**
     * Holds the selected apps, kept free of duplicates by the contains checks, and is emptied
     * after a delete and whenever edit mode ends.
     */
    protected List<ChildApp> mAppsToDelete = new ArrayList<>();

    private AppListAdapter mAdapter;

    private Button appDeleteButton;

    private Menu mOptionsMenu;
    /**
     * Passed to each new adapter so a reload keeps the checkbox visibility that matches the
     * current mode.
     */
    private boolean mIsEditing = false;
    @Inject
    protected EventService eventManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadChildren, which hands eventManager to getChildApps; called any
        // earlier, that field would still be null.
        getComponent().inject(this);

        setContentView(R.layout.activity_app_management);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mChildAppListView = (ListView) findViewById(R.id.child_app_list);
        mChildAppListView.setBackgroundColor(ColorService.getColorInt(SettingsManager.getAppDomainSetting("BackgroundColor", "255,255,255,1.0")));

        TextView emptyView = (TextView) findViewById(R.id.child_list_empty_view);
        emptyView.setBackgroundColor(ColorService.getColorInt(SettingsManager.getAppDomainSetting("BackgroundColor", "255,255,255,1.0")));
        // When the adapter has no rows, the list shows this text view instead.
        mChildAppListView.setEmptyView(emptyView);

        // Built in code rather than taken from the layout, this button enters the list as a header
        // only while editing.
        appDeleteButton = new Button(this);
        appDeleteButton.setTextColor(Color.RED);
        appDeleteButton.setBackground(null);
        appDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelectedApps();
            }
        });

        // Runs before any editing, so the button already shows its disabled state and zero-count
        // text.
        updateDeleteCount();


        loadChildren();
        loadList();
    }

    private void loadChildren() {
        // Replaces the list reference, so loadList must follow for the screen to show the new
        // data.
        mChildAppList = AppDomainAccessUtils.getChildApps(this, eventManager);
    }

    private void loadList() {
        // A new adapter is made each time and carries mIsEditing, so after a delete reload in edit
        // mode the checkboxes stay visible.
        mAdapter = new AppListAdapter(this, R.layout.cell_child_app, mChildAppList, mIsEditing);
        mChildAppListView.setAdapter(mAdapter);
    }


    private void addAppToDelete(ChildApp appToAdd) {
        if(!mAppsToDelete.contains(appToAdd)){
            mAppsToDelete.add(appToAdd);
        }
        updateDeleteCount();
    }

    private void removeAppToDelete(ChildApp appToRemove) {
        if(mAppsToDelete.contains(appToRemove)){
            mAppsToDelete.remove(appToRemove);
        }

        updateDeleteCount();
    }

    private void updateDeleteCount() {
        // Disabled buttons ignore clicks, so the delete dialog can only open with at least one app
        // selected.
        if (mAppsToDelete.size() > 0) {
            appDeleteButton.setEnabled(true);
            appDeleteButton.setTextColor(Color.RED);
        } else {
            appDeleteButton.setEnabled(false);
            appDeleteButton.setTextColor(Color.LTGRAY);
        }

        // The plural form is chosen by the count, and the same count fills the format; with 3
        // selected, the form for three is picked and its placeholder receives 3.
        String quantityString = (getResources().getQuantityString(R.plurals.app_management_delete_app_header, mAppsToDelete.size()));

        appDeleteButton.setText(String.format(quantityString, mAppsToDelete.size()));
    }

    private void deleteSelectedApps() {
        // On yes, each selected app is deleted by its app domain id, then the selection is
        // cleared, the button updated and the list rebuilt from fresh data; no leaves everything
        // as it was.
        showDialog(getResources().getString(R.string.app_management_delete_title), getResources().getString(R.string.app_management_delete_message_mothership), getResources().getString(R.string.app_management_delete_yes), (DialogInterface.OnClickListener) (dialog, which) -> {

            for (ChildApp app : mAppsToDelete) {
                AppDomainAccessUtils.deleteChildApp(app.getAppDomainId());
            }
            mAppsToDelete.clear();
            updateDeleteCount();
            loadChildren();
            loadList();
        }, getResources().getString(R.string.app_management_delete_no),  (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());
    }

    public void showDialog(String title, String message, String okButtonLabel, DialogInterface.OnClickListener okOnClickListener, String cancelLabel, DialogInterface.OnClickListener cancelListener) {
        // only show dialog if allowed.  If not allowed, then we are in the process of destroying
        // the activity and we don't need to create the dialog anyway, since we are going away
        if (!isFinishing()) {
            // Left cancelable, unlike the launch dialog, so a back press dismisses it without
            // deleting.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(message).setTitle(title).setPositiveButton(okButtonLabel, okOnClickListener).setNegativeButton(cancelLabel, cancelListener);
            AlertDialog dialog = builder.create();

            dialog.show();
        }
    }

    /**
     * A non-static inner class, so rows can reach the activity's selection list and its add and
     * remove methods.
     */
    public class AppListAdapter extends ArrayAdapter<ChildApp> {


        private boolean showCheckboxes = false;

        public AppListAdapter(Context context, int resource, List<ChildApp> childAppList, boolean showCheckboxes) {
            super(context, resource, childAppList);
            this.showCheckboxes = showCheckboxes;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, and only a missing view is inflated.
            if (convertView == null) {
                LayoutInflater vi;
                vi = LayoutInflater.from(getContext());
                convertView = vi.inflate(R.layout.cell_child_app, null);
            }

            AdapterFormatter formatter = new AdapterFormatter();
            formatter.init(null);

            final ChildApp child = getItem(position);

            if (child != null) {

                // Set cell background color
                convertView.setBackgroundColor(formatter.getBkgColor(null));

                TextView name = (TextView) convertView.findViewById(R.id.child_app_name);
                TextView size = (TextView) convertView.findViewById(R.id.child_app_size);
                if (name != null) {
                    name.setText(child.appName);
                    name.setTextColor(formatter.getTextColor(null));
                }
                if (size != null) {
                    size.setText(child.appSize);
                    size.setTextColor(formatter.getTextColor(null));
                }

                CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.child_app_checkbox);
                // The fresh listener is attached before setChecked below, so any change that call
                // fires updates the current child rather than the row's previous one. Because the
                // checked state comes from membership in mAppsToDelete, the resulting add or
                // remove hits the contains guards and changes nothing.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            addAppToDelete(child);
                        } else {
                            removeAppToDelete(child);
                        }
                    }
                });

                checkBox.setVisibility(showCheckboxes ? View.VISIBLE : View.GONE);
                // Outside edit mode every box is unchecked, and mAppsToDelete is already empty by
                // then.
                checkBox.setChecked(showCheckboxes && mAppsToDelete.contains(child));
            }

            return convertView;
        }

        /**
         * Takes effect only once notifyDataSetChanged redraws the rows.
         */
        public void setShowCheckboxes(boolean show) {
            showCheckboxes = show;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Kept so onOptionsItemSelected can switch the item's title between Edit and Done.
        mOptionsMenu = menu;

        menu.add(0, R.id.app_management_menu, 1, R.string.app_management_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.app_management_menu) {

            MenuItem editDoneItem = mOptionsMenu.findItem(R.id.app_management_menu);

            // On leaving edit mode, the selection is cleared before the checkboxes are hidden and
            // the header button removed.
            if (mIsEditing) {
                editDoneItem.setTitle(getResources().getString(R.string.app_management_edit));

                mAppsToDelete.clear();
                updateDeleteCount();
                mAdapter.setShowCheckboxes(false);
                mAdapter.notifyDataSetChanged();

                mChildAppListView.removeHeaderView(appDeleteButton);
            } else {
                editDoneItem.setTitle(getResources().getString(R.string.app_management_done));

                mAdapter.setShowCheckboxes(true);
                mAdapter.notifyDataSetChanged();

                mChildAppListView.addHeaderView(appDeleteButton);
            }
            // Flipped last, so the branch above reads the mode being left.
            mIsEditing = !mIsEditing;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
