package com.syviro.api.entities.goods;

import java.io.Serializable;
import java.util.List;

public class GoodItemResult implements Serializable {

	private static final long serialVersionUID = -3666959807667910281L;
	
	private List<GoodItem> hotGoods;
	
	private Integer totalCount;

	/**
	 * The list passed in becomes hotGoods as the same reference, so later changes to it show
	 * through getHotGoods. totalCount is stored as given.
	 */
	public GoodItemResult(List<GoodItem> goodItemList,Integer totalCount) {
		this.hotGoods = goodItemList;
		this.totalCount = totalCount;
	}

	/**
	 * @return the hotGoods
	 */
	public List<GoodItem> getHotGoods() {
		return hotGoods;
	}

	/**
	 * @param hotGoods the hotGoods to set
	 */
	public void setHotGoods(List<GoodItem> hotGoods) {
		this.hotGoods = hotGoods;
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
