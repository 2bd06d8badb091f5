/*
 * Builds a line chart of average speed per elapsed minute from a track's points. execute walks the
 * points in order, keeps a running average of their speeds and, each time a point falls in a later
 * minute than the last saved one, saves that average and starts a new one. The leftover average is
 * saved one minute past the last saved minute, and both axes run from zero to one past their
 * largest value.
 */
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

public class SpeedChart extends AbstractChart {
	private Track mTrack;
	
	public SpeedChart(Track track)
	{
		mTrack = track;
	}
	
	@Override
	public GraphicalView execute(Context context) {
		String title = "Speed";
		String[] titles = new String[] { title };
		List<Double> xValues = new ArrayList<Double>();
		List<Double> yValues = new ArrayList<Double>();
		
		double maxX = 0;
		double maxY = 0;

		double avgSpd = 0;
		int i = 0;
		boolean first = true;
		for (TrackPoint tp : mTrack.getPoints()) {
			// Elapsed seconds since the track's start; e.g. a point 150 s after the start gives
			// minute 2.
			double seconds = tp.getTime().getTime()/1000.0 - mTrack.getStartTime().getTimeInMillis()/1000.0;
			int currentMinute = (int)Math.floor(seconds/60);
			LOG.INSTANCE.d("Elapsed time is " + seconds + " elapsed minutes is " + currentMinute);
			if (currentMinute > maxX) {
				LOG.INSTANCE.d("New data point saving x=" + currentMinute + " y=" + avgSpd);
				// The saved average covers the points before this one but is plotted at this
				// point's minute; e.g. speeds 10 and 20 at 30 s and 45 s, then a point at 70 s,
				// save (1, 15). When minutes are skipped, only one point is saved, at the new
				// minute.
				xValues.add(new Double(currentMinute));
				yValues.add(avgSpd);
				maxX = currentMinute;
				if (avgSpd > maxY) 
					maxY = avgSpd;
				avgSpd = 0;
				i = 0;
			}
			LOG.INSTANCE.d("Recalculating average with new speed " + tp.getSpeed());
			// The first point only starts the series and its speed is never averaged; after that
			// avg = (i*avg + speed)/(i+1), so an average of 10 over one point and a new speed of
			// 20 give 15.
			if (!first) {
				if (i>0)
					avgSpd = (i * avgSpd + tp.getSpeed())/(i + 1);
				else
					avgSpd = tp.getSpeed();
				i++;
			} else
				first = false;
		}
		// Save the average of the points collected after the last saved minute.
		if (i > 0) {
			maxX = maxX + 1;
			LOG.INSTANCE.d("New data point saving x=" + (int) maxX + " y=" + avgSpd);
			xValues.add(new Double(maxX));
			yValues.add(avgSpd);
			if (avgSpd > maxY)
				maxY = avgSpd;
		}
		
		List<List<Double>> x = new ArrayList<List<Double>>();
		x.add(xValues);
		List<List<Double>> y = new ArrayList<List<Double>>();
		y.add(yValues);
		// define our line colors
		int[] colors = new int[] { Color.BLUE };
		PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE };
		XYMultipleSeriesRenderer renderer = buildRenderer(colors, styles);
		int length = renderer.getSeriesRendererCount();
		for (int i1 = 0; i1 < length; i1++) {
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i1))
					.setFillPoints(true);
		}
		LOG.INSTANCE.d("Plotting x from 0 to " + (int) maxX);
		LOG.INSTANCE.d("Plotting y from 0 to " + maxY);

		setChartSettings(renderer, getName(), "Minutes", "Mph", 0,
				maxX + 1, 0, maxY + 1, Color.LTGRAY, Color.GRAY);
		renderer.setXLabels(((int)maxX+1));
		renderer.setYLabels(5);
		renderer.setShowGrid(true);
		return ChartFactory.getLineChartView(context,
				buildDataset(titles, x, y), renderer);
	}

	@Override
	public String getDesc() {
		return "Speed";
	}

	@Override
	public String getName() {
		return "Speed";
	}

}
