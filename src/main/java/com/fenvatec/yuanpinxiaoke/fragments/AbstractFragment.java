package com.fenvatec.yuanpinxiaoke.fragments;

import android.support.v4.app.Fragment;

import com.fenvatec.yuanpinxiaoke.FenvaTecApplication;

import org.robobinding.ViewBinder;
import org.robobinding.binder.BinderFactory;

/**
 * Base of the app's fragments: hands out view binders from the binder factory shared through the
 * application object.
 */
public abstract class AbstractFragment extends Fragment {

    protected ViewBinder createViewBinder() {
        BinderFactory binderFactory = getFenvaTecApp().getReusableBinderFactory();
        return binderFactory.createViewBinder(getActivity());
    }

    private FenvaTecApplication getFenvaTecApp() {
        return (FenvaTecApplication) getActivity().getApplicationContext();
    }

    protected abstract String getPageName();
}
