/*
 * Exercises BaseActivity through a minimal subclass, the DemoActivity built on it, and UIHelper's
 * crash report, all against the app's real resources. The base-screen test follows one activity
 * from create to destroy: its title bar, its progress, error and content overlays, and its back
 * button, checking AppManager's stack at both ends.
 */
package com.hz.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.tech.bean.ERR_Record;
import com.hz.tech.manager.AppManager;
import com.hz.tech.manager.MyAppContext;
import com.hz.tech.manager.UIHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The base screens, the demo screen that shows how to use them, and the crash report. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	/** A screen of the app built on BaseActivity. */
	public static class Screen extends BaseActivity {
		/**
		 * Only the layout matters here; the hooks stay empty so the test sees BaseActivity's own
		 * behaviour.
		 */
		@Override
		protected int getLayout() {
			return R.layout.activity_main;
		}

		@Override
		protected void initComponent() {
		}

		@Override
		protected void registerListener() {
		}
	}

	/**
	 * Sends a horizontal swipe that starts 5 px from the left edge at y 200: a down, a move
	 * halfway, a move to toX and an up, each 500 ms apart. For toX 120 the moves land at 60 and
	 * 120.
	 */
	private static void swipe(View view, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, toX / 2, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, toX, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void demoScreenShowsContentAndSwipesBack() {
		// DemoActivity prints its density conversion while it opens; stdout is captured only for
		// setup and restored in finally, even if setup throws. At density 1.0, 30 px equals 30 dp.
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		DemoActivity demo;
		try {
			demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		} finally {
			System.setOut(stdout);
		}
		assertTrue(printed.toString().contains("Density=1.0 px=30 dp=30"));
		LinearLayout content = (LinearLayout) demo.findViewById(R.id.ll_baseContent);
		assertEquals(demo.getString(R.string.hello_world), ((TextView) content.getChildAt(0)).getText());

		// A 120 px swipe from the left edge must leave the screen open and a 220 px swipe must
		// finish it, so the back threshold lies between the two.
		View window = demo.getWindow().getDecorView();
		swipe(window, 120);
		assertFalse(demo.isFinishing());
		swipe(window, 220);
		assertTrue(demo.isFinishing());
	}

	@Test
	public void baseScreenTitleBarOverlaysAndStack() throws Exception {
		ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
		Screen screen = controller.get();
		// The stack is a private field read by reflection: the activity must be on it after create
		// and gone after destroy.
		Field field = AppManager.class.getDeclaredField("activityStack");
		field.setAccessible(true);
		List<?> stack = (List<?>) field.get(AppManager.getAppManager());
		assertTrue(stack.contains(screen));

		screen.setTitle("Title");
		TextView title = (TextView) screen.findViewById(R.id.common_title_name);
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals("Title", title.getText());

		// taps[0] counts right-button clicks and taps[1] counts runs of the error retry.
		final int[] taps = new int[2];
		screen.showTitleRightButton("Save", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				taps[0]++;
			}
		}).performClick();
		assertEquals(1, taps[0]);

		View progress = screen.findViewById(R.id.rl_pb);
		View error = screen.findViewById(R.id.rl_error);
		screen.showProgress();
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Showing the error hides the progress; a click on the error view runs the runnable, and
		// showContent hides the error again.
		screen.showError(new Runnable() {
			@Override
			public void run() {
				taps[1]++;
			}
		});
		assertEquals(View.GONE, progress.getVisibility());
		error.performClick();
		assertEquals(1, taps[1]);
		screen.showContent();
		assertEquals(View.GONE, error.getVisibility());

		// The back button finishes the screen and sets an exit transition whose animation lasts
		// 300 ms.
		screen.showTitleBackButton();
		screen.findViewById(R.id.common_title_return).performClick();
		assertTrue(screen.isFinishing());
		int exit = shadowOf(screen).getPendingTransitionExitAnimationResourceId();
		assertEquals(300, AnimationUtils.loadAnimation(screen, exit).getDuration());
		controller.pause().stop().destroy();
		assertFalse(stack.contains(screen));
	}

	@Test
	public void crashReportIsSavedWithTheApp() throws Exception {
		MyAppContext app = (MyAppContext) RuntimeEnvironment.getApplication();
		// Before external storage is mounted, the report is written to hztech_err in the app's
		// files directory as a serialized ERR_Record. Its message is boom followed directly by the
		// exception's text, with no separator, and its app name and version must be the package
		// name and 1.0.
		UIHelper.sendError("boom", new IllegalStateException("state lost"), app);
		File saved = new File(app.getErrorPath());
		assertEquals(new File(app.getFilesDir(), "hztech_err"), saved);
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(saved));
		ERR_Record record = (ERR_Record) in.readObject();
		in.close();
		assertTrue(record.getErrMsg().startsWith("boomjava.lang.IllegalStateException: state lost"));
		assertEquals("com.hz.tech", record.getAppName());
		assertEquals("1.0", record.getVersion());

		// Once storage is mounted, the error path moves under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(app.getErrorPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
	}
}
