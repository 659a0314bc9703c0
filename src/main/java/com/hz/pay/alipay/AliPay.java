/*
 * Runs an Alipay payment for a prepared order string as soon as the object is built. The
 * constructor stores the activity and order, then pay() starts a worker thread that calls
 * PayTask.pay and posts the raw result to mHandler. The handler parses the result with PayResult,
 * shows a toast and reports to the optional AliPayCallback. The listener is set only after
 * construction, so it is seen only if it is set before the result message is handled.
 */
package com.hz.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.hz.pay.tools.Tools;

/** 
 * <p> 用于进行支付付款 </p>
 */
public class AliPay {

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	private String payInfo;
	private Activity context;
	/** 
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public AliPay(Activity context,String payInfo) {
		this.context = context;
		this.payInfo = payInfo;
		// mHandler is a field initializer, so it already exists when the constructor body reaches
		// pay() and the worker thread posts to it.
		pay();
	}
	
	public void setOnAliPayCallbackListener(AliPayCallback listener) {
		this.onCallback = listener;
	}

	private AliPayCallback onCallback;
	/**
	 * public 支付结果回调
	 */
	public interface AliPayCallback {
		public void onSuccess(String msg);
		public void onFailure(String msg);
	};
	
	/** 
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void pay() {
		// 订单
		Tools.SystemOut("payInfo:" + payInfo);
		// 完整的符合支付宝参数规范的订单信息
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(context);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);
				Tools.SystemOut("result:" + result);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	// 获取签名类型
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs AliPay, so that
	 * thread must have a Looper, and handleMessage runs on it.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String resultInfo = payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
					if (onCallback != null) 
						onCallback.onSuccess("支付成功");
				} else {
					// Every status other than 9000, including the pending 8000 case, reaches the
					// listener as onFailure before the toast text is chosen.
					if (onCallback != null) 
						onCallback.onFailure("支付失败");
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};
}
