/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.address;

import java.io.Serializable;

/**
 * 新增收货地址的id。
 */
public class UserAddressId implements Serializable {

	private static final long serialVersionUID = 4659173255333452912L;
}
