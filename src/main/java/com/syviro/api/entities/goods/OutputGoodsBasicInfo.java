package com.syviro.api.entities.goods;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * Basic goods data for output: pricing, stock, warehouse, flags and any attached activity. Every
 * field except collection is a wrapper type that starts null, so callers must check for null
 * before unboxing, or a NullPointerException follows.
 */
public class OutputGoodsBasicInfo implements Serializable {

	private static final long serialVersionUID = 4778065872091015342L;

	/** 商品ID */
	private Integer goodId;
	/** 商品标题 */
	private String title;
	/** 副标题 */
	private String subtitle;
	/** 主图 */
	private String[] mainimages;
	/** 商品价格标题 */
	private String pricetitle;
	/** 建议零售价格 */
	private Double mrsp;
	/** 商品售价 */
	private Double price;
	/** 运费 */
	private Double shipmentFee;
	/** 关税 */
	private Double taxFee;
	/** 是否含部分平台代客支付的费用 */
	private Double payFee;
	/** 库存 */
	private Integer stock;
	/** 商品简介 */
	private String brief;
	/** 仓库Id */
	private Integer warehouseid;
	/** 仓库名称 */
	private String warehouse;
	/** 原产地，国家 */
	private String originalCountry;
	/** 是否保税 */
	private Integer isinbond;
	/** 是否配件 */
	private Integer isattached;
	/** 是否赠品 */
	private Integer ispresent;
	/** 是否报关 */
	private Integer isDeclare;
	/** 活动ID */
	private Integer activityId;
	/** 活动标题 */
	private String activityname;
	/** 活动简介 */
	private String activitydesc;
	/** 活动开始时间 */
	private Timestamp activityStartTime;
	/** 活动结束时间 */
	private Timestamp activityEndTime;
	/** 活动折扣 */
	private Double discount;
	// 商品评论评分
	private Double avgScore;
	// 得到该商品规格属性
	private List<Properties> spec;
	// 商品能否加入购物车
	private String cannotAddToCart;
	// 商品最大购买数量
	private Integer buyMaxLimit;
	// 商品购买最小数量
	private Integer buyMinLimit;
	// 商品购买增长数量
	private Integer increaseNumber;
	//商品加心状态
	private boolean collection;

	/**
	 * Leaves every wrapper field null and collection false; the setters fill the rest.
	 */
	public OutputGoodsBasicInfo() {

	}

	/**
	 * Sets every field except cannotAddToCart, buyMaxLimit, buyMinLimit, increaseNumber and
	 * collection. Those keep their defaults (null, or false for collection) until their setters
	 * run.
	 */
	public OutputGoodsBasicInfo(Integer goodId, String title, String subtitle,
			String[] mainimages, String pricetitle, Double mrsp, Double price,
			Double shipmentFee, Double taxFee, Double payFee, Integer stock,
			String brief, Integer warehouseid, String warehouse,
			String originalCountry, Integer isinbond, Integer isattached,
			Integer ispresent, Integer isDeclare, Integer activityId,
			String activityname, String activitydesc,
			Timestamp activityStartTime, Timestamp activityEndTime,
			Double discount, Double avgScore, List<Properties> spec) {
		this.goodId = goodId;
		this.title = title;
		this.subtitle = subtitle;
		// The array is stored by reference, so later writes to the caller's array change
		// mainimages here too.
		this.mainimages = mainimages;
		this.pricetitle = pricetitle;
		// Prices and fees are Double, so sums of them carry binary rounding. For example, 0.1 +
		// 0.2 gives 0.30000000000000004.
		this.mrsp = mrsp;
		this.price = price;
		this.shipmentFee = shipmentFee;
		this.taxFee = taxFee;
		this.payFee = payFee;
		this.stock = stock;
		this.brief = brief;
		this.warehouseid = warehouseid;
		this.warehouse = warehouse;
		this.originalCountry = originalCountry;
		// The is* flags are Integer rather than boolean; any value, including null, is accepted
		// without checking.
		this.isinbond = isinbond;
		this.isattached = isattached;
		this.ispresent = ispresent;
		this.isDeclare = isDeclare;
		this.activityId = activityId;
		this.activityname = activityname;
		this.activitydesc = activitydesc;
		// Start and end times are mutable Timestamps kept by reference, and nothing checks that
		// the start precedes the end.
		this.activityStartTime = activityStartTime;
		this.activityEndTime = activityEndTime;
		this.discount = discount;
		this.avgScore = avgScore;
		// spec is stored by reference, so edits to the caller's list show through getSpec().
		this.spec = spec;
	}

