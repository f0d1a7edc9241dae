/*
 * Serializable article-category entity with no fields, only a fixed serial version id.
 */
package com.syviro.api.entities.article;

import java.io.Serializable;

/**
 * 文章分类。
 */
public class ArticleCatOut implements Serializable {

	private static final long serialVersionUID = 3430496619357654539L;
}
