package com.fenvatec.yuanpinxiaoke.alipay.test.alipay;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.alipay.test.ORDER_INFO;

/**
 * Checks that the Alipay app, which carries out the payment, is installed.
 */
public class MobileSecurePayHelper {
	private static final String ALIPAY_PACKAGE = "com.alipay.android.app";

	private Activity mContext;

	/**
	 * The order itself is not needed for the check.
	 */
	public MobileSecurePayHelper(Activity context, ORDER_INFO orderInfo) {
		this.mContext = context;
	}

	/**
	 * True when the Alipay app is installed; otherwise tells the user to install it and returns
	 * false.
	 */
	public boolean detectMobile_sp() {
		try {
			mContext.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			BaseHelper.showDialog(mContext, "提示", "未安装支付宝，请先安装支付宝客户端", R.drawable.infoicon);
			return false;
		}
	}
}
