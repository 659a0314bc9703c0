/*
 * Builds an AChartEngine bar chart view that shows one or two value series over text-labelled
 * categories. Callers construct it, call initData to store the colours, the value arrays, the
 * title and the labels, and then call getBarChartView. That method fills the shared renderer
 * through buildBarRenderer and setChartSettings, and passes it with the dataset from
 * buildBarDataset to ChartFactory. isSingleView sets the series count: the renderer and dataset
 * loops each skip the last entry of their two-element arrays, so only one series is drawn.
 */
package com.hz.tech.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.hz.tech.R;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChartView {
	private Context mContext;
	private XYMultipleSeriesRenderer renderer;
	/**
	 * Static, so all instances share it; initData replaces it with two copies of the same resource
	 * colour, and buildBarRenderer reads from it.
	 */
	private static int[] colors = new int[2];
	private static String[] titles = new String[] { "?????????", "" };
	private double maxY;
	/**
	 * 横坐标选项列表
	 */
	private List<String> option;

	private String mTitle;

	/**
	 * Holds one array per series, first answer then second; buildBarDataset pairs the array at
	 * index i with titles[i].
	 */
	private List<double[]> values = new ArrayList<double[]>();

	private static int[] margins = new int[] { 100, 100, 100, 100 };
	/**
	 * 是否只有一个答案
	 */
	private boolean isSingleView = false;

	/**
	 * maxY becomes the y-axis upper bound in getBarChartView, with the y axis starting at 0.
	 */
	public BarChartView(Context context, boolean isSingleView,double maxY) {
		mContext = context;
		this.isSingleView = isSingleView;
		renderer = new XYMultipleSeriesRenderer();
		this.maxY= maxY;
	}

	/**
	 * 为组建填充数据
	 * 
	 * @param firstAnswerPercent
	 *            第一个答案所占的比例
	 * @param lastAnswerPercent
	 *            第二答案所占比例
	 * @param option
	 *            选项列表
	 * @param title
	 *            图表标题
	 */
	public void initData(double[] firstAnswerPercent, double[] lastAnswerPercent, List<String> option, String title) {
		// 确定颜色
		colors = new int[] { mContext.getResources().getColor(R.color.yi_lightRed),
				mContext.getResources().getColor(R.color.yi_lightRed) };

		values.add(firstAnswerPercent);

		// In single mode lastAnswerPercent is never stored or read.
		if (!isSingleView) {
			values.add(lastAnswerPercent);
		}
		mTitle = title;

		this.option = option;
	}

	/**
	 * 创建组建
	 */
	public View getBarChartView() {
		buildBarRenderer();
		// The x axis runs from 0 to 6 at first; zooming is enabled on both axes, but panning is
		// disabled.
		setChartSettings(renderer, mTitle, "分数", "人数", 0, 6, 0,maxY,
				Color.BLACK, Color.RED);
		// 让数字显示在最上面
		renderer.getSeriesRendererAt(0).setDisplayChartValues(true);
		// A second series renderer exists only in two-series mode, because buildBarRenderer adds
		// one renderer per drawn series.
		if (!isSingleView) {
			renderer.getSeriesRendererAt(1).setDisplayChartValues(true);
		}

		// 初始化横坐标说明文字
		int schemeLength = option.size();
		for (int i = 0; i < schemeLength; i++) {
			// Category label i is drawn at x position i.
			renderer.addXTextLabel(i, option.get(i));
		}
		renderer.setMargins(margins);
		// 透明白色
		renderer.setMarginsColor(0x00FFFFFF);

		renderer.setZoomEnabled(true, true);
		renderer.setZoomRate(1.0f);
		renderer.setInScroll(false);
		renderer.setPanEnabled(false,false);
		renderer.setBackgroundColor(0x00FFFFFF);
		renderer.setApplyBackgroundColor(false); // 背景颜色是否应用，true应用，false是不应用。

		View view = ChartFactory.getBarChartView(mContext,
				buildBarDataset(titles, values), renderer, BarChart.Type.DEFAULT);
		view.setBackgroundColor(0x00FFFFFF);
		return view;
	}

	/**
	 * 创建序列
	 */
	private XYMultipleSeriesDataset buildBarDataset(String[] titles,
			List<double[]> values) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length;
		if (isSingleView) {
			// titles has two entries, so single mode builds one series from values.get(0), and
			// two-series mode needs values to hold two arrays.
			length = titles.length - 1;
		} else {
			length = titles.length;
		}
		for (int i = 0; i < length; i++) {
			CategorySeries series = new CategorySeries(titles[i]);
			double[] v = values.get(i);
			int seriesLength = v.length;
			for (int k = 0; k < seriesLength; k++) {
				series.add(v[k]);
			}
			dataset.addSeries(series.toXYSeries());
		}
		return dataset;
	}

	protected void setChartSettings(XYMultipleSeriesRenderer renderer,
			String title, String xTitle, String yTitle, double xMin,
			double xMax, double yMin, double yMax, int axesColor,
			int labelsColor) {
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setShowGrid(true);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);

		// 不显示默认的X轴数字刻度，只显示文字标签
		renderer.setXLabels(0);
		// 设置Y轴刻度数量
		renderer.setYLabels(10);
		renderer.setLabelsTextSize(25);
		renderer.setChartTitleTextSize(20);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
	}

	protected void buildBarRenderer() {
		// Series renderers are appended to the renderer created in the constructor.
		if (null != renderer) {
			renderer.setBarSpacing(1);
			renderer.setAxisTitleTextSize(15);
			renderer.setLegendTextSize(15);
			int length;
			if (isSingleView) {
				// Uses the same count rule as buildBarDataset, so the number of series renderers
				// matches the number of series.
				length = colors.length - 1;
			} else {
				length = colors.length;
			}

			for (int i = 0; i < length; i++) {
				SimpleSeriesRenderer r = new SimpleSeriesRenderer();
				r.setChartValuesTextAlign(Paint.Align.RIGHT);
				r.setChartValuesTextSize(19);

				r.setDisplayChartValues(true);
				r.setColor(colors[i]);
				renderer.addSeriesRenderer(r);
			}
		}
	}

}
