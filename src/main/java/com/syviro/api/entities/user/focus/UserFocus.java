/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.focus;

import java.io.Serializable;

/**
 * 关注的品牌。
 */
public class UserFocus implements Serializable {

	private static final long serialVersionUID = -5524395401386555382L;
}
