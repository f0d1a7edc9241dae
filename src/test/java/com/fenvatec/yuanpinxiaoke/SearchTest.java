/*
 * Robolectric tests of the search flow against the test server: hot keywords load into tag views,
 * and tapping a tag starts the results screen, whose product list, sort buttons, empty view and
 * failure messages are then checked. The tap helper captures the intent the search screen fires
 * and starts the results activity with it, so the results screen sees the same extras as on a
 * device. Expected product orders come from seedNames, which reads the bundled seed.json, so the
 * assertions follow the seed data rather than fixed lists. Every test first waits for the tags,
 * because they appear only after the keyword request answers.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.activities.SearchInfoActivity;
import com.fenvatec.yuanpinxiaoke.activities.SearchInfoSortActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestBase {

	@Test
	public void hotKeywordsShowAsTagsAndATapOpensThatKeywordsGoods() throws Exception {
		SearchInfoActivity search = start(SearchInfoActivity.class, intent(SearchInfoActivity.class));
		ViewGroup tags = search.findViewById(R.id.hotSearchInfo);
		// Reading a child before this wait would find an empty group, so getChildAt(0) would
		// return null.
		await(() -> tags.getChildCount() > 0);
		// seed.json's hotSearch, most searched first
		assertEquals(Arrays.asList("奶粉", "纸尿裤", "米粉", "奶瓶", "果泥", "拉拉裤"), texts(tags));

		// The tapped tag's keyword has to reach the results screen through the captured intent,
		// which is why the search field shows it.
		SearchInfoSortActivity results = tap(search, tags.getChildAt(0));
		assertEquals("奶粉", text(results, R.id.searchInfo));
		ListView list = results.findViewById(R.id.productList);
		// The expected rows are the seed products whose name contains the keyword, kept in seed
		// order.
		assertEquals(seedNames(null).stream().filter(n -> n.contains("奶粉")).collect(Collectors.toList()), names(list));
		View row = row(list, 0);
		assertEquals("有机婴儿配方奶粉1段 900g", text(row, R.id.productName));
		// The sale price is shown as a bare number, while the old price below carries the currency
		// sign and one decimal place.
		assertEquals("358", text(row, R.id.salePrice));
		// MyLayout holds an oldPrice view of its own, so look beside the sale price
		assertEquals("￥398.0", text((View) row.findViewById(R.id.salePrice).getParent(), R.id.oldPrice));
		assertEquals("46", text(row, R.id.leaveNumber));

		// Clearing the field and pressing back need no server answer, so they are checked straight
		// after the click.
		results.findViewById(R.id.deleteAllInfo).performClick();
		assertEquals("", text(results, R.id.searchInfo));
		results.findViewById(R.id.backToActivity).performClick();
		assertTrue(results.isFinishing());
	}

	@Test
	public void sortButtonsReorderThroughTheServerAndMoveTheMarker() throws Exception {
		SearchInfoActivity search = start(SearchInfoActivity.class, intent(SearchInfoActivity.class));
		ViewGroup tags = search.findViewById(R.id.hotSearchInfo);
		await(() -> tags.getChildCount() > 0);
		// The second tag is used here, and every sort below is compared with the whole seed list
		// rather than with keyword matches.
		SearchInfoSortActivity results = tap(search, tags.getChildAt(1));
		ListView list = results.findViewById(R.id.productList);
		// A freshly opened results screen marks popularity.
		assertMarker(results, R.id.popularVisibility);

		// Negating sales sorts descending. For example, sales of 46 and 12 give keys -46 and -12,
		// so the 46 product comes first, and List.sort keeps seed order for ties.
		List<String> bySales = seedNames(Comparator.comparingInt(p -> -p.get("sales").getAsInt()));
		results.findViewById(R.id.saleProduct).performClick();
		// The reordered list arrives from the server, so the test waits for it instead of
		// comparing right after the click.
		await(() -> names(list).equals(bySales));
		assertMarker(results, R.id.saleVisibility);

		List<String> byPrice = seedNames(Comparator.comparingDouble(p -> -p.get("price").getAsDouble()));
		results.findViewById(R.id.priceProduct).performClick();
		await(() -> names(list).equals(byPrice));
		assertMarker(results, R.id.priceVisibility);

		List<String> byPopularity = seedNames(Comparator.comparingInt(p -> -p.get("popularity").getAsInt()));
		results.findViewById(R.id.popularProduct).performClick();
		await(() -> names(list).equals(byPopularity));
		assertMarker(results, R.id.popularVisibility);

		// The new-goods button only shows a message and moves the marker. The list keeps the
		// popularity order set by the previous step.
		results.findViewById(R.id.newProduct).performClick();
		assertEquals("暂无新品", toast());
		assertMarker(results, R.id.newVisibility);
		assertEquals(byPopularity, names(list));
	}

	@Test
	public void aKeywordWithNoGoodsShowsTheEmptyView() throws Exception {
		// Someone searched for it, so the server now lists it among the hot keywords (last).
		FenvaTecServiceClient.gainSearchKeyWordResultInfo("[{\"criterion\":\"keyword\",\"value\":\"婴儿推车\"}]",
				"1", "10", "0", "id").execute();
		// The keyword search above runs synchronously, so the search screen started here already
		// receives the new keyword in its hot list.
		SearchInfoActivity search = start(SearchInfoActivity.class, intent(SearchInfoActivity.class));
		ViewGroup tags = search.findViewById(R.id.hotSearchInfo);
		await(() -> tags.getChildCount() > 0);
		// The new keyword is expected last in the tag row.
		View tag = tags.getChildAt(tags.getChildCount() - 1);
		assertEquals("婴儿推车", ((TextView) tag).getText().toString());

		SearchInfoSortActivity results = tap(search, tag);
		// An empty result leaves the adapter with zero rows. The list is made invisible (not gone)
		// and the empty view is shown.
		assertEquals(0, results.<ListView>findViewById(R.id.productList).getAdapter().getCount());
		assertEquals(View.VISIBLE, results.findViewById(R.id.emptyView).getVisibility());
		assertEquals(View.INVISIBLE, results.findViewById(R.id.productList).getVisibility());

		// A sort that brings goods shows the list in place of the empty view.
		ListView list = results.findViewById(R.id.productList);
		// Asking for a sale sort makes the list come back with rows, and the test then waits for
		// that answer.
		results.findViewById(R.id.saleProduct).performClick();
		await(() -> list.getAdapter().getCount() > 0);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.INVISIBLE, results.findViewById(R.id.emptyView).getVisibility());
	}

	@Test
	public void aSecondResultsScreenLeavesTheFirstOneWorking() throws Exception {
		SearchInfoActivity search = start(SearchInfoActivity.class, intent(SearchInfoActivity.class));
		ViewGroup tags = search.findViewById(R.id.hotSearchInfo);
		await(() -> tags.getChildCount() > 0);
		SearchInfoSortActivity first = tap(search, tags.getChildAt(0));
		SearchInfoSortActivity second = tap(search, tags.getChildAt(1));

		List<String> bySales = seedNames(Comparator.comparingInt(p -> -p.get("sales").getAsInt()));
		first.findViewById(R.id.saleProduct).performClick();
		assertMarker(first, R.id.saleVisibility);
		assertMarker(second, R.id.popularVisibility);
		// Sorting the first screen must not move the second screen's marker, which stays on
		// popularity.
		await(() -> names(first.findViewById(R.id.productList)).equals(bySales));
	}

	@Test
	public void aFailedSearchOrSortClosesTheProgressAndSaysSo() throws Exception {
		SearchInfoActivity search = start(SearchInfoActivity.class, intent(SearchInfoActivity.class));
		ViewGroup tags = search.findViewById(R.id.hotSearchInfo);
		await(() -> tags.getChildCount() > 0);
		SearchInfoSortActivity results = tap(search, tags.getChildAt(0));

		// A status-500 answer and a stopped server give two different messages, so the error
		// status is checked before the server is stopped.
		server.failWith(500);
		fails(tags.getChildAt(0), "数据有误，请稍后重试");
		fails(results.findViewById(R.id.saleProduct), "数据有误，请稍后重试");
		server.stop();
		fails(tags.getChildAt(0), "网络连接异常，请稍后重试");
		fails(results.findViewById(R.id.priceProduct), "网络连接异常，请稍后重试");
		// None of the failed tag taps may start another results screen. The earlier intent was
		// already consumed by tap.
		assertEquals(null, shadowOf(search).peekNextStartedActivity());
		// The marker follows the last button clicked even though its request failed.
		assertMarker(results, R.id.priceVisibility);
	}

	/** Taps the view whose request fails and waits for its progress dialog to close with the message. */
	private static void fails(View view, String message) throws Exception {
		// Clears earlier toasts so the message compared is the one from this click.
		ShadowToast.reset();
		view.performClick();
		// This wait assumes the click opened a progress dialog, because the latest dialog is read
		// without a null check.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(message, toast());
	}

	/** Taps the tag and starts the results screen with the intent the search screen started. */
	private static SearchInfoSortActivity tap(SearchInfoActivity search, View tag) throws Exception {
		tag.performClick();
		// The results screen starts only after the search screen acts on the tap, so the test
		// waits for the intent. getNextStartedActivity then removes it, so the next tap waits for
		// a fresh one.
		await(() -> shadowOf(search).peekNextStartedActivity() != null);
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchInfoSortActivity.class.getName(), next.getComponent().getClassName());
		// Robolectric records the intent without launching the activity, so start builds the
		// activity from it.
		return start(SearchInfoSortActivity.class, next);
	}

	private static void assertMarker(SearchInfoSortActivity results, int shown) {
		// Exactly one of the four markers is visible: the one passed as shown.
		for (int marker : new int[] {R.id.popularVisibility, R.id.saleVisibility, R.id.newVisibility, R.id.priceVisibility}) {
			assertEquals(marker == shown ? View.VISIBLE : View.INVISIBLE, results.findViewById(marker).getVisibility());
		}
	}

	/** The seed's product names, in seed order or sorted by the given order. */
	private static List<String> seedNames(Comparator<JsonObject> order) throws Exception {
		List<JsonObject> products = new ArrayList<>();
		// The seed is re-read on each call, so callers may sort their copy freely.
		try (InputStreamReader in = new InputStreamReader(SearchTest.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
			new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("products").forEach(p -> products.add(p.getAsJsonObject()));
		}
		if (order != null) {
			// A null order keeps the products as they appear in the seed's products array.
			products.sort(order);
		}
		return products.stream().map(p -> p.get("name").getAsString()).collect(Collectors.toList());
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		// Rows are read through the adapter rather than the ListView's children, so rows scrolled
		// out of view are counted too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(row(list, i), R.id.productName));
		}
		return names;
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter build and bind a fresh row for that position.
		return list.getAdapter().getView(position, null, list);
	}

	private static List<String> texts(ViewGroup tags) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < tags.getChildCount(); i++) {
			// Every child of the tag group is taken to be a TextView holding the keyword.
			texts.add(((TextView) tags.getChildAt(i)).getText().toString());
		}
		return texts;
	}
}
