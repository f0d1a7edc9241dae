/*
 * Built by Gson from the text of a 520 error body; the callbacks here show message and do not read
 * errorcode.
 */
package com.syviro.api.entities;

import java.io.Serializable;

/**
 * 请求失败（HTTP 520）时返回的错误信息，errorcode "01" 表示未登录。
 */
public class ErrorMessage implements Serializable {

	private static final long serialVersionUID = -4565879364952673433L;
	/** 错误码 */
	private String errorcode;
	/** 错误提示 */
	private String message;

	public String getErrorcode() {
		return errorcode;
	}

	public String getMessage() {
		return message;
	}
}
