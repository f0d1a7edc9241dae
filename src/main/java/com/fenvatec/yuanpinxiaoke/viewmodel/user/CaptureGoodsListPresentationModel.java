/*
 * Keeps a cart of scanned goods with its item count and total price, and hands the cart to the QR
 * code screen. Most state is static and is reassigned by the constructor, so the static methods
 * work on the list and change support of the most recently built instance; before any instance
 * exists they throw NullPointerException. refreshData adds a scanned item and merges it with an
 * earlier entry that has the same item id, and changeProNumber adjusts one entry's quantity. Both
 * end in calculationTotalMoney, which recomputes the totals and fires changes for the count, total
 * and list.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.fenvatec.yuanpinxiaoke.activities.MakeQRCodeActivity;
import com.fenvatec.yuanpinxiaoke.common.CommonPopupWindow;
import com.syviro.api.entities.agentsupport.StoreScanGood;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * 扫码得到的已有产品列表viewModel
 *
 */
@PresentationModel
public class CaptureGoodsListPresentationModel implements HasPresentationModelChangeSupport {

	public static Activity scanCodeActivity;
	private StoreScanGood newgoodItem;
	// 订单总金额
	private static double totalmoney = 0;
	// 商品数量
	public static int goodsNumber = 0;
	public static List<StoreScanGood> categoryProductList;
	private String mCacheDir;
	CommonPopupWindow mCommonPopupWindow;
	public static PresentationModelChangeSupport changeSupport;

	/**
	 * CaptureGoodsListPresentationModel Constructor
	 * @param activity
	 **/
	public CaptureGoodsListPresentationModel(Activity activity, CommonPopupWindow commonPopupWindow) {
		// Overwrites the static fields, replacing the activity, list and change support left by
		// any earlier instance.
		scanCodeActivity = activity;
		this.mCommonPopupWindow = commonPopupWindow;
		changeSupport = new PresentationModelChangeSupport(
				CaptureGoodsListPresentationModel.this);
		categoryProductList = new ArrayList<>();
		mCacheDir = scanCodeActivity.getCacheDir().getPath();
	}

	public void refreshData(StoreScanGood scanProduct){
		if (scanProduct != null) {
			// A new copy with quantity 1 is added instead of the passed object, so later merges
			// and quantity edits leave the caller's object unchanged.
			newgoodItem = new StoreScanGood();
			newgoodItem.setItemId(scanProduct.getItemId());
			newgoodItem.setMsrp(scanProduct.getMsrp());
			newgoodItem.setName(scanProduct.getName());
			newgoodItem.setPic(scanProduct.getPic());
			newgoodItem.setPrice(scanProduct.getPrice());
			newgoodItem.setProNumber(1);
			categoryProductList.add(newgoodItem);
			// Merge example: the list holds [A x2] and A is scanned, giving [A x2, A x1]. At i=0,
			// j=1 the ids match, so A becomes x3 and the second entry is removed, leaving [A x3].
			if (categoryProductList.size() > 1) {
				// 通过双重循环来完成
				for (int i = 0; i < categoryProductList.size(); i++) {
					for (int j = i + 1; j < categoryProductList.size(); j++) {
						if (categoryProductList.get(i).getItemId() == categoryProductList
								.get(j).getItemId()) {
							categoryProductList.get(i).setProNumber(
									categoryProductList.get(i).getProNumber()
											+ categoryProductList.get(j)
													.getProNumber());
							categoryProductList.remove(j);
						}
					}
				}
			}
			// Recalculation runs only for non-null scans; a null scan fires no change events.
			calculationTotalMoney();
		}
	}

	public void lookMoreGoods() {
		// 关闭popupWindow弹窗
		mCommonPopupWindow.closePopupWindow();
		// After closing, the popup is switched to its full page and shown again at the top of this
		// activity's window with zero offsets.
		mCommonPopupWindow.showAllPage();
		mCommonPopupWindow.popupWindow.showAtLocation(scanCodeActivity.getWindow().getDecorView(),
				Gravity.TOP, 0, 0);
	}

	@ItemPresentationModel(CategoryProductItemPresentationModel.class)
	public List<StoreScanGood> getCategoryProductList() {
		return categoryProductList;
	}

	/**
	 * 生成二维码
	 */
	public void makeQRCode() {
		// With an empty cart nothing happens: no screen starts and the popup stays open.
		if (categoryProductList.size() > 0) {
			Intent intent = new Intent(scanCodeActivity,
					MakeQRCodeActivity.class);
			// The total is passed as the formatted string, for example "12.50", not as a number.
			intent.putExtra("totalmoney", getGoodsTotalPrice());
			intent.putExtra("categoryProductList",
					(Serializable) new ArrayList<>(categoryProductList));
			scanCodeActivity.startActivity(intent);

			mCommonPopupWindow.closePopupWindow();
			// Resets the cart after the QR screen has been started with a copy of the current list
			// and total; the totals are recomputed and fired so the bound list shows it empty.
			categoryProductList.clear();
			calculationTotalMoney();
		}
	}

	/**
	 * 购物车商品金额计算方法
	 **/
	public static void calculationTotalMoney() {
		// Both totals are reset before summing, so each call recomputes from the list alone.
		// Example: one item at price 2.5 with quantity 2 and one at price 10 with quantity 1 give
		// a total of 15.0 and a count of 3.
		goodsNumber = 0;
		totalmoney = 0;
		for (int i = 0; i < categoryProductList.size(); i++) {
			totalmoney += categoryProductList.get(i).getProNumber()
					* categoryProductList.get(i).getPrice();
			// 购物车中商品数量
			goodsNumber += categoryProductList.get(i).getProNumber();
		}
		// Firing all three names refreshes the bound count, total and list; the view shows no
		// change until this runs.
		changeSupport.firePropertyChange("goodsTotalPrice");
		changeSupport.firePropertyChange("goodsNumber");
		changeSupport.firePropertyChange("categoryProductList");
	}

	/**
	 * 改变 每件商品的数量，实时监听数量的变化, 同时重新计算总金额
	 *
	 * @param postion
	 * @param type
	 */
	public static void changeProNumber(int postion, int type) {
		// postion must be a valid index into the list, or get throws IndexOutOfBoundsException.
		int proNumber = categoryProductList.get(postion).getProNumber();
		// Type 1 decrements but never goes below 1: a quantity of 3 becomes 2, and a quantity of 1
		// stays 1.
		if (1 == type) {
			if (--proNumber > 0) {
				categoryProductList.get(postion).setProNumber(proNumber);
			} else {
				categoryProductList.get(postion).setProNumber(1);
			}
		} else if (2 == type) {
			// Type 2 increments. Any other type leaves the quantity unchanged but still
			// recalculates and fires events.
			++proNumber;
			categoryProductList.get(postion).setProNumber(proNumber);
		}
		CaptureGoodsListPresentationModel.calculationTotalMoney();
	}

	/**
	 * @return the totalmoney 保留两位小数
	 */
	public String getGoodsTotalPrice() {
		// The pattern always gives two decimal places: 12.5 becomes "12.50" and 3 becomes "3.00".
		DecimalFormat decimalFormat = new DecimalFormat("#.00");
		return decimalFormat.format(totalmoney);
	}

	public String getGoodsNumber() {
		return String.valueOf(goodsNumber);
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
