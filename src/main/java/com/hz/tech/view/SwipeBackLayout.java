/*
 * Wraps an activity's content so that a drag from the left edge slides it right and may close the
 * activity. onInterceptTouchEvent records the down point and takes over the gesture once
 * startsDrag accepts it. onTouchEvent then moves mContentView with the finger and, on release,
 * either finishes the activity or animates the content back.
 */
package com.hz.tech.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回的布局. attachToActivity 把窗口的内容放进来; 从左边缘向右拖过一半宽度, 或向右快速滑动,
 * 结束 Activity; 拖得不够, 内容滑回原处.
 */
public class SwipeBackLayout extends FrameLayout {
	private Activity mActivity;
	private View mContentView;
	private final int mTouchSlop;
	private final int mEdgeSize;
	private final int mFlingVelocity;
	private VelocityTracker mVelocityTracker;
	private float mDownX;
	private float mDownY;
	private boolean mIsDragging;

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// At density 2, the edge strip is 40 px and the fling threshold is 2000 px per second.
		mEdgeSize = (int) (20 * density + 0.5f);
		mFlingVelocity = (int) (1000 * density + 0.5f);
	}

	/**
	 * 把 Activity 窗口的内容移到本布局中, 本布局成为窗口的内容
	 */
	public void attachToActivity(Activity activity) {
		mActivity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		mContentView = decor.getChildAt(0);
		decor.removeView(mContentView);
		addView(mContentView);
		decor.addView(this);
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		// A drag needs a down point inside the edge strip and a rightward move that exceeds the
		// touch slop and is larger than the vertical move.
		return mDownX < mEdgeSize && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
			mIsDragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mIsDragging) {
			mIsDragging = startsDrag(ev);
		}
		return mIsDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		// Clamped at zero, so moving left of the down point never shifts the content past its
		// start.
		float dx = Math.max(0, event.getX() - mDownX);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Claims the gesture only if no child took the down event and the touch began in the
			// edge strip.
			return mDownX < mEdgeSize;
		case MotionEvent.ACTION_MOVE:
			if (!mIsDragging) {
				mIsDragging = startsDrag(event);
			}
			if (mIsDragging) {
				mContentView.setTranslationX(dx);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Velocity is in pixels per second. The tracker is recycled after each gesture and
			// obtained again on the next event.
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocityX = mVelocityTracker.getXVelocity();
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			if (mIsDragging && (dx > getWidth() / 2 || velocityX > mFlingVelocity)) {
				mActivity.finish();
			} else {
				mContentView.animate().translationX(0);
			}
			mIsDragging = false;
			break;
		}
		return true;
	}
}
