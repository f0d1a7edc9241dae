/*
 * Shows one paid order. The constructor stores the activity and the order and puts that order into
 * ordertList as its only entry, and the view shows that list. The getters supply the order number
 * taken from the order's id, a fixed state label and two fixed visibility codes. Clicking a row
 * starts PaiedOrderDetailActivity with that row's order, and backToPre closes the activity.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvatec.yuanpinxiaoke.activities.PaiedOrderDetailActivity;
import com.syviro.api.entities.agentsupport.AgentOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;
import org.robobinding.widget.adapterview.ItemClickEvent;

@PresentationModel
public class PaiedOrderPresentationModel implements HasPresentationModelChangeSupport {

	private Activity activity;
	private PresentationModelChangeSupport changeSupport;
	/**
	 * Fixed label: no shown code changes it, and no change event is fired for it.
	 */
	private String orderState = "已付款";
	private String orderNumber;
	private AgentOrderInfo orderInfo;
	/**
	 * Both visibilities are fixed: the non-empty view is shown and the empty view is hidden,
	 * because the list starts with one entry and nothing removes it.
	 */
	private int unEmptyOrderVisibility = View.VISIBLE;
	private int emptyOrderVisibility = View.GONE;

	private List<AgentOrderInfo> ordertList = new ArrayList<>();

	@ItemPresentationModel(AllOrderTabItemPresentationModel.class)
	public List<AgentOrderInfo> getOrdertList() {
		return ordertList;
	}

	/**
	 * 展示传入的已付款订单信息
	 */
	public PaiedOrderPresentationModel(Activity activity,
			AgentOrderInfo orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
		changeSupport = new PresentationModelChangeSupport(this);
		// After this the list holds exactly one entry, so 0 is its only valid row position.
		ordertList.add(this.orderInfo);
	}

	public void paiedItemOrder(ItemClickEvent event) {
		Intent orderInfoIntent = new Intent(activity,
				PaiedOrderDetailActivity.class);
		// The click position indexes ordertList, so any position other than 0 would throw
		// IndexOutOfBoundsException.
		orderInfoIntent.putExtra("AgentOrderInfo", ordertList.get(event.getPosition()));
		activity.startActivity(orderInfoIntent);
	}
	public void backToPre(){
		activity.finish();
	}

	public String getOrderNumber() {
		// String.valueOf turns whatever getOrderId returns into text; orderInfo must not be null
		// at this point.
		return String.valueOf(orderInfo.getOrderId());
	}

	public String getOrderState() {
		return orderState;
	}

	public int getUnEmptyOrderVisibility() {
		return unEmptyOrderVisibility;
	}

	public int getEmptyOrderVisibility() {
		return emptyOrderVisibility;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return changeSupport;
	}
}
