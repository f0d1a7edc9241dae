package com.syviro.api.entities.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Holds unBindingCoupons with totalCount. Both start null, and totalCount is stored as given
 * rather than computed from the list.
 */
public class UnBindingCouponResult implements Serializable {

	private static final long serialVersionUID = 1638335059440276572L;

	private List<CouponCustom> unBindingCoupons;

	private Integer totalCount;

	/**
	 * @return the unBindingCoupons
	 */
	public List<CouponCustom> getUnBindingCoupons() {
		return unBindingCoupons;
	}

	/**
	 * @param unBindingCoupons the unBindingCoupons to set
	 */
	public void setUnBindingCoupons(List<CouponCustom> unBindingCoupons) {
		this.unBindingCoupons = unBindingCoupons;
	}

	/**
	 * @return the totalCount
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
