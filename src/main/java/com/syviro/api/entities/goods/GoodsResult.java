package com.syviro.api.entities.goods;

import java.io.Serializable;
import java.util.List;

/**
 * goodsCount and goodsList are set separately and both start null. Nothing keeps goodsCount equal
 * to goodsList.size().
 */
public class GoodsResult implements Serializable{

	private static final long serialVersionUID = -8229998349609307157L;
	
	private Integer goodsCount;
	
	private List<OutputGoodsBasicInfo> goodsList;

	/**
	 * @return the goodsCount
	 */
	public Integer getGoodsCount() {
		return goodsCount;
	}

	/**
	 * @param goodsCount the goodsCount to set
	 */
	public void setGoodsCount(Integer goodsCount) {
		this.goodsCount = goodsCount;
	}

	/**
	 * @return the goodsList
	 */
	public List<OutputGoodsBasicInfo> getGoodsList() {
		return goodsList;
	}

	/**
	 * @param goodsList the goodsList to set
	 */
	public void setGoodsList(List<OutputGoodsBasicInfo> goodsList) {
		this.goodsList = goodsList;
	}
	
}
