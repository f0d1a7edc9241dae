/*
 * One order whose fields have getters only: id, date string, item count, total and the list of
 * AgentOrderItemResult lines.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;
import java.util.List;

/**
 * 代理门店的一个订单。作为 Intent 参数传递，所以与其商品项一样实现 Serializable。
 */
public class AgentOrderInfo implements Serializable {

	private static final long serialVersionUID = -4262554923885647102L;
	/** 订单id */
	private int orderId;
	/** 下单时间 */
	private String date;
	/** 商品总件数 */
	private int number;
	/** 订单总金额 */
	private double total;
	/** 订单商品列表 */
	private List<AgentOrderItemResult> itemList;

	public int getOrderId() {
		return orderId;
	}

	public String getDate() {
		return date;
	}

	/**
	 * number and total are kept as received; nothing here checks them against itemList.
	 */
	public int getNumber() {
		return number;
	}

	public double getTotal() {
		return total;
	}

	public List<AgentOrderItemResult> getItemList() {
		return itemList;
	}
}
