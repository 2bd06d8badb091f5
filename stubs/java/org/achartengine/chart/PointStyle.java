// Stand-in for achartengine's PointStyle (org.achartengine.chart), a chart renderer: called members only.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
