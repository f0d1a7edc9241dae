/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.trade.cart;

import java.io.Serializable;

/**
 * 购物车商品。
 */
public class CartGoods implements Serializable {

	private static final long serialVersionUID = -7872951370855102815L;
}
