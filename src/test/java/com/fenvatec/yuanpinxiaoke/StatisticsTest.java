/*
 * Robolectric tests of the sale statistics screen, for its income tab (saleStyle "1") and its
 * settlement tab (saleStyle "2"), against seeded orders. They cover month stepping, switching
 * tabs, empty months, failed requests and number formatting. Expected totals are fixed sums of the
 * seed's commissions, and the month labels are computed from the clock when the class loads. open
 * waits for the first figures and tap for each later refresh, so every assertion reads an answered
 * screen.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.activities.SaleStatisticsActivity;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StatisticsTest extends AppTestBase {
	/**
	 * YearMonth.toString gives a four-digit year, a dash and a two-digit month, the same form the
	 * month labels show.
	 */
	private static final String NOW = YearMonth.now().toString();
	private static final String LAST = YearMonth.now().minusMonths(1).toString();
	// Sums of the seed's commissions: this month's orders 20019..20023 (20019 and 20020 settled), last
	// month's 20014..20018 (20018 not settled). The seed clamps this month's days to today.
	private static final String INCOME_NOW = "109.24", SETTLED_NOW = "35.69";
	private static final String INCOME_LAST = "130.48", SETTLED_LAST = "107.46";

	/** Opens the screen as the my tab does, once the agent is logged in, and waits for its first figures. */
	private SaleStatisticsActivity open(String saleStyle, int total) throws Exception {
		logIn();
		SaleStatisticsActivity screen = start(SaleStatisticsActivity.class,
				intent(SaleStatisticsActivity.class).putExtra("saleStyle", saleStyle));
		// The total reads "0.00" until data arrives, so open cannot be used for a month with no
		// orders.
		await(() -> !"0.00".equals(text(screen, total)));
		return screen;
	}

	/** Taps the view and waits for the answer: every refresh rewrites the totals, so they are blanked first. */
	private static void tap(Activity screen, int id) throws InterruptedException {
		((TextView) screen.findViewById(R.id.totalIncome)).setText("");
		((TextView) screen.findViewById(R.id.totalSettlement)).setText("");
		screen.findViewById(id).performClick();
		// Only the income total is awaited, though both totals were blanked, because a refresh
		// writes both.
		await(() -> !text(screen, R.id.totalIncome).isEmpty());
	}

	/** The day rows as the list binds them. */
	private static List<View> days(Activity screen) {
		ListView list = screen.findViewById(R.id.saleRecordList);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each day row is bound fresh through the adapter, so rows out of view are included.
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	private static Adapter entries(View day) {
		// Each day row holds its own nested list of order lines.
		return ((ListView) day.findViewById(R.id.incomeRecordList)).getAdapter();
	}

	@Test
	public void incomeShowsThisMonthsDayGroupsAndTotal() throws Exception {
		SaleStatisticsActivity screen = open("1", R.id.totalIncome);
		assertEquals(NOW, text(screen, R.id.incomeTime));
		assertEquals(INCOME_NOW, text(screen, R.id.totalIncome));
		assertTrue(((CompoundButton) screen.findViewById(R.id.saleIncome)).isChecked());

		BigDecimal sum = BigDecimal.ZERO;
		int count = 0;
		// "9999" sorts after any date string, so the first day passes. After that, dates must fall
		// strictly, so no day appears twice.
		String previous = "9999";
		for (View day : days(screen)) {
			String date = text(day, R.id.timeData);
			assertTrue(date, date.startsWith(NOW) && date.compareTo(previous) < 0);
			previous = date;
			// BigDecimal keeps two decimal places when it adds two-place amounts, so the sum can
			// equal INCOME_NOW with equals, which also compares scale.
			sum = sum.add(new BigDecimal(text(day, R.id.totalMoney)));
			count += entries(day).getCount();
		}
		assertEquals(new BigDecimal(INCOME_NOW), sum);
		assertEquals(10, count); // the order lines of 20019..20023
	}

	@Test
	public void previousMonthShowsLastMonthAndNextStopsAtThisMonth() throws Exception {
		SaleStatisticsActivity screen = open("1", R.id.totalIncome);

		tap(screen, R.id.incomePreMonth);
		assertEquals(LAST, text(screen, R.id.incomeTime));
		assertEquals(INCOME_LAST, text(screen, R.id.totalIncome));
		List<View> days = days(screen);
		assertEquals(5, days.size());
		// Days run newest first, from the 27th down to the 3rd.
		assertEquals(LAST + "-27", text(days.get(0), R.id.timeData));
		assertEquals(LAST + "-03", text(days.get(4), R.id.timeData));
		// Order 20018: two lines.
		assertEquals("23.02", text(days.get(0), R.id.totalMoney));
		Adapter entries = entries(days.get(0));
		assertEquals(2, entries.getCount());
		View first = entries.getView(0, null, null);
		assertEquals("超薄透气纸尿裤 L码 52片", text(first, R.id.recordName));
		assertEquals("+20.64", text(first, R.id.money));

		tap(screen, R.id.incomeNextMonth);
		assertEquals(NOW, text(screen, R.id.incomeTime));
		assertEquals(INCOME_NOW, text(screen, R.id.totalIncome));
		// A second step forward stays on the current month.
		tap(screen, R.id.incomeNextMonth);
		assertEquals(NOW, text(screen, R.id.incomeTime));
		assertEquals(INCOME_NOW, text(screen, R.id.totalIncome));
	}

	@Test
	public void switchingTabsShowsTheCurrentMonthUnderItsOwnLabel() throws Exception {
		SaleStatisticsActivity screen = open("2", R.id.totalSettlement);
		assertEquals(NOW, text(screen, R.id.settlementTime));
		assertEquals(SETTLED_NOW, text(screen, R.id.totalSettlement));
		assertTrue(((CompoundButton) screen.findViewById(R.id.saleSettlement)).isChecked());
		// Only the open tab's month label is shown.
		assertFalse(screen.findViewById(R.id.incomeTime).isShown());

		tap(screen, R.id.settlementPreMonth);
		assertEquals(LAST, text(screen, R.id.settlementTime));
		assertEquals(SETTLED_LAST, text(screen, R.id.totalSettlement));
		// Switching to income opens the current month, though settlement was left on the previous
		// one.
		tap(screen, R.id.saleIncome);
		assertEquals(NOW, text(screen, R.id.incomeTime));
		assertEquals(INCOME_NOW, text(screen, R.id.totalIncome));
		assertFalse(screen.findViewById(R.id.settlementTime).isShown());

		tap(screen, R.id.incomePreMonth);
		assertEquals(INCOME_LAST, text(screen, R.id.totalIncome));
		// Coming back to settlement also resets to the current month instead of keeping the month
		// left there earlier.
		tap(screen, R.id.saleSettlement);
		assertEquals(NOW, text(screen, R.id.settlementTime));
		assertEquals(SETTLED_NOW, text(screen, R.id.totalSettlement));
		tap(screen, R.id.saleIncome);
		assertEquals(NOW, text(screen, R.id.incomeTime));
		assertEquals(INCOME_NOW, text(screen, R.id.totalIncome));
	}

	@Test
	public void aMonthWithNoOrdersOrAFailedRequestShowsTheEmptyView() throws Exception {
		SaleStatisticsActivity screen = open("1", R.id.totalIncome);
		for (int i = 0; i < 6; i++) { // the seed's oldest orders are five months back
			tap(screen, R.id.incomePreMonth);
		}
		// Six steps back land one month before the oldest seeded orders.
		assertEquals(YearMonth.now().minusMonths(6).toString(), text(screen, R.id.incomeTime));
		assertEquals("0.00", text(screen, R.id.totalIncome));
		assertTrue(screen.findViewById(R.id.emptyView).isShown());
		assertFalse(screen.findViewById(R.id.saleRecordList).isShown());

		tap(screen, R.id.incomeNextMonth);
		// Stepping forward again shows the month after the empty one, which holds the oldest
		// seeded orders.
		assertEquals("40.92", text(screen, R.id.totalIncome)); // orders 20001 and 20002
		assertFalse(screen.findViewById(R.id.emptyView).isShown());

		// With the server stopped, the failed request resets the total to "0.00" and shows the
		// empty view, so tap's wait still ends.
		server.stop();
		tap(screen, R.id.incomeNextMonth);
		assertEquals("网络连接异常，请稍后重试", toast());
		assertEquals("0.00", text(screen, R.id.totalIncome));
		assertTrue(screen.findViewById(R.id.emptyView).isShown());
	}

	@Test
	public void anErrorStatusClosesTheProgressAndShowsTheEmptyView() throws Exception {
		logIn();
		server.failWith(500);
		SaleStatisticsActivity screen = null;
		for (String style : new String[] {"1", "2"}) { // the screen's own first request
			screen = start(SaleStatisticsActivity.class, intent(SaleStatisticsActivity.class).putExtra("saleStyle", style));
			// The progress dialog must close even when the answer is an error status.
			await(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals("数据有误，请稍后重试", toast());
			assertTrue(screen.findViewById(R.id.emptyView).isShown());
		}
		tap(screen, R.id.saleIncome); // the tab's request
		// The tab's own failed request also leaves no dialog open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0.00", text(screen, R.id.totalIncome));
		assertTrue(screen.findViewById(R.id.emptyView).isShown());
	}

	@Test
	public void totalsStayReadableOnADeviceWithACommaDecimal() throws Exception {
		Locale locale = Locale.getDefault();
		// The German locale writes decimals with a comma, yet the totals must still read with a
		// dot. The finally block restores the default so later tests are unaffected.
		Locale.setDefault(Locale.GERMANY);
		try {
			SaleStatisticsActivity screen = open("1", R.id.totalIncome);
			assertEquals(INCOME_NOW, text(screen, R.id.totalIncome));
			tap(screen, R.id.incomePreMonth);
			assertEquals(INCOME_LAST, text(screen, R.id.totalIncome));
			tap(screen, R.id.saleSettlement);
			assertEquals(SETTLED_NOW, text(screen, R.id.totalSettlement));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
