/*
 * A scanned product with full getters and setters, unlike the order types: item id, msrp and price
 * as doubles, name and picture strings, and proNumber. proNumber is the quantity that callers set
 * when adding the product to a list.
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;

/**
 * 扫码得到的商品，proNumber 为加入清单的数量。清单作为 Intent 参数传递。
 */
public class StoreScanGood implements Serializable {

	private static final long serialVersionUID = 6007465950129736548L;
	/** 商品id */
	private int itemId;
	/** 建议零售价 */
	private double msrp;
	/** 商品名称 */
	private String name;
	/** 商品图片 */
	private String pic;
	/** 商品售价 */
	private double price;
	/** 商品数量 */
	private int proNumber;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public double getMsrp() {
		return msrp;
	}

	public void setMsrp(double msrp) {
		this.msrp = msrp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getProNumber() {
		return proNumber;
	}

	/**
	 * No range check here; zero or negative counts are stored as given.
	 */
	public void setProNumber(int proNumber) {
		this.proNumber = proNumber;
	}
}
