/*
 * The constructor fixes the header text and filters the track's points down to those carrying an
 * instruction. Row 0 is always the header, and row n shows step n - 1, so the count and the
 * lookups are offset by one.
 */
package com.zenvevia.amp.lib.map.gps_map;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.map.gps_map.track.TrackPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The text form of a route: a first row from origin to destination with the trip time, then one
 * row per step with its instruction and length. A null track gives the first row alone.
 */
public class DirectionsMenuAdapter extends BaseAdapter {

	private final Activity activity;
	private final String header;
	private final String headerDetail;
	private final List<TrackPoint> steps = new ArrayList<TrackPoint>();

	public DirectionsMenuAdapter(Activity activity, Track directions, String origin, String destination,
			int directionsMode) {
		this.activity = activity;
		this.header = origin + " to " + destination;
		// Example: mode 1 with an empty duration gives "Walking"; with a duration d it gives
		// "Walking: d".
		String duration = directions != null ? directions.getDurationString().trim() : "";
		this.headerDetail = DirectionsService.getModeName(directionsMode)
				+ (duration.length() > 0 ? ": " + duration : "");
		if (directions != null) {
			for (TrackPoint point : directions.getPoints()) {
				// Only points with an instruction become rows; plain path points are skipped.
				if (point.getInstruction() != null) {
					steps.add(point);
				}
			}
		}
	}

	@Override
	public int getCount() {
		// The extra 1 is the header, so a null track still gives one row.
		return steps.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The header has no step behind it, so its item is null.
		return position == 0 ? null : steps.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// All rows use the same two-line layout, so any recycled row can be reused as it is.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		TextView title = (TextView) row.findViewById(android.R.id.text1);
		TextView detail = (TextView) row.findViewById(android.R.id.text2);
		if (position == 0) {
			title.setText(header);
			detail.setText(headerDetail);
		} else {
			TrackPoint step = steps.get(position - 1);
			// Instructions are the service's HTML text, so markup is rendered rather than shown as
			// tags.
			title.setText(Html.fromHtml(step.getInstruction()));
			// Empty text rather than none, so a recycled row does not keep the previous step's
			// distance.
			detail.setText(step.getInstructionDistance() != null ? step.getInstructionDistance() : "");
		}
		return row;
	}
}
