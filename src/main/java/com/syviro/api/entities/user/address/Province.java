/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.address;

import java.io.Serializable;

/**
 * 省份。
 */
public class Province implements Serializable {

	private static final long serialVersionUID = -5936289869189620707L;
}
