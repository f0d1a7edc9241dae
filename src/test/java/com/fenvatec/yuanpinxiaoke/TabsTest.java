/*
 * Checks that the main screen's tabs keep working when switched. The test waits for the first ten
 * paid orders, then visits the scanner tab, where the orders list is dropped from the view tree,
 * and the store tab, which shows the agent's store name. It returns to the home tab twice and
 * checks that the same list still pages up to twenty orders, newest first with no repeats, and
 * falls back to ten on a pull-down refresh.
 */
package com.fenvatec.yuanpinxiaoke;

import static com.fenvatec.yuanpinxiaoke.PaidOrdersTest.assertNewestFirstAndNoneTwice;
import static com.fenvatec.yuanpinxiaoke.PaidOrdersTest.ordersOf;
import static com.fenvatec.yuanpinxiaoke.PaidOrdersTest.pullDownAtTheTop;
import static com.fenvatec.yuanpinxiaoke.PaidOrdersTest.pullUpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.activities.MainActivity;
import com.fenvatec.yuanpinxiaoke.pullToRefresh.WaterDropListView;

import org.junit.Test;

public class TabsTest extends AppTestBase {
	/** Agent 1's store name in seed.json. */
	private static final String STORE_NAME = "悦宝母婴生活馆(滨江店)";

	@Test
	public void switchingTabsAndBackKeepsEachTabWorking() throws Exception {
		MainActivity main = start(MainActivity.class, logIn());
		await(() -> ordersOf(main).getCount() == 10);

		main.findViewById(R.id.showMyFriends).performClick();
		await(() -> shown(main, R.id.barcode_scanner));
		// findViewById gives null here, so the orders list has been removed from the view tree,
		// not just hidden.
		assertNull(main.findViewById(R.id.waterdrop_listview));

		main.findViewById(R.id.showMy).performClick();
		await(() -> shown(main, R.id.storeName) && STORE_NAME.equals(storeName(main)));

		// The first return builds the orders tab afresh, the second reuses it with its kept view.
		main.findViewById(R.id.showHomePage).performClick();
		await(() -> shown(main, R.id.waterdrop_listview) && ordersOf(main).getCount() == 10);
		WaterDropListView list = ordersOf(main);
		// Kept by reference: the wait below compares identity, so it passes only once position 0
		// holds a different object, which happens even if it shows the same order.
		Object firstShown = list.getItemAtPosition(0);
		main.findViewById(R.id.showMy).performClick();
		await(() -> shown(main, R.id.storeName) && STORE_NAME.equals(storeName(main)));
		main.findViewById(R.id.showHomePage).performClick();
		// Coming back asks for page 1 again, and the kept list shows the answer.
		await(() -> list.isShown() && list.getItemAtPosition(0) != firstShown);
		assertEquals(10, list.getCount());

		pullUpUntil(list, () -> list.getCount() == 20);
		assertNewestFirstAndNoneTwice(list);
		// A pull-down refresh swaps the twenty rows for page one alone, so the count drops back to
		// ten.
		pullDownAtTheTop(list);
		await(() -> list.getCount() == 10);
		assertTrue(list.getChildAt(0).isShown());
	}

	/**
	 * True only when the view exists and it and all its ancestors are visible, so a tab that is
	 * built but covered gives false.
	 */
	private static boolean shown(MainActivity main, int id) {
		View view = main.findViewById(id);
		return view != null && view.isShown();
	}

	private static String storeName(MainActivity main) {
		return ((TextView) main.findViewById(R.id.storeName)).getText().toString();
	}
}
