/*
 * Serializable read-only pair of a tag name and its count, exposed only through getters.
 */
package com.syviro.api.entities.comment;

import java.io.Serializable;

/**
 * 评论标签及其被选次数。
 */
public class CommentTag implements Serializable {

	private static final long serialVersionUID = 2246070893582510193L;
	/** 标签名称 */
	private String tagName;
	/** 标签数量 */
	private Integer number;

	public String getTagName() {
		return tagName;
	}

	/**
	 * Boxed Integer, so an unset count reads as null, not 0.
	 */
	public Integer getNumber() {
		return number;
	}
}
