/*
 * Turns a throwable plus package and device details into an ERR_Record and saves it under the
 * application's error path. sendError puts the caller's message in front of the crash report text,
 * then hands it to saveAppCrashReport.
 */
package com.hz.tech.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hz.tech.bean.ERR_Record;
import com.hz.tech.utils.DateUtils;
import com.hz.tech.utils.Tools;

public class UIHelper {

	/** 保存App异常崩溃报告 */
	public static void sendError(String err, Throwable e, Context mContext) {

		String crashReport = err + AppException.getCrashReport(e);
		saveAppCrashReport(mContext, crashReport);

	}
	
	/**
	 * 保存错误信息到文件中
	 */
	public static void saveAppCrashReport(Context cont, String crashReport) {

		// Requires the application object to be a MyAppContext; any other class makes this cast
		// throw ClassCastException.
		MyAppContext appContext = (MyAppContext) cont.getApplicationContext();
		PackageManager pm = cont.getPackageManager();
		String versionName = null;
		// If the package lookup fails, versionName stays null and the record is still built and
		// saved.
		try {
			PackageInfo pi = pm.getPackageInfo(cont.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		// DateUtils.getTime() fills the userName slot and is also appended straight onto the error
		// path, with no separator, to form filePath.
		ERR_Record errBean = new ERR_Record("hztech", DateUtils
				.getTime(), cont.getPackageName(), versionName, Build.MODEL,
				crashReport, appContext.getErrorPath()+DateUtils.getTime());// 封装错误日志
		Tools.saveObject(cont, errBean, appContext.getErrorPath(), true); // 保存错误日志
	}

}
