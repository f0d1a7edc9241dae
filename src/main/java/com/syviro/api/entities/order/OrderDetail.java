/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.order;

import java.io.Serializable;

/**
 * 订单明细。
 */
public class OrderDetail implements Serializable {

	private static final long serialVersionUID = -4091904030030939940L;
}
