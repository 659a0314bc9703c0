package org.achartengine.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;

/**
 * Stand-in for AChartEngine's bar chart and its view: draws the title, the axes with their
 * titles, the grid, the Y labels, the X text labels and, side by side at each x, one bar per
 * series in the series colour, with its value over it, inside the margins and axis ranges.
 */
public class BarChart extends View {
	/**
	 * AChartEngine's Type also has STACKED; this stub has only DEFAULT.
	 */
	public enum Type {
		DEFAULT
	}

	private static final int LABELS_COLOR = Color.DKGRAY;
	private static final int GRID_COLOR = 0xFFDDDDDD;

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * The type argument is ignored, so bars are always drawn side by side.
	 */
	public BarChart(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, Type type) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int[] margins = renderer.getMargins();
		int width = getWidth();
		int height = getHeight();
		float left = margins[1];
		float top = margins[0];
		float right = width - margins[3];
		float bottom = height - margins[2];
		double xMin = renderer.getXAxisMin();
		double yMin = renderer.getYAxisMin();
		float xScale = (float) ((right - left) / (renderer.getXAxisMax() - xMin));
		float yScale = (float) ((bottom - top) / (renderer.getYAxisMax() - yMin));

		if (renderer.isApplyBackgroundColor()) {
			canvas.drawColor(renderer.getBackgroundColor());
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(renderer.getMarginsColor());
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, bottom, width, height, paint);
		canvas.drawRect(0, top, left, bottom, paint);
		canvas.drawRect(right, top, width, bottom, paint);

		paint.setColor(LABELS_COLOR);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(renderer.getChartTitleTextSize());
		canvas.drawText(renderer.getChartTitle(), width / 2f, top / 2f, paint);
		paint.setTextSize(renderer.getAxisTitleTextSize());
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, height - margins[2] / 4f, paint);
		canvas.save();
		canvas.rotate(-90, left / 4f, (top + bottom) / 2);
		canvas.drawText(renderer.getYTitle(), left / 4f, (top + bottom) / 2, paint);
		canvas.restore();

		paint.setTextSize(renderer.getLabelsTextSize());
		int yLabels = renderer.getYLabels();
		// Exactly yLabels + 1 even steps run from the axis minimum to its maximum, and none are
		// drawn if yLabels is 0 or less (0 to 10 with 5 gives 0, 2, 4, 6, 8, 10); AChartEngine
		// takes the count as a hint and rounds the steps.
		for (int i = 0; i <= yLabels && yLabels > 0; i++) {
			double value = yMin + i * (renderer.getYAxisMax() - yMin) / yLabels;
			float y = bottom - (float) (value - yMin) * yScale;
			drawGridLine(canvas, left, y, right, y);
			paint.setColor(LABELS_COLOR);
			paint.setTextAlign(renderer.getYLabelsAlign());
			canvas.drawText(format(value), left - 4, y + paint.getTextSize() / 3, paint);
		}
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			float x = left + (float) (label.getKey() - xMin) * xScale;
			drawGridLine(canvas, x, top, x, bottom);
			paint.setColor(LABELS_COLOR);
			paint.setTextAlign(renderer.getXLabelsAlign());
			canvas.drawText(label.getValue(), x, bottom + paint.getTextSize() + 4, paint);
		}

		int seriesCount = dataset.getSeriesCount();
		float groupWidth = (float) (xScale / (1 + renderer.getBarSpacing()));
		float barWidth = groupWidth / Math.max(seriesCount, 1);
		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		for (int s = 0; s < seriesCount; s++) {
			XYSeries series = dataset.getSeriesAt(s);
			SimpleSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				float barLeft = left + (float) (series.getX(i) - xMin) * xScale - groupWidth / 2 + s * barWidth;
				float barTop = bottom - (float) (series.getY(i) - yMin) * yScale;
				paint.setColor(seriesRenderer.getColor());
				canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, paint);
				if (seriesRenderer.isDisplayChartValues()) {
					paint.setTextSize(seriesRenderer.getChartValuesTextSize());
					paint.setTextAlign(seriesRenderer.getChartValuesTextAlign());
					canvas.drawText(format(series.getY(i)), barLeft + barWidth / 2, barTop - 4, paint);
				}
			}
		}
		canvas.restore();

		paint.setColor(renderer.getAxesColor());
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);
	}

	private void drawGridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
		if (renderer.isShowGrid()) {
			paint.setColor(GRID_COLOR);
			canvas.drawLine(x1, y1, x2, y2, paint);
		}
	}

	private static String format(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
