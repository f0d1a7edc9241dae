/*
 * Holds one sales-record row: updateData stores the item and the getters read it lazily, falling
 * back to the defaults until an item arrives.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.syviro.api.entities.agentsupport.AgentEarningSingleDetail;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class SaleStatisticsItemItemPresentationModel implements ItemPresentationModel<AgentEarningSingleDetail> {
	private String recordName = "商品提成";
	private String money = "0.00";
	private AgentEarningSingleDetail singleDetail;// 门店单笔收入详情;

	public String getRecordName() {
		if (singleDetail != null) {
			recordName = this.singleDetail.getName();
		}
		return recordName;
	}

	public String getMoney() {
		if (singleDetail != null) {
			// Prefixes a plus sign, so a detail whose getMoney gives 12.5 shows "+12.5".
			money = "+" + this.singleDetail.getMoney();
		}
		return money;
	}

	@Override
	public void updateData(AgentEarningSingleDetail item, ItemContext itemContext) {
		singleDetail = item;
	}
}
