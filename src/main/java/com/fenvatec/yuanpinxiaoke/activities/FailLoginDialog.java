/*
 * Builds a cancelable, untitled dialog whose view is inflated from fail_login_view and bound to a
 * FailLoginPresentationModel through the application's shared RoboBinding BinderFactory.
 * LoginActivity opens it from its own onClickBack. Both a cancel and the model's onClickBack go
 * through dismissAndFinish, which closes the dialog and also finishes the activity that opened it.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.fenvatec.yuanpinxiaoke.FenvaTecApplication;
import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.FailLoginPresentationModel;

import org.robobinding.ViewBinder;
import org.robobinding.binder.BinderFactory;

public class FailLoginDialog extends Dialog implements BackToOldActivityModel {
	private final Activity activity;
	
	public FailLoginDialog(Activity activity){
		super(activity);
		this.activity = activity;
		// 无标题提示栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		// Cancelling, for example with the back key since the dialog is cancelable, finishes the
		// host activity as well.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dismissAndFinish();
			}
		});
		FailLoginPresentationModel failLoginModel = new FailLoginPresentationModel(this);
		initializeContentView(R.layout.fail_login_view,failLoginModel);
	}
	private void initializeContentView(int layoutId, Object presentationModel) {
		// The factory comes from FenvaTecApplication, so the dialog's context must belong to that
		// application.
		BinderFactory binderFactory = getFenvaTecApp().getReusableBinderFactory();
		ViewBinder viewBinder = binderFactory.createViewBinder(getContext());
		View rootView = viewBinder.inflateAndBind(layoutId, presentationModel);
		setContentView(rootView);
	}
	
	private FenvaTecApplication getFenvaTecApp() {
		return (FenvaTecApplication) getContext().getApplicationContext();
	}
	private void dismissAndFinish()
	{
		dismiss();
		// The host activity passed to the constructor is finished too, so leaving this dialog also
		// leaves that screen.
		activity.finish();
	}
	@Override
	public void backToActivity() {
	}
	@Override
	public void onClickBack() {
		dismissAndFinish();
	}
}
