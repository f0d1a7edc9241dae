package com.fenvatec.yuanpinxiaoke.wheel.address.widget;

/**
 * Wheel view adapter interface
 */
public interface WheelAdapter {
	/**
	 * Returns items count
	 * @return the items count
	 */
	int getItemsCount();
	
	/**
	 * Returns a wheel item by index
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	String getItem(int index);
	
	/**
	 * Returns maximum length of text items
	 * @return the maximum length of text items
	 */
	int getMaximumLength();
}
