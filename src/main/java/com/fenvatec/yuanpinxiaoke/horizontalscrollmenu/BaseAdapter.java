/*
 * Abstract adapter that exposes menu titles, a FragmentManager and a page-change callback.
 * notifyDataSetChanged passes this adapter to the HorizontalScrollMenu given through
 * setHorizontalScrollMenu.
 */
package com.fenvatec.yuanpinxiaoke.horizontalscrollmenu;

import android.support.v4.app.FragmentManager;

import java.util.List;

public abstract class BaseAdapter {

    private HorizontalScrollMenu mHorizontalScrollMenu;

    public abstract List<String> getMenuItems();
    public abstract FragmentManager getFragmentManager();

    public void setHorizontalScrollMenu(HorizontalScrollMenu mHorizontalScrollMenu) {
        this.mHorizontalScrollMenu = mHorizontalScrollMenu;
    }

    public void notifyDataSetChanged(){
        // Fails with NullPointerException if setHorizontalScrollMenu has not been called first,
        // because the field starts null.
        mHorizontalScrollMenu.notifyDataSetChanged(this);
    }

    /**
     * 页面切换时回调。
     * @param fromMenu 是否是点击菜单引起的
     */
    public abstract void onPageChanged(int pos, boolean fromMenu);
}
