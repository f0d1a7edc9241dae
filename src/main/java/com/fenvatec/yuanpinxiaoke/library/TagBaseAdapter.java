/*
 * Turns each string of a list into a padded, single-line grey tag view for a layout that asks for
 * views by position.
 */
package com.fenvatec.yuanpinxiaoke.library;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One tag per string of the list it is given. It keeps that same list, so strings added to it
 * later show after notifyDataSetChanged.
 */
public class TagBaseAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mList;

	public TagBaseAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id names a slot, not a particular string.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tagView;
		// A reused view is kept only when it is a TextView; its styling then stays as it was, and
		// only the text changes.
		if (convertView instanceof TextView) {
			tagView = (TextView) convertView;
		} else {
			// Padding is given in dp and converted with the screen density; at density 2 this is
			// 24 px left and right and 12 px top and bottom.
			float density = mContext.getResources().getDisplayMetrics().density;
			int horizontal = (int) (12 * density);
			int vertical = (int) (6 * density);
			tagView = new TextView(mContext);
			tagView.setPadding(horizontal, vertical, horizontal, vertical);
			tagView.setBackgroundColor(Color.parseColor("#EEEEEE"));
			tagView.setTextColor(Color.parseColor("#333333"));
			tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tagView.setSingleLine(true);
		}
		tagView.setText(getItem(position));
		return tagView;
	}
}
