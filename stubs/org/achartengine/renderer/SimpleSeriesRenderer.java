package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for AChartEngine's SimpleSeriesRenderer: how one series is drawn.
 */
public class SimpleSeriesRenderer {
	private int color = Color.BLUE;
	private boolean displayChartValues = false;
	private float chartValuesTextSize = 10;
	private Paint.Align chartValuesTextAlign = Paint.Align.CENTER;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public boolean isDisplayChartValues() {
		return displayChartValues;
	}

	public void setDisplayChartValues(boolean display) {
		this.displayChartValues = display;
	}

	public float getChartValuesTextSize() {
		return chartValuesTextSize;
	}

	public void setChartValuesTextSize(float size) {
		this.chartValuesTextSize = size;
	}

	public Paint.Align getChartValuesTextAlign() {
		return chartValuesTextAlign;
	}

	public void setChartValuesTextAlign(Paint.Align align) {
		this.chartValuesTextAlign = align;
	}
}
