/*
 * A RelativeLayout that puts a RefreshListView filling the view under an empty-state overlay and
 * switches between the two around refresh cycles. Callers set an adapter and header and footer
 * listeners, which are passed on to the list, and after loading they call stopRefresh or
 * stopLoadMore to notify the adapter and end the list's loading state. stopRefresh shows the empty
 * view instead of the list when the adapter has no rows, unless setAutomatic(false) or
 * setEmpty_cancel(false) turned that off. Tapping the empty view hides it, starts a header refresh
 * and then calls EmpetCallback if one is set.
 */
package com.hz.tech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.tech.R;
import com.hz.tech.utils.StringUtils;

public class PullToRefreshView extends RelativeLayout {
	private Context context;
	private RelativeLayout empetView;
	private RefreshListView listView;
	private BaseAdapter mAdapter;

	private RefreshListView.OnRefreshListener mOnHeaderRefreshListener;
	private RefreshListView.OnLoadMoreListener mOnFooterRefreshListener;
	private LayoutInflater mInflater;
	/**
	 * Set only by the two-argument setEmptyView overload; the other overloads keep whatever
	 * callback was set before.
	 */
	EmpetCallback empetCallback;
	/**
	 * Every setEmptyView overload resets this to true, so setEmpty_cancel(false) has to be called
	 * after setEmptyView.
	 */
	private boolean empty_cancel = true;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The list is added before the empty view, so the empty view draws on top of it.
	 */
	private void init(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(getContext());
		addListview();
		addEmptyView();
	}

	private void addListview() {

		listView = new RefreshListView(context);
		listView.setDividerHeight(0);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addView(listView, params);
	}

	/**
	 * The wrapper keeps its click listener across setEmptyView calls, which only swap its
	 * children; it starts out GONE.
	 */
	private void addEmptyView() {
		empetView = new RelativeLayout(context);
		// Inflating against this parent without attaching keeps the layout parameters from the XML
		// root.
		View view = mInflater.inflate(R.layout.pullview_empty_view, this, false);
		empetView.addView(view);
		empetView.setVisibility(GONE);
		addView(empetView);
		empetView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				empetView.setVisibility(GONE);
				headerRefreshing();
				if (empetCallback != null)
					empetCallback.onSuccess();
			}
		});
	}

	/**
	 * 设置自定义空View
	 * 
	 * @param layout
	 */
	public void setEmptyView(int layout) {
		empetView.removeAllViews();
		empty_cancel = true;
		View view = mInflater.inflate(layout, this, false);
		empetView.addView(view, 0);
	}

	public void setEmptyView(int layout, EmpetCallback callback) {
		empetView.removeAllViews();
		empetCallback = callback;
		empty_cancel = true;
		View view = mInflater.inflate(layout, this, false);
		empetView.addView(view, 0);
	}

	/**
	 * 设置自定义空View
	 * 
	 * @param layout
	 * @param err
	 *            错误信息提示
	 */
	public void setEmptyView(int layout, String err) {
		empetView.removeAllViews();
		empty_cancel = true;
		View view = mInflater.inflate(layout, this, false);
		// The layout needs a TextView with id tv_err whenever err is non-empty; an empty err
		// leaves the layout's default text as it is.
		TextView tv_err = (TextView) view.findViewById(R.id.tv_err);
		if (!StringUtils.isEmpty(err))
			tv_err.setText(err);
		empetView.addView(view, 0);
	}

	public interface EmpetCallback {
		void onSuccess();
	}

	/**
	 * The header state is forced to REFRESHING and the footer hidden only when a refresh listener
	 * exists. Without a listener this call only hides the empty view and shows the list.
	 */
	public void headerRefreshing() {
		if (empetView.getVisibility() == VISIBLE) {
			empetView.setVisibility(GONE);
		}
		listView.setVisibility(VISIBLE);
		if (mOnHeaderRefreshListener != null) {
			getListView().setmHeadState(RefreshListView.REFRESHING);
			getListView().changeHeaderViewByState();
			getListView().hideFootview();
			mOnHeaderRefreshListener.onRefresh();
		}
	}

	public RefreshListView getListView() {
		return listView;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.mAdapter = adapter;
		listView.setAdapter(adapter);
	}

	/**
	 * 设置上拉刷新监听
	 * 
	 * @param l
	 */
	public void setOnFooterRefreshListener(RefreshListView.OnLoadMoreListener l) {
		mOnFooterRefreshListener = l;
		listView.setOnLoadListener(l);
	}

	/**
	 * 设置下拉刷新监听
	 * 
	 * @param l
	 */
	public void setOnHeaderRefreshListener(RefreshListView.OnRefreshListener l) {
		mOnHeaderRefreshListener = l;
		listView.setOnRefreshListener(l);
	}

	/**
	 * 设置是否使用空view时显示空view取消功能
	 * 
	 * @param empty_cancel
	 */
	public void setEmpty_cancel(boolean empty_cancel) {
		this.empty_cancel = empty_cancel;
	}
	/**
	 * 设置初始化之后是否有数据
	 * 
	 * @param isAutomatic
	 */
	public void setAutomatic(boolean isAutomatic) {
		this.isAutomatic = isAutomatic;
	}
	private boolean isAutomatic = true;
	/**
	 * setAdapter must be called first, because mAdapter is used without a null check. Zero rows
	 * with isAutomatic and empty_cancel both true hides the list and shows the empty view. Zero
	 * rows with empty_cancel false changes neither view. Three rows hide the empty view and show
	 * the list.
	 */
	public void stopRefresh() {
		mAdapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		if (mAdapter.getCount() < 1 && isAutomatic) {
			if (empty_cancel) {
				listView.setVisibility(GONE);
				empetView.setVisibility(VISIBLE);
			}
		} else {
			empetView.setVisibility(GONE);
			listView.setVisibility(VISIBLE);
		}
	}

	/**
	 * Unlike stopRefresh, this never changes which view is visible.
	 */
	public void stopLoadMore() {
		mAdapter.notifyDataSetChanged();
		listView.onLoadMoreComplete();
	}

}
