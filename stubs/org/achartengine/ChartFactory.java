package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for AChartEngine (served by no registry here): a small working replacement with only
 * the members that BarChartView calls. This factory hands back the view that draws a bar chart.
 */
public class ChartFactory {
	public static View getBarChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		// AChartEngine returns a GraphicalView wrapping the chart here.
		return new BarChart(context, dataset, renderer, type);
	}
}
