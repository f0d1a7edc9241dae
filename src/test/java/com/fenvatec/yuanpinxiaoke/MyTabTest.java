/*
 * Tests for the "my" tab of the main screen. After logging in, tapping showMy loads store info
 * from the stub server. The tests check the shown account, this month's income and settled sum,
 * the error toast on a 500 answer, where each entry leads, logout, and the store detail screen.
 * openMyTab waits until the server's store name appears, because the tab fills in later; tap
 * clicks a view and returns the intent the activity started, without starting it.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.activities.MainActivity;
import com.fenvatec.yuanpinxiaoke.activities.SaleStatisticsActivity;
import com.fenvatec.yuanpinxiaoke.activities.StoreDetailInfoActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyTabTest extends AppTestBase {
	/**
	 * Store name from the seed data; seeing it means the tab has loaded.
	 */
	private static final String STORE_NAME = "悦宝母婴生活馆(滨江店)";

	/** Logs in, opens the main screen and taps the my tab until the server's store info shows. */
	private MainActivity openMyTab() throws Exception {
		MainActivity main = start(MainActivity.class, logIn());
		main.findViewById(R.id.showMy).performClick();
		// The null check covers the moment before the tab's views exist.
		await(() -> main.findViewById(R.id.storeName) != null && STORE_NAME.equals(text(main, R.id.storeName)));
		return main;
	}

	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void myTabShowsTheStoreAndThisMonthsIncomeAndSettlement() throws Exception {
		MainActivity main = openMyTab();
		assertEquals(AGENT_MOBILE, text(main, R.id.storeAccount));
		// The seed's current-month orders 20019..20023 (their days clamped to today, so always this month):
		// income 19.29 + 16.4 + 22.96 + 38.97 + 11.62, of which 20019 and 20020 are settled.
		assertEquals("109.24", text(main, R.id.storeIncome));
		// The settled part is 19.29 + 16.4 = 35.69.
		assertEquals("35.69", text(main, R.id.storeExpend));
	}

	@Test
	public void aServerErrorOnTheMyTabHidesTheProgressAndSaysSo() throws Exception {
		MainActivity main = start(MainActivity.class, logIn());
		// The orders list loads first, so its request is answered before the failure is switched
		// on and only the tab's request gets the 500.
		await(() -> PaidOrdersTest.ordersOf(main).getCount() > 0);
		server.failWith(500);
		main.findViewById(R.id.showMy).performClick();
		await(() -> "数据有误，请稍后重试".equals(toast()));
		// The latest dialog is the progress indicator; after the error its decor view must be
		// GONE.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
	}

	@Test
	public void eachEntryOpensItsScreen() throws Exception {
		MainActivity main = openMyTab();

		assertEquals(StoreDetailInfoActivity.class.getName(), tap(main, R.id.storeDetailInfo).getComponent().getClassName());

		Intent income = tap(main, R.id.saleIncome);
		assertEquals(SaleStatisticsActivity.class.getName(), income.getComponent().getClassName());
		// Both entries open SaleStatisticsActivity and differ only in the saleStyle extra: 1 for
		// income, 2 for settlement.
		assertEquals("1", income.getStringExtra("saleStyle"));
		Intent settlement = tap(main, R.id.saleStatistics);
		assertEquals(SaleStatisticsActivity.class.getName(), settlement.getComponent().getClassName());
		assertEquals("2", settlement.getStringExtra("saleStyle"));

		Intent dial = tap(main, R.id.submitComment);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		// The number itself is not fixed; it only has to be digits and dashes.
		assertTrue(dial.getData().getSchemeSpecificPart().matches("[0-9-]+"));

		main.findViewById(R.id.checkNewVersion).performClick();
		// Read right after the click, so the toast appears without waiting.
		assertEquals("暂无新版本", toast());
	}

	@Test
	public void quitClearsTheStoredUserAndOpensLogin() throws Exception {
		MainActivity main = openMyTab();
		Intent login = tap(main, R.id.quitLogin);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// Logout leaves userId as an empty string and finishes the main screen.
		assertEquals("", new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getValue("userId"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void storeDetailShowsTheStoreAndBackCloses() throws Exception {
		// tap only returns the intent, so the detail screen is started by hand with it.
		StoreDetailInfoActivity detail = start(StoreDetailInfoActivity.class, tap(openMyTab(), R.id.storeDetailInfo));
		assertEquals(STORE_NAME, text(detail, R.id.storeName));
		assertEquals(AGENT_MOBILE, text(detail, R.id.storeAccount));
		assertEquals("招商银行杭州滨江支行", text(detail, R.id.receiveBank));
		assertEquals("6225880112345678", text(detail, R.id.bankCardID));
		detail.findViewById(R.id.backToPre).performClick();
		assertTrue(detail.isFinishing());
	}
}
