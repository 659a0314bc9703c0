/*
 * Opens the application and both launcher screens the way a phone starts them, checks the state
 * each one sets up, and renders each screen to a PNG under target/screens for inspection.
 */
package com.hz.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import com.hz.tech.manager.MyAppContext;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application and each launcher screen, as the phone opens them; a PNG of each. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void opensBothLauncherScreens() throws Exception {
		// The application Robolectric creates must be MyAppContext; creating it stores the
		// instance in appcontex, records the display width and initialises the ImageLoader
		// singleton.
		MyAppContext app = (MyAppContext) RuntimeEnvironment.getApplication();
		assertSame(app, MyAppContext.appcontex);
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, MyAppContext.SCREEN_WIDTH);
		assertTrue(ImageLoader.getInstance().isInited());

		// Opening the game screen must register it as mainActivity and set the keep-screen-on
		// window flag.
		AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertSame(game, AppActivity.mainActivity);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		save(game);

		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		assertNotNull(demo.findViewById(R.id.ll_baseContent));
		save(demo);
	}

	/**
	 * Draws the decor view at its laid-out size into an ARGB bitmap and writes it as the class's
	 * simple name plus .png. The path is relative to the working directory, and mkdirs creates
	 * target/screens on first use. The quality of 100 has no effect for PNG, which is lossless.
	 */
	private static void save(Activity activity) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Opened " + activity.getClass().getName() + " -> " + file);
	}
}
