/*
 * Shows the tabs screen. onCreate builds a TabsPresentationModel around this fragment, and
 * onCreateView binds it to the tabs_fragment layout with RoboBinding. One model serves every view
 * the fragment creates.
 */
package com.fenvatec.yuanpinxiaoke.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.TabsPresentationModel;

import org.robobinding.ViewBinder;

public class TabsFragment extends AbstractFragment {
    private TabsPresentationModel presentationModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("TabsFragment", "onCreate");
        // onCreate runs before onCreateView, so the model always exists when binding needs it.
        presentationModel = new TabsPresentationModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("TabsFragment", "onCreateView");
        ViewBinder viewBinder = this.createViewBinder();
        // No view is kept between calls. Each onCreateView inflates and binds a fresh view to the
        // same model, with no container passed.
        View view = viewBinder.inflateAndBind(R.layout.tabs_fragment, this.presentationModel);
        return view;
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
