/*
 * Turns one GoodItem into display strings for a search result row. updateData stores the item, and
 * each getter formats its value from that item on every call, so updateData must run before any
 * getter is read.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import com.syviro.api.entities.goods.GoodItem;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class SearchInfoSortItemPresentationModel implements ItemPresentationModel<GoodItem>{
	private String productName;
	private String oldPrice="￥199";
	private String salePrice;
	private String leaveNumber;
	private String imagee="";
	private GoodItem goodItem;
	
	public String getOldPrice(){
		return "￥"+goodItem.getMsrp();
	}
	public String getSalePrice(){
		// The (int) cast truncates toward zero, so if getPrice returns 99.9 the row shows "99".
		return Integer.toString((int)goodItem.getPrice());
	}
	public String getLeaveNumber(){
		return Integer.toString(goodItem.getStock());
	}
	
	public String getProductName(){
		return goodItem.getTitle();
	}
	public String getImagee() {
		// An empty image string gives "", which hides the picture, so a reused row never keeps the
		// previous product's image.
		if(goodItem.getMainImages().length()>0){
			imagee=goodItem.getMainImages();
		}else{
			imagee="";
		}
		return imagee;
	}
	@Override
	public void updateData(GoodItem goodItem, ItemContext itemContext) {
		this.goodItem=goodItem;
		
	}
}
