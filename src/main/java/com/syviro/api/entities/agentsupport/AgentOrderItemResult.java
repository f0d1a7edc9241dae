/*
 * One product line of an order, getters only: name, picture string, unit price and quantity, each
 * kept as received.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;

/**
 * 订单中的一种商品。
 */
public class AgentOrderItemResult implements Serializable {

	private static final long serialVersionUID = 5804595722803390983L;
	/** 商品名称 */
	private String name;
	/** 商品图片 */
	private String pic;
	/** 商品单价 */
	private double price;
	/** 购买数量 */
	private int number;

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public double getPrice() {
		return price;
	}

	public int getNumber() {
		return number;
	}
}
