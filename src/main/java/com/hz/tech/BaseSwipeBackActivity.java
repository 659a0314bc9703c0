/*
 * Base activity that first inflates R.layout.base as a SwipeBackLayout and attaches it to itself.
 * It then builds the shared layout_base frame: a title bar, progress and error overlays, and a
 * content container that receives the subclass layout from getLayout(). onCreate registers with
 * AppManager and calls initComponent before registerListener; onDestroy unregisters. Title helpers
 * look up bar views by id and show them. Each navigation method requests its own transition:
 * base_slide_right_in for startActivity, push_left for startActivityForResult, push_right for
 * finish, and base_slide_right_out for back presses.
 */
package com.hz.tech;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.hz.tech.manager.AppManager;
import com.hz.tech.utils.DisplayUtil;
import com.hz.tech.view.SwipeBackLayout;

/**
 * <p>
 * 滑动具有返回效果
 */
public abstract class BaseSwipeBackActivity extends FragmentActivity {
	public Context context;
	/**
	 * Static and reassigned in each onCreate, so it refers to the last created subclass of this
	 * class; it is a separate field from BaseActivity.myContext.
	 */
	public static Context myContext;

	protected LinearLayout layout_content;
	protected ProgressBar pb;
	protected ImageView iv_error;
	private RelativeLayout rl_pb, rl_error;
	/**
	 * Kept so subclasses can reach the swipe layout attached in onCreate.
	 */
	protected SwipeBackLayout layout_swipeBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout_swipeBack = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base, null);
		// The swipe layout is attached before setContentView installs layout_base.
		layout_swipeBack.attachToActivity(this);

		// Registered with AppManager here and removed again in onDestroy.
		AppManager.getAppManager().addActivity(this);
		setContentView(R.layout.layout_base);
		context = this;
		myContext = this;
		layout_content = (LinearLayout) findViewById(R.id.ll_baseContent);
		rl_pb = (RelativeLayout) findViewById(R.id.rl_pb);
		pb = (ProgressBar) findViewById(R.id.pb);
		rl_error = (RelativeLayout) findViewById(R.id.rl_error);
		iv_error = (ImageView) findViewById(R.id.iv_error);
		// A null parent discards the subclass root's layout params, so the MATCH_PARENT sizes here
		// apply; the constant is ViewGroup's, inherited through the RelativeLayout.LayoutParams
		// import.
		layout_content.addView(getLayoutInflater().inflate(getLayout(), null),LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Runs after the content exists and before registerListener, so views found here are ready
		// when listeners are attached.
		initComponent();
		registerListener();
	}

	/**
	 * 启动Activity 动画效果
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// A plain start uses base_slide_right_in for the new screen and base_slide_remain for this
		// one, unlike the push_left pair used by startActivityForResult.
		overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	}

	/**
	 * activity返回时设置动画
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Requested after super.onBackPressed returns, so it comes after any transition the
		// overridden finish asked for during the back press; no enter animation is used.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this activity from AppManager after the framework teardown.
		AppManager.getAppManager().finishActivity(this);
	}

	/**
	 * 退出Activity动画效果
	 */

	@Override
	public void finish() {
		super.finish();
		// Must directly follow finish to replace the default exit animation.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}


	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent,requestCode);
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * <p> 初始化字体控件 </p>
	 */
	public void showTitleLeftTextView(String str) {
		// A null label leaves the text view as it was.
		if (str != null) {
			TextView tv = (TextView) findViewById(R.id.common_title_left_tv);
			tv.setVisibility(View.VISIBLE);
			tv.setText(str);
		}
	}


	/**
	 * <p> 初始化返回按钮 </p>
	 */
	public void showTitleBackButton() {
		View vBack = findViewById(R.id.common_title_return);
		if (vBack != null) {
			vBack.setVisibility(View.VISIBLE);
			vBack.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The overridden finish runs, so the back button exits with push_right.
					finish();
				}
			});
		}
	}

	public void showTitleBackButton(OnClickListener listener) {
		View vBack = findViewById(R.id.common_title_return);
		if (vBack != null) {
			vBack.setVisibility(View.VISIBLE);
			vBack.setOnClickListener(listener);
		}
	}

	public Button showTitleLeftButton(String content,OnClickListener listener) {
		// No null check: common_title_left must exist in the layout.
		Button vLeft = (Button) findViewById(R.id.common_title_left);
		vLeft.setText(content);
		vLeft.setVisibility(View.VISIBLE);
		vLeft.setOnClickListener(listener);
		return vLeft;
	}

	public ImageButton showTitleLeftImg(int resId,OnClickListener listener) {
		ImageButton imgBtn = (ImageButton) findViewById(R.id.common_title_left_img);
		imgBtn.setImageResource(resId);
		imgBtn.setVisibility(View.VISIBLE);
		imgBtn.setOnClickListener(listener);
		return imgBtn;
	}

	public ImageButton showTitleRightImg(int resId,OnClickListener listener) {
		// Requires common_title_right_img; the new image and listener replace any set before.
		ImageButton imgBtn = (ImageButton) findViewById(R.id.common_title_right_img);
		imgBtn.setImageResource(resId);
		imgBtn.setVisibility(View.VISIBLE);
		imgBtn.setOnClickListener(listener);
		return imgBtn;
	}

	public void showTitleRightButton(OnClickListener listener) {
		View vRight = findViewById(R.id.common_title_right);
		if (vRight != null) {
			vRight.setVisibility(View.VISIBLE);
			vRight.setOnClickListener(listener);
		}
	}

	public void setTitleRightButtonGone() {
		Button vRight = (Button) findViewById(R.id.common_title_right);
		vRight.setVisibility(View.GONE);
	}

	public Button showTitleRightButton(int drawable, String str,
			OnClickListener listener) {
		Button vRight = (Button) findViewById(R.id.common_title_right);
		vRight.setText(str);
		vRight.setBackgroundResource(drawable);
		vRight.setVisibility(View.VISIBLE);
		vRight.setOnClickListener(listener);

		// Casting requires a RelativeLayout parent; the height becomes 30 dp and the side padding
		// 3 dp via DisplayUtil, but the 14 right margin is passed to setMargins in raw pixels.
		LayoutParams layoutParams = (RelativeLayout.LayoutParams)vRight.getLayoutParams();
		layoutParams.height = DisplayUtil.getDspUtil(BaseSwipeBackActivity.this).dip2px(30);
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		vRight.setPadding(DisplayUtil.getDspUtil(BaseSwipeBackActivity.this).dip2px(3), 0,DisplayUtil.getDspUtil(BaseSwipeBackActivity.this).dip2px(3), 0);
		layoutParams.setMargins(0, 0, 14, 0);
		// Applying the params again makes the new size and margin take effect.
		vRight.setLayoutParams(layoutParams);

		return vRight;
	}

	/**
	 * Overrides Activity.setTitle without super, writing into the custom bar and showing empty
	 * text for null.
	 */
	public void setTitle(CharSequence title) {
		TextView title_txt = (TextView) findViewById(R.id.common_title_name);
		if (null != title_txt) {
			title_txt.setText(null == title ? "" : title);
			title_txt.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleGone() {
		TextView title_txt = (TextView) findViewById(R.id.common_title_name);
		title_txt.setVisibility(View.GONE);
	}

	public Button showTitleRightButton(String content,OnClickListener listener) {
		Button vRight = (Button) findViewById(R.id.common_title_right);
		vRight.setText(content);
		vRight.setVisibility(View.VISIBLE);
		vRight.setOnClickListener(listener);
		return vRight;
	}

	public Button showTitleRightButton(Drawable d,OnClickListener listener) {
		Button vRight = (Button) findViewById(R.id.common_title_right);
		vRight.setBackgroundDrawable(d);
		vRight.setVisibility(View.VISIBLE);
		vRight.setOnClickListener(listener);
		// Only the height and right margin change; the width keeps its earlier value.
		LayoutParams layoutParams = (RelativeLayout.LayoutParams)vRight.getLayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		layoutParams.setMargins(0, 0, 14, 0);
		vRight.setLayoutParams(layoutParams);
		return vRight;
	}

	public Button showTitleRightButton(int drawable,OnClickListener listener) {
		// Leaves the layout params alone, so sizes set by another overload on this button remain.
		Button vRight = (Button) findViewById(R.id.common_title_right);
		vRight.setBackgroundResource(drawable);
		vRight.setVisibility(View.VISIBLE);
		vRight.setOnClickListener(listener);
		return vRight;
	}
	/** 当意外终止，尝试保存一部分数据 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Resource id of the subclass layout placed in layout_content.
	 */
	protected abstract int getLayout();

	protected abstract void initComponent();

	protected abstract void registerListener();

	public void showProgress() {
		// These switch only the two overlays; layout_content's visibility is never touched.
		rl_pb.setVisibility(View.VISIBLE);
		rl_error.setVisibility(View.GONE);
	}

	public void showContent() {
		rl_pb.setVisibility(View.GONE);
		rl_error.setVisibility(View.GONE);
	}

	public void showError(final Runnable runnable) {
		rl_error.setVisibility(View.VISIBLE);
		rl_pb.setVisibility(View.GONE);
		// A new listener replaces the old one on each call; a null runnable would fail only when
		// the overlay is tapped.
		rl_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				runnable.run();
			}
		});
	}

	protected boolean isProgressShowing() {
		// Returns false while rl_pb is still null, before onCreate has run.
		return rl_pb != null && rl_pb.getVisibility() == View.VISIBLE;
	}
}
