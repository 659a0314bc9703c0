/*
 * Extends ListView with a pull-down header and a load-more footer, each driven by its own
 * listener. onTouchEvent turns drags at the top of the list into header states, and
 * changeHeaderViewByState redraws the header for the current state. The owner ends a refresh with
 * onRefreshComplete and a load with onLoadMoreComplete; until then a guard blocks a repeat.
 * Load-more is also refused while a refresh is running.
 */
package com.hz.tech.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hz.tech.R;
import com.hz.tech.utils.DateUtils;

/**
 * 下拉刷新、加载更多的 ListView. 头部拉过自身高度后松开即刷新; 点击底部, 或把超出一屏的列表滚动到底部, 加载更多.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	public static final int RELEASE_TO_REFRESH = 0;
	public static final int PULL_TO_REFRESH = 1;
	public static final int REFRESHING = 2;
	public static final int DONE = 3;
	/** 手指移动距离与头部移动距离之比 */
	private static final int RATIO = 3;

	private View headView;
	private ImageView arrowImageView;
	private ProgressBar headProgressBar;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private int headContentHeight;
	private View footView;
	private TextView loadMoreView;
	private ProgressBar footProgressBar;

	private int mHeadState = DONE;
	private boolean isRecording = false;
	private boolean isLoadingMore = false;
	private int startY;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public RefreshListView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		headView = inflater.inflate(R.layout.list_head, this, false);
		arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		headProgressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headContentHeight = headView.getMeasuredHeight();
		// Negative top padding equal to the measured height hides the header; pulling moves the
		// padding toward zero.
		headView.setPadding(0, -headContentHeight, 0, 0);
		// Passing false makes the header unselectable. getCount includes both the header and the
		// footer.
		addHeaderView(headView, null, false);

		footView = inflater.inflate(R.layout.list_footer, this, false);
		loadMoreView = (TextView) footView.findViewById(R.id.load_more);
		footProgressBar = (ProgressBar) footView.findViewById(R.id.pull_to_refresh_progress);
		footView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		addFooterView(footView, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * Only stores the state; call changeHeaderViewByState to redraw the header.
	 */
	public void setmHeadState(int state) {
		this.mHeadState = state;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshListener != null && mHeadState != REFRESHING) {
			int y = (int) ev.getY();
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Recording starts at the first DOWN or MOVE seen while the first row is visible.
				// A drag that begins further down the list is therefore measured from the point
				// where the top was reached.
				if (!isRecording && getFirstVisiblePosition() == 0) {
					isRecording = true;
					startY = y;
				}
				// The header moves one third of the finger distance. With a 60 px header, a 240 px
				// drag gives 80, which reaches RELEASE_TO_REFRESH with top padding 20.
				int distance = (y - startY) / RATIO;
				if (isRecording && distance > 0) {
					mHeadState = distance >= headContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					changeHeaderViewByState();
					headView.setPadding(0, distance - headContentHeight, 0, 0);
				} else if (mHeadState != DONE) {
					mHeadState = DONE;
					changeHeaderViewByState();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isRecording = false;
				if (mHeadState == RELEASE_TO_REFRESH) {
					mHeadState = REFRESHING;
					changeHeaderViewByState();
					// The header stays in REFRESHING, and pull handling is skipped, until the
					// owner calls onRefreshComplete.
					refreshListener.onRefresh();
				} else if (mHeadState == PULL_TO_REFRESH) {
					mHeadState = DONE;
					changeHeaderViewByState();
				}
				break;
			}
		}
		// Every event still reaches ListView, so normal scrolling works alongside the pull
		// gesture.
		return super.onTouchEvent(ev);
	}

	/**
	 * 按当前状态更新头部
	 */
	public void changeHeaderViewByState() {
		arrowImageView.setVisibility(mHeadState == REFRESHING ? GONE : VISIBLE);
		headProgressBar.setVisibility(mHeadState == REFRESHING ? VISIBLE : GONE);
		switch (mHeadState) {
		case RELEASE_TO_REFRESH:
			tipsTextView.setText(R.string.p2refresh_release_refresh);
			break;
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			tipsTextView.setText(R.string.p2refresh_doing_head_refresh);
			break;
		case DONE:
			// DONE hides the header again and shares the pull-to-refresh text with the default
			// case.
			headView.setPadding(0, -headContentHeight, 0, 0);
			// fall through
		default:
			tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
			break;
		}
	}

	public void hideFootview() {
		removeFooterView(footView);
	}

	public void onRefreshComplete() {
		mHeadState = DONE;
		lastUpdatedTextView.setText(getContext().getString(R.string.p2refresh_refresh_lasttime) + DateUtils.getTime());
		changeHeaderViewByState();
		if (getFooterViewsCount() == 0) {
			// Restores a footer removed by hideFootview, which also re-enables load-more on
			// scroll.
			addFooterView(footView, null, false);
		}
	}

	private void loadMore() {
		if (loadMoreListener != null && !isLoadingMore && mHeadState != REFRESHING) {
			isLoadingMore = true;
			footProgressBar.setVisibility(VISIBLE);
			loadMoreView.setText(R.string.p2refresh_doing_end_refresh);
			loadMoreListener.onLoadMore();
		}
	}

	public void onLoadMoreComplete() {
		isLoadingMore = false;
		footProgressBar.setVisibility(GONE);
		loadMoreView.setText(R.string.p2refresh_end_click_load_more);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getFooterViewsCount() > 0
				&& getFirstVisiblePosition() > 0 && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
