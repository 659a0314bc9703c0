package com.hz.pay.wxpay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {

	/**
	 * 
	 * 
	 * @param appid  app_id
	 * @param info 传递支付数据包参数
	 * @return 请求是否已发送
	 */
    public static boolean pay(Context context, String appid, String info) {

		// Null or empty info sends nothing and returns false.
		if (null != info && !info.isEmpty()) {
			try {
				IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appid);
				msgApi.registerApp(appid);
				// The info string must be a JSON object with keys PARTNER_ID, PREPAY_ID,
				// NONCE_STR, TIME_STAMP and SIGN; any missing key throws JSONException and no
				// request is sent.
				JSONObject json = new JSONObject(info);
				PayReq req = new PayReq();
				// 微信开放平台审核通过的应用APPID
				req.appId = appid;
				// 微信支付分配的商户号
				req.partnerId = json.getString("PARTNER_ID");
				// 自动化生成的预支付交易单ID
				req.prepayId = json.getString("PREPAY_ID");
				// 随机字符串，不长于32位
				req.nonceStr = json.getString("NONCE_STR");
				// 时间戳
				req.timeStamp = json.getString("TIME_STAMP");
				// 暂填写固定值Sign=WXPay
				req.packageValue = "Sign=WXPay";
				// 签名
				req.sign = json.getString("SIGN");
				req.extData = "app data"; // optional
				
				System.out.println("req:" + req.packageValue);
				// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
				boolean isSend = msgApi.sendReq(req);
				System.out.println("WXPay..isSend:" + isSend);
				return isSend;
			} catch (JSONException e) {
				// A parse failure is printed and pay returns false.
				e.printStackTrace();
			}
		}
		return false;
	}
    
	/**
	 * 
	 * @param appid
	 */
    public static boolean isWXAppInstalled(Context context,String appid) {
    	
    	IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
    	// The app is registered with the given appid before the installation check, matching what
    	// pay does.
    	api.registerApp(appid);
    	return api.isWXAppInstalled();
    }
}
