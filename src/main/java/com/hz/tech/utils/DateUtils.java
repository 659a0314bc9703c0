/*
 * Formats the current time in the default locale and time zone, building a new formatter on every
 * call.
 */
package com.hz.tech.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/** 当前时间 yyyy-MM-dd HH:mm:ss */
	public static String getTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
	}
}
