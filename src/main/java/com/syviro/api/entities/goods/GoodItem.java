/*
 * Serializable read-only holder of one item's title, sale price, suggested retail price, stock and
 * main image string, exposed only through getters.
 */
package com.syviro.api.entities.goods;

import java.io.Serializable;

/**
 * 搜索结果中的一个商品。
 */
public class GoodItem implements Serializable {

	private static final long serialVersionUID = -3316904739039337088L;
	/** 商品标题 */
	private String title;
	/** 商品售价 */
	private double price;
	/** 建议零售价 */
	private double msrp;
	/** 库存 */
	private int stock;
	/** 主图 */
	private String mainImages;

	public String getTitle() {
		return title;
	}

	/**
	 * Price and msrp are primitive doubles, so an unset value reads as 0.0 rather than null.
	 */
	public double getPrice() {
		return price;
	}

	public double getMsrp() {
		return msrp;
	}

	public int getStock() {
		return stock;
	}

	public String getMainImages() {
		return mainImages;
	}
}
