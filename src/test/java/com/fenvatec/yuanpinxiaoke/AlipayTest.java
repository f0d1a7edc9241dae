/*
 * Robolectric tests for the Alipay payment screen: each starts AlixPayActivity with an ORDER_INFO
 * extra and checks the dialog it shows, whether it builds signedOrderInfo, and whether it
 * finishes. The first test fills the private partnerConfig by reflection, fakes an install plus a
 * package-added broadcast, then verifies the RSA signature with the matching public key. The
 * second checks the missing-merchant dialog. Helpers build the order intent, register a fake
 * Alipay package with the shadow package manager, and read the latest alert dialog's text.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.fenvatec.yuanpinxiaoke.alipay.test.AlixPayActivity;
import com.fenvatec.yuanpinxiaoke.alipay.test.ORDER_INFO;
import com.fenvatec.yuanpinxiaoke.alipay.test.alipay.PartnerConfig;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class AlipayTest extends AppTestBase {
	/**
	 * Package registered by installAlipay and named in the package-added broadcast URI.
	 */
	private static final String ALIPAY_PACKAGE = "com.alipay.android.app";

	@Test
	public void withoutAlipayItSaysSoAndOnceInstalledItSignsTheOrderAndReportsTheUnpaidAnswer() throws Exception {
		AlixPayActivity pay = start(AlixPayActivity.class, order());
		assertEquals("未安装支付宝，请先安装支付宝客户端", dialogMessage());
		assertNull(pay.signedOrderInfo);
		assertFalse(pay.isFinishing());

		// A fresh key pair on each run: the private half goes into the config, and the public half
		// later verifies the signature.
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// partnerConfig is private, so it is read by reflection; the test then changes that same
		// object, so the running activity sees the new values without being rebuilt.
		Field field = AlixPayActivity.class.getDeclaredField("partnerConfig");
		field.setAccessible(true);
		PartnerConfig config = (PartnerConfig) field.get(pay);
		// The domestic and international variants get the same values, so the checks below hold
		// whichever set the activity reads.
		config.PARTNER = config.PARTNER_INTL = "2088000000000001";
		config.SELLER = config.SELLER_INTL = "seller@localhost";
		// getEncoded on a generated RSA private key gives PKCS#8 bytes, stored here as plain
		// Base64.
		config.RSA_PRIVATE = config.RSA_PRIVATE_INTL = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
		// The package is installed before the broadcast, so whatever reacts to the broadcast
		// already finds it present.
		installAlipay();
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + ALIPAY_PACKAGE)));
		await(() -> pay.isFinishing());

		String signed = pay.signedOrderInfo;
		// The signed string is the order text followed by &sign="..."&sign_type="RSA"; splitting
		// at the first &sign=" separates the signed text from the signature.
		int at = signed.indexOf("&sign=\"");
		String orderInfo = signed.substring(0, at);
		assertTrue(orderInfo, orderInfo.startsWith("partner=\"2088000000000001\"&seller_id=\"seller@localhost\"&out_trade_no=\"SN20001\""));
		assertTrue(orderInfo, orderInfo.contains("&rmb_fee=\"88.00\""));
		assertTrue(signed.endsWith("\"&sign_type=\"RSA\""));
		// at + 7 skips the seven characters of &sign=". The signature runs to the next quote and
		// is URL-decoded before Base64 decoding.
		String sign = URLDecoder.decode(signed.substring(at + 7, signed.indexOf('"', at + 7)), "UTF-8");
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(keys.getPublic());
		// Verification covers exactly the text before &sign, as UTF-8 bytes, so any change to
		// field order or quoting fails here.
		verifier.update(orderInfo.getBytes(StandardCharsets.UTF_8));
		assertTrue(verifier.verify(Base64.getDecoder().decode(sign)));

		// With no real Alipay answer the activity reports failure, yet it still finishes with
		// RESULT_OK and carries the outcome in the pay_result extra.
		assertEquals("支付失败", toast());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertEquals("fail", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));
	}

	@Test
	public void withoutMerchantSettingsItShowsTheMissingPartnerDialogAndPaysNothing() {
		// Alipay is installed first, so the merchant configuration is the only thing missing.
		installAlipay();
		AlixPayActivity pay = start(AlixPayActivity.class, order());
		assertTrue(dialogMessage().startsWith("缺少partner或者seller"));
		assertNull(pay.signedOrderInfo);
		assertFalse(pay.isFinishing());
	}

	/**
	 * Builds the intent with a serializable ORDER_INFO. The assertions above find order_sn as
	 * out_trade_no and order_amount as rmb_fee.
	 */
	private static Intent order() {
		ORDER_INFO order = new ORDER_INFO();
		order.order_id = 20001;
		order.order_sn = "SN20001";
		order.subject = "有机婴儿配方奶粉1段 900g";
		order.desc = "有机婴儿配方奶粉1段 900g x1";
		order.order_amount = "88.00";
		return intent(AlixPayActivity.class).putExtra(AlixPayActivity.ORDER_INFO, order);
	}

	private static void installAlipay() {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = ALIPAY_PACKAGE;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
	}

	private static String dialogMessage() {
		// Asserts the dialog is still showing before reading it, so text left from a dismissed
		// dialog fails the test instead of passing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}
}
