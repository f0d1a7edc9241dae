/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.order;

import java.io.Serializable;

/**
 * 我的订单结果集。
 */
public class OrderDetailResult implements Serializable {

	private static final long serialVersionUID = 4640476387959612355L;
}
