// Stand-in for achartengine's GraphicalView (org.achartengine), a chart renderer: a plain view that
// draws each series as a line inside the renderer's axis ranges, no axes or labels.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		paint.setStrokeWidth(3f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		double xSpan = renderer.getXAxisMax() - renderer.getXAxisMin();
		double ySpan = renderer.getYAxisMax() - renderer.getYAxisMin();
		// Axis ranges left unset stay 0 in this stub, so nothing is drawn; achartengine instead
		// takes unset axis ranges from the series data.
		if (xSpan <= 0 || ySpan <= 0) {
			return;
		}
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			if (s < renderer.getSeriesRendererCount()) {
				paint.setColor(renderer.getSeriesRendererAt(s).getColor());
			}
			for (int i = 1; i < series.getItemCount(); i++) {
				canvas.drawLine(toX(series.getX(i - 1), xSpan), toY(series.getY(i - 1), ySpan),
						toX(series.getX(i), xSpan), toY(series.getY(i), ySpan), paint);
			}
		}
	}

	private float toX(double x, double xSpan) {
		return (float) ((x - renderer.getXAxisMin()) / xSpan * getWidth());
	}

	private float toY(double y, double ySpan) {
		return (float) (getHeight() - (y - renderer.getYAxisMin()) / ySpan * getHeight());
	}
}
