package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's API: the calls that the pay module makes.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(PayReq req);

	boolean isWXAppInstalled();
}
