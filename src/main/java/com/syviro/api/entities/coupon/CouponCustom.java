/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.coupon;

import java.io.Serializable;

/**
 * 优惠券。
 */
public class CouponCustom implements Serializable {

	private static final long serialVersionUID = -6670616867796074275L;
}
