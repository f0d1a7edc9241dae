package com.syviro.api.entities.article;

import java.io.Serializable;
import java.util.List;

/**
 * Holds article categories with totalCount. Nothing ties totalCount to articleCats.size(), so
 * callers set both.
 */
public class ArticleCatResult implements Serializable{

	private static final long serialVersionUID = 4062907477134093363L;
	
	private List<ArticleCatOut> articleCats;
	
	private Integer totalCount;

	/**
	 * @return the articleCats
	 */
	public List<ArticleCatOut> getArticleCats() {
		return articleCats;
	}

	/**
	 * @param articleCats the articleCats to set
	 */
	public void setArticleCats(List<ArticleCatOut> articleCats) {
		this.articleCats = articleCats;
	}

	/**
	 * @return the totalCount
	 */
	public Integer getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
