/*
 * Tests for the scan tab and the QR code screen. openScanTab logs in, switches to the tab and
 * waits until ScanCodeFragment is resumed. Codes then reach the fragment either typed into the
 * writeSKU dialog or handed directly to the callback the scanner holds, which is read by
 * reflection. Looked-up goods collect in a popup window whose count and total the tests wait on.
 * Making a QR code empties that list and starts MakeQRCodeActivity, whose saved image is decoded
 * with ZXing to check the order link. Other tests cover no network, server errors, an unknown code
 * and a list too long for one code.
 */
package com.fenvatec.yuanpinxiaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenvatec.yuanpinxiaoke.activities.MainActivity;
import com.fenvatec.yuanpinxiaoke.activities.MakeQRCodeActivity;
import com.fenvatec.yuanpinxiaoke.fragments.ScanCodeFragment;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.MakeQRCodePresentationModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.syviro.api.entities.agentsupport.StoreScanGood;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ScanTest extends AppTestBase {
	private static final String MILK1 = "6903214501018"; // product 101, 358.0
	private static final String MILK2 = "6903214501025"; // product 102, 328.0

	/**
	 * Set by openScanTab; the helpers that touch the scan tab need it to have run first.
	 */
	private MainActivity main;

	private void openScanTab() throws Exception {
		main = start(MainActivity.class, logIn());
		main.findViewById(R.id.showMyFriends).performClick();
		await(() -> main.getSupportFragmentManager().findFragmentByTag("tab_myfriends") instanceof ScanCodeFragment
				&& main.getSupportFragmentManager().findFragmentByTag("tab_myfriends").isResumed());
	}

	private void type(String code) {
		main.findViewById(R.id.writeSKU).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** What the scanner hands the callback the fragment registered with it when it reads a code. */
	private void scanned(String code) {
		CompoundBarcodeView scanner = main.findViewById(R.id.barcode_scanner);
		// The callback is a private field of the barcode view, read with ReflectionHelpers;
		// calling it skips the camera entirely.
		BarcodeCallback callback = ReflectionHelpers.getField(scanner.getBarcodeView(), "callback");
		// An EAN-13 result built from the text alone, with no raw bytes, points or image.
		callback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null));
	}

	private PopupWindow window() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private View popup() {
		// Null when there is no popup or it is closed, so waits keep polling instead of reading a
		// hidden view.
		return window() == null || !window().isShowing() ? null : window().getContentView();
	}

	private void awaitList(String count, String total) throws InterruptedException {
		// The total is checked only after the count has arrived.
		await(() -> popup() != null && count.equals(text(popup(), R.id.goodsNumber)));
		assertEquals(total, text(popup(), R.id.goodsTotalPrice));
	}

	private ListView list() {
		return popup().findViewById(R.id.categoryProductList);
	}

	private View row(int position) throws InterruptedException {
		// Waits until layout is done and every item has a row, so getChildAt(position) matches
		// adapter positions.
		await(() -> !list().isLayoutRequested() && list().getChildCount() == list().getCount());
		return list().getChildAt(position);
	}

	private static String decode(String path) throws Exception {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		// Pixels are read as ARGB ints, row by row, with a stride equal to the width.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// HybridBinarizer turns luminance into black and white before QRCodeReader decodes; a
		// failed decode throws and fails the test.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	/** Goods with ids from first on, counted as given. */
	private static ArrayList<StoreScanGood> goods(int first, int... counts) {
		ArrayList<StoreScanGood> goods = new ArrayList<>();
		for (int count : counts) {
			StoreScanGood good = new StoreScanGood();
			// Ids run first, first + 1, and so on; goods(101, 2, 1) gives 101 twice and 102 once.
			good.setItemId(first + goods.size());
			good.setProNumber(count);
			goods.add(good);
		}
		return goods;
	}

	@Test
	public void aDeviceWithoutMobileRadioSaysOfflineUntilWifiConnects() throws Exception {
		openScanTab();
		ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
		// With no mobile network info the lookup is refused with the offline toast.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		type(MILK1);
		await(() -> toast() != null);
		assertEquals("网络连接异常", toast());
		// Once wifi is connected, the same code goes through.
		network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		type(MILK1);
		// One MILK1 at 358.0 gives count 1 and total 358.00.
		awaitList("1", "358.00");
	}

	@Test
	public void scannedAndTypedCodesFillTheListWhoseRowsChangeAndGo() throws Exception {
		openScanTab();
		type(MILK1);
		awaitList("1", "358.00");
		assertEquals("有机婴儿配方奶粉1段 900g", text(row(0), R.id.goodsName));
		assertEquals("1", text(row(0), R.id.productNumber));

		// The latest dialog is unchanged after "ABC-1", so that code started no progress dialog.
		Dialog progress = ShadowDialog.getLatestDialog();
		scanned("ABC-1");
		assertSame(progress, ShadowDialog.getLatestDialog());
		scanned(MILK1);
		// A second MILK1 makes count 2 and total 716.00 (2 x 358) but stays a single row.
		awaitList("2", "716.00");
		assertEquals(1, list().getCount());

		scanned(MILK2);
		// MILK2 adds a second row: 716 + 328 = 1044.00.
		awaitList("3", "1044.00");
		popup().findViewById(R.id.lookMoreGoods).performClick();
		// lookMoreGoods expands the popup to full height.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, window().getHeight());
		assertEquals("2", text(row(0), R.id.productNumber));
		assertEquals("1", text(row(1), R.id.productNumber));

		row(1).findViewById(R.id.plusNumber).performClick();
		// Plus on MILK2: 1044 + 328 = 1372, count 4.
		awaitList("4", "1372.00");
		// The first minus brings MILK2 back to 1; the second leaves it at 1 rather than 0, so
		// count 3 and total 1044.00.
		row(1).findViewById(R.id.reductNumber).performClick();
		row(1).findViewById(R.id.reductNumber).performClick();
		awaitList("3", "1044.00");
		assertEquals("1", text(row(1), R.id.productNumber));

		row(0).findViewById(R.id.deleteItem).performClick();
		// Cancel leaves both rows and the total as they were.
		ShadowDialog.getLatestDialog().findViewById(R.id.comment_cancel).performClick();
		awaitList("3", "1044.00");
		row(0).findViewById(R.id.deleteItem).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.comment_sure).performClick();
		assertFalse(confirm.isShowing());
		// Deleting row 0 drops both MILK1, leaving 1 x 328.00.
		awaitList("1", "328.00");
		assertEquals("羊奶粉婴儿配方2段 800g", text(row(0), R.id.goodsName));

		// A code the server does not know.
		type("6900000000000");
		await(() -> toast() != null);
		assertEquals("未找到该条码对应的商品", toast());
	}

	@Test
	public void aFailedOrOfflineLookUpSaysSoAndScanningGoesOn() throws Exception {
		openScanTab();
		CompoundBarcodeView scanner = main.findViewById(R.id.barcode_scanner);
		// The lookup gets a 500: the toast appears, the progress dialog closes and the camera
		// stays open, so scanning goes on.
		server.failWith(500);
		scanned(MILK1);
		await(() -> toast() != null);
		assertEquals("网络连接异常，请稍后重试", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(scanner.getBarcodeView().getCameraInstance());

		// Clears earlier toasts so the next assertion reads only the new one.
		ShadowToast.reset();
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		scanned(MILK1);
		// Checked without waiting: with the mobile network disconnected, the toast comes at once.
		assertEquals("网络连接异常", toast());
		assertNotNull(scanner.getBarcodeView().getCameraInstance());
	}

	/**
	 * Native graphics mode, so the bitmap is really drawn and saved and ZXing can decode its
	 * pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theListBecomesAQRCodeOfTheOrderLink() throws Exception {
		openScanTab();
		type(MILK1);
		awaitList("1", "358.00");
		scanned(MILK1);
		awaitList("2", "716.00");
		scanned(MILK2);
		awaitList("3", "1044.00");
		popup().findViewById(R.id.makeQRCode).performClick();
		assertFalse(window().isShowing());
		// The list it leaves behind shows no goods and no total.
		assertEquals("0", text(window().getContentView(), R.id.goodsNumber));
		// The emptied list's total is shown as .00, with no leading zero.
		assertEquals(".00", text(window().getContentView(), R.id.goodsTotalPrice));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MakeQRCodeActivity.class.getName(), next.getComponent().getClassName());
		// The total is passed on as the same string the popup showed.
		assertEquals("1044.00", next.getStringExtra("totalmoney"));

		MakeQRCodeActivity qr = start(MakeQRCodeActivity.class, next);
		assertEquals("￥1044.00", text(qr.getWindow().getDecorView(), R.id.totalPrice));
		ImageView image = qr.findViewById(R.id.create_qr_iv);
		await(() -> image.getDrawable() != null);
		// The host has no external storage, so the image goes to the app's files.
		File[] files = qr.getFilesDir().listFiles((d, name) -> name.startsWith("qr_") && name.endsWith(".jpg"));
		// Exactly one qr_*.jpg, so the decoded file is the one this screen wrote.
		assertEquals(1, files.length);
		// goods lists each product id with its count in list order: 101 twice and 102 once,
		// matching the scans.
		assertEquals("http://m.vendor.example/index.php?m=Mobile&c=Order/Oo&a=index&agentId=1"
				+ "&goods=[{\"goodId\":101,\"count\":2},{\"goodId\":102,\"count\":1}]", decode(files[0].getPath()));

		qr.findViewById(R.id.backPre).performClick();
		assertTrue(qr.isFinishing());
	}

	@Test
	public void aListTooLongForAQRCodeClosesTheSpinner() throws Exception {
		// Sixty distinct goods, ids 1001 to 1060, one each; generation is expected to fail for
		// this many.
		int[] counts = new int[60];
		Arrays.fill(counts, 1);
		start(MakeQRCodeActivity.class, intent(MakeQRCodeActivity.class)
				.putExtra("categoryProductList", goods(1001, counts)).putExtra("totalmoney", "60.00"));
		Dialog progress = ShadowDialog.getLatestDialog();
		// The spinner must close even though generation fails, and the toast then says so.
		await(() -> !progress.isShowing());
		assertEquals("二维码生成失败", toast());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theQRModelLinksTheOrderPageWithTheGoods() throws Exception {
		ArrayList<StoreScanGood> goods = goods(101, 2, 1);
		MakeQRCodeActivity qr = start(MakeQRCodeActivity.class, intent(MakeQRCodeActivity.class)
				.putExtra("categoryProductList", goods).putExtra("totalmoney", "1044.00"));
		// A model built directly on the same goods, apart from the activity's own.
		MakeQRCodePresentationModel model = new MakeQRCodePresentationModel(qr, "1044.00", goods);
		String image = model.getQrCodeImage();
		// The large image follows on its own thread, into a file of its own.
		await(() -> !image.equals(model.getQrCodeImage()));
		Uri link = Uri.parse(decode(image.substring("file://".length())));
		Uri landingPage = Uri.parse(link.getQueryParameter("landingPage"));
		assertEquals("[{\"goodId\":101,\"count\":2},{\"goodId\":102,\"count\":1}]",
				landingPage.getQueryParameter("goods"));
	}
}
