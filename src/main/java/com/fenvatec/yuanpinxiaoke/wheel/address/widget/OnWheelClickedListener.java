package com.fenvatec.yuanpinxiaoke.wheel.address.widget;

/**
 * Receives taps on a wheel; itemIndex identifies the item that was tapped.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when the wheel is clicked
	 * @param wheel the wheel view
	 * @param itemIndex the item index
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
