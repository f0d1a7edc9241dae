package com.fenvatec.yuanpinxiaoke.alipay.test.alipay;

import android.content.Context;

import com.fenvatec.yuanpinxiaoke.R;

/**
 * The merchant settings for Alipay, read from the app's string resources. They ship empty, so
 * payment stops at the "missing partner or seller" check until they are filled in.
 */
public class PartnerConfig {
	// 合作商户ID
	public String PARTNER;
	// 商户收款的支付宝账号
	public String SELLER;
	// 商户私钥（PKCS#8，Base64）
	public String RSA_PRIVATE;
	// 服务器异步通知页面路径
	public String ALIPAY_CALLBACK;

	public String PARTNER_INTL;
	public String SELLER_INTL;
	public String RSA_PRIVATE_INTL;
	public String ALIPAY_CALLBACK_INTL;

	public PartnerConfig(Context context) {
		PARTNER = context.getString(R.string.alipay_partner);
		SELLER = context.getString(R.string.alipay_seller);
		RSA_PRIVATE = context.getString(R.string.alipay_rsa_private);
		ALIPAY_CALLBACK = context.getString(R.string.alipay_callback);

		PARTNER_INTL = context.getString(R.string.alipay_partner_intl);
		SELLER_INTL = context.getString(R.string.alipay_seller_intl);
		RSA_PRIVATE_INTL = context.getString(R.string.alipay_rsa_private_intl);
		ALIPAY_CALLBACK_INTL = context.getString(R.string.alipay_callback_intl);
	}
}
