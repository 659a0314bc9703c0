/*
 * Drives AliPay and WXPay from a plain Robolectric activity and checks what reaches the callbacks,
 * the toasts and the WeChat API. PayTask's result status and WXAPIFactory's installed flag are
 * static, so tearDown resets them to 6001 and not installed after every test.
 */
package com.hz.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.hz.pay.alipay.AliPay;
import com.hz.pay.wxpay.WXPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A screen of the app paying through Alipay and WeChat Pay, with the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void tearDown() {
		PayTask.setResultStatus("6001");
		WXAPIFactory.setWXAppInstalled(false);
	}

	/**
	 * Collects each callback as success or failure followed by its message. The loop sleeps 20 ms
	 * and idles the main looper up to 100 times, about two seconds, so that a result posted there
	 * gets delivered; it stops at the first result, and an empty list means none came.
	 */
	private List<String> aliPay() throws InterruptedException {
		final List<String> results = new ArrayList<String>();
		new AliPay(screen, "order").setOnAliPayCallbackListener(new AliPay.AliPayCallback() {
			@Override
			public void onSuccess(String msg) {
				results.add("success " + msg);
			}

			@Override
			public void onFailure(String msg) {
				results.add("failure " + msg);
			}
		});
		for (int i = 0; i < 100 && results.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return results;
	}

	@Test
	public void aliPayReportsByResultStatus() throws Exception {
		// The default status 6001 must end in onFailure with the failure text, which is also
		// toasted.
		assertEquals(Arrays.asList("failure 支付失败"), aliPay());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		PayTask.setResultStatus("9000");
		assertEquals(Arrays.asList("success 支付成功"), aliPay());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// Status 8000 still reaches onFailure, but the toast shows a third text that differs from
		// both the failure and the success text.
		PayTask.setResultStatus("8000");
		assertEquals(Arrays.asList("failure 支付失败"), aliPay());
		assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wxPaySendsRequestBuiltFromJson() {
		// Until the installed flag is set, isWXAppInstalled must answer false.
		assertFalse(WXPay.isWXAppInstalled(screen, "wx01"));
		WXAPIFactory.setWXAppInstalled(true);
		String info = "{\"PARTNER_ID\":\"p1\",\"PREPAY_ID\":\"pp1\",\"NONCE_STR\":\"n1\",\"TIME_STAMP\":\"123\"";

		// This info lacks SIGN, so no request may be sent; an empty string sends none either.
		WXPay.pay(screen, "wx01", info + "}");
		assertNull(WXAPIFactory.getSentReq());
		WXPay.pay(screen, "wx01", "");
		assertNull(WXAPIFactory.getSentReq());

		// With SIGN added, each field comes from its matching JSON key except packageValue, which
		// is fixed to Sign=WXPay.
		WXPay.pay(screen, "wx01", info + ",\"SIGN\":\"s1\"}");
		PayReq req = WXAPIFactory.getSentReq();
		assertEquals(Arrays.asList("wx01", "p1", "pp1", "n1", "123", "Sign=WXPay", "s1"),
				Arrays.asList(req.appId, req.partnerId, req.prepayId, req.nonceStr, req.timeStamp, req.packageValue, req.sign));
	}
}
