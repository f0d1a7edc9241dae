/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.address;

import java.io.Serializable;

/**
 * 地区。
 */
public class District implements Serializable {

	private static final long serialVersionUID = 5115298406253538980L;
}
