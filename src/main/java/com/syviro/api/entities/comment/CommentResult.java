/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.comment;

import java.io.Serializable;

/**
 * 评论列表结果集。
 */
public class CommentResult implements Serializable {

	private static final long serialVersionUID = 6539961378445679418L;
}
