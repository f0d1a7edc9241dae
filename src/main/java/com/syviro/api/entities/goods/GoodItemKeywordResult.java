package com.syviro.api.entities.goods;

import java.io.Serializable;
import java.util.List;

public class GoodItemKeywordResult implements Serializable{
	
	private static final long serialVersionUID = -3666959807667910222L;
	
	private List<GoodItem> keyword;
	
	private Integer totalCount;

	/**
	 * The keywords parameter fills the keyword field, which holds GoodItem entries rather than
	 * strings. There is no no-arg constructor, so both values come at creation.
	 */
	public GoodItemKeywordResult(List<GoodItem> keywords,Integer totalCount){
		this.keyword = keywords;
		this.totalCount = totalCount;
	}
	
	/**
	 * @return the keyword
	 */
	public List<GoodItem> getKeyword() {
		return keyword;
	}

	/**
	 * @param keyword the keyword to set
	 */
	public void setKeyword(List<GoodItem> keyword) {
		this.keyword = keyword;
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
