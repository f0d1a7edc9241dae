/*
 * Shows a horizontal scroll menu of order categories. onCreateView inflates the layout, finds the
 * menu, takes the hosting activity's support FragmentManager and then hands the menu a
 * MenuAdapter. That adapter offers the single label in namelist and returns the stored manager.
 * onDestroy drops the manager and empties the static getList.
 */
package com.fenvatec.yuanpinxiaoke.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.horizontalscrollmenu.BaseAdapter;
import com.fenvatec.yuanpinxiaoke.horizontalscrollmenu.HorizontalScrollMenu;
import com.syviro.api.entities.goods.OutputCats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderFragment extends AbstractFragment {
    private HorizontalScrollMenu hsm_container;
    /**
     * Static, so one list is shared by every OrderFragment and any other code that reads it;
     * onDestroy of any instance empties it for all of them.
     */
    public static List<OutputCats> getList = new ArrayList<OutputCats>();
    private FragmentManager manager;
    private AllOrderTabFragment fragment;
    String[] namelist = {"已付款"};

    public OrderFragment() {
        fragment = new AllOrderTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_all_order_view, container, false);
        hsm_container = (HorizontalScrollMenu) view.findViewById(R.id.hsm_container);
        // Must be set before initView, because the adapter's getFragmentManager just returns this
        // field.
        manager = getActivity().getSupportFragmentManager();
        initView();
        return view;
    }

    public void initView() {
        hsm_container.setAdapter(new MenuAdapter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager = null;
        getList.clear();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    class MenuAdapter extends BaseAdapter {

        @Override
        public List<String> getMenuItems() {
            // Arrays.asList gives a fixed-size list backed by namelist. With one entry the menu
            // shows one item.
            return Arrays.asList(namelist);
        }

        @Override
        public FragmentManager getFragmentManager() {
            return manager;
        }

        @Override
        public void onPageChanged(int position, boolean visitStatus) {

        }
    }
}
