/*
 * Base activity that wraps each subclass screen in the shared layout_base frame, which carries a
 * title bar, a progress overlay and an error overlay. onCreate registers the activity with
 * AppManager and sets that frame. It then caches the overlay views, inflates the subclass layout
 * from getLayout() into the content container, and calls initComponent and then registerListener.
 * onDestroy unregisters the activity. The title helpers look up bar views by id and show them, and
 * startActivity, startActivityForResult and finish request slide transitions.
 */
package com.hz.tech;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

public abstract class BaseActivity extends FragmentActivity {
	public Context context;
	/**
	 * Static and overwritten by every onCreate, so it holds the most recently created subclass of
	 * this class, shared by all of them.
	 */
	public static Context myContext;

	protected LinearLayout layout_content;
	protected ProgressBar pb;
	protected ImageView iv_error;
	/**
	 * Private overlays; subclasses switch them only through showProgress, showContent and
	 * showError.
	 */
	private RelativeLayout rl_pb, rl_error;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		setContentView(R.layout.layout_base);
		context = this;
		myContext = this;
		
		layout_content = (LinearLayout) findViewById(R.id.ll_baseContent);
		rl_pb = (RelativeLayout) findViewById(R.id.rl_pb);
		pb = (ProgressBar) findViewById(R.id.pb);
		rl_error = (RelativeLayout) findViewById(R.id.rl_error);
		iv_error = (ImageView) findViewById(R.id.iv_error);
		
		// Inflating with a null parent drops the subclass root's own layout params, so the
		// MATCH_PARENT sizes given here apply; the constant comes through the
		// RelativeLayout.LayoutParams import but is inherited from ViewGroup.LayoutParams, so it
		// suits the LinearLayout.
		layout_content.addView(getLayoutInflater().inflate(getLayout(),
				null), LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Both hooks run after the content is inflated, so initComponent can find subclass views
		// and registerListener can use what initComponent set up.
		initComponent();
		registerListener();
	}
	
	/**
	 * <p> 初始化字体控件 </p>
	 */
	public void showTitleLeftTextView(String str) {
		// A null label leaves the text view hidden and untouched.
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
		// Layouts without a back view are skipped without error.
		if (vBack != null) {
			vBack.setVisibility(View.VISIBLE);
			vBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Calls the overridden finish, so this exit uses the push_right transition.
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
		// Requires common_title_left in the layout; unlike the back-button helpers there is no
		// null check here.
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

		// The cast requires the button's parent to be a RelativeLayout.
		LayoutParams layoutParams = (RelativeLayout.LayoutParams)vRight.getLayoutParams();
		// Height and side padding are given in dp and converted through DisplayUtil, while the 14
		// right margin goes to setMargins as raw pixels.
		layoutParams.height = DisplayUtil.getDspUtil(BaseActivity.this).dip2px(30);
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		vRight.setPadding(DisplayUtil.getDspUtil(BaseActivity.this).dip2px(3), 0,DisplayUtil.getDspUtil(BaseActivity.this).dip2px(3), 0);
		layoutParams.setMargins(0, 0, 14, 0);
		// Setting the params again is what makes the changed height, width and margin take effect.
		vRight.setLayoutParams(layoutParams);

		return vRight;
	}

	/**
	 * Overrides Activity.setTitle without calling super, so titles go into the custom bar, and a
	 * null title shows as an empty string.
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

		// Only the height and right margin change; the width stays as the layout or an earlier
		// overload left it.
		LayoutParams layoutParams = (RelativeLayout.LayoutParams)vRight.getLayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		layoutParams.setMargins(0, 0, 14, 0);
		vRight.setLayoutParams(layoutParams);
		return vRight;
	}

	/**
	 * Touches no layout params, so sizing applied by an earlier overload to the same button stays
	 * in place.
	 */
	public Button showTitleRightButton(int drawable,OnClickListener listener) {
		Button vRight = (Button) findViewById(R.id.common_title_right);
		vRight.setBackgroundResource(drawable);
		vRight.setVisibility(View.VISIBLE);
		vRight.setOnClickListener(listener);
		return vRight;
	}
	/**
	 * Layout resource id inflated into layout_content during onCreate.
	 */
	protected abstract int getLayout();

	protected abstract void initComponent();

	protected abstract void registerListener();

	/** 当意外终止，尝试保存一部分数据 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from AppManager, matching the addActivity call in onCreate.
		AppManager.getAppManager().finishActivity(this);
	}

	/**
	 * layout_content is never hidden by these methods; only the two overlays are toggled.
	 */
	public void showProgress() {
		rl_pb.setVisibility(View.VISIBLE);
		rl_error.setVisibility(View.GONE);
	}

	public void showContent() {
		rl_pb.setVisibility(View.GONE);
		rl_error.setVisibility(View.GONE);
	}

	/**
	 * Each call replaces the click listener; the runnable runs on every tap of the error overlay
	 * and must not be null.
	 */
	public void showError(final Runnable runnable) {
		rl_error.setVisibility(View.VISIBLE);
		rl_pb.setVisibility(View.GONE);
		rl_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				runnable.run();
			}
		});
	}

	protected boolean isProgressShowing() {
		// The null check lets this be called before onCreate has found the view, returning false.
		return rl_pb != null && rl_pb.getVisibility() == View.VISIBLE;
	}
	/**
	 * 退出Activity动画效果
	 */

	@Override
	public void finish() {
		super.finish();
		// The transition is requested right after finish so it replaces the default exit
		// animation.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * 启动Activity 动画效果
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Requested right after starting so the new screen slides in with push_left;
		// startActivityForResult does the same.
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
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

}
