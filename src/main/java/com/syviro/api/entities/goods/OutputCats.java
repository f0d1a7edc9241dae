/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.goods;

import java.io.Serializable;

/**
 * 商品分类。
 */
public class OutputCats implements Serializable {

	private static final long serialVersionUID = 8884711594151731842L;
}
