/*
 * Runs each custom widget on a plain activity and drives it the way a user would, by tapping,
 * dragging and drawing. Listeners append to the shared calls list, and each test compares that
 * list in full, so the order of callbacks is part of what is checked. JUnit builds a fresh
 * instance for each test, so each test starts with an empty list.
 */
package com.hz.tech.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hz.tech.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widgets as a screen of the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private Activity screen;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() {
		screen = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Sends a down, four moves at equal quarter steps 250 ms apart, and an up at 1000 ms; from
	 * (100, 10) to (100, 400) the moves land at y 107.5, 205, 302.5 and 400.
	 */
	private static void drag(View view, float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250 * i, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void dialogButtonRunsListenerThenCloses() {
		MyDialog dialog = new MyDialog.Builder(screen).setTitle("Title").setMessage("Message")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						calls.add("button " + which);
					}
				}).create();
		dialog.show();
		assertEquals("Message", ((TextView) dialog.findViewById(R.id.message)).getText());
		// The positive button must call the listener with BUTTON_POSITIVE and then dismiss the
		// dialog.
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals(Arrays.asList("button " + DialogInterface.BUTTON_POSITIVE), calls);
		assertFalse(dialog.isShowing());

		TextView body = new TextView(screen);
		// With no title and no positive button set, the header and positive button must be hidden,
		// while the negative button shows and the given body becomes the first child of the
		// content area; getLayoutView is read after create().
		MyDialog.Builder builder = new MyDialog.Builder(screen).setContentView(body).setNegativeButton("Close", null);
		builder.create();
		View layout = builder.getLayoutView();
		assertEquals(View.GONE, layout.findViewById(R.id.header).getVisibility());
		assertEquals(View.GONE, layout.findViewById(R.id.positiveButton).getVisibility());
		assertEquals(View.VISIBLE, layout.findViewById(R.id.negativeButton).getVisibility());
		assertSame(body, ((ViewGroup) layout.findViewById(R.id.content)).getChildAt(0));
	}

	@Test
	public void pullToRefreshRefreshesLoadsMoreAndShowsEmptyView() {
		final PullToRefreshView pull = new PullToRefreshView(screen);
		screen.setContentView(pull);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1);
		pull.setAdapter(adapter);
		pull.setOnHeaderRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				calls.add("refresh");
			}
		});
		pull.setOnFooterRefreshListener(new RefreshListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				calls.add("more");
			}
		});
		// Idling lets the list lay out before the drags.
		shadowOf(Looper.getMainLooper()).idle();

		// A 30 px pull must not refresh, while a 390 px pull must refresh exactly once.
		drag(pull.getListView(), 100, 10, 100, 40);
		assertEquals(new ArrayList<String>(), calls);
		drag(pull.getListView(), 100, 10, 100, 400);
		assertEquals(Arrays.asList("refresh"), calls);

		// With the adapter empty, stopping the refresh swaps the list for the empty view, the
		// widget's child 1; clicking that view refreshes again and brings the list back.
		pull.stopRefresh();
		View empty = pull.getChildAt(1);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, pull.getListView().getVisibility());
		empty.performClick();
		assertEquals(Arrays.asList("refresh", "refresh"), calls);
		assertEquals(View.VISIBLE, pull.getListView().getVisibility());

		// Once the adapter holds an item, stopping the refresh keeps the list shown.
		adapter.add("item");
		pull.stopRefresh();
		assertEquals(View.VISIBLE, pull.getListView().getVisibility());
		TextView loadMore = (TextView) pull.findViewById(R.id.load_more);
		((View) loadMore.getParent()).performClick();
		assertEquals("more", calls.get(2));
		assertEquals(screen.getString(R.string.p2refresh_doing_end_refresh), loadMore.getText());
		pull.stopLoadMore();
		assertEquals(screen.getString(R.string.p2refresh_end_click_load_more), loadMore.getText());

		// setEmptyView inflates the given layout and puts the message into its tv_err.
		pull.setEmptyView(R.layout.pullview_empty_view, "err");
		assertEquals("err", ((TextView) pull.findViewById(R.id.tv_err)).getText());
	}

	/**
	 * Measures and lays out the chart at exactly 600 × 600 and draws it into a bitmap of that
	 * size, with no window involved.
	 */
	private static Bitmap draw(View chart) {
		chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		chart.layout(0, 0, 600, 600);
		Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Height in pixels of the bar that stands on the X axis (y = 500) at column x. */
	private int barHeight(Bitmap chart, int x) {
		// Counts rows of the bar colour upward from y 498 and stops at the first other pixel. A
		// value of 4 on the 0..10 axis over 400 px is 160 px tall and fills rows 340 to 499, so
		// the loop stops at 339 and returns 159; expected heights are one less than value × 40.
		int red = screen.getResources().getColor(R.color.yi_lightRed);
		int y = 498;
		while (chart.getPixel(x, y) == red) {
			y--;
		}
		return 498 - y;
	}

	@Test
	public void barChartDrawsBarsInProportion() {
		List<String> options = Arrays.asList("A", "B", "C");
		BarChartView single = new BarChartView(screen, true, 10);
		single.initData(new double[] { 2, 4, 8 }, null, options, "Scores");
		// Columns are sampled 10 px right of the ticks: in integer arithmetic 400 / 6 is 66, so X
		// = 1 sits at 66 + 100 = 166 and the sample is taken at 176.
		Bitmap one = draw(single.getBarChartView());
		// 600 px less margins of 100: X 0..6 over 400 px, Y 0..10 over 400 px
		assertEquals(159, barHeight(one, 1 * 400 / 6 + 100 + 10), 1);
		assertEquals(319, barHeight(one, 2 * 400 / 6 + 100 + 10), 1);

		BarChartView pair = new BarChartView(screen, false, 10);
		pair.initData(new double[] { 2, 4, 8 }, new double[] { 5, 1, 3 }, options, "Scores");
		Bitmap two = draw(pair.getBarChartView());
		// In the paired chart, 8 px left of the tick must read 4 units (159 px) from the first
		// series and 8 px right 1 unit (39 px) from the second.
		int center = 1 * 400 / 6 + 100;
		assertEquals(159, barHeight(two, center - 8), 1);
		assertEquals(39, barHeight(two, center + 8), 1);
	}

	@Test
	public void viewFlowSwipesToNextPage() {
		ViewFlow flow = new ViewFlow(screen);
		for (int i = 0; i < 3; i++) {
			flow.addView(new TextView(screen));
		}
		screen.setContentView(flow);
		flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
				calls.add("listener " + position);
			}
		});
		flow.setFlowIndicator(new FlowIndicator() {
			@Override
			public void setViewFlow(ViewFlow view) {
				// Recorded when setFlowIndicator binds the indicator, which is why bound comes
				// first.
				calls.add("bound");
			}

			@Override
			public void onScrolled(int h, int v, int oldh, int oldv) {
				// Only the first scroll is recorded, so the exact list comparison does not depend
				// on how many scroll steps the settle takes.
				if (!calls.contains("scrolled")) {
					calls.add("scrolled");
				}
			}

			@Override
			public void onSwitched(View view, int position) {
				calls.add("indicator " + position);
			}
		});
		// Idling lets the flow lay out before the drag.
		shadowOf(Looper.getMainLooper()).idle();

		// A 200 px right-to-left drag moves to the next page; idling for a second lets the scroll
		// settle, after which scrollX equals one width and the switch has reached the listener
		// before the indicator.
		drag(flow, 250, 100, 50, 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Arrays.asList("bound", "scrolled", "listener 1", "indicator 1"), calls);
		assertEquals(flow.getWidth(), flow.getScrollX());
	}
}
