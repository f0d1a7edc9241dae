/*
 * Deserialized reply carrying only a result string, which the nickname and registration callbacks
 * compare with "ok".
 */
package com.syviro.api.entities;

import java.io.Serializable;

/**
 * 通用返回结果，result 为服务器给出的处理结果，例如退出登录成功时为 "ok"。
 */
public class Base implements Serializable {

	private static final long serialVersionUID = -1980359711063110859L;
	/** 处理结果 */
	private String result;

	public String getResult() {
		return result;
	}
}
