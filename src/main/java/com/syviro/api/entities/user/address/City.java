/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.address;

import java.io.Serializable;

/**
 * 城市。
 */
public class City implements Serializable {

	private static final long serialVersionUID = -6762433375383228426L;
}
