/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.message;

import java.io.Serializable;

/**
 * 消息列表结果集。
 */
public class SystemMsgResult implements Serializable {

	private static final long serialVersionUID = -812536838409870293L;
}
