/*
 * Copies the screen width in pixels and the display density into the static fields of
 * MyAppContext.
 */
package com.hz.tech.manager;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 应用程序配置：屏幕宽度与密度
 */
public class AppConfig {

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		MyAppContext.SCREEN_WIDTH = dm.widthPixels;
		MyAppContext.RATE = dm.density;
	}
}
