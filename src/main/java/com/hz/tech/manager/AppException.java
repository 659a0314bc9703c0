/*
 * Turns a throwable's stack trace, with any chained causes, into one string for a crash report.
 */
package com.hz.tech.manager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 应用程序异常：崩溃报告的内容
 */
public class AppException {

	public static String getCrashReport(Throwable e) {
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
