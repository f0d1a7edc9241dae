/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.goods;

import java.io.Serializable;

/**
 * 商品规格属性。
 */
public class Properties implements Serializable {

	private static final long serialVersionUID = 4398785604293876981L;
}
