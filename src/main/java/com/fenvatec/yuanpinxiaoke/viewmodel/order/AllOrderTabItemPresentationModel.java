/*
 * Backs one row of the order list. updateData stores an AgentOrderInfo, and the getters derive the
 * row's texts, its goods list and two button visibilities from that order each time they are read.
 * Its binding wrapper calls these getters by name, and the goods list feeds the per-product rows.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

import android.view.View;

import com.syviro.api.entities.agentsupport.AgentOrderInfo;
import com.syviro.api.entities.agentsupport.AgentOrderItemResult;

import java.util.List;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class AllOrderTabItemPresentationModel implements ItemPresentationModel<AgentOrderInfo>,
		PresentationModelMixin {
	/**
	 * Holds the change support for the PresentationModelMixin aspect, which reads and writes it
	 * through the two accessors below.
	 */
	public PresentationModelChangeSupport __changeSupport;
	private List<AgentOrderItemResult> orderGoodsList;
	private AgentOrderInfo orderInfo;
	private String orderProNumber;
	private String orderTime;
	private String orderTotalMoney;

	public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
		return __changeSupport;
	}

	public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
		__changeSupport = support;
	}

	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
	}

	/**
	 * Passes the new instance to the PresentationModelMixin aspect's before hook.
	 */
	public AllOrderTabItemPresentationModel() {
		PresentationModelMixin.Impl.aspectOf()
				.ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
		PresentationModelMixin.Impl.aspectOf()
				.ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
	}

	/**
	 * The annotation names the row model used for each AgentOrderItemResult. The list comes
	 * straight from the current order, not from the orderGoodsList field.
	 */
	@org.robobinding.annotation.ItemPresentationModel(AllOrderTabProductItemPresentationModel.class)
	public List<AgentOrderItemResult> getOrderGoodsList() {
		return this.orderInfo.getItemList();
	}

	public String getOrderTime() {
		return this.orderInfo.getDate();
	}

	public String getOrderProNumber() {
		// Concatenation with an empty string turns the value into text, so 42 reads "42".
		return orderInfo.getNumber() + "";
	}

	public String getOrderTotalMoney() {
		return orderInfo.getTotal() + "";
	}

	/**
	 * Both buttons start shown.
	 */
	private int unPayMakeCodeVisibility = View.VISIBLE;
	private int unPayDeleteVisibility = View.VISIBLE;

	public void generateQRcode() {

	}

	public void deleteOrder() {

	}

	public void viewOrder() {

	}

	public int getUnPayMakeCodeVisibility() {

		// A nonzero order id hides the button, and order id 0 shows it again on a reused row.
		if (this.orderInfo.getOrderId() != 0) {
			unPayMakeCodeVisibility = View.GONE;
		} else {
			unPayMakeCodeVisibility = View.VISIBLE;
		}
		;
		return unPayMakeCodeVisibility;
	}

	public int getUnPayDeleteVisibility() {

		// Uses the same rule as the code button: an order id of 5 gives GONE and 0 gives VISIBLE.
		// The value is recomputed on every read.
		if (this.orderInfo.getOrderId() != 0) {
			unPayDeleteVisibility = View.GONE;
		} else {
			unPayDeleteVisibility = View.VISIBLE;
		}
		;

		return unPayDeleteVisibility;
	}

	@Override
	public void updateData(AgentOrderInfo orderInfo, ItemContext itemContext) {
		// Only the reference is stored. The getters read from it later, so a recycled row shows
		// the new order on its next read.
		this.orderInfo = orderInfo;
	}

}
