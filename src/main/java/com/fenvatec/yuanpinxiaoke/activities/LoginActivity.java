/*
 * Shows the store login form bound to a LoginPresentationModel. backToActivity finishes the
 * screen, while onClickBack opens a FailLoginDialog over it.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.model.interface_class.BackToOldActivityModel;
import com.fenvatec.yuanpinxiaoke.viewmodel.user.LoginPresentationModel;

public class LoginActivity extends AbstractActivity implements BackToOldActivityModel{
	private LoginPresentationModel loginModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginModel = new LoginPresentationModel(this,this);
		initializeContentView(R.layout.store_login_view,loginModel);
	}
	@Override
	public void backToActivity() {
		finish();
	}
	@Override
	public void onClickBack() {
		// The dialog keeps this activity and finishes it when it is dismissed or cancelled.
		FailLoginDialog dialog = new FailLoginDialog(this);
		dialog.show();
	}
	@Override
	protected String getPageName() {
		return null;
	}
}
