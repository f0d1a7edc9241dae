/*
 * Holds the store profile shown on the user page and handles that page's buttons. refresh copies
 * fields from a StoreInfo and then fires change events for all five bound names, so views re-read
 * the getters. The other methods start other screens, open the phone dialer, show a toast or log
 * out. The context is an Activity because quitLogin finishes it.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fenvatec.yuanpinxiaoke.activities.LoginActivity;
import com.fenvatec.yuanpinxiaoke.activities.SaleStatisticsActivity;
import com.fenvatec.yuanpinxiaoke.activities.StoreDetailInfoActivity;
import com.fenvatec.yuanpinxiaoke.common.SharedPreferencesUtils;
import com.syviro.api.entities.agentsupport.StoreInfo;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * 用户信息设置页面的ViewModel层;
 */
@PresentationModel
public class MyFragmentPresentationModel implements HasPresentationModelChangeSupport {
	private Activity context;

	private String storePhoto = "http://pic2.ooopic.com/01/03/51/25b1OOOPIC19.jpg";
	private String storeName = "";
	private String storeAccount = "";
	private String totalIncome;
	private String storeIncome = "0.00";
	private String storeExpend = "0.00";
	private PresentationModelChangeSupport changeSupport;

	/**
	 * Starts as an empty StoreInfo so that storeDetailInfo and getStorePhoto work before refresh;
	 * refresh replaces it.
	 */
	private StoreInfo storeInfo = new StoreInfo();
	private SharedPreferencesUtils preferencesUtils;

	public MyFragmentPresentationModel(Activity context) {
		this.context = context;
		preferencesUtils = new SharedPreferencesUtils(context);
		changeSupport = new PresentationModelChangeSupport(this);
	}

	public void refresh(StoreInfo store) {
		// A null store keeps the current values, but the five change events still fire.
		if (store != null) {
			storeInfo = store;
			storePhoto = store.getAvatar();
			storeName = store.getName();
			storeAccount = store.getMobile();
			// The text comes straight from String.valueOf, so it is not padded to two decimals
			// like the initial "0.00".
			storeIncome = String.valueOf(store.getAgentMonthEarning());
			storeExpend = String.valueOf(store.getAgentSettledMonthEarning());
		}
		changeSupport.firePropertyChange("storePhoto");
		changeSupport.firePropertyChange("storeName");
		changeSupport.firePropertyChange("storeAccount");
		changeSupport.firePropertyChange("storeIncome");
		changeSupport.firePropertyChange("storeExpend");
	}

	/*
	 * 门店信息
	 */
	public void storeDetailInfo() {
		Intent intent = new Intent(context, StoreDetailInfoActivity.class);
		// Sends whichever StoreInfo is current, which is the empty one if refresh has not yet
		// received a store.
		intent.putExtra("StoreInfo", storeInfo);
		context.startActivity(intent);
	}

	/*
	 * 销售收入
	 */
	public void saleIncome() {
		Intent intent = new Intent(context, SaleStatisticsActivity.class);
		// Both sales screens open SaleStatisticsActivity; only this saleStyle extra, "1" here and
		// "2" below, tells them apart.
		intent.putExtra("saleStyle", "1");
		context.startActivity(intent);
	}

	/*
	 * 销售统计
	 */
	public void saleStatistics() {
		Intent intent = new Intent(context, SaleStatisticsActivity.class);
		intent.putExtra("saleStyle", "2");
		context.startActivity(intent);
	}

	/*
	 * 客服
	 */
	public void submitComment() {
		Intent intent = new Intent(
				android.content.Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:400-000-0000");
		intent.setData(data);
		context.startActivity(intent);
	}

	public void checkNewVersion() {
		Toast.makeText(context, "暂无新版本", Toast.LENGTH_SHORT).show();
	}

	/*
	 * 退出登录
	 */
	public void quitLogin() {
		// Clears the stored user id, then deletes the preferences file, opens login and finishes
		// this Activity so it leaves the back stack.
		preferencesUtils.save(preferencesUtils.USER_ID, null);
		preferencesUtils.deleteFile();
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
		context.finish();
	}

	public String getStorePhoto() {
		// Recomputed from storeInfo on each read, so the value assigned in refresh is overwritten
		// here; a null avatar restores the default image address.
		if (storeInfo.getAvatar() != null) {
			this.storePhoto = storeInfo.getAvatar();
		} else {
			this.storePhoto = "http://pic2.ooopic.com/01/03/51/25b1OOOPIC19.jpg";
		}
		return this.storePhoto;
	}

	public String getStoreName() {
		return this.storeName;
	}

	public String getStoreAccount() {
		return this.storeAccount;
	}

	public String getStoreExpend() {
		return this.storeExpend;
	}

	public String getStoreIncome() {
		return this.storeIncome;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
