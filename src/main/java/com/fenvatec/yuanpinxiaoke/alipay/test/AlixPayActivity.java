/*
 * Drives a single Alipay payment. onCreate reads the order and the international flag from the
 * launching intent, then posts START_PAY_FLAG so the main-thread handler calls performPay.
 * performPay builds a quoted key=value order string, signs it with the partner RSA key, appends
 * the URL-encoded signature and the sign type, and hands the result to a background PayThread that
 * calls PayTask.pay. The SDK result returns as an SDK_PAY_FLAG message: the handler shows a toast,
 * sets RESULT_OK with a pay_result extra, and finishes. A package-added receiver, registered in
 * onCreate and unregistered in onDestroy, retries the payment when com.alipay.android.app is
 * installed.
 */
package com.fenvatec.yuanpinxiaoke.alipay.test;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.alipay.test.alipay.BaseHelper;
import com.fenvatec.yuanpinxiaoke.alipay.test.alipay.MobileSecurePayHelper;
import com.fenvatec.yuanpinxiaoke.alipay.test.alipay.PartnerConfig;

import java.net.URLEncoder;

public class AlixPayActivity extends Activity {
	private static String TAG = "AlixPayActivity";
	/**
	 * Extra key under which the caller must put a Serializable ORDER_INFO; its string value
	 * differs from the field name, so callers should use the constant.
	 */
	public static String ORDER_INFO = "ONDER_INFO";
	/**
	 * Boolean extra key; when the extra is absent, onCreate defaults it to true, which selects the
	 * international path.
	 */
	public static String PAY_INTERRNATIONAL = "PAY_INTERRNATIONAL";
	private PartnerConfig partnerConfig;
	/**
	 * Chooses the international or domestic partner, seller, RSA key and callback, and whether the
	 * amount is sent as rmb_fee or total_fee.
	 */
	private boolean isPayInternational;
	
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	private static final int START_PAY_FLAG = 0;
	private ProgressDialog mProgress = null;
	private ORDER_INFO order_info;
	
	/**
	 * Written on the main thread in performPay before PayThread starts, so the thread reads the
	 * finished string.
	 */
	public String signedOrderInfo;

