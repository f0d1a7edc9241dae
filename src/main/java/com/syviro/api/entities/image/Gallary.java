/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.image;

import java.io.Serializable;

/**
 * 图片。
 */
public class Gallary implements Serializable {

	private static final long serialVersionUID = -9222154446733974194L;
}
