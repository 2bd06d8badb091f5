/*
 * Adds user-placed drop pins to a GPS map. After init supplies the view, map controller, state
 * delegate and map id, mapLoaded wires up a toolbar button and a long-press gesture that create
 * pins. It also builds or rebinds the DropPinMarkers collection and saves a pin's new point when
 * the pin is dragged. Tapping a drop pin's info window opens DropPinEditDialogFragment, which
 * edits the pin's name and notes and saves them on dismiss, or deletes the pin. The dialog reaches
 * the pin and collection through static fields set by newInstance, and pauseMap dismisses any open
 * dialog and stops the collection's refresh.
 */
package com.zenvevia.amp.lib.map.gps_map.drop_pin;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.analytics.AnalyticsManager;
import com.zenvevia.amp.lib.button.AmpButton;
import com.zenvevia.amp.lib.color.ColorService;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;
import com.zenvevia.amp.lib.map.AmpMapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapPlugin;
import com.zenvevia.amp.lib.map.gps_map.MapStateDelegate;
import com.zenvevia.amp.lib.map.gps_map.MarkerInfoMap;
import com.zenvevia.amp.lib.map.gps_map.controller.MapController;
import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;
import com.zenvevia.amp.lib.map.gps_map.model.MapMarker;
import com.zenvevia.amp.lib.persistance.DatabaseManager;
import com.zenvevia.amp.lib.persistance.DatabaseService;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.util.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class DropPinPlugin extends AmpMapPlugin implements MapPlugin {

	/**
	 * Created by whichever of mapLoaded or createDropPin runs first, and kept across map reloads.
	 */
	private DropPinMarkers dropPinMarkers;
	private MapController mapController;
	private MapStateDelegate mapStateDelegate;
	private Activity activity;
	/**
	 * Serves as the item id for the analytics label and as the settings key for the toolbar
	 * colors, and is passed to each new DropPinMarkers.
	 */
	private int mapId;
	/**
	 * The last dialog opened by openEditViewForDropPin, kept so pauseMap can dismiss it.
	 */
	private DropPinEditDialogFragment pinEditingDialogFragment;
	private View view;
	protected AnalyticsManager analyticsManager;

	@Inject
	public DropPinPlugin () {

	}
	
	/**
	 * Must run before mapLoaded, because the callbacks below read the controller, delegate, view
	 * and analytics manager set here.
	 */
	public void init(View view, MapController mapController, Activity parentActivity, MapStateDelegate mapStateDelegate, int mapID) {
		super.init(parentActivity);
		this.activity = parentActivity;
		this.mapController = mapController;
		this.mapStateDelegate = mapStateDelegate;
		this.mapId = mapID;
		this.view = view;

		analyticsManager = ((LibraryApplication) LibraryApplication.context).getAnalyticsManager();
	}

	@Override
	public void loadMap() {

	}

	@Override
	public void mapLoaded() {
		//add drop pin toolbar & gesture
		addDropPinToolbar();
		mapController.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {

			@Override
			public void onMapLongClick(LatLng latLng) {
				createDropPin(new LatLngPair(latLng.latitude, latLng.longitude));
			}

		});
		
		//add waypoint markers
		if (dropPinMarkers == null) {
			// The first load builds the collection with the pin width from map settings. Later
			// loads keep the existing pins and only point them at the current controller.
			dropPinMarkers = new DropPinMarkers(mapController, mapStateDelegate.getMapSettings().getMapPinWidth(), mapId);
		}
		else {
			dropPinMarkers.setMap(mapController);
		}

		dropPinMarkers.refreshOverlay();
		
		mapController.setOnMarkerDragListener(new MapController.MarkerDragListener() {

			@Override
			public void onMarkerDrag(MapMarker marker, MarkerInfoMap.MarkerInfo mInfo) {
			}

			@Override
			public void onMarkerDragEnd(MapMarker marker, MarkerInfoMap.MarkerInfo mInfo) {
				// Only drop pins are handled here, and drags of other marker types are ignored.
				if(mInfo.getMarkerType() == MarkerInfoMap.MarkerType.DROPPIN){
					LOG.INSTANCE.d("marker end location:"+marker.getLatLngPair().latitude+","+marker.getLatLngPair().longitude);
					DropPinMarker pin = getWaypointMarkers().getDropPinMarker(marker);
					LatLngPair point = marker.getLatLngPair();
					// The dragged marker's final position becomes the pin's stored point, which is
					// then persisted.
					pin.setPoint(point);
					pin.save();
				}
			}

			@Override
			public void onMarkerDragStart(MapMarker marker, MarkerInfoMap.MarkerInfo mInfo) {
				LOG.INSTANCE.d("marker start location:"+marker.getLatLngPair().latitude+","+marker.getLatLngPair().longitude);
			}
			
		});
		
	}

	@Override
	public void pauseMap() {
		// Dismissing runs the dialog's onDismiss, so pending name and notes edits are saved before
		// the map pauses.
		if (pinEditingDialogFragment != null) {
			pinEditingDialogFragment.dismiss();
		}

		if (dropPinMarkers != null) {
			dropPinMarkers.stopRefresh();
		}
	}

	@Override
	public void resumeMap() {
		
	}

	@Override
	public void onLowMemory() {
		
	}

	@Override
	public void onDestroyView() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public boolean infoWindowClicked(MapMarker marker, MarkerInfoMap.MarkerInfo mInfo) {
		// Reports the click as handled only for drop pins; any other marker type returns false.
		if (mInfo.getMarkerType() == MarkerInfoMap.MarkerType.DROPPIN) {
			handleWaypointMarkerClick(marker);
			return true;
		}
		return false;
	}

	private DropPinMarker createDropPin(LatLngPair point) {
		// dropPinOnUserLocation is public and can run before mapLoaded, so the collection is also
		// created here when missing.
		if (dropPinMarkers == null) {
			dropPinMarkers = new DropPinMarkers(mapController, mapStateDelegate.getMapSettings().getMapPinWidth(), mapId);
		}

		DropPinMarker dropPin = new DropPinMarker(point, true);
		// The pin joins the collection before it is saved and before its marker's info window is
		// shown.
		dropPinMarkers.addOverlay(dropPin);
		dropPin.save();
		dropPin.getMarker().showInfoWindow();

		Item item = ItemManager.getItemForId(mapId);

		// The analytics label is the name of the item whose id equals mapId, or an empty string
		// when there is no such item.
		String eventLabel = "";
		if (item != null) {
			eventLabel = item.getName();
		}

		analyticsManager.logEvent(eventLabel, "Map_DropPin");

		return dropPin;
	}


	public void dropPinOnUserLocation() {

		Location userLocation = mapStateDelegate.getValidLocation();
		LatLngPair pinLocation;

		// With no valid user location the pin lands on the current map center instead, and the
		// camera then moves to whichever point was chosen.
		if (userLocation != null) {
			pinLocation = new LatLngPair(userLocation.getLatitude(), userLocation.getLongitude());
		}
		else {
			pinLocation = new LatLngPair(mapController.getMapCenter().getLatitude(), mapController.getMapCenter().getLongitude());
		}

		createDropPin(pinLocation);
		mapController.animateCamera(pinLocation);
	}

	public void handleWaypointMarkerClick(MapMarker marker) {

		// Does nothing when the plugin has no activity or when the marker is not in the drop pin
		// collection.
		if (getActivity() == null) {
			return;
		}

		DropPinMarker pin = dropPinMarkers.getDropPinMarker(marker);

		if (pin == null) {
			return;
		}

		openEditViewForDropPin(pin);
	}

	public DropPinMarkers getWaypointMarkers() {
		return dropPinMarkers;
	}


	public void addDropPinToolbar() {
		RelativeLayout toolbarLayout = (RelativeLayout) view.findViewById(R.id.gps_drop_pin_toolbar);

		// Layouts without the toolbar skip both the click handler and the color setup.
		if (toolbarLayout == null) {
			return;
		}

		toolbarLayout.setVisibility(View.VISIBLE);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.gps_drop_pin_toolbar);

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dropPinOnUserLocation();
			}
		});

		DatabaseService dbService = DatabaseManager.getMainDatabase(); 

		// The main database stays locked while the two color settings are read, and the finally
		// block unlocks it even if reading or color conversion throws.
		try {
			dbService.lock();

			String buttonColor = SettingsManager.getStringSetting(mapId, "ButtonColor", "");
			String buttonTextColor = SettingsManager.getStringSetting(mapId, "ButtonTextColor", "");

			int bColor = ColorService.getColorInt(buttonColor);
			int tColor = ColorService.getColorInt(buttonTextColor);

			TextView dropPinText = (TextView) view.findViewById(R.id.gps_drop_pin_toolbar_text);

			if (dropPinText != null) {
				dropPinText.setTextColor(tColor);
			}

			layout.setBackgroundColor(bColor);
		}
		finally {
			dbService.unlock();	
		}
	}

	/**
	 * Full-screen, frameless dialog that edits one drop pin's name and notes or deletes the pin.
	 */
	public static class DropPinEditDialogFragment extends DialogFragment {

		EditText name;
		EditText notes;
		/**
		 * Static, so newInstance must run before the dialog is shown, and every instance edits the
		 * most recently passed pin and collection.
		 */
		static DropPinMarker pinBeingEdited;
		static DropPinMarkers dropPinMarkersCollection;
		/**
		 * Stays null when the pin had no name, so saving any non-empty name then counts as a
		 * change.
		 */
		String initialName;

		static DropPinEditDialogFragment newInstance(DropPinMarker pin, DropPinMarkers collection) {
			DropPinEditDialogFragment f = new DropPinEditDialogFragment();

			pinBeingEdited = pin;
			dropPinMarkersCollection = collection;

			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_Transparent_FullScreen_NoDim);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.gps_drop_pin_edit_view, container, false);

			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// Touching outside the dialog also dismisses it, which runs the save in onDismiss.
			getDialog().setCanceledOnTouchOutside(true);

			name = (EditText) v.findViewById(R.id.gps_drop_pin_edit_name);
			notes = (EditText) v.findViewById(R.id.gps_drop_pin_edit_notes);

			String nameString = pinBeingEdited.getName();

			if (!Utils.isNullOrEmpty(nameString)) {
				name.setText(nameString);
				initialName = nameString;
			}

			String notesString = pinBeingEdited.getNotes();
			if (!Utils.isNullOrEmpty(notesString)) {
				notes.setText(notesString);
			}

			AmpButton delete = (AmpButton) v.findViewById(R.id.gps_drop_pin_edit_delete_button);
			delete.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// Clearing pinBeingEdited before dismiss makes onDismiss skip saving the
					// deleted pin.
					if (pinBeingEdited != null) {
						dropPinMarkersCollection.removeMarker(pinBeingEdited, true);
					}
					pinBeingEdited = null;
					dismiss();
				}
			});

			RelativeLayout negativeSpace = (RelativeLayout) v.findViewById(R.id.gps_drop_pin_edit_negative_space);

			negativeSpace.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			return v;
		}


		@Override
		public void onDismiss(final DialogInterface dialog) {
			super.onDismiss(dialog);

			if (pinBeingEdited != null) {
				String nameString = name.getText().toString();

				// An empty name discards the whole edit, notes included. The marker is redrawn
				// only when the name differs from the one the dialog opened with, for example
				// "Camp" renamed to "Camp 2".
				if (!Utils.isNullOrEmpty(nameString)) {
					pinBeingEdited.setName(nameString);
					pinBeingEdited.setNotes(notes.getText().toString());
					pinBeingEdited.save();

					if (!nameString.equals(initialName)) {
						dropPinMarkersCollection.redrawMarker(pinBeingEdited, true);
					}
				}
			}
		}
	}

	public void openEditViewForDropPin(DropPinMarker pin) {
		FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		// Any fragment already tagged "dialog" is removed in the same transaction, so only one
		// edit dialog stays open. The transaction goes on the back stack so Back can close the
		// dialog.
		Fragment prev = activity.getFragmentManager().findFragmentByTag("dialog");

		if (prev != null) {
			ft.remove(prev);
		}

		ft.addToBackStack(null);

		// The camera centers on the pin before the dialog covers the map.
		mapController.animateCamera(pin.getPoint());

		pinEditingDialogFragment = DropPinEditDialogFragment.newInstance(pin, dropPinMarkers);
		pinEditingDialogFragment.show(ft, "dialog");
	}
}
