package com.fenvatec.yuanpinxiaoke.horizontalscrollmenu;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatec.yuanpinxiaoke.fragments.AllOrderTabFragment;

import java.util.List;

/**
 * A scrollable row of menu items over a pager with one page per item. The pages are order list
 * fragments made through the adapter's FragmentManager. Tapping an item turns to its page and
 * reports onPageChanged(pos, true); swiping reports onPageChanged(pos, false).
 */
public class HorizontalScrollMenu extends LinearLayout {
    private LinearLayout mMenuRow;
    private MyViewPager mViewPager;
    private BaseAdapter mAdapter;
    private boolean mFromMenu = false;

    public HorizontalScrollMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        mMenuRow = new LinearLayout(context);
        mMenuRow.setOrientation(HORIZONTAL);
        scrollView.addView(mMenuRow);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mViewPager = new MyViewPager(context);
        // FragmentPagerAdapter tags its pages by the pager's id, so the pager needs one.
        mViewPager.setId(View.generateViewId());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectMenuItem(position);
                if (mAdapter != null) {
                    mAdapter.onPageChanged(position, mFromMenu);
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        adapter.setHorizontalScrollMenu(this);
        notifyDataSetChanged(adapter);
    }

    /**
     * Rebuilds the menu row and the pages from the adapter's menu items.
     */
    public void notifyDataSetChanged(BaseAdapter adapter) {
        final List<String> items = adapter.getMenuItems();
        mMenuRow.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentItem reports the new page to the listener at once.
                    mFromMenu = true;
                    mViewPager.setCurrentItem(position);
                    mFromMenu = false;
                }
            });
            mMenuRow.addView(item);
        }

        mViewPager.setAdapter(new FragmentPagerAdapter(adapter.getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return AllOrderTabFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        selectMenuItem(mViewPager.getCurrentItem());
    }

    private void selectMenuItem(int position) {
        for (int i = 0; i < mMenuRow.getChildCount(); i++) {
            TextView item = (TextView) mMenuRow.getChildAt(i);
            item.setSelected(i == position);
            item.setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }
}
