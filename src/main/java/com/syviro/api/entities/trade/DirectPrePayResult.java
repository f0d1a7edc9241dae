/*
 * Data model that a single-good direct pre-settlement sends back to the app. It carries the chosen
 * SKU, the price breakdown, candidate coupons, consignees, the points limits, any activity and the
 * real-name flag. Values arrive through the no-arg constructor plus setters, or through the
 * all-arguments constructor. The class computes nothing, so every total is whatever the caller
 * set. Boxed fields stay null until set, while needRealNameCertification defaults to false.
 */
package com.syviro.api.entities.trade;

import com.syviro.api.entities.trade.prepay.WillingCoupons;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 结算预结算返回给app的数据模型
 * 
 */
public class DirectPrePayResult implements Serializable {

	/**
	 * Fixed serial version, so serialized forms stay compatible across recompiles; changing it
	 * makes instances serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8065584911402789572L;

	/**
	 * sku属性信息
	 */
	private SelectedSku selectedSku;
	/**
	 * 商品单价
	 */
	private Double price;
	/**
	 * 商品总价+邮费+杂费+税费
	 */
	private Double salePrice;
	/**
	 * 优惠券信息
	 */
	private List<WillingCoupons> willingCoupons;
	/**
	 * 默认优惠券
	 */
	private Integer defaultCouponId;
	/**
	 * 税费
	 */
	private Double taxFee;
	/**
	 * 商品id
	 */
	private Integer goodId;
	/**
	 * 优惠金额
	 */
	private Double discount;
	/**
	 * 杂费
	 */
	private Double payFee;
	/**
	 * 商品数量
	 */
	private Integer amount;
	/**
	 * 商品名称
	 */
	private String goodName;

	/**
	 * 收货人信息列表{addressId=地址id,realname=收货人姓名,address=收货详细地址,telephone=收货人电话,memberedRealnames=[实名认证的姓名..],
	 * isIdentityAuthRevoked=false{是否被吊销}}
	 */
	private List<Map<String, Object>> consignees;
	/**
	 * 默认收货地址
	 */
	private Integer defaultAddressId;
	/**
	 * 邮费
	 */
	private Double shipmentFee;
	/**
	 * 用户可用积分
	 */
	private Integer userMaxIntegral;
	/**
	 * 商品目前允许使用的最大积分
	 */
	private Integer maxIntegralLimit;
	/**
	 * 商品小计: 总价+杂费+税费+邮费-优惠
	 */
	private Double totalSalePrice;
	/**
	 * 活动ID 没有活动则为null
	 */
	private Integer activityId;
	/**
	 * 活动名 没有活动则为null
	 */
	private String activityName;
	/**
	 * 是否需要实名认证
	 */
	private boolean needRealNameCertification;
	/**
	 * 商品主图
	 */
	private String img;

	/**
	 * Leaves every object field null and needRealNameCertification false, so callers must fill the
	 * model through the setters.
	 */
	public DirectPrePayResult() {
		super();
	}

	/**
	 * Arguments are positional and many share a type (seven Double, six Integer), so swapping
	 * taxFee and payFee, or goodId and amount, still compiles and silently stores wrong values;
	 * the lists and maps are kept as the very objects passed in.
	 */
	public DirectPrePayResult(SelectedSku selectedSku, Double price, Double salePrice, List<WillingCoupons> willingCoupons,
	        Integer defaultCouponId, Double taxFee, Integer goodId, Double discount, Double payFee, Integer amount, String goodName,
	        List<Map<String, Object>> consignees, Integer defaultAddressId, Double shipmentFee, Integer userMaxIntegral,
	        Integer maxIntegralLimit, Double totalSalePrice, Integer activityId, String activityName, boolean needRealNameCertification,
	        String img) {
		super();
		this.selectedSku = selectedSku;
		this.price = price;
		this.salePrice = salePrice;
		this.willingCoupons = willingCoupons;
		this.defaultCouponId = defaultCouponId;
		this.taxFee = taxFee;
		this.goodId = goodId;
		this.discount = discount;
		this.payFee = payFee;
		this.amount = amount;
		this.goodName = goodName;
		this.consignees = consignees;
		this.defaultAddressId = defaultAddressId;
		this.shipmentFee = shipmentFee;
		this.userMaxIntegral = userMaxIntegral;
		this.maxIntegralLimit = maxIntegralLimit;
		this.totalSalePrice = totalSalePrice;
		this.activityId = activityId;
		this.activityName = activityName;
		this.needRealNameCertification = needRealNameCertification;
		this.img = img;
	}

