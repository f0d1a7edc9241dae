/*
 * Serializable read-only holder of one ordered good's name, quantity, price and image list,
 * exposed only through getters.
 */
package com.syviro.api.entities.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的一种商品。
 */
public class OrderDetailGoods implements Serializable {

	private static final long serialVersionUID = -3116993133781454201L;
	/** 商品名称 */
	private String name;
	/** 商品数量 */
	private Integer goodNumber;
	/** 商品价格 */
	private Double price;
	/** 商品图片 */
	private List<String> imgs;

	public String getName() {
		return name;
	}

	/**
	 * Quantity and price are boxed, so either getter returns null when the value was never set.
	 */
	public Integer getGoodNumber() {
		return goodNumber;
	}

	public Double getPrice() {
		return price;
	}

	/**
	 * Returns the stored list reference itself, so a caller's changes show in this object.
	 */
	public List<String> getImgs() {
		return imgs;
	}
}
