/*
 * Holds the shopping cart screen's state: the cart list, four ints for button visibility and two
 * text values. It fires property changes through its own PresentationModelChangeSupport.
 * editor_change switches the buttons to editing mode, showing complete and delete. complete_change
 * switches back to browsing mode, showing edit and checkout.
 */
package com.fenvatec.yuanpinxiaoke.viewmodel.user;

import android.content.Context;
import android.view.View;

import com.syviro.api.entities.trade.cart.CartInfo;

import java.util.List;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.presentationmodel.HasPresentationModelChangeSupport;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;
import org.robobinding.widget.adapterview.ItemClickEvent;

@PresentationModel
public class ShoppingCartPresentationModel implements HasPresentationModelChangeSupport{
	/*
	 * 购物车中商品信息
	 */
	private List<CartInfo> shopping_cart_list;//购物车中的多件商品
	/*
	 * 编辑购物车，右上角按钮的可见性
	 */
	private int complete_Visibility;//完成按钮的可见性
	private int editor_Visibility;//编辑的可见性
	
	/*
	 * 底部的可见性
	 */
	private int balance_Visibility;//结算的可见性
	private int delete_Visibility;//删除的可见性
	
	/*
	 * 底部布局
	 */
	private String total_money;//总金额
	private String product_total_number;//结算商品数量
	/**
	 * 通过@PresentationModel注解的presentation model应该实现getPresentationModelChangeSupport()方法给 数据绑定框架注册属性、事件;
	 */
	private PresentationModelChangeSupport changeSupport;
	@SuppressWarnings("unused")
	private Context context;
	
	public ShoppingCartPresentationModel(Context shoppingCartActivity) {
		// editor_Visibility and balance_Visibility keep the int default 0, which equals
		// View.VISIBLE. The screen therefore starts with edit and checkout shown and with complete
		// and delete hidden.
		complete_Visibility = View.INVISIBLE;//初始时不可见
		delete_Visibility = View.INVISIBLE;//初始时不可见
		context = shoppingCartActivity;
		// The change support is created in the constructor, and getPresentationModelChangeSupport
		// returns it for the binding to use.
		changeSupport = new PresentationModelChangeSupport(this);
	
	}
	
	public void editor_change(){
		// All four fields are set before any change is fired, so every bound view that re-reads a
		// getter sees the final state. complete_change sets the mirror-image values.
		editor_Visibility = View.INVISIBLE;
		complete_Visibility = View.VISIBLE;
		balance_Visibility = View.INVISIBLE;
		delete_Visibility = View.VISIBLE;
		
		// Each fired name must equal a property name declared for this model in
		// ShoppingCartPresentationModel$$PM, or the change reaches no view.
		changeSupport.firePropertyChange("editor_Visibility");
		changeSupport.firePropertyChange("complete_Visibility");
		changeSupport.firePropertyChange("balance_Visibility");
		changeSupport.firePropertyChange("delete_Visibility");
		
	}
	public void complete_change(){
		complete_Visibility = View.INVISIBLE;
		editor_Visibility = View.VISIBLE;
		delete_Visibility = View.INVISIBLE;
		balance_Visibility = View.VISIBLE;
		
		changeSupport.firePropertyChange("complete_Visibility");
		changeSupport.firePropertyChange("editor_Visibility");
		changeSupport.firePropertyChange("balance_Visibility");
		changeSupport.firePropertyChange("delete_Visibility");
		
	}
	public void viewProduct(ItemClickEvent itemClickEvent){//查看商品详情的方法
	}
	public void select_all(){
		//全选
	}
	public void balance_account(){
		//结算
	}
	public void delete_product(){
		//删除商品
	}
	
	public int getComplete_Visibility() {
		return complete_Visibility;
	}
	public int getEditor_Visibility(){
		return editor_Visibility;
	}
	
	public int getBalance_Visibility(){
		return balance_Visibility;
	}
	public int getDelete_Visibility(){
		return delete_Visibility;
	}
	/**
	 * The list is stored as given. No change is fired, and no getter exposes the list.
	 */
	public void setShopping_cart_list(List<CartInfo> shopping_cart_list) {
		this.shopping_cart_list = shopping_cart_list;
	}
	public String getTotal_money() {
		return total_money;
	}
	public String getProduct_total_number() {
		return product_total_number;
	}
	@Override
	public PresentationModelChangeSupport getPresentationModelChangeSupport() {
		return this.changeSupport;
	}
	
}
