package com.syviro.api.entities.article;

import java.io.Serializable;
import java.util.List;

/**
 * Holds article list entries and totalCount. Both start null and change only through the setters,
 * with no link between them.
 */
public class ArticleListResult implements Serializable {

	private static final long serialVersionUID = 1581292152538166018L;

	private List<ArticleListOut> articleLists;

	private Integer totalCount;

	/**
	 * @return the articleLists
	 */
	public List<ArticleListOut> getArticleLists() {
		return articleLists;
	}

	/**
	 * @param articleLists the articleLists to set
	 */
	public void setArticleLists(List<ArticleListOut> articleLists) {
		this.articleLists = articleLists;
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
