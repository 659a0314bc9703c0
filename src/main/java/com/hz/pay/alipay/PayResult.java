/*
 * Extracts the braced resultStatus and result values from a raw payment result string. Searching
 * for ";result={" skips past "resultStatus={". For resultStatus={9000};memo={};result={ok} it
 * yields 9000 and ok; a missing key gives null.
 */
package com.hz.pay.alipay;

/**
 * 支付宝返回结果: resultStatus={...};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		resultStatus = getValue(rawResult, "resultStatus");
		result = getValue(rawResult, "result");
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		int start = content.startsWith(prefix) ? 0 : content.indexOf(";" + prefix) + 1;
		if (start < 0 || !content.startsWith(prefix, start)) {
			return null;
		}
		start += prefix.length();
		int end = content.indexOf("};", start);
		return content.substring(start, end < 0 ? content.lastIndexOf("}") : end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
