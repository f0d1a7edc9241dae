/*
 * Serializable article-list entity with no fields, only a fixed serial version id.
 */
package com.syviro.api.entities.article;

import java.io.Serializable;

/**
 * 文章列表项。
 */
public class ArticleListOut implements Serializable {

	private static final long serialVersionUID = 7911053966235856927L;
}
