// Stand-in for achartengine's XYSeriesRenderer (org.achartengine.renderer), a chart renderer: called
// members only.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

	private int color;
	private PointStyle pointStyle;
	private boolean fillPoints;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle pointStyle) {
		this.pointStyle = pointStyle;
	}

	public void setFillPoints(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}
}
