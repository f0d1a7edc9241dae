/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.trade.prepay;

import java.io.Serializable;

/**
 * 可用优惠券。
 */
public class WillingCoupons implements Serializable {

	private static final long serialVersionUID = 8481673442026120943L;
}
