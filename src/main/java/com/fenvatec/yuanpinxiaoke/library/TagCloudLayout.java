/*
 * Takes its children from a TagBaseAdapter, builds them again whenever the adapter reports a
 * change, and places them in wrapping rows. Measuring and layout walk the children with the same
 * wrapping rule, so the positions set in onLayout fit the size measured. A click on a tag passes
 * its adapter position to the listener.
 */
package com.fenvatec.yuanpinxiaoke.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its adapter's tag views out left to right in rows that wrap, and builds them again when
 * the adapter's data changes.
 */
public class TagCloudLayout extends ViewGroup {
	private TagBaseAdapter mAdapter;
	private TagItemClickListener mListener;
	private int mSpacing;
	/**
	 * Registered only on the current adapter; setAdapter moves it, so an adapter that was replaced
	 * no longer triggers rebuilds.
	 */
	private DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildTags();
		}

		@Override
		public void onInvalidated() {
			rebuildTags();
		}
	};

	public TagCloudLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Gap between tags and between rows: 8 dp, e.g. 16 px at density 2.
		mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
	}

	public void setAdapter(TagBaseAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		rebuildTags();
	}

	public void setItemClickListener(TagItemClickListener listener) {
		mListener = listener;
	}

	private void rebuildTags() {
		removeAllViews();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				final int position = i;
				// Passing null makes the adapter create a new view each time, so every tag gets
				// the default styling and a new click listener bound to its position.
				View tagView = mAdapter.getView(i, null, this);
				tagView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.itemClick(position);
						}
					}
				});
				addView(tagView);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		// With no width limit a row never wraps.
		int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? Integer.MAX_VALUE : widthSize - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int childWidth = child.getMeasuredWidth();
			// A tag moves to a new row only when its row already holds one, so a tag wider than
			// the space still gets a row of its own. E.g. with no padding, maxRight 200 and
			// spacing 16, tags of 120 and 100 px: the second would start at 136 and end at 236, so
			// it wraps.
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			// The widest right edge seen so far, not counting the spacing after the last tag.
			usedWidth = Math.max(usedWidth, x + childWidth);
			x += childWidth + mSpacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		int width = resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec);
		// The top of the last row plus its tallest tag gives the content height.
		int height = resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Rows are worked out again from the final width with the same rule as onMeasure, so a
		// change to one loop must go into the other.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + mSpacing;
				rowHeight = 0;
			}
			child.layout(x, y, x + childWidth, y + childHeight);
			x += childWidth + mSpacing;
			rowHeight = Math.max(rowHeight, childHeight);
		}
	}

	public interface TagItemClickListener {
		void itemClick(int position);
	}
}