	/**
	 * @return the goodId
	 */
	public Integer getGoodId() {
		return goodId;
	}

	/**
	 * @param goodId
	 *            the goodId to set
	 */
	public void setGoodId(Integer goodId) {
		this.goodId = goodId;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * @param subtitle
	 *            the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @return the mainimages
	 */
	public String[] getMainimages() {
		// Returns the stored array itself; writing into it alters this object.
		return mainimages;
	}

	/**
	 * @param mainimages
	 *            the mainimages to set
	 */
	public void setMainimages(String[] mainimages) {
		this.mainimages = mainimages;
	}

	/**
	 * @return the pricetitle
	 */
	public String getPricetitle() {
		return pricetitle;
	}

	/**
	 * @param pricetitle
	 *            the pricetitle to set
	 */
	public void setPricetitle(String pricetitle) {
		this.pricetitle = pricetitle;
	}

	/**
	 * @return the mrsp
	 */
	public Double getMrsp() {
		return mrsp;
	}

	/**
	 * @param mrsp
	 *            the mrsp to set
	 */
	public void setMrsp(Double mrsp) {
		this.mrsp = mrsp;
	}

	/**
	 * @return the price
	 */
	public Double getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * @return the shipmentFee
	 */
	public Double getShipmentFee() {
		return shipmentFee;
	}

	/**
	 * @param shipmentFee
	 *            the shipmentFee to set
	 */
	public void setShipmentFee(Double shipmentFee) {
		this.shipmentFee = shipmentFee;
	}

	/**
	 * @return the taxFee
	 */
	public Double getTaxFee() {
		return taxFee;
	}

	/**
	 * @param taxFee
	 *            the taxFee to set
	 */
	public void setTaxFee(Double taxFee) {
		this.taxFee = taxFee;
	}

	/**
	 * @return the payFee
	 */
	public Double getPayFee() {
		return payFee;
	}

	/**
	 * @param payFee
	 *            the payFee to set
	 */
	public void setPayFee(Double payFee) {
		this.payFee = payFee;
	}

	/**
	 * @return the stock
	 */
	public Integer getStock() {
		// May be null; assigning it to an int throws NullPointerException.
		return stock;
	}

	/**
	 * @param stock
	 *            the stock to set
	 */
	public void setStock(Integer stock) {
		this.stock = stock;
	}

	/**
	 * @return the brief
	 */
	public String getBrief() {
		return brief;
	}

	/**
	 * @param brief
	 *            the brief to set
	 */
	public void setBrief(String brief) {
		this.brief = brief;
	}

	/**
	 * @return the warehouseid
	 */
	public Integer getWarehouseid() {
		return warehouseid;
	}

	/**
	 * @param warehouseid
	 *            the warehouseid to set
	 */
	public void setWarehouseid(Integer warehouseid) {
		this.warehouseid = warehouseid;
	}

	/**
	 * @return the warehouse
	 */
	public String getWarehouse() {
		return warehouse;
	}

	/**
	 * @param warehouse
	 *            the warehouse to set
	 */
	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}
	
	/**
	 * @return the originalCountry
	 */
	public String getOriginalCountry() {
		return originalCountry;
	}

	/**
	 * @param originalCountry the originalCountry to set
	 */
	public void setOriginalCountry(String originalCountry) {
		this.originalCountry = originalCountry;
	}

	/**
	 * @return the isinbond
	 */
	public Integer getIsinbond() {
		return isinbond;
	}

	/**
	 * @param isinbond
	 *            the isinbond to set
	 */
	public void setIsinbond(Integer isinbond) {
		this.isinbond = isinbond;
	}

	/**
	 * @return the isattached
	 */
	public Integer getIsattached() {
		return isattached;
	}

	/**
	 * @param isattached
	 *            the isattached to set
	 */
	public void setIsattached(Integer isattached) {
		this.isattached = isattached;
	}

	/**
	 * @return the ispresent
	 */
	public Integer getIspresent() {
		return ispresent;
	}

