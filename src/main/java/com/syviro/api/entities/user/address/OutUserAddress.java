/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.address;

import java.io.Serializable;

/**
 * 收货地址。
 */
public class OutUserAddress implements Serializable {

	private static final long serialVersionUID = -1291641141588530238L;
}
