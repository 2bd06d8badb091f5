/*
 * Shows one event's page and lets the user add it to or remove it from their personal schedule.
 * onCreate injects eventSvc and resolves the Event, and onActivityCreated reads "EventId" and
 * starts a background check. That check sets inMySchedule and invalidates the menu, so
 * onPrepareOptionsMenu rebuilds the schedule item with matching text. The menu item and the
 * interaction-bar button both call updateSchedule, which flips the stored state, may add a device
 * calendar entry and updates the matching row in the shared event list.
 */
package com.zenvevia.amp.lib.schedule;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.SettingsManager;
import com.zenvevia.amp.lib.di.HasActivityComponent;
import com.zenvevia.amp.lib.locations.LocationInfoManager;
import com.zenvevia.amp.lib.util.LOG;
import com.zenvevia.amp.lib.web.PageFragment;

import java.util.List;

import javax.inject.Inject;

public class EventFragment extends PageFragment {


	@Inject
	EventService eventSvc;
	
	/**
	 * Membership flag written by the background task and by updateSchedule, and read for the menu
	 * text and the left button state.
	 */
	private boolean inMySchedule;
	private int eventId;
	private Event event;
	private boolean expired = false;
	/**
	 * Menu id for the add/remove entry.
	 */
	private static final int SCHEDULE = 4;

	private class CheckMyScheduleTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs off the main thread; the flag is shown only after onPostExecute triggers a menu
			// rebuild.
			inMySchedule = eventSvc.getMySchedule(eventId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The fragment may be detached by the time the task finishes, and then no menu refresh
			// is requested.
			if (EventFragment.this.getActivity() != null) {
				EventFragment.this.getActivity().supportInvalidateOptionsMenu();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs before injection here, so eventSvc is still null during the parent's
		// onCreate.
		super.onCreate(savedInstanceState);
		((HasActivityComponent)getActivity()).getComponent().inject(this);
		if (this.getItem() instanceof Event) {
			this.event = (Event) this.getItem();
		} else {
			// Falls back to a service lookup when the page item is not already an Event.
			this.event = this.eventSvc.getEvent(this.getItem());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// A missing "Expired" argument means false; when true, the schedule menu item is never
		// added.
		this.expired = this.getArguments().getBoolean("Expired", false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.setupEvent();
	}

	private void setupEvent() {
		// A missing "EventId" gives 0, which is still passed to getMySchedule.
		this.eventId = getArguments().getInt("EventId", 0);
		new CheckMyScheduleTask().execute();
	}
	
	@Override
	public void setupLandmarkId() {
		int landmarkId = LocationInfoManager.getLocationIdForEventId(this.rootId);
		// Tries the event-specific location lookup first; a result of 0 or less falls back to the
		// general id lookup.
		if (landmarkId <= 0) landmarkId = LocationInfoManager.getLocationIdForId(this.rootId);
		this.setLandmarkId(landmarkId);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		if (!expired) {
			// Removing the item before adding it keeps repeated prepare calls from stacking
			// duplicate entries.
			menu.removeItem(SCHEDULE);
			menu.add(0, SCHEDULE, 2, (inMySchedule? "Remove from My Schedule": "Add to My Schedule")).setIcon(R.drawable.icon_schedule);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case SCHEDULE:
				// The row position comes from the "EventPosition" intent extra; -1 skips the list
				// update.
				this.updateSchedule(this.getActivity().getIntent().getIntExtra("EventPosition", -1));
				break;
			default:
				super.onOptionsItemSelected(item);
				// Unhandled ids still reach super, but this returns false whatever super returns.
				return false;
		}
		return true;
	}

	@Override
	protected String getHeaderDetail() {
		if (this.event != null) {
			return "Time- " + this.event.getStartTimeString();
		} else {
			return null;
		}
	}
	
	@Override
	protected String getAlternateTitle() {
		return getResources().getString(R.string.page_title_event);
	}
	
	@Override
	protected void setupInteractionBar(View rootView) {
		super.setupInteractionBar(rootView);
		this.interactionBar.setUseScheduleOption(true);
	}
	
	@Override
	public boolean isLeftButtonSelected() {
		return inMySchedule;
	}
	
	@Override
	public void toggleLeftButton() {
		this.updateSchedule(getActivity().getIntent().getIntExtra("EventPosition", -1));
	}

	public void updateSchedule(int eventPosition) {
		// The service gets the new state before the local flag flips, so inMySchedule keeps its
		// old value until the flip below.
		this.eventSvc.updateMySchedule(this.event, !this.inMySchedule);
		String remindertype = SettingsManager.getAppDomainSetting("scheduledremindertype");
		boolean nativeReminders = false;
		// Only the setting value "localnative", in any letter case, turns on device calendar
		// reminders.
		if (remindertype != null && remindertype.trim().length() > 0 && remindertype.equalsIgnoreCase("localnative")) {
			nativeReminders = true;
		}
		
		// !inMySchedule here means the event is being added; the device calendar entry also needs
		// API level 14 or higher.
		if (!inMySchedule && Build.VERSION.SDK_INT >= 14 && nativeReminders) {
			eventSvc.handleExternalCalendarAdd(getActivity(), event);
		}
		this.inMySchedule = !inMySchedule;
		if (eventPosition == -1)
			return;
		final ListView lv = AbstractScheduleFragment.getEventListView();
		// Converts the adapter position to a child index: position 12 with first visible position
		// 10 gives child 2. A row scrolled off screen gives null and skips the row update.
		final View v = lv.getChildAt(eventPosition - lv.getFirstVisiblePosition());
		if (v != null) {
			final ToggleButton nextArrow = (ToggleButton) v.findViewById(R.id.nextarrow);		
			nextArrow.setChecked(inMySchedule);
			LOG.INSTANCE.d("nextarrow checked?: "  + nextArrow.isChecked());
			try {
				// Finds the first event whose id equals rootId and updates its flag. In the
				// personal schedule view it also removes that event, then stops so the removal
				// does not upset the loop.
				List<Event> events = ((ScheduleAdapter) lv.getAdapter()).menuItems;
				for (int i = 0; i < events.size(); i++) {
					if (events.get(i).getId() == this.rootId) {
						((ScheduleAdapter) lv.getAdapter()).menuItems.get(i).setMySchedule(this.inMySchedule);
						if (getActivity().getIntent().getBooleanExtra("MySchedule", false)) {
							((ScheduleAdapter) lv.getAdapter()).menuItems.remove(i);
						}
						break;
					}
				}

			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
		// Only the personal schedule list is redrawn, because it may have lost a row; this happens
		// even when the row was off screen.
		if (getActivity().getIntent().getBooleanExtra("MySchedule", false))
			((ScheduleAdapter) lv.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	protected String getShareUrl() {
		// Builds the share link from the event's item id; with no event, an empty string is
		// returned.
		if (this.event != null) {
			return "http://share.example/e/" + this.event.getItemId();
		} else {
			return "";
		}
	}
}
