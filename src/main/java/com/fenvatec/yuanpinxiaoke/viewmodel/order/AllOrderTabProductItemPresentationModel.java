/*
 * Turns one AgentOrderItemResult into the texts of a product row. updateData stores the item and
 * each getter reads it afresh, so updateData must come first.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

import com.syviro.api.entities.agentsupport.AgentOrderItemResult;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class AllOrderTabProductItemPresentationModel implements ItemPresentationModel<AgentOrderItemResult> {

	private AgentOrderItemResult itemResult;
	
	private String imagee;
	public String getImagee(){
		// A null picture falls back to a fixed default image. An empty string is returned
		// unchanged.
		if(itemResult.getPic() != null)
		imagee = itemResult.getPic();
		else
		   imagee= "http://pic2.ooopic.com/01/03/51/25b1OOOPIC19.jpg";
		return imagee ;
	}
	private String goodsName;
	public String getGoodsName(){
		return itemResult.getName();
	}
	private String goodsPrice;
	public String getGoodsPrice(){
		// Double.toString gives forms such as "12.5" or "3.0", and values of 10 million or more
		// come out in exponent form, for example "1.0E7".
		return Double.toString(itemResult.getPrice());
	}
	private String goodsNumber;
	public String getGoodsNumber(){
		// Uses a lowercase x prefix, so 2 reads "x2".
		return "x"+itemResult.getNumber();
	}
	
	@Override
	public void updateData(AgentOrderItemResult agentOrderItemResult, ItemContext itemContext) {
		itemResult = agentOrderItemResult;
	}

}
