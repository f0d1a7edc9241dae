/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.coupon;

import java.io.Serializable;

/**
 * 我的优惠券结果集。
 */
public class UserCouponResult implements Serializable {

	private static final long serialVersionUID = -8132947389687483426L;
}
