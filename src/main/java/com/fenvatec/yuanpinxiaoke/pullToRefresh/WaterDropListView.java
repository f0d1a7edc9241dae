package com.fenvatec.yuanpinxiaoke.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that reports a pull-down at its top as a refresh and reaching or pulling past its
 * bottom as a load-more. It adds no header or footer rows, so the positions given to item
 * listeners index the bound list directly.
 */
public class WaterDropListView extends ListView implements AbsListView.OnScrollListener {
	/** Distance in dp the list must be pulled past its top or bottom. */
	private static final int PULL_DISTANCE_DP = 50;

	private IWaterDropListViewListener mListener;
	private boolean mPullLoadEnable;
	private boolean mRefreshing;
	private boolean mLoading;
	private int mPullThreshold;
	private float mLastY;
	private float mPullDown;
	private float mPullUp;
	private boolean mMovingUp;
	private int mScrollState = SCROLL_STATE_IDLE;

	public WaterDropListView(Context context) {
		super(context);
		init(context);
	}

	public WaterDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WaterDropListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mPullThreshold = (int) (PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
		setOnScrollListener(this);
	}

	public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
		mListener = listener;
	}

	/**
	 * 设置是否可以加载更多
	 */
	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		if (!enable) {
			mLoading = false;
		}
	}

	public void stopRefresh() {
		mRefreshing = false;
	}

	public void stopLoadMore() {
		mLoading = false;
	}

	/**
	 * Watches every touch, including those a row's own buttons take, and adds up how far the
	 * finger moves while the list sits at its top (down) or at its bottom (up).
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = y;
			mPullDown = 0;
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = y - mLastY;
			mLastY = y;
			if (deltaY != 0) {
				mMovingUp = deltaY < 0;
			}
			mPullDown = isAtTop() ? Math.max(0, mPullDown + deltaY) : 0;
			mPullUp = isAtBottom() ? Math.max(0, mPullUp - deltaY) : 0;
			break;
		case MotionEvent.ACTION_UP:
			if (mPullDown > mPullThreshold) {
				startRefresh();
			} else if (mPullUp > mPullThreshold) {
				startLoadMore();
			}
			mPullDown = 0;
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			mPullDown = 0;
			mPullUp = 0;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;
	}

	/**
	 * Only a scroll the user made towards the end counts; layout passes after a data change
	 * arrive while the state is idle.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mScrollState != SCROLL_STATE_IDLE && mMovingUp && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			startLoadMore();
		}
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean isAtBottom() {
		int count = getCount();
		return count > 0 && getChildCount() > 0 && getLastVisiblePosition() == count - 1
				&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
	}

	private void startRefresh() {
		if (mRefreshing) {
			return;
		}
		mRefreshing = true;
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!mPullLoadEnable || mLoading) {
			return;
		}
		mLoading = true;
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	public interface IWaterDropListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
