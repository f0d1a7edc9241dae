/*
 * One warehouse group inside a cart: the shipping warehouse, its goods, an optional warning and
 * that group's totals. The totals are set independently of goodsList, so adding or removing goods
 * does not change them. Cart-wide totals in CartInfo are expected to sum over these groups, but
 * neither class enforces that. The warning stays null unless a caller sets it.
 */
package com.syviro.api.entities.trade.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 分仓库购物车对象.
 * 
 */
public class CartWarehouseGoods implements Serializable {

	private static final long serialVersionUID = 4042995127303970066L;

	/**
	 * 发货仓库
	 */
	private String warehouse;

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	/**
	 * 仓库对应的商品列表
	 */
	private List<CartGoods> goodsList;

	/**
	 * Returns the stored list itself, so callers that edit it must also reset the warehouse
	 * totals.
	 */
	public List<CartGoods> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<CartGoods> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * 提示
	 */
	private String warning;

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	/**
	 * 仓库所有商品总价格
	 */
	private Double totalWarehousePrice;

	/**
	 * For two goods at 10 and 15 the caller would set 25 here; the value is never recomputed from
	 * goodsList.
	 */
	public Double getTotalWarehousePrice() {
		return totalWarehousePrice;
	}

	public void setTotalWarehousePrice(Double totalWarehousePrice) {
		this.totalWarehousePrice = totalWarehousePrice;
	}

	/**
	 * 仓库所有商品总税价
	 */
	private Double totalWarehouseTaxFee;

	public Double getTotalWarehouseTaxFee() {
		return totalWarehouseTaxFee;
	}

	public void setTotalWarehouseTaxFee(Double totalWarehouseTaxFee) {
		this.totalWarehouseTaxFee = totalWarehouseTaxFee;
	}

	/**
	 * 仓库所有商品总杂费
	 */
	private Double totalWarehousePayFee;

	public Double getTotalWarehousePayFee() {
		return totalWarehousePayFee;
	}

	public void setTotalWarehousePayFee(Double totalWarehousePayFee) {
		this.totalWarehousePayFee = totalWarehousePayFee;
	}

	/**
	 * 仓库所有商品总优惠
	 */
	private Double totalWarehouseDiscount;

	public Double getTotalWarehouseDiscount() {
		return totalWarehouseDiscount;
	}

	public void setTotalWarehouseDiscount(Double totalWarehouseDiscount) {
		this.totalWarehouseDiscount = totalWarehouseDiscount;
	}
}
