/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.trade.prepay;

import java.io.Serializable;

/**
 * 单个商品的结算数据。
 */
public class PrepayGoodData implements Serializable {

	private static final long serialVersionUID = 5830495118577556692L;
}