	/**
	 * Fires for every package added, but only the exact data string for the Alipay package starts
	 * a new payment attempt.
	 */
	private BroadcastReceiver mPackageInstallationListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (TextUtils.equals(intent.getDataString(),
					"package:com.alipay.android.app")) {
				AlixPayActivity.this.performPay();
			}
		}
	};

	// starts the payment and handles the pay and check results
	@SuppressWarnings("deprecation")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch( msg.what )
			{
				case START_PAY_FLAG:
				{
					performPay();
				}
				break;
				case SDK_CHECK_FLAG: {
					Toast.makeText(AlixPayActivity.this, "检查结果为：" + msg.obj,
							Toast.LENGTH_SHORT).show();
					break;
				}
				case SDK_PAY_FLAG: {
					
					PayResult payResult = new PayResult((String) msg.obj);
					payResult.getResult();
					// Only the status string decides the outcome; the toast and pay_result depend
					// on it.
					String resultStatus = payResult.getResultStatus();

					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(AlixPayActivity.this, "支付成功",
								Toast.LENGTH_SHORT).show();

						Intent intent = new Intent();
						intent.putExtra("pay_result", "success");
						AlixPayActivity.this.setResult(RESULT_OK, intent);

						AlixPayActivity.this.finish();
					} else {
						// 判断resultStatus 为非“9000”则代表可能支付失败
						// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(AlixPayActivity.this, "支付结果确认中",
									Toast.LENGTH_SHORT).show();

						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							Toast.makeText(AlixPayActivity.this, "支付失败",
									Toast.LENGTH_SHORT).show();
						}

						// Both the pending-confirmation status and any other non-success status
						// report "fail". The caller gets RESULT_OK in every case, so it must read
						// the pay_result extra.
						Intent intent = new Intent();
						intent.putExtra("pay_result", "fail");
						AlixPayActivity.this.setResult(RESULT_OK, intent);

						AlixPayActivity.this.finish();
					}
					
					
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Turns a dialog cancel into a back key press on the given activity, passing a null KeyEvent.
	 */
	public static class AlixOnCancelListener implements
			DialogInterface.OnCancelListener {
		Activity mcontext;

		public AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		order_info = (ORDER_INFO)this.getIntent().getSerializableExtra(ORDER_INFO);
		isPayInternational = this.getIntent().getBooleanExtra(PAY_INTERRNATIONAL, true);
		
		this.partnerConfig = new PartnerConfig(this);

		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		registerReceiver(mPackageInstallationListener, filter);

		// Queues the first attempt so performPay runs on a later pass of the main looper, after
		// onCreate has returned.
		mHandler.sendEmptyMessage(START_PAY_FLAG);
	}

	/**
	 * Each value is wrapped in double quotes and joined with &. This needs order_info from the
	 * intent to be non-null.
	 */
	public String getOrderInfo() {
		String strOrderInfo = "partner=" + "\"";
		strOrderInfo += isPayInternational ? partnerConfig.PARTNER_INTL : partnerConfig.PARTNER;
		strOrderInfo += "\"";
		strOrderInfo += "&seller_id=" + "\"";
		strOrderInfo += isPayInternational ? partnerConfig.SELLER_INTL : partnerConfig.SELLER;
		strOrderInfo += "\"";
		strOrderInfo += "&out_trade_no=" + "\"";
		strOrderInfo += order_info.order_sn;
		strOrderInfo += "\"";
		strOrderInfo += "&subject=" + "\"";
		strOrderInfo += order_info.subject;
		strOrderInfo += "\"";
		strOrderInfo += "&body=" + "\"";
		strOrderInfo += order_info.desc;
		strOrderInfo += "\"";
		
		
		// Example: amount "600" parses to 600 > 500 and becomes 600*11/10, stored as "660.0";
		// "500" is left unchanged. The raised amount is written back into order_info.order_amount.
		// A non-numeric amount throws NumberFormatException, which performPay catches.
		if (isPayInternational) {
			// amounts above 500 are raised by 10%
			if (Float.valueOf(order_info.order_amount).floatValue() > 500) {
				order_info.order_amount = Float
						.toString(Float.valueOf(order_info.order_amount)
								.floatValue() * 11.0f / 10);
			}
			
			strOrderInfo += "&rmb_fee=" + "\""; 
			strOrderInfo += order_info.order_amount;
			strOrderInfo += "\""; 
		} else {
			strOrderInfo += "&total_fee=" + "\"";
			strOrderInfo += order_info.order_amount;
			strOrderInfo += "\"";
		}

		// 服务器异步通知页面路径
		strOrderInfo += "&notify_url=" + "\"";
		strOrderInfo += isPayInternational ? partnerConfig.ALIPAY_CALLBACK_INTL :
			partnerConfig.ALIPAY_CALLBACK;
		strOrderInfo += "\"";

		// 服务接口名称， 固定值
		if (isPayInternational) {
			strOrderInfo += "&currency=\"USD\"";
			strOrderInfo += "&forex_biz=\"FP\"";
			strOrderInfo += "&product_code=\"NEW_WAP_OVERSEAS_SELLER\"";
			strOrderInfo += "&_input_charset=\"utf-8\"";
		}
		strOrderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		strOrderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		strOrderInfo += "&_input_charset=\"utf-8\"";

		

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		strOrderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		strOrderInfo += "&show_url=\"m.alipay.com\"";

		return strOrderInfo;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 * @return
	 */
	public String sign(String content) {
		// Uses the same flag as getOrderInfo, so the key matches the partner written into the
		// string.
		return SignUtils.sign(content, isPayInternational ? partnerConfig.RSA_PRIVATE_INTL :
			partnerConfig.RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Appended by performPay after the quoted sign field, as a complete key=value pair.
		return "sign_type=\"RSA\"";
	}
	
	/**
	 * Runs three steps in order: the helper's client check, the partner and seller check, then
	 * build, sign and launch. It returns early, without starting PayThread, when either check
	 * fails.
	 */
	protected void performPay()
	{
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this, order_info);

		boolean isMobile_spExist = mspHelper.detectMobile_sp();
		if (!isMobile_spExist)
			return;

		boolean checkInfo = checkInfo();
		if (!checkInfo) {
			BaseHelper.showDialog(AlixPayActivity.this, getResources().getString(
					R.string.prompt),
					"缺少partner或者seller，请在src/com/alipay/android/appDemo4/PartnerConfig.java中增加。", R.drawable.infoicon);
			return;
		}
		
		try {
			// start pay for this order.
			String orderInfo = getOrderInfo();
			String sign = sign(orderInfo);
			// Only the signature is URL-encoded. The final string is the order fields, &sign="…",
			// then &sign_type="RSA".
			sign = URLEncoder.encode(sign, "UTF-8");
			signedOrderInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&"
					+ getSignType();

			PayThread payThread = new PayThread("PayThread");
			payThread.start();
		} catch (Exception ex) {
			Toast.makeText(AlixPayActivity.this, R.string.remote_call_failed,
					Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * 支付宝支付业务
	 */
	class PayThread extends Thread implements Runnable{	    
		
		public PayThread(String thread) {
			super(thread);
	    }
	    
	    /**
	     * PayTask.pay runs on this background thread, and its result is posted to mHandler, so the
	     * toasts, setResult and finish run on the main thread.
	     */
	    @Override
		public void run() {
	    	
			// 构造PayTask 对象
			PayTask alipay = new PayTask(AlixPayActivity.this);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(signedOrderInfo);
			BaseHelper.log(TAG, result);
			
			Message msg = new Message();
			msg.what = SDK_PAY_FLAG;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}

	};


	/**
	 * Returns false when either the partner or the seller is null or empty.
	 */
	private boolean checkInfo() {
		String partner = this.partnerConfig.PARTNER;
		String seller = this.partnerConfig.SELLER;
		if (partner == null || partner.length() <= 0 || seller == null
				|| seller.length() <= 0)
			return false;

		return true;
	}
	
	// Close the wait dialog
	void closeProgress() {
		try {
			// Clears the field after dismissing, so a second call does nothing.
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(mPackageInstallationListener);
		Log.v(TAG, "onDestroy");
		try {
			if (mProgress != null) {
				mProgress.dismiss();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	/**
	 * Set the startAnimation
	 */
	public void startActivity(Intent intent) {
		// Every activity launched from here slides in with the push_right animations;
		// startActivityForResult below does the same.
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * Set the startAnimation
	 */
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
