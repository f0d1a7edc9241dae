/*
 * Describes an adapter that builds wheel item views by index, supplies a view for empty slots,
 * reports an item count and registers data-set observers.
 */
package com.fenvatec.yuanpinxiaoke.wheel.address.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	
	View getItem(int index, View convertView, ViewGroup parent);
	
	View getEmptyItem(View convertView, ViewGroup parent);
	
	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);
	
	int getItemsCount();	
}
