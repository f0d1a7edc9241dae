/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.comment;

import java.io.Serializable;

/**
 * 一条评论。
 */
public class CommentOut implements Serializable {

	private static final long serialVersionUID = -2153077970136581598L;
}
