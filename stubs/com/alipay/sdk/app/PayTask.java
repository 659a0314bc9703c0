package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask: the billing service is not rebuilt here and no payment
 * is made. pay answers in the SDK's result form with the status of a payment the user cancelled
 * (6001); only a test's own call to setResultStatus makes it answer another status.
 */
public class PayTask {
	private static String resultStatus = "6001";

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={" + resultStatus + "};memo={};result={}";
	}

	public static void setResultStatus(String status) {
		resultStatus = status;
	}
}
