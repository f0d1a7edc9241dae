/*
 * Tests for the paid-orders list on the main screen, backed by the stub server's 23 orders for
 * agent 1. They cover pages of ten, newest first with no repeats, paging past the end until the
 * "none left" toast, pulling down to reload page one, the order detail screen, a lost session and
 * a server error. The static helpers read AgentOrderInfo items out of the list and check their
 * order on date strings. They also simulate finger drags with MotionEvents and then advance the
 * main looper so the list scrolls and lays out; MyTabTest reuses ordersOf.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.activities.MainActivity;
import com.fenvatec.yuanpinxiaoke.activities.PaiedOrderDetailActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.fenvatec.yuanpinxiaoke.pullToRefresh.WaterDropListView;
import com.syviro.api.entities.agentsupport.AgentOrderInfo;
import com.syviro.api.entities.agentsupport.AgentOrderItemResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PaidOrdersTest extends AppTestBase {
	/** The stub's agent 1 has 23 paid orders in seed.json. */
	private static final int AGENT_ORDERS = 23;

	@Test
	public void theFirstPageShowsTenOrdersNewestFirst() throws Exception {
		WaterDropListView list = ordersOf(start(MainActivity.class, logIn()));
		await(() -> list.getCount() > 0);
		// The first answer holds exactly ten of the 23 orders.
		assertEquals(10, list.getCount());
		assertNewestFirstAndNoneTwice(list);

		AgentOrderInfo first = order(list, 0);
		View row = list.getChildAt(0);
		// Row 0 shows the first order's date, quantity, total and first item name; quantity and
		// total are shown as String.valueOf of the model values.
		assertEquals(first.getDate(), text(row, R.id.orderTime));
		assertEquals(String.valueOf(first.getNumber()), text(row, R.id.orderProNumber));
		assertEquals(String.valueOf(first.getTotal()), text(row, R.id.orderTotalMoney));
		assertEquals(first.getItemList().get(0).getName(), text(row, R.id.goodsName));
	}

	@Test
	public void reachingTheEndLoadsTheNextPagesUntilNoneAndPullingDownReloadsPageOne() throws Exception {
		WaterDropListView list = ordersOf(start(MainActivity.class, logIn()));
		await(() -> list.getCount() > 0);
		// Page one is kept to compare with the list after the reload.
		List<AgentOrderInfo> pageOne = orders(list);

		// The 23 orders come as pages of 10, 10 and 3; after that a further request adds nothing
		// and shows the "none left" toast instead.
		pullUpUntil(list, () -> list.getCount() == 20);
		pullUpUntil(list, () -> list.getCount() == AGENT_ORDERS);
		pullUpUntil(list, () -> "木有了，，，".equals(toast()));
		assertEquals(AGENT_ORDERS, list.getCount());
		assertNewestFirstAndNoneTwice(list);

		pullDownAtTheTop(list);
		// A pull-down reloads only page one, so the count falls from 23 back to 10 rather than
		// growing.
		await(() -> list.getCount() == 10);
		// Same ids in the same order as before paging.
		assertEquals(ids(pageOne), ids(orders(list)));
	}

	@Test
	public void tappingAnOrderOpensItsDetailWhoseBackClosesIt() throws Exception {
		WaterDropListView list = ordersOf(start(MainActivity.class, logIn()));
		await(() -> list.getCount() > 0);
		AgentOrderInfo tapped = order(list, 1);
		// performItemClick goes through the list's item-click listener as a tap would; the started
		// activity is read from the application's shadow.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PaiedOrderDetailActivity.class.getName(), next.getComponent().getClassName());

		PaiedOrderDetailActivity detail = start(PaiedOrderDetailActivity.class, next);
		assertEquals(String.valueOf(tapped.getOrderId()), text(detail.getWindow().getDecorView(), R.id.orderNumber));
		assertEquals("已付款", text(detail.getWindow().getDecorView(), R.id.orderState));
		ListView products = detail.findViewById(R.id.orderGoodsList);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < products.getChildCount(); i++) {
			shown.add(text(products.getChildAt(i), R.id.goodsName));
		}
		List<String> expected = new ArrayList<>();
		for (AgentOrderItemResult item : tapped.getItemList()) {
			expected.add(item.getName());
		}
		// The chosen order has more than one item, so the check covers several rows and their
		// order.
		assertTrue(expected.size() > 1);
		assertEquals(expected, shown);

		detail.findViewById(R.id.backToPre).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void aLostSessionForgetsTheAgentAndOpensLogin() throws Exception {
		SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
		// A stored userId with no login behind it; the main screen's first request is refused, the
		// id is cleared and login opens.
		prefs.save("userId", "1");
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", prefs.getValue("userId"));
	}

	@Test
	public void aLostSessionAnsweredAfterTheOrdersTabWasLeftOpensLoginOnItsReturn() throws Exception {
		SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
		MainActivity main = start(MainActivity.class, logIn());
		await(() -> ordersOf(main).getCount() > 0);
		main.findViewById(R.id.showMy).performClick();
		// The server forgets the session while the app still holds its stored userId.
		FenvaTecServiceClient.logout("logout").execute(); // the server forgets the session
		main.findViewById(R.id.showHomePage).performClick();
		main.getSupportFragmentManager().executePendingTransactions(); // the orders tab asks for page 1 ...
		main.findViewById(R.id.showMy).performClick();
		main.getSupportFragmentManager().executePendingTransactions(); // ... and is left before the answer
		// The page-one answer arrives while the orders tab is not shown: the id is cleared, but
		// login does not open yet.
		await(() -> "".equals(prefs.getValue("userId")));
		assertNull(shadowOf(main).getNextStartedActivity());

		main.findViewById(R.id.showHomePage).performClick();
		// Returning to the orders tab is what opens login.
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aServerErrorOnTheFirstPageHidesTheProgressAndSaysSo() throws Exception {
		Intent next = logIn();
		// failWith is set after logIn, so login succeeds and only the main screen's first page
		// fails.
		server.failWith(500);
		start(MainActivity.class, next);
		await(() -> "数据有误，请稍后重试".equals(toast()));
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
	}

	/**
	 * Package-private so MyTabTest can wait on the same list.
	 */
	static WaterDropListView ordersOf(MainActivity main) {
		return main.findViewById(R.id.waterdrop_listview);
	}

	static AgentOrderInfo order(ListView list, int position) {
		// Reads through getItemAtPosition, so positions are the list's own, not only the rows on
		// screen.
		return (AgentOrderInfo) list.getItemAtPosition(position);
	}

	static List<AgentOrderInfo> orders(ListView list) {
		List<AgentOrderInfo> orders = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			orders.add(order(list, i));
		}
		return orders;
	}

	static List<Integer> ids(List<AgentOrderInfo> orders) {
		List<Integer> ids = new ArrayList<>();
		for (AgentOrderInfo o : orders) {
			ids.add(o.getOrderId());
		}
		return ids;
	}

	/** Dates are "yyyy-MM-dd HH:mm", so text order is time order. */
	static void assertNewestFirstAndNoneTwice(ListView list) {
		List<AgentOrderInfo> orders = orders(list);
		for (int i = 1; i < orders.size(); i++) {
			// Equal dates pass, so orders in the same minute may come in either order.
			assertTrue(orders.get(i - 1).getDate().compareTo(orders.get(i).getDate()) >= 0);
		}
		// A set of ids smaller than the list means some order shows twice, for example when a page
		// is appended again.
		Set<Integer> distinct = new HashSet<>(ids(orders));
		assertEquals(orders.size(), distinct.size());
	}

	/** Moves a finger over the list from one height to another, then lets it scroll and lay out. */
	static void drag(View list, float fromY, float toY) {
		// All events share the down time t; the moves are 10 ms apart and the up comes at t + 100.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten even steps: from 300 to 20 the finger goes to 272, 244, and so on down to 20.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
		// Idling the main looper for a second lets scrolling and posted layout run before the
		// caller looks at the list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Scrolls the list back to its top with the finger, then pulls it down once more. */
	static void pullDownAtTheTop(ListView list) {
		// Drags down from 20 to 300 while the first row is off screen or partly above the top, at
		// most 20 times so a list that never moves cannot loop forever.
		for (int tries = 0; tries < 20 && (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0); tries++) {
			drag(list, 20, 300);
		}
		// One more drag once at the top: the pull that asks for a reload.
		drag(list, 20, 300);
	}

	/** Pushes the list up, as a finger does to see more, until the condition holds. */
	static void pullUpUntil(ListView list, java.util.function.BooleanSupplier condition) throws InterruptedException {
		// At most 20 drags. Each drag is followed by a call to Host.await whose condition already
		// holds, before the condition is checked again.
		for (int tries = 0; tries < 20 && !condition.getAsBoolean(); tries++) {
			drag(list, 300, 20);
			await(() -> true);
		}
		// A last wait lets a request started by the final drag finish; if the condition never
		// holds, Host.await decides how the test fails.
		await(condition);
	}
}
