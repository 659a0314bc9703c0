/*
 * Converts between dip and pixels using the density read once at creation. Adding 0.5 before
 * truncating rounds non-negative values, so at density 1.5, 11 dip gives 17 px.
 */
package com.hz.tech.utils;

import android.content.Context;

/**
 * dip 与 px 的换算
 */
public class DisplayUtil {
	private float mDensity;

	private DisplayUtil(Context context) {
		mDensity = context.getResources().getDisplayMetrics().density;
	}

	public static DisplayUtil getDspUtil(Context context) {
		return new DisplayUtil(context);
	}

	public int dip2px(int dipValue) {
		return (int) (dipValue * mDensity + 0.5f);
	}

	public int px2dip(int pxValue) {
		return (int) (pxValue / mDensity + 0.5f);
	}

	public float getmDensity() {
		return mDensity;
	}
}
