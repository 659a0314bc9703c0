/*
 * Initializes the shared Universal Image Loader instance with the library's default configuration
 * for the given context.
 */
package com.hz.tech.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderHelper {

	/** 初始化图片加载器 */
	public static void initImageLoader(Context context) {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}
}
