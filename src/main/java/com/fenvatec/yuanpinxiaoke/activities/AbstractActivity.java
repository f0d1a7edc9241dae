package com.fenvatec.yuanpinxiaoke.activities;

import android.app.Activity;
import android.view.View;

import com.fenvatec.yuanpinxiaoke.FenvaTecApplication;

import org.robobinding.ViewBinder;
import org.robobinding.binder.BinderFactory;

/**
 * Base of the app's plain activities: binds a layout to its presentation model with the binder
 * factory shared through the application object.
 */
public abstract class AbstractActivity extends Activity {

	protected void initializeContentView(int layoutId, Object presentationModel) {
		BinderFactory binderFactory = getFenvaTecApp().getReusableBinderFactory();
		ViewBinder viewBinder = binderFactory.createViewBinder(this);
		View rootView = viewBinder.inflateAndBind(layoutId, presentationModel);
		setContentView(rootView);
	}

	private FenvaTecApplication getFenvaTecApp() {
		return (FenvaTecApplication) getApplicationContext();
	}

	protected abstract String getPageName();
}
