package com.zenvevia.amp.lib.map.gps_map;

import android.content.Context;
import android.graphics.Color;

import com.zenvevia.amp.lib.map.gps_map.track.Track;
import com.zenvevia.amp.lib.map.gps_map.track.TrackPoint;
import com.zenvevia.amp.lib.util.LOG;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Plots the track's altitude as one averaged point per elapsed minute since the track start.
 */
public class AltitudeChart extends AbstractChart{
	
	private Track mTrack;

	private final double LOWEST_ALTITUDE = -1385; //In feet
	private final double HIGHEST_ALTITUDE = 29035; //In feet
	
	public AltitudeChart(Track track) {
		super();
		mTrack = track;
	}

	/* (non-Javadoc)
	 * @see com.zenvevia.amp.lib.map.gps_map.AbstractChart#execute(android.content.Context)
	 */
	@Override
	public GraphicalView execute(Context context) {
		 String[] titles = new String[] { "Altitude" };
		
		 List<Double> xPlot =  new ArrayList<Double>();
		 List<Double> yPlot = new ArrayList<Double>();
		 
		 // Need to track the highest and lowest y (altitude) values to autoscale the graph
		 double highestAltitude = LOWEST_ALTITUDE;
		 // Both bounds start at the opposite extreme, so the first saved average replaces each of
		 // them.
		 double lowestAltitude = HIGHEST_ALTITUDE;
		 
		 
		 double currOneMinuteAverageAltitude = 0; //Keep average of all altitudes for a minute
		 int numAltitudeCounts = 0; //Add the count per minute
		 int oldElapsedMinutes = 0;

		 // The first track point is kept out of every average, but its time still counts for the
		 // minute check.
		 int firstPoint = 1; //first point is not valid
		 for(TrackPoint point : mTrack.getPoints()) {
			 // Seconds since the track start. For example, a point taken 150000 ms after the start
			 // gives 150.0 s, which floors to minute 2.
			 double elapsedTimeSec = point.getTime().getTime() / 1000.0 - mTrack.getStartTime().getTimeInMillis() / 1000.0;
			 
			 //Need to round down to make one point = 60 seconds
			 int elapsedMinutes = (int) Math.floor(elapsedTimeSec/60);
			 LOG.INSTANCE.d("Elapsed time is " + elapsedTimeSec + " elapsed minutes is " + elapsedMinutes);
			 
			 // New point reached, so save it
			 if (elapsedMinutes > oldElapsedMinutes) {
				LOG.INSTANCE.d("New data point saving x=" + elapsedMinutes + " y=" + currOneMinuteAverageAltitude);
				// A bucket is saved under the minute of the point that closes it. Points from
				// minutes 0 and 1 can appear at x=1. Points after the last minute change are saved
				// once the loop ends.
				xPlot.add((double) elapsedMinutes);
				yPlot.add(currOneMinuteAverageAltitude);
				
				// Update the highest and lowest values
				if  (currOneMinuteAverageAltitude > highestAltitude)
					highestAltitude = currOneMinuteAverageAltitude;
				if  (currOneMinuteAverageAltitude < lowestAltitude)
					lowestAltitude = currOneMinuteAverageAltitude;			

				// set the oldElapsedMinutes to the current point we are looking for
				oldElapsedMinutes = elapsedMinutes;	
				
				// reset the average altitude
				currOneMinuteAverageAltitude = 0;
				numAltitudeCounts = 0; 
			 }
			 LOG.INSTANCE.d("Recalculating average with new altitude " + point.getAltitude());
			 // This also runs right after a flush, when the count has been reset to 0.
			 if (firstPoint == 0) {
				 if (numAltitudeCounts > 0) {
					// Incorporate the new altitude into the current average 
				 	currOneMinuteAverageAltitude = ((currOneMinuteAverageAltitude * numAltitudeCounts) + point.getAltitude()) / (numAltitudeCounts + 1);
				 }
				 else
					// It's the only altitude in this minute so set it
					currOneMinuteAverageAltitude = point.getAltitude();
				 numAltitudeCounts++;
			 }
			 else
				 firstPoint = 0;
		}
		
		 // Save the final, still open minute
		 if (numAltitudeCounts > 0) {
			xPlot.add((double) (oldElapsedMinutes + 1));
			yPlot.add(currOneMinuteAverageAltitude);
			if  (currOneMinuteAverageAltitude > highestAltitude)
				highestAltitude = currOneMinuteAverageAltitude;
			if  (currOneMinuteAverageAltitude < lowestAltitude)
				lowestAltitude = currOneMinuteAverageAltitude;
		 }
		
		 List<List<Double>> xValues = new ArrayList<List<Double>>();
		 xValues.add(xPlot);
		 
		 List<List<Double>> yValues = new ArrayList<List<Double>>();
		 yValues.add(yPlot);
		 
		 
		 int[] colors = new int[] { Color.BLUE };
		 PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE };
		 XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
		 
		 int length = renderer.getSeriesRendererCount();
		 for (int i = 0; i < length; i++) {
			 ((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(true);
		 }
		 
		 LOG.INSTANCE.d("Plotting x from 0 to " + oldElapsedMinutes);
		 LOG.INSTANCE.d("Plotting y from 0 to " + highestAltitude + "200");
		 // The x axis runs from 0 to one past the last minute change. The y axis is padded by 200
		 // ft above and below the saved averages.
		 setChartSettings(renderer, "Altitude", "Minutes", "Feet", 0.0,
				 oldElapsedMinutes + 1, lowestAltitude-200, highestAltitude+200, Color.LTGRAY, Color.GRAY);
		 
		 // One x label per minute, so the label count grows with track length.
		 renderer.setXLabels(oldElapsedMinutes + 1);
		 renderer.setYLabels(10);
		 renderer.setShowGrid(true);
		 return ChartFactory.getLineChartView(context, buildDataset(titles, xValues, yValues), renderer);	
	}

	/* (non-Javadoc)
	 * @see com.zenvevia.amp.lib.map.gps_map.AbstractChart#getDesc()
	 */
	@Override
	public String getDesc() {
		return "Altitude";
	}

	/* (non-Javadoc)
	 * @see com.zenvevia.amp.lib.map.gps_map.AbstractChart#getName()
	 */
	@Override
	public String getName() {
		return "Altitude";
	}

}
