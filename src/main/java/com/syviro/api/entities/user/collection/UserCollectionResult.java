/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.user.collection;

import java.io.Serializable;

/**
 * 我的收藏结果集。
 */
public class UserCollectionResult implements Serializable {

	private static final long serialVersionUID = 8123244329385821008L;
}
