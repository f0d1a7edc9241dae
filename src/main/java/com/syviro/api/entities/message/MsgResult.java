/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.message;

import java.io.Serializable;

/**
 * 消息详情。
 */
public class MsgResult implements Serializable {

	private static final long serialVersionUID = 2127480701770017791L;
}
