/*
 * Holds the state of the order list screen. refreshOrderData loads a page of AgentOrderInfo into
 * ordertList and switches between the list view and the empty view. It then announces all three
 * changes so bound views reread them. Clicking a row opens PaiedOrderDetailActivity for that order
 * if the order has goods.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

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
public class AllOrderTabPresentationModel implements HasPresentationModelChangeSupport {
	private List<AgentOrderInfo> ordertList;
	private int unEmptyOrderVisibility;
	private int emptyOrderVisibility;
	private PresentationModelChangeSupport changeSupport;
	private Activity activity;

	/**
	 * Starts with an empty list and the list view shown, before any data arrives.
	 */
	public AllOrderTabPresentationModel(Activity activity) {
		unEmptyOrderVisibility = View.VISIBLE;
		emptyOrderVisibility = View.GONE;
		ordertList = new ArrayList<AgentOrderInfo>();
		changeSupport = new PresentationModelChangeSupport(this);
		this.activity = activity;

	}

	public void refreshOrderData(List<AgentOrderInfo> infos, int page) {
		if (infos != null) {
			// Page 1 replaces the list and any other page appends to it. For example, page 1 with
			// 10 orders followed by page 2 with 10 gives 20 rows.
			if (1 == page)
				ordertList.clear();
			ordertList.addAll(infos);

			unEmptyOrderVisibility = View.VISIBLE;
			emptyOrderVisibility = View.GONE;
		}

		else {
			// A null result shows the empty view but keeps any rows already loaded.
			unEmptyOrderVisibility = View.GONE;
			emptyOrderVisibility = View.VISIBLE;

		}
		// Fired after the state is updated, on both paths, so views reread the list and both
		// visibilities.
		changeSupport.firePropertyChange("ordertList");
		changeSupport.firePropertyChange("unEmptyOrderVisibility");
		changeSupport.firePropertyChange("emptyOrderVisibility");

	}

	@ItemPresentationModel(AllOrderTabItemPresentationModel.class)
	public List<AgentOrderInfo> getOrdertList() {
		return ordertList;
	}

	public void paiedItemOrder(ItemClickEvent event) {
		Toast.makeText(activity, "\u70b9\u51fb\u5176\u4e2d\u4e00\u9879", Toast.LENGTH_SHORT).show();
		// The click position indexes ordertList directly, so it must match the list bound to the
		// adapter.
		int size = ordertList.get(event.getPosition()).getItemList().size();
		if (size > 0) {
			Intent intent = new Intent(activity, PaiedOrderDetailActivity.class);
			// The whole order goes into the Intent under the key AgentOrderInfo. This putExtra
			// overload requires it to be Serializable or Parcelable.
			intent.putExtra("AgentOrderInfo",
					ordertList.get(event.getPosition()));
			activity.startActivity(intent);
		}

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
