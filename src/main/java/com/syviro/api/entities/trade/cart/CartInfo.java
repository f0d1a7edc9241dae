/*
 * Cart summary for one user that groups the goods by warehouse in cartGoods and adds cart-wide
 * totals. The totals are plain fields that are never derived from cartGoods, so the caller must
 * keep them in step with the groups. totalAmount counts pieces and totalCount counts line kinds: 3
 * of one good plus 1 of another gives 4 and 2.
 */
package com.syviro.api.entities.trade.cart;

import java.io.Serializable;
import java.util.List;

public class CartInfo implements Serializable {
	private static final long serialVersionUID = -6959696933491098260L;

	/**
	 * 用户id
	 */
	private Integer userId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * 购物车商品
	 */
	private List<CartWarehouseGoods> cartGoods;

	/**
	 * Returns the stored list itself; editing it does not update any of the totals below.
	 */
	public List<CartWarehouseGoods> getCartGoods() {
		return cartGoods;
	}

	public void setCartGoods(List<CartWarehouseGoods> cartGoods) {
		this.cartGoods = cartGoods;
	}

	/**
	 * 总价格
	 */
	private Double totalPrice;

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * 总税费
	 */
	private Double totalTaxFee;

	public Double getTotalTaxFee() {
		return totalTaxFee;
	}

	public void setTotalTaxFee(Double totalTaxFee) {
		this.totalTaxFee = totalTaxFee;
	}

	/**
	 * 总配送费
	 */
	private Double totalShipmentFee;

	public Double getTotalShipmentFee() {
		return totalShipmentFee;
	}

	public void setTotalShipmentFee(Double totalShipmentFee) {
		this.totalShipmentFee = totalShipmentFee;
	}

	/**
	 * 总杂费
	 */
	private Double totalPayFee;

	public Double getTotalPayFee() {
		return totalPayFee;
	}

	public void setTotalPayFee(Double totalPayFee) {
		this.totalPayFee = totalPayFee;
	}

	/**
	 * 总优惠
	 */
	private Double totalDiscount;

	/**
	 * Stored as given; whether totalPrice already has it subtracted depends entirely on the
	 * caller.
	 */
	public Double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(Double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	/**
	 * 购物车商品总件数
	 */
	private Integer totalAmount;

	public Integer getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Integer totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * 购物车商品总类目
	 */
	private Integer totalCount;

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
}