	public SelectedSku getSelectedSku() {
		return selectedSku;
	}

	public void setSelectedSku(SelectedSku selectedSku) {
		this.selectedSku = selectedSku;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this result.
	 */
	public List<WillingCoupons> getWillingCoupons() {
		return willingCoupons;
	}

	public void setWillingCoupons(List<WillingCoupons> willingCoupons) {
		this.willingCoupons = willingCoupons;
	}

	public Integer getDefaultCouponId() {
		return defaultCouponId;
	}

	/**
	 * Nothing checks that this id belongs to one of the entries in willingCoupons.
	 */
	public void setDefaultCouponId(Integer defaultCouponId) {
		this.defaultCouponId = defaultCouponId;
	}

	public Double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(Double taxFee) {
		this.taxFee = taxFee;
	}

	public Integer getGoodId() {
		return goodId;
	}

	public void setGoodId(Integer goodId) {
		this.goodId = goodId;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public Double getPayFee() {
		return payFee;
	}

	public void setPayFee(Double payFee) {
		this.payFee = payFee;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	/**
	 * Each entry is an untyped String-to-Object map, so readers must cast values such as addressId
	 * or isIdentityAuthRevoked themselves; a missing key simply yields null.
	 */
	public List<Map<String, Object>> getConsignees() {
		return consignees;
	}

	public void setConsignees(List<Map<String, Object>> consignees) {
		this.consignees = consignees;
	}

	public Integer getDefaultAddressId() {
		return defaultAddressId;
	}

	/**
	 * Nothing checks that this id matches the addressId of any map in consignees.
	 */
	public void setDefaultAddressId(Integer defaultAddressId) {
		this.defaultAddressId = defaultAddressId;
	}

	public Double getShipmentFee() {
		return shipmentFee;
	}

	public void setShipmentFee(Double shipmentFee) {
		this.shipmentFee = shipmentFee;
	}

	public Integer getUserMaxIntegral() {
		return userMaxIntegral;
	}

	public void setUserMaxIntegral(Integer userMaxIntegral) {
		this.userMaxIntegral = userMaxIntegral;
	}

	public Integer getMaxIntegralLimit() {
		return maxIntegralLimit;
	}

	/**
	 * Kept independently of userMaxIntegral; nothing here enforces that either value bounds the
	 * other, so the caller applies the smaller one.
	 */
	public void setMaxIntegralLimit(Integer maxIntegralLimit) {
		this.maxIntegralLimit = maxIntegralLimit;
	}

	public Double getTotalSalePrice() {
		return totalSalePrice;
	}

	/**
	 * Not derived from the other fields: for goods 20, shipment 5, payFee 1 and tax 2 (salePrice
	 * 28) with discount 3, the caller must set 25 itself, after salePrice and discount are final.
	 */
	public void setTotalSalePrice(Double totalSalePrice) {
		this.totalSalePrice = totalSalePrice;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	/**
	 * Uses the "is" prefix of a primitive boolean getter, so bean tools see the property as
	 * needRealNameCertification.
	 */
	public boolean isNeedRealNameCertification() {
		return needRealNameCertification;
	}

	public void setNeedRealNameCertification(boolean needRealNameCertification) {
		this.needRealNameCertification = needRealNameCertification;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

}
