/*
 * Minimal BaseSwipeBackActivity subclass that supplies activity_main as its content and, in
 * initComponent, converts 30 through DisplayUtil and logs the density with both results.
 */
package com.hz.tech;

import android.widget.ImageView;

import com.hz.tech.utils.DisplayUtil;
import com.hz.tech.utils.Tools;

/**
 * <p>
 * 如何使用
 */
public class DemoActivity extends BaseSwipeBackActivity {
	private ImageView img;
	
	@Override
	protected int getLayout() {
		return R.layout.activity_main;
	}

	@Override
	protected void initComponent() {
		int dpVal = 30;
		final int px = DisplayUtil.getDspUtil(DemoActivity.this).dip2px(dpVal);
		// px2dip receives the same 30, read as pixels, not the px result above.
		int dip = DisplayUtil.getDspUtil(DemoActivity.this).px2dip(dpVal);
		
		Tools.SystemOut("Density=" + DisplayUtil.getDspUtil(DemoActivity.this).getmDensity() + " px=" +px + " dp=" + dip);
	}

	@Override
	protected void registerListener() {
	}
}
