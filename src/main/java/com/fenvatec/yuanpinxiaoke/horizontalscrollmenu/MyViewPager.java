/*
 * ViewPager whose finger swiping can be turned off with setSwiped. While off, it never intercepts
 * touches from its children and never pages on its own touches.
 */
package com.fenvatec.yuanpinxiaoke.horizontalscrollmenu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    private boolean mSwiped = true;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwiped(boolean swiped) {
        mSwiped = swiped;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwiped ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true when disabled consumes the gesture here, so it does not fall through to
        // parent views.
        return mSwiped ? super.onTouchEvent(ev) : true;
    }
}
