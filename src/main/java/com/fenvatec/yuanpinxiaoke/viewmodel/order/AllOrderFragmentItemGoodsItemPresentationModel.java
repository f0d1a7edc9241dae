/*
 * Adapts one OrderDetailGoods record for display in a list row. updateData stores the record and
 * each getter reads from it on demand, so updateData must run before any getter.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.order;

import com.syviro.api.entities.order.OrderDetailGoods;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class AllOrderFragmentItemGoodsItemPresentationModel implements ItemPresentationModel<OrderDetailGoods> {

	private OrderDetailGoods goods;
	private String goodsName;
	private String goodsNumber;
	private String goodsPrice;
	
	@Override
	public void updateData(OrderDetailGoods detail, ItemContext itemContext) {
		this.goods = detail;
	}

	public String getGoodsName(){
		return goods.getName();
	}
	public String getGoodsNumber(){
		// Prefixes the count with X, so a count of 3 reads "X3".
		return "X"+goods.getGoodNumber();
	}
	public String getGoodsPrice(){
		// Wraps the price between a leading and a trailing character, so 12.5 reads as the first
		// character, then 12.5, then the second.
		return "\uffe5"+goods.getPrice()+"\u5143";
	}
	private String imagee ="http://pic2.ooopic.com/01/03/51/25b1OOOPIC19.jpg";
	// First image of the goods, or the default picture when there is none
	public String getImagee(){
		
		if( (0<goods.getImgs().size() ) && (null != goods.getImgs().get(0)) 
		&&(goods.getImgs().get(0).length()>0 ) && (goods.getImgs().get(0) !="")){
			
			return goods.getImgs().get(0);
		}
		return imagee;
	}
	private String image="";
	public String getImage(){
		return image;
	}
}
