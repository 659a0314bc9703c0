package com.hz.tech.view;

public interface ILoadingLayout {

	/**
	 * Shared by pull-down headers and load-more footers. NONE, LOADING and NO_MORE_DATA sit beside
	 * the pull states; LOADING is deprecated, but existing values still compare against it.
	 */
	public enum State {
		/**
		 * 无状态
		 */
		NONE,	
		/**
		 * 刚打开时Header或Footer的隐藏状态
		 */
		RESET,
		/**
		 * Header或Footer显示下拉刷新
		 */
		PULL_TO_REFRESH,

		/**
		 * Header或Footer显示松开刷新
		 */
		RELEASE_TO_REFRESH,

		/**
		 * Header或Footer显示正在刷新
		 */
		REFRESHING,

		/**
		 * 正在加载更多
		 */
		@Deprecated
		LOADING,
		/**
		 * 没有更多数据
		 */
		NO_MORE_DATA
	}

	/**
	 * 获取当前状态
	 */
	public State getState();

	/**
	 * 改变当前状态
	 */
	public void setState(State state);

	/**
	 * 显示与隐藏时需要的动作
	 * 
	 * @param scale
	 *            当前显示距离/总需要距离 的比值
	 */
	public void onPull(float scale);

	/**
	 * 获取内容控件的高度px
	 */
	public int getContentSize();
}
