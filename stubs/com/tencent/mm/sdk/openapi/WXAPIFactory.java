package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's factory: the billing service is not rebuilt here. Its API answers
 * as a phone without WeChat: not installed, and sendReq sends nothing and answers false. Only a
 * test's own call to setWXAppInstalled(true) changes that: sendReq then keeps the request it was
 * handed (getSentReq) and answers whether it carries every field a payment needs.
 */
public class WXAPIFactory {
	private static boolean wxAppInstalled = false;
	private static PayReq sentReq;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return wxAppInstalled;
			}

			@Override
			public boolean sendReq(PayReq req) {
				// Nothing opens WeChat here, whereas the SDK's sendReq hands the request to
				// WeChat.
				if (!wxAppInstalled) {
					return false;
				}
				sentReq = req;
				String[] fields = { req.appId, req.partnerId, req.prepayId, req.nonceStr,
						req.timeStamp, req.packageValue, req.sign };
				for (String field : fields) {
					if (TextUtils.isEmpty(field)) {
						return false;
					}
				}
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return wxAppInstalled;
			}
		};
	}

	public static void setWXAppInstalled(boolean installed) {
		wxAppInstalled = installed;
		sentReq = null;
	}

	public static PayReq getSentReq() {
		return sentReq;
	}
}
