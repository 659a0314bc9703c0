/*
 * Lays its children side by side, each as wide as itself, and scrolls between them one page at a
 * time. Touches that move beyond the slop are intercepted and scroll the view directly. On
 * release, snapToScreen picks the page and animates scrollX to it. mCurrentScreen holds the page
 * index and changes only in snapToScreen.
 */
package com.hz.tech.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 横向分页的 ViewGroup: 子 View 并排, 一次显示一页, 左右滑动翻页. 滚动告诉 FlowIndicator,
 * 翻页告诉 ViewSwitchListener 和 FlowIndicator.
 */
public class ViewFlow extends ViewGroup {
	private int mCurrentScreen = 0;
	private float mLastMotionX;
	private boolean mIsBeingDragged = false;
	private final int mTouchSlop;
	private final int mSnapVelocity;
	private VelocityTracker mVelocityTracker;
	private ViewSwitchListener mViewSwitchListener;
	private FlowIndicator mIndicator;

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mSnapVelocity = (int) (1000 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		mViewSwitchListener = listener;
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		mIndicator = flowIndicator;
		mIndicator.setViewFlow(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Every child gets exactly this view's width; the height spec is passed through unchanged.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, heightMeasureSpec);
		}
		setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		if (changed) {
			// After a size change, the scroll is realigned so the current page stays in view.
			scrollTo(mCurrentScreen * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mLastMotionX = ev.getX();
			mIsBeingDragged = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
			mIsBeingDragged = true;
			// Resetting the last position here keeps the first scroll step from jumping by the
			// slop distance.
			mLastMotionX = ev.getX();
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// With three pages 480 px wide, the scroll is clamped to the range 0 to 960.
			int maxScroll = (getChildCount() - 1) * getWidth();
			int scrollX = getScrollX() + (int) (mLastMotionX - ev.getX());
			mLastMotionX = ev.getX();
			scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocityX = mVelocityTracker.getXVelocity();
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			// A positive velocity is a rightward fling and goes back one page; a negative one goes
			// forward.
			if (velocityX > mSnapVelocity && mCurrentScreen > 0) {
				snapToScreen(mCurrentScreen - 1);
			} else if (velocityX < -mSnapVelocity && mCurrentScreen < getChildCount() - 1) {
				snapToScreen(mCurrentScreen + 1);
			} else {
				// Otherwise the nearest page wins: scrollX 700 at width 480 gives (700 + 240) /
				// 480 = 1.
				snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
			}
			mIsBeingDragged = false;
			break;
		}
		return true;
	}

	private void snapToScreen(int whichScreen) {
		// Clamped to valid pages; with no children, the target becomes 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		boolean switched = whichScreen != mCurrentScreen;
		mCurrentScreen = whichScreen;
		// Listeners are told right away, before this 300 ms scrollX animation finishes.
		ObjectAnimator.ofInt(this, "scrollX", whichScreen * getWidth()).setDuration(300).start();
		if (switched) {
			View view = getChildAt(whichScreen);
			if (mViewSwitchListener != null) {
				mViewSwitchListener.onSwitched(view, whichScreen);
			}
			if (mIndicator != null) {
				mIndicator.onSwitched(view, whichScreen);
			}
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (mIndicator != null) {
			// Called for every scroll change, including each frame of the snap animation.
			mIndicator.onScrolled(h, v, oldh, oldv);
		}
	}
}
