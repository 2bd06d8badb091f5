/*
 * Shows the user's custom tour as a reorderable, editable list. The fragment loads the items from
 * TourManager, hands them to the nested CustomTourAdapter and listens to the TouchListView for
 * drops and removals. The adapter puts a header row and a button row on top, so list position p
 * maps to tour item p - 2. Edits change the in-memory list shared by fragment and adapter. The
 * stored tour is rewritten from that list when Done is pressed and in onPause, and onResume
 * reloads it from TourManager. Injection must run in onCreate before the adapter is used.
 */
package com.zenvevia.amp.lib.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.image.DrawableWrapper;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.util.LOG;
import com.commonsware.cwac.tlv.TouchListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomTourFragment extends TourFragment implements TouchListView.DropListener, TouchListView.RemoveListener {

	/**
	 * Adapter over tourItems with two fixed rows on top: position 0 is the base class's header and
	 * position 1 the map, edit, add and start button row. isEditing decides whether tour rows show
	 * their drag and delete controls.
	 */
	public static class CustomTourAdapter extends TourAdapter {

		/**
		 * Holder for the button row, with the two extra buttons the dual layout adds.
		 */
		class CustomButtonHolder extends ButtonHolder {
			Button editButton, addButton;
		}

		private boolean isEditing;
		private Activity activity;
		/**
		 * Passed to the locations screen by the add button.
		 */
		private int	tourMapId;

		@Inject
		public CustomTourAdapter(Activity activity) {
			super(activity);
		}

		/**
		 * Must run before the adapter is shown; it resets editing to off, so the re-init in
		 * onResume also leaves edit mode.
		 */
		public void init(Activity activity, Item rootItem, String imageDirPath, List<Item> tourItems, String mapPinPath,
		    int tourMapId) {
			super.init(activity, rootItem, imageDirPath, tourItems, false, mapPinPath);
			this.activity = activity;
			this.isEditing = false;
			this.tourMapId = tourMapId;
		}

		public void setEditing(boolean isEditing) {
			this.isEditing = isEditing;
		}

		public boolean isEditing() {
			return isEditing;
		}

		@Override
		public void insert(Item object, int index) {
			// We do this because there will be two other rows in the table (map and edit)
			if (index >= 2) {
				super.insert(object, index - 2);
			} else {
				super.insert(object, 0);
			}
		}

		@Override
		public int getCount() {
			// An empty tour still yields 2 rows, the header and the buttons.
			return tourItems.size() + 2;
		}

		@Override
		public Item getItem(int position) {
			// Null for the header and button rows, which callers such as drop must allow for.
			return position >= 2 ? tourItems.get(position - 2) : null;
		}

		@Override
		public int getViewTypeCount() {
			// Must be greater than every type getItemViewType returns, including the 2 used for
			// the button row.
			return 3;
		}

		/**
		 * The button row gets a view type of its own, so it is never recycled as a tour row.
		 */
		@Override
		public int getItemViewType(int position) {
			return position == 1 ? 2 : super.getItemViewType(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The base class knows one header row, so tour rows are handed to it one position up.
			if (position == 1) {
				return setupButtons(convertView);
			}
			// Position 0 stays 0; position 3 becomes base position 2, while the item read below is
			// tourItems[1].
			View v = super.getView(position == 0 ? 0 : position - 1, convertView, parent);

			// The header row is returned exactly as the base class builds it.
			if (position < 2) {
				return v;
			} else {
				// We do this because there will be two other rows in the table (map and edit)
				Item i = tourItems.get(position - 2);
				ImageView image = (ImageView) v.findViewById(R.id.image);
				// The thumbnail is hidden in this list.
				image.setVisibility(View.GONE);

				ImageView dragIcon = (ImageView) v.findViewById(R.id.grabber_icon);
				ImageView deleteButton = (ImageView) v.findViewById(R.id.nextarrow);

				// Work with the delete button
				deleteButton.setImageResource(R.drawable.delete_btn);
				// The listener is rebound on every bind, so it acts on the item now shown at this
				// position even when the row view is recycled.
				setupDeleteButton(deleteButton, i.getName(), i.getId(), position);
				if (isEditing) {
					dragIcon.setVisibility(View.VISIBLE);
					deleteButton.setVisibility(View.VISIBLE);
					// Size is in pixels.
					deleteButton.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
				} else {
					dragIcon.setVisibility(View.GONE);
					deleteButton.setVisibility(View.GONE);
				}
				return v;
			}
		}

		/**
		 * Asks for confirmation; on yes the item leaves the stored tour by id and this adapter by
		 * its list position, read through getItem.
		 */
		public void setupDeleteButton(ImageView deleteButton, final String itemName, final int itemId, final int position) {
			deleteButton.setOnClickListener(v -> {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(R.string.remove_from_tour_title);
                alert.setMessage(String.format(activity.getString(R.string.remove_from_tour_message), itemName));
                alert.setNegativeButton(R.string.no, (dialog, whichButton) -> {
                    // Canceled.
                    dialog.dismiss();
                });

                alert.setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                    TourManager.removeItemFromTour(itemId);
                    remove(getItem(position));
                });

                alert.show();
            });
		}

		@Override
		public View setupButtons(View v) {
			LOG.INSTANCE.d("setting up button");
			CustomButtonHolder holder;

			// this is set up differently, as there are extra edit and add buttons
			if (v == null) {
				v = mInflater.inflate(R.layout.cell_button_dual, null);
				holder = new CustomButtonHolder();
				holder.mapButton = (Button) v.findViewById(R.id.map_button);
				holder.editButton = (Button) v.findViewById(R.id.edit_button);
				holder.addButton = (Button) v.findViewById(R.id.add_button);
				holder.startButton = (Button) v.findViewById(R.id.start_button);

				setupMapButton(holder.mapButton);
				setupEditButton(holder.editButton);
				setupAddButton(holder.addButton);
				setupStartButton(holder.startButton);

				// Index 0 is the background colour and index 1 the text colour.
				final String[] tourColors = getTourColors();
				handleBackgroundColors(tourColors[0], v, holder);
				handleTextColors(tourColors[1], holder);

				v.setTag(holder);
			} else {
				holder = (CustomButtonHolder) v.getTag();
			}

			return v;
		}
		
		@Override
		public GradientDrawable setBackgroundColors(View view, ButtonHolder holder, int position0, int position1) {
			GradientDrawable gradient = super.setBackgroundColors(view, holder, position0, position1);
			// The header row's map and start buttons come with a plain ButtonHolder; only the
			// button row has the edit and add buttons. They share the gradient the base class built.
			if (holder instanceof CustomButtonHolder) {
				CustomButtonHolder customHolder = (CustomButtonHolder) holder;
				DrawableWrapper.setBackgroundDrawable(customHolder.editButton, gradient);
				DrawableWrapper.setBackgroundDrawable(customHolder.addButton, gradient);
			}
			return gradient;
		}

		@Override
	    public void setTextColors(int textColor, ButtonHolder buttonHolder) {
			super.setTextColors(textColor, buttonHolder);
			if (buttonHolder instanceof CustomButtonHolder) {
				CustomButtonHolder customHolder = (CustomButtonHolder) buttonHolder;
				customHolder.editButton.setTextColor(textColor);
				customHolder.addButton.setTextColor(textColor);
			}
		}

		private void setupMapButton(Button mapButton) {
			mapButton.setOnClickListener(v -> {
                // Both the map and start buttons refuse to open the tour map while the tour is
                // empty and show a toast instead.
                if (tourItems.size() == 0) {
                    showNoSitesToast();
                } else {
                    Intent intent = navManager.getIntentForItemId(LocationInfoManager.getTourMap(tourId));
                    // No intent means the tour map item could not be resolved, and the click does
                    // nothing.
                    if (intent != null) {
                        intent.putExtra("CustomTour", true);
                        intent.putExtra("TourId", tourId);
                        activity.startActivity(intent);
                    }
                }
            });
		}

		private void setupStartButton(Button startButton) {
			startButton.setOnClickListener(v -> {
                if (tourItems.size() == 0) {
                    showNoSitesToast();
                } else {
                    Intent intent = navManager.getIntentForItemId(LocationInfoManager.getTourMap(tourId));
                    if (intent != null) {
                        intent.putExtra("CustomTour", true);
                        intent.putExtra("StartTour", true);
                        activity.startActivity(intent);
                    }
                }
            });
		}

		private void showNoSitesToast() {
			Toast.makeText(activity, R.string.no_sites_toast, Toast.LENGTH_SHORT).show();
		}

		/**
		 * Toggles edit mode. Leaving it with Done rewrites the stored tour from tourItems, saving
		 * the current order and removals; notifyDataSetChanged then rebinds every row so the drag
		 * and delete controls appear or disappear.
		 */
		private void setupEditButton(final Button editButton) {
			if (isEditing)
				editButton.setText(R.string.done);
			else
				editButton.setText(R.string.edit);

			editButton.setOnClickListener(v -> {
                if (isEditing) {
                    TourManager.emptyCustomTour();
                    TourManager.addAllToTour(tourItems);
                    editButton.setText(R.string.edit);
                } else {
                    editButton.setText(R.string.done);
                }
                isEditing = !isEditing;
                notifyDataSetChanged();
            });
		}

		private void setupAddButton(Button addButton) {
			addButton.setOnClickListener(v -> {
                // The same map id goes under both keys.
                Intent intent = new Intent(activity, TourLocationsActivity.class);
                intent.putExtra("TourMapId", tourMapId);
                intent.putExtra("Id", tourMapId);
                activity.startActivity(intent);
            });
		}
	}

	/**
	 * Filled in onCreate by the activity's component; init is called on it before each use.
	 */
	@Inject
    CustomTourAdapter adapter;

	/**
	 * Injects this class's own fields; the base class injects only those it declares.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((HasActivityComponent) getActivity()).getComponent().inject(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * The "Content" argument, handed to the adapter as its image directory path.
	 */
	String contentString;
	/**
	 * Parsed from the "tourmapid" argument and given to the adapter for the add button.
	 */
	private int	tourMapId;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires arguments with a "Content" entry.
		this.contentString = this.getArguments().getString("Content");
		setTourMapId();

		TouchListView tlv = (TouchListView) getListView();
		tlv.setAttrs(70, R.id.grabber_icon, 1);
		setupListAdapter();
	}

	/**
	 * A missing or blank argument leaves tourMapId unchanged (0 unless set before); text that is
	 * not an integer, such as "12a", gives 0.
	 */
	private void setTourMapId() {
		String tourMapIdStr = this.getArguments().getString("tourmapid");
		if (tourMapIdStr != null && tourMapIdStr.trim().length() > 0) {
			try {
				tourMapId = Integer.parseInt(tourMapIdStr);
			} catch (NumberFormatException e) {
				tourMapId = 0;
			}
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState, R.layout.menu_editable);
	}

	/**
	 * The custom tour lists the stored tour, whatever the root id.
	 */
	@Override
	public List<Item> populateMenuItems(int rootId) {
		return TourManager.getCustomTourItems();
	}

	@Override
	public void setupOnItemClickListener() {
		// Called from setupListAdapter right after init has turned editing off, so the listener is
		// set then.
		if (!adapter.isEditing()) {
			getListView().setOnItemClickListener((adapter, v, position, id) -> {
                // Subtracts the two fixed rows, as getItem does.
                Item i = getMenuItems().get(position - 2);
                navManager.handleItemClickAndLoadActivity(getActivity(), 0, i);
            });
		}
	}

	@Override
	public void drop(int from, int to) {
		// from and to are list positions. Example: dragging from 4 to 3 takes tourItems[2],
		// removes it and inserts it at tour index 1; dragging the header or button row does
		// nothing, as getItem returns null there.
		LOG.INSTANCE.d("dropped from " + from + " to " + to);
		CustomTourAdapter adapter = (CustomTourAdapter) getListAdapter();
		Item item = adapter.getItem(from);
		
		// removes and puts back in the new position
		if (item != null) {
			adapter.remove(item);
			adapter.insert(item, to);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Called when removing the row, will remove the item from the list and remove it from the custom tour
	 */
	@Override
	public void remove(int which) {
		CustomTourAdapter adapter = (CustomTourAdapter) getListAdapter();
		// which is a list position and maps through getItem like drop.
		Item item = adapter.getItem(which);
		adapter.remove(item);
		TourManager.removeItemFromTour(item);
	}

	/**
	 * Empties the custom tour and refills it with the current items, saving their order
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Emptying first means the stored tour ends up holding exactly the current list in its
		// current order.
		TourManager.emptyCustomTour();
		TourManager.addAllToTour(getMenuItems());
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads from TourManager so items added elsewhere show, then re-inits the adapter with
		// the new list, which also leaves edit mode.
		setMenuItems(TourManager.getCustomTourItems());
		adapter.init(getActivity(), getRootItem(), contentString, getMenuItems(), getMapPinPath(), tourMapId);
		setListAdapter(adapter);
	}

	@Override
	public void setupListAdapter() {
		// Gives the adapter a list even before any items are loaded.
		if (getMenuItems() == null) {
			setMenuItems(new ArrayList<Item>());
		}

		adapter.init(getActivity(), getRootItem(), contentString, getMenuItems(), getMapPinPath(), tourMapId);
		setListAdapter(adapter);
		TouchListView tlv = (TouchListView) getListView();
		// Both listeners are this fragment, which applies drops and removals to the adapter.
		tlv.setDropListener(this);
		tlv.setRemoveListener(this);

		setupDivider(tlv);
		// A fully transparent cache colour hint.
		tlv.setCacheColorHint(Color.argb(0, 0, 0, 0));
		setupOnItemClickListener();
	}
}
