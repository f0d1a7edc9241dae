/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.trade;

import java.io.Serializable;

/**
 * 选中的商品规格。
 */
public class SelectedSku implements Serializable {

	private static final long serialVersionUID = -8700748725589276609L;
}