	/**
	 * @param ispresent
	 *            the ispresent to set
	 */
	public void setIspresent(Integer ispresent) {
		this.ispresent = ispresent;
	}

	/**
	 * @return the isDeclare
	 */
	public Integer getIsDeclare() {
		return isDeclare;
	}

	/**
	 * @param isDeclare
	 *            the isDeclare to set
	 */
	public void setIsDeclare(Integer isDeclare) {
		this.isDeclare = isDeclare;
	}

	/**
	 * @return the activityId
	 */
	public Integer getActivityId() {
		return activityId;
	}

	/**
	 * @param activityId
	 *            the activityId to set
	 */
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	/**
	 * @return the activityname
	 */
	public String getActivityname() {
		return activityname;
	}

	/**
	 * @param activityname
	 *            the activityname to set
	 */
	public void setActivityname(String activityname) {
		this.activityname = activityname;
	}

	/**
	 * @return the activitydesc
	 */
	public String getActivitydesc() {
		return activitydesc;
	}

	/**
	 * @param activitydesc
	 *            the activitydesc to set
	 */
	public void setActivitydesc(String activitydesc) {
		this.activitydesc = activitydesc;
	}

	/**
	 * @return the activityStartTime
	 */
	public Timestamp getActivityStartTime() {
		return activityStartTime;
	}

	/**
	 * @param activityStartTime
	 *            the activityStartTime to set
	 */
	public void setActivityStartTime(Timestamp activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	/**
	 * @return the activityEndTime
	 */
	public Timestamp getActivityEndTime() {
		return activityEndTime;
	}

	/**
	 * @param activityEndTime
	 *            the activityEndTime to set
	 */
	public void setActivityEndTime(Timestamp activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	/**
	 * @return the discount
	 */
	public Double getDiscount() {
		return discount;
	}

	/**
	 * @param discount
	 *            the discount to set
	 */
	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	/**
	 * @return the avgScore
	 */
	public Double getAvgScore() {
		return avgScore;
	}

	/**
	 * @param avgScore
	 *            the avgScore to set
	 */
	public void setAvgScore(Double avgScore) {
		this.avgScore = avgScore;
	}

	/**
	 * @return the spec
	 */
	public List<Properties> getSpec() {
		return spec;
	}

	/**
	 * @param spec
	 *            the spec to set
	 */
	public void setSpec(List<Properties> spec) {
		this.spec = spec;
	}

	/**
	 * @return the cannotAddToCart
	 */
	public String getCannotAddToCart() {
		// A String rather than a flag. It stays null until setCannotAddToCart is called, since no
		// constructor sets it.
		return cannotAddToCart;
	}

	/**
	 * @param cannotAddToCart
	 *            the cannotAddToCart to set
	 */
	public void setCannotAddToCart(String cannotAddToCart) {
		this.cannotAddToCart = cannotAddToCart;
	}

	/**
	 * @return the buyMaxLimit
	 */
	public Integer getBuyMaxLimit() {
		// buyMaxLimit, buyMinLimit and increaseNumber are never checked against each other. For
		// example, a minimum of 5 with a maximum of 3 is stored as is.
		return buyMaxLimit;
	}

	/**
	 * @param buyMaxLimit
	 *            the buyMaxLimit to set
	 */
	public void setBuyMaxLimit(Integer buyMaxLimit) {
		this.buyMaxLimit = buyMaxLimit;
	}

	/**
	 * @return the increaseNumber
	 */
	public Integer getIncreaseNumber() {
		return increaseNumber;
	}

	/**
	 * @param increaseNumber
	 *            the increaseNumber to set
	 */
	public void setIncreaseNumber(Integer increaseNumber) {
		this.increaseNumber = increaseNumber;
	}

	/**
	 * @return the buyMinLimit
	 */
	public Integer getBuyMinLimit() {
		return buyMinLimit;
	}

	/**
	 * @param buyMinLimit
	 *            the buyMinLimit to set
	 */
	public void setBuyMinLimit(Integer buyMinLimit) {
		this.buyMinLimit = buyMinLimit;
	}


	/**
	 * @return the collection
	 */
	public boolean isCollection() {
		// collection is a primitive boolean, so it is never null and defaults to false.
		return collection;
	}

	/**
	 * @param collection
	 *            the collection to set
	 */
	public void setCollection(boolean collection) {
		this.collection = collection;
	}
}
