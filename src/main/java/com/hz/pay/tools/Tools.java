/*
 * Static log hook for the payment code; its empty body discards every message.
 */
package com.hz.pay.tools;

public class Tools {

	public static void SystemOut(String str) {
	}

}
