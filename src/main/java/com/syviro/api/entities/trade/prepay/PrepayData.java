/*
 * Pre-settlement aggregate for several goods at once, holding the overall totals, the points
 * limits, coupons, consignees and a per-good details list. Like the direct result it only stores
 * what callers set and computes no totals. Its field names differ, though: totalPrice is the grand
 * total and totalSaleprice the goods alone, and needRealNameCertification is a boxed Boolean.
 */
package com.syviro.api.entities.trade.prepay;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrepayData implements Serializable {

	private static final long serialVersionUID = 8694639658419736015L;
	/** 商品总价+邮费+杂费+税费 */
	private Double totalPrice;
	/** 商品总价 */
	private Double totalSaleprice;
	/** 总税费 */
	private Double totalTax;
	/** 总邮费 */
	private Double totalShipmentFee;
	/** 总杂费 */
	private Double totalPayFee;
	/** 总优惠 */
	private Double totalDiscount;
	/** 用户可用积分 */
	private Integer userMaxIntegral;
	/** 商品目前允许使用的最大积分 */
	private Integer maxGoodsIntegralLimit;
	/** 默认收货地址 */
	private Integer defaultAddressId;
	/** 优惠券信息 */
	private List<WillingCoupons> willingCoupons;
	/** 默认优惠券 */
	private Integer defaultCouponId;
	/** 本次结算详细数据 */
	private List<PrepayGoodData> details;
	/**
	 * 收货人信息列表{addressId=地址id,realname=收货人姓名,address=收货详细地址,telephone=收货人电话,memberedRealnames=[实名认证的姓名..],
	 * isIdentityAuthRevoked=false{是否被吊销}}
	 */
	private List<Map<String, Object>> consignees;
	/** 是否需要实名认证 */
	private Boolean needRealNameCertification;

	/**
	 * Boxed and null until set, so an unboxing use such as an if test on this getter throws
	 * NullPointerException for an unset value.
	 */
	public Boolean getNeedRealNameCertification() {
		return needRealNameCertification;
	}

	public void setNeedRealNameCertification(Boolean needRealNameCertification) {
		this.needRealNameCertification = needRealNameCertification;
	}

	/**
	 * Grand total here, while totalSaleprice is the goods alone: goods 20, shipment 5, payFee 1
	 * and tax 2 give totalPrice 28 and totalSaleprice 20, which is the reverse of price versus
	 * salePrice in DirectPrePayResult.
	 */
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Double getTotalSaleprice() {
		return totalSaleprice;
	}

	public void setTotalSaleprice(Double totalSaleprice) {
		this.totalSaleprice = totalSaleprice;
	}

	public Double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(Double totalTax) {
		this.totalTax = totalTax;
	}

	public Double getTotalShipmentFee() {
		return totalShipmentFee;
	}

	public void setTotalShipmentFee(Double totalShipmentFee) {
		this.totalShipmentFee = totalShipmentFee;
	}

	public Double getTotalPayFee() {
		return totalPayFee;
	}

	public void setTotalPayFee(Double totalPayFee) {
		this.totalPayFee = totalPayFee;
	}

	public Double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(Double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public Integer getUserMaxIntegral() {
		return userMaxIntegral;
	}

	public void setUserMaxIntegral(Integer userMaxIntegral) {
		this.userMaxIntegral = userMaxIntegral;
	}

	/**
	 * Same meaning as maxIntegralLimit in DirectPrePayResult under a different name, so mappers
	 * between the two must pair them by hand.
	 */
	public Integer getMaxGoodsIntegralLimit() {
		return maxGoodsIntegralLimit;
	}

	public void setMaxGoodsIntegralLimit(Integer maxGoodsIntegralLimit) {
		this.maxGoodsIntegralLimit = maxGoodsIntegralLimit;
	}

	public List<Map<String, Object>> getConsignees() {
		return consignees;
	}

	public void setConsignees(List<Map<String, Object>> consignees) {
		this.consignees = consignees;
	}

	public Integer getDefaultAddressId() {
		return defaultAddressId;
	}

	public void setDefaultAddressId(Integer defaultAddressId) {
		this.defaultAddressId = defaultAddressId;
	}

	public List<WillingCoupons> getWillingCoupons() {
		return willingCoupons;
	}

	public void setWillingCoupons(List<WillingCoupons> willingCoupons) {
		this.willingCoupons = willingCoupons;
	}

	/**
	 * Nothing checks that this id belongs to one of the entries in willingCoupons.
	 */
	public Integer getDefaultCouponId() {
		return defaultCouponId;
	}

	public void setDefaultCouponId(Integer defaultCouponId) {
		this.defaultCouponId = defaultCouponId;
	}

	/**
	 * Per-good rows of this settlement; the totals above are not recomputed from them, so editing
	 * this list leaves the totals stale.
	 */
	public List<PrepayGoodData> getDetails() {
		return details;
	}

	public void setDetails(List<PrepayGoodData> details) {
		this.details = details;
	}

}
