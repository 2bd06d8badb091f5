/*
 * Holds one recorded track: its points, name, notes, start and end times, time zone and summary
 * figures for distance and speed. addNewPoint updates the maximum speed, a running average and the
 * total distance as it appends, while addPoint and setPoints only change the list. The start time
 * defaults to the moment of construction in the default time zone, and elapsed time runs to the
 * end time or, if none is set, to now. The readable duration is built from durationSeconds, which
 * is set on its own and not derived from the times.
 */
package com.zenvevia.amp.lib.map.gps_map.track;

import com.zenvevia.amp.lib.map.gps_map.model.LatLngPair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class Track
{
	private final String TAG = "Track";

	private int id;
	private String name;
	private Calendar startTime;
	private Calendar endTime;
	private String timezoneId;
	private String notes;
	private List<TrackPoint> points;

	/**
	 * These totals grow only through addNewPoint or are replaced through their setters.
	 */
	private double distance = 0.0;
	private double avgSpeed = 0.0;
	private double maxSpeed = 0.0;

	private boolean visible;
	private boolean hasPhotos;

	private int durationSeconds;

	private final int SECONDS_IN_DAY = 24 * 60 * 60;
	private final int SECONDS_IN_HOUR = 60 * 60;
	private final int SECONDS_IN_MINUTE = 60;

	public Track()
	{
		distance = 0.0;
		avgSpeed = 0.0;
		maxSpeed = 0.0;

		points = new ArrayList<TrackPoint>();
		name = "";
		startTime = new GregorianCalendar();
		startTime.getTimeZone().getID();
		// The zone id is that of the default zone used by the new GregorianCalendar.
		timezoneId = startTime.getTimeZone().getID();
		notes = "";
		id = 0;
		distance = 0.0;
		avgSpeed = 0.0;
		maxSpeed = 0.0;
		visible = true;
		hasPhotos = false;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Calendar getStartTime()
	{
		return startTime;
	}

	public void setStartTime(Calendar date)
	{
		startTime = date;
	}

	public String getNotes()
	{
		return notes;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public List<TrackPoint> getPoints()
	{
		return points;
	}

	public boolean isValid()
	{
		return points.size() > 0;
	}

	public TrackPoint getStartPoint()
	{
		if (points.size() > 0)
		{
			return points.get(0);
		}
		else
		{
			// An empty track yields a new point at 0,0 stamped with the current time; it is not
			// added to the list.
			return new TrackPoint(new LatLngPair(0, 0), new Date(), 0.0, 0, 0.0, 0);
		}
	}

	public TrackPoint getEndPoint()
	{
		if (points.size() > 0)
		{
			return points.get(points.size() - 1);
		}
		else
		{
			return new TrackPoint(new LatLngPair(0, 0), new Date(), 0.0, 0, 0.0, 0);
		}
	}

	public void setPoints(List<TrackPoint> points)
	{
		this.points = points;
	}

	public void addNewPoint(TrackPoint p)
	{
		// update averages
		if (p.getSpeed() > maxSpeed)
		{
			maxSpeed = p.getSpeed();
		}

		// The first point never enters the average, and negative speeds are skipped. With n points
		// stored, avg becomes (avg*(n-1)+speed)/n; for example with 2 points, avg 4 and speed 10:
		// (4*1+10)/2 = 7.
		if (points.size() > 0 && p.getSpeed() >= 0)
		{
			avgSpeed = (avgSpeed * (points.size() - 1) + p.getSpeed()) / points.size();

		}

		// Each point's distance is added as an increment to the running total.
		distance += p.getDistance();
		points.add(p);
	}

	public void addPoint(TrackPoint p)
	{

		// Unlike addNewPoint, this leaves distance and the speed figures unchanged.
		points.add(p);

	}

	public void setDistance(final float distance)
	{
		this.distance = distance;
	}

	public double getDistance()
	{
		return distance;
	}

	public void setAvgSpeed(final float avgSpeed)
	{
		this.avgSpeed = avgSpeed;
	}

	public double getAvgSpeed()
	{
		return avgSpeed;
	}

	public void setMaxSpeed(final float maxSpeed)
	{
		this.maxSpeed = maxSpeed;
	}

	public double getMaxSpeed()
	{
		return maxSpeed;
	}

	public void setEndTime(Calendar endTime)
	{
		this.endTime = endTime;
	}

	public Calendar getEndTime()
	{
		return endTime;
	}

	public void setTimezoneId(String tzId)
	{
		timezoneId = tzId;
	}

	public String getTimezoneId()
	{
		return timezoneId;
	}

	public void setVisible(final boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setHasPhotos(final boolean hasPhotos)
	{
		this.hasPhotos = hasPhotos;
	}

	public boolean hasPhotos()
	{
		return hasPhotos;
	}

	public long getElapsedTime()
	{
		long elapsed = 0;
		if (this.endTime != null)
		{
			elapsed = this.endTime.getTimeInMillis() - this.startTime.getTimeInMillis();
		}
		else
		{
			// With no end time the track is treated as still running and measured up to the
			// current time.
			elapsed = new Date().getTime() - this.startTime.getTimeInMillis();
		}
		return elapsed;
	}

	public void setDurationSeconds(final int seconds)
	{
		durationSeconds = seconds;
	}

	public String getDurationString()
	{
		StringBuilder duration = new StringBuilder();

		// work on a local copy so the stored duration is left unchanged
		int durationSeconds = this.durationSeconds;
		int days = 0;
		int hours = 0;
		int minutes = 0;
		int count = 0;

		// Units are taken largest first and the remainder passed on; seconds are never shown, so a
		// duration under 60 seconds gives an empty string. For 3725 seconds: no day, 1 hour with
		// 125 left, then 2 minutes, giving "1  hour 2  minute ".
		if (durationSeconds >= SECONDS_IN_DAY)
		{
			days = durationSeconds / SECONDS_IN_DAY;
			durationSeconds = durationSeconds % SECONDS_IN_DAY;
			duration.append(days + " day ");
			count++;
		}
		if (durationSeconds >= SECONDS_IN_HOUR)
		{
			hours = durationSeconds / SECONDS_IN_HOUR;
			durationSeconds = durationSeconds % SECONDS_IN_HOUR;
			duration.append(hours + "  hour ");
			count++;
		}
		// With both days and hours present, minutes are left out: 90061 seconds gives "1 day 1
		// hour " and the remaining 61 seconds are dropped.
		if(count>=2){
			return duration.toString();
		}

		if (durationSeconds >= SECONDS_IN_MINUTE)
		{
			minutes = durationSeconds / SECONDS_IN_MINUTE;
			durationSeconds = durationSeconds % SECONDS_IN_MINUTE;
			duration.append(minutes + "  minute ");
		}

		return duration.toString();
	}

	@Override
	public String toString() {
		// The text includes the whole point list, so it grows with the track.
		return "Track [TAG=" + TAG + ", id=" + id + ", startTime=" + startTime + ", endTime=" + endTime + ", points="
				+ points + ", distance=" + distance + ", avgSpeed=" + avgSpeed + ", maxSpeed=" + maxSpeed + "]";
	}
}
